package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inspector.WindowInspector;

import app.AppContext;

import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest;
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.talretec.share.daemon.ShareDaemonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Remote control: a connected sender asks to control the panel; the panel opens its touch channel for that
 * sender and answers with the UDP port, and the sender's touch down, move and up sent there are
 * injected on the panel's 1920x1080 screen where they point, working the panel's windows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class RemoteControlTest {

    @Test
    public void sendersTouchesAreInjectedWhereTheyPoint() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            RemoteControlRequest request = SystemUtil.buildMessageWithType(RemoteControlRequest.class, 7, (byte) 3, (byte) 1);
            request.setRequestType(0);
            sender.send(request);

            RemoteControlResponse response = sender.await(RemoteControlResponse.class, 10000);
            assertNotNull(response);
            assertEquals(1, response.getResultType());
            assertEquals(7, response.getSequence());
            assertTrue("touch port " + response.getPort(), response.getPort() > 0);
            assertEquals(AppContext.getServerManager().getTouchActionUdpServer().getPort(), response.getPort());

            // A tap from the sender works the panel as a finger does: the home view's menu opens.
            View menu = PanelHost.homeView().findViewById(R.id.icon_text_menu);
            int[] at = new int[2];
            menu.getLocationOnScreen(at);
            float x = (at[0] + menu.getWidth() / 2f) / 1920;
            float y = (at[1] + menu.getHeight() / 2f) / 1080;
            int windows = WindowInspector.getGlobalWindowViews().size();
            Sender.sendPoint(response.getPort(), 0, x, y);
            Sender.sendPoint(response.getPort(), 1, x, y);
            assertTrue("menu opens", PanelHost.pumpUntil(() -> WindowInspector.getGlobalWindowViews().size() > windows, 10000));

            // A stroke outside the home window (which hides it, as a touch outside it does).
            Sender.sendPoint(response.getPort(), 0, 0.125f, 0.125f);
            Sender.sendPoint(response.getPort(), 2, 0.25f, 0.2f);
            Sender.sendPoint(response.getPort(), 1, 0.25f, 0.2f);
            List<int[]> touches = ShareDaemonService.injectedTouches();
            assertTrue("injected " + touches.size(), PanelHost.pumpUntil(() -> touches.size() == 5, 10000));
            assertArrayEquals(new int[]{0, 240, 135}, touches.get(2));
            assertArrayEquals(new int[]{2, 480, 216}, touches.get(3));
            assertArrayEquals(new int[]{1, 480, 216}, touches.get(4));
            assertTrue("home window hides", PanelHost.pumpUntil(() -> !PanelHost.homeView().isShown(), 5000));
        }
    }
}
