package com.renvivex.obvara.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrebex.miracastsdk.SelvirelFrameView;
import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * MICE: with Miracast switched on in settings on a board that supports MICE, a source on this
 * machine tells the started program on TCP 7250 that it is ready; the sink's RTSP comes back to
 * the source, M1-M7 run, the source's picture gets a cast window that takes its RTP and decodes
 * its 1280x720 frames, and the source's TEARDOWN closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MiceSourceTest {

    @Test
    public void sourceIsCastToAWindowUntilItsTeardown() throws Exception {
        PanelHost.setBoardProperties("persist.sys.selvirel_mice_support=true");
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        PanelHost.tap("icon_text_menu", "Settings", "settings_mircast_mode");

        try (MiceSource source = new MiceSource(new byte[] {1, 2, 3, 4})) {
            assertTrue("sink connects to the source's RTSP port", source.ready());
            source.play("");
            assertTrue("cast window opens",
                    PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            Activity window = PanelHost.activity(ScreenActivity.class);
            assertTrue(window.findViewById(R.id.cast_view) instanceof SelvirelFrameView);
            for (int frame = 0; frame < 30; frame++) {
                source.sendVideo(21200, frame);
                PanelHost.pump(33);
            }
            assertTrue("the picture is decoded", PanelHost.pumpUntil(() -> PanelHost.logged("SelvirelRenderView", "onFirstFrameCome"), 10000));

            source.request("TEARDOWN", "Session: 6B8B4567\r\n", "");
            assertNotNull(source.readUntil("TEARDOWN "));
            assertNull("sink closes RTSP", source.read());
            assertTrue("cast window closes",
                    PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) == null, 10000));
        }
    }
}
