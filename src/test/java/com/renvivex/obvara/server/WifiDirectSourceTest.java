package com.renvivex.obvara.server;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With Miracast switched on in settings, a source on this machine is found by the panel's
 * Wi-Fi Direct with its RTSP port in its WFD info (no window yet) and joins the panel's group; the
 * app finds its address by its MAC in the neighbour table, its sink connects to the source's RTSP
 * port, the source's 1280x720 picture reaches a cast window, and the source's leaving closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class WifiDirectSourceTest {

    @Test
    public void peerIsCastToAWindowUntilItLeaves() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        PanelHost.tap("icon_text_menu", "Settings", "settings_mircast_mode");
        assertTrue("the group forms", PanelHost.pumpUntil(() -> PanelHost.logged("WiFiDirectReceiver", "updateOwnerIp"), 10000));

        try (MiceSource source = new MiceSource(null)) {
            ShadowPanelWifiDirect.peerFound("02:00:00:00:00:07", source.rtspPort(), "Phone");
            PanelHost.pump(500);
            assertNull("a peer found is no cast", PanelHost.activity(ScreenActivity.class));
            ShadowPanelWifiDirect.peerConnected("02:00:00:00:00:07");
            assertTrue("sink connects to the source's RTSP port", source.ready());
            source.play("");
            assertTrue("cast window opens",
                    PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            for (int frame = 0; frame < 30; frame++) {
                source.sendVideo(21200, frame);
                PanelHost.pump(33);
            }
            assertTrue("the picture is decoded", PanelHost.pumpUntil(() -> PanelHost.logged("SelvirelRenderView", "onFirstFrameCome"), 10000));

            ShadowPanelWifiDirect.peerLeft("02:00:00:00:00:07");
            assertTrue("cast window closes",
                    PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) == null, 10000));
        }
    }
}
