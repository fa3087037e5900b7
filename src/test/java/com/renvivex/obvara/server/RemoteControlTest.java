package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
 * Job 6: a connected sender asks to control the panel; the panel opens its touch channel for that
 * sender and answers with the UDP port, and the sender's touch down, move and up sent there are
 * injected on the panel's 1920x1080 screen where they point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class RemoteControlTest {

    @Test
    public void sendersTouchesAreInjectedWhereTheyPoint() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 30000));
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

            Sender.sendPoint(response.getPort(), 0, 0.25f, 0.5f);
            Sender.sendPoint(response.getPort(), 2, 0.5f, 0.75f);
            Sender.sendPoint(response.getPort(), 1, 0.5f, 0.75f);
            List<int[]> touches = ShareDaemonService.injectedTouches();
            assertTrue("injected " + touches.size(), PanelHost.pumpUntil(() -> touches.size() == 3, 10000));
            assertArrayEquals(new int[]{0, 480, 540}, touches.get(0));
            assertArrayEquals(new int[]{2, 960, 810}, touches.get(1));
            assertArrayEquals(new int[]{1, 960, 810}, touches.get(2));
        }
    }
}
