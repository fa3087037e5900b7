package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
 * Remote control ends for a sender when it sends the stop (3, 2) and when it disconnects: its
 * points are no longer injected, until it asks for control again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class RemoteControlStopTest {

    /** Asks for control and returns the UDP port the panel answers with. */
    private static int control(Sender sender, int sequence) throws InterruptedException {
        sender.received.clear();
        RemoteControlRequest request = SystemUtil.buildMessageWithType(RemoteControlRequest.class, sequence, (byte) 3, (byte) 1);
        request.setRequestType(0);
        sender.send(request);
        RemoteControlResponse response = sender.await(RemoteControlResponse.class, 10000);
        assertNotNull(response);
        assertEquals(sequence, response.getSequence());
        return response.getPort();
    }

    @Test
    public void pointsAreDroppedAfterTheStopAndAfterTheSenderLeaves() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        List<int[]> touches = ShareDaemonService.injectedTouches();
        int port;
        try (Sender sender = new Sender("laptop-uuid")) {
            port = control(sender, 7);
            Sender.sendPoint(port, 0, 0.5f, 0.5f);
            assertTrue(PanelHost.pumpUntil(() -> touches.size() == 1, 10000));

            sender.send(SystemUtil.buildMessageWithCommand(8, (byte) 3, (byte) 2));
            PanelHost.pump(500);
            Sender.sendPoint(port, 1, 0.5f, 0.5f);
            PanelHost.pump(1000);
            assertEquals("point after the stop", 1, touches.size());

            // Control asked for again works again, until the sender leaves.
            assertEquals(port, control(sender, 9));
            Sender.sendPoint(port, 0, 0.5f, 0.5f);
            assertTrue(PanelHost.pumpUntil(() -> touches.size() == 2, 10000));
        }
        PanelHost.pump(1000);
        Sender.sendPoint(port, 1, 0.5f, 0.5f);
        PanelHost.pump(1000);
        assertEquals("point after the disconnect", 2, touches.size());
    }
}
