package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.connect.BaseGranted;
import com.renvivex.obvara.protocol.connect.Function;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * On the moderated panel (-Dlauncher.moderated=true): a sender's request for the panel's
 * screen waits; the person at the panel opens the devices manager, which lists the connected
 * senders, and grants the request there; the sender then receives the panel's screen as H.264.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DevicesManagerGrantTest {

    @BeforeClass
    public static void moderatedPanel() {
        System.setProperty("launcher.moderated", "true");
    }

    @Test
    public void personGrantsThePanelsScreenInTheDevicesManager() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender a = new Sender("laptop-a"); Sender b = new Sender("laptop-b")) {
            a.send(SystemUtil.buildMessageWithType(WindowSize.class, 3, (byte) 4, (byte) 1));
            PanelHost.pump(2000);
            assertNull("no answer before the grant", a.await(RemoteDesktopResponse.class, 0));

            PanelHost.tap("icon_text_devices_manager");
            RecyclerView list = PanelHost.homeView().findViewById(R.id.recyclerView);
            assertTrue("both senders listed", PanelHost.pumpUntil(() -> list.getChildCount() == 2
                    && list.getChildAt(1).isShown() && list.getChildAt(1).getHeight() > 0, 5000));
            PanelHost.tap("device_accept_button");
            RemoteDesktopResponse granted = a.await(RemoteDesktopResponse.class, 10000);
            assertEquals(1, granted.getResultType());
            assertEquals("SPS, PPS, then a key frame", List.of(7, 8, 5), PanelScreenShareTest.firstFrames(a, granted));

            // An admin refuses function 1 (1,15 state 18) while nothing of b's waits: the panel goes on.
            Function refused = new Function();
            refused.setType(1);
            refused.setState(18);
            BaseGranted grant = SystemUtil.buildMessageWithType(BaseGranted.class, 4, (byte) 1, (byte) 15);
            grant.setIdentity("laptop-b");
            grant.setFunctions(new Function[] {refused});
            a.send(grant);
            PanelHost.pump(1000);
            new Sender("laptop-c").close();
        }
    }
}
