package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.remotedesktop.CastStartRequest;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A connected sender asks for the panel's own screen; the person at the panel allows the
 * capture, the sender is given the video port, and once it starts it receives the panel's screen
 * there as H.264: SPS, PPS, then a key frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class PanelScreenShareTest {

    @Test
    public void senderReceivesThePanelsScreen() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            sender.send(SystemUtil.buildMessageWithType(WindowSize.class, 3, (byte) 4, (byte) 1));
            RemoteDesktopResponse response = sender.await(RemoteDesktopResponse.class, 10000);
            assertNotNull(response);
            assertEquals(1, response.getResultType());

            try (Socket video = new Socket("127.0.0.1", response.getVideoPort())) {
                List<Integer> nalTypes = frames(sender, video);
                assertEquals("SPS, PPS, then a key frame", List.of(7, 8, 5), nalTypes.subList(0, 3));

                // (4,3) ends the last session: the panel stops capturing and closes the video connection.
                sender.send(SystemUtil.buildMessageWithType(Message.class, 5, (byte) 4, (byte) 3));
                PanelHost.pump(1000);
                int atStop = nalTypes.size();
                PanelHost.pump(3000);
                assertEquals("no frames after (4,3)", atStop, nalTypes.size());
                video.setSoTimeout(1000);
                assertEquals("the video connection is closed", -1, video.getInputStream().read());
            }
        }
    }

    /** Connects to the granted video port and returns the NAL types of the first three frames received there. */
    static List<Integer> firstFrames(Sender sender, RemoteDesktopResponse response) throws Exception {
        try (Socket video = new Socket("127.0.0.1", response.getVideoPort())) {
            return new ArrayList<>(frames(sender, video).subList(0, 3));
        }
    }

    /**
     * Starts the panel's screen on the open video connection and returns, once three frames came or
     * the wait ended, the NAL types of the frames received there (each frame: [length][timestamp][H.264
     * NAL units]; -2 when the connection broke before three), to which later frames are added.
     */
    static List<Integer> frames(Sender sender, Socket video) throws Exception {
        sender.send(SystemUtil.buildMessageWithType(CastStartRequest.class, 4, (byte) 4, (byte) 2));
        List<Integer> nalTypes = new CopyOnWriteArrayList<>();
        Thread reader = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(video.getInputStream());
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readInt();
                    in.readFully(frame);
                    nalTypes.add(frame.length > 4 && frame[3] == 1 ? frame[4] & 0x1f : -1);
                }
            } catch (Exception e) {
                while (nalTypes.size() < 3) {
                    nalTypes.add(-2);
                }
            }
        });
        reader.start();
        PanelHost.pumpUntil(() -> nalTypes.size() >= 3, 90000);
        return nalTypes;
    }
}
