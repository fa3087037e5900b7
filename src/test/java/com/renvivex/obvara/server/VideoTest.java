package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.media.MediaPlayTime;
import com.renvivex.obvara.protocol.media.MediaTransformRequest;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Video push from a current sender (protocol 71): the sender asks for the panel's local
 * proxy (8/15) and hears its port (8/115), then pushes a video (8/1); the video window opens, its
 * player fetches the video through the proxy from the sender, and the panel accepts (8/101 ok);
 * the clip (a 320x240 MP4) plays to its end and, replayed, again; the sender pauses it (8/6,
 * answered 8/106) and stops it (8/8), which closes the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class VideoTest {

    /**
     * The sender's side of the proxy: keeps the request line of each HTTP request the panel sends
     * on this socket and answers it with the clip, until the panel closes it.
     */
    private static void serve(int port, List<String> requests, byte[] clip) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            String request;
            while (!(request = Sender.readHead(socket.getInputStream())).isEmpty()) {
                requests.add(request.substring(0, Math.max(0, request.indexOf("\r"))));
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nContent-Length: " + clip.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(clip);
                out.flush();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void videoFetchedThroughTheProxyPlaysInTheCastWindow() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            sender.send(SystemUtil.buildMessageWithType(Message.class, 4, (byte) 8, (byte) 15));
            LcxServerResponse proxy = (LcxServerResponse) sender.await(8, 115, 10000);
            assertNotNull("no proxy port", proxy);
            assertEquals(4, proxy.getSequence());
            List<String> requests = new CopyOnWriteArrayList<>();
            // A phone's one-second 320x240 clip (H.264 and AAC, its index first), src/test/resources/clip.mp4.
            byte[] clip;
            try (InputStream in = VideoTest.class.getResourceAsStream("/clip.mp4")) {
                clip = in.readAllBytes();
            }
            Thread server = new Thread(() -> serve(proxy.getLcxServerPort(), requests, clip));
            server.setDaemon(true);
            server.start();

            MediaTransformRequest request = SystemUtil.buildMessageWithType(MediaTransformRequest.class, 5, (byte) 8, (byte) 1);
            request.setUri("clip.mp4");
            request.setName("clip.mp4");
            sender.send(request);
            assertTrue("no video window", PanelHost.pumpUntil(() -> AirPlaySessionTest.resumed(ScreenActivity.class) != null, 10000));
            Activity window = AirPlaySessionTest.resumed(ScreenActivity.class);
            assertTrue("the player fetches the video", PanelHost.pumpUntil(() -> !requests.isEmpty(), 10000));
            assertEquals("GET /clip.mp4 HTTP/1.1", requests.get(0));
            BaseResponse answer = (BaseResponse) sender.await(8, 101, 10000);
            assertNotNull("no answer", answer);
            assertEquals(1, answer.getResultType());
            assertEquals(5, answer.getSequence());
            SeekBar progress = window.findViewById(R.id.media_controller);
            assertTrue("the clip plays: its length on the progress bar",
                    PanelHost.pumpUntil(() -> progress.getMax() == 1000, 10000));
            assertFalse("its frames go into the decoder", PanelHost.logged("MediaCodecVideoRenderer", "Video codec error"));

            // Some seconds after the end the person at the panel touches replay: the player fetches
            // the clip again on its connection and the sender hears the position move.
            assertNotNull("the clip ends", sender.await(8, 109, 10000));
            PanelHost.pump(6000);
            sender.send(SystemUtil.buildMessageWithType(Message.class, 0, (byte) 0, (byte) 0));
            sender.received.clear();
            PanelHost.touch(960, 540);
            assertTrue("replay plays the clip again", PanelHost.pumpUntil(() -> sender.received.stream()
                    .anyMatch(m -> m instanceof MediaPlayTime && ((MediaPlayTime) m).getPlayTime() > 0), 10000));
            assertEquals(2, requests.size());

            sender.send(SystemUtil.buildMessageWithType(Message.class, 6, (byte) 8, (byte) 6));
            Message paused = sender.await(8, 106, 10000);
            assertNotNull("no pause answer", paused);
            assertEquals(6, paused.getSequence());
            sender.send(SystemUtil.buildMessageWithType(Message.class, 7, (byte) 8, (byte) 8));
            assertTrue("stop closes the window", PanelHost.pumpUntil(window::isFinishing, 10000));
        }
    }
}
