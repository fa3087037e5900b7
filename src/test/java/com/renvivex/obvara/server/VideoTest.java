package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.media.MediaTransformRequest;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 5, video push from a current sender (protocol 71): the sender asks for the panel's local
 * proxy (8/15) and hears its port (8/115), then pushes a video (8/1); the video window opens, its
 * player fetches the video through the proxy from the sender, and the panel accepts (8/101 ok);
 * the sender pauses it (8/6, answered 8/106) and stops it (8/8), which closes the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class VideoTest {

    /** The sender's side of the proxy: the request line of the panel's HTTP request. */
    private static void read(int port, List<String> requests) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            InputStream in = socket.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int b = in.read(); b >= 0 && b != '\r'; b = in.read()) {
                line.append((char) b);
            }
            requests.add(line.toString());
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
            Thread server = new Thread(() -> read(proxy.getLcxServerPort(), requests));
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
            server.join(5000);

            sender.send(SystemUtil.buildMessageWithType(Message.class, 6, (byte) 8, (byte) 6));
            Message paused = sender.await(8, 106, 10000);
            assertNotNull("no pause answer", paused);
            assertEquals(6, paused.getSequence());
            sender.send(SystemUtil.buildMessageWithType(Message.class, 7, (byte) 8, (byte) 8));
            assertTrue("stop closes the window", PanelHost.pumpUntil(window::isFinishing, 10000));
        }
    }
}
