package app.cast.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The Chromecast receiver page's WebSocket on 8008 as CastManager starts it and the web apps
 * listen: the page's text messages reach the listeners, and their replies reach the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServerTest {

    @After
    public void stop() {
        WebSocketServer.getInstance().stop();
    }

    private static void startAndWait() throws Exception {
        // On another port the server would fetch the receiver script from the web.
        for (int i = 0; i < 50 && !app.net.NetUtils.isPortFree(8008); i++) {
            Thread.sleep(100);
        }
        assertTrue("port 8008 must be free", app.net.NetUtils.isPortFree(8008));
        WebSocketServer.getInstance().start();
        for (int i = 0; i < 50; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8008)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("8008 not open");
    }

    @Test
    public void pageMessagesReachListenersAndRepliesReachThePage() throws Exception {
        startAndWait();
        BlockingQueue<String> atApp = new ArrayBlockingQueue<>(4);
        WebSocketServer.getInstance().addListener((channel, message) -> {
            atApp.add(message);
            channel.writeAndFlush(new TextWebSocketFrame("ack:" + message));
        });
        BlockingQueue<String> atPage = new ArrayBlockingQueue<>(4);
        OkHttpClient client = new OkHttpClient();
        WebSocket page = client.newWebSocket(new Request.Builder().url("ws://127.0.0.1:8008/v2/ipc").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        atPage.add(text);
                    }
                });
        assertTrue(page.send("{\"type\":\"ready\"}"));
        assertEquals("{\"type\":\"ready\"}", atApp.poll(5, TimeUnit.SECONDS));
        assertEquals("ack:{\"type\":\"ready\"}", atPage.poll(5, TimeUnit.SECONDS));
        page.close(1000, null);
        client.dispatcher().executorService().shutdown();
    }

    @Test
    public void plainHttpRequestIsRefused() throws Exception {
        startAndWait();
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8008/").openConnection();
        http.setReadTimeout(5000);
        assertEquals(400, http.getResponseCode());
        http.disconnect();
    }
}
