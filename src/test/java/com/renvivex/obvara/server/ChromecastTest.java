package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.nsd.NsdServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Chromecast from the start: Chromecast is on (its settings switch, on by default), so the panel
 * publishes _googlecast._tcp on 8009 and takes a receiver page's WebSocket on 8008; its TLS port
 * stays closed, since the receiver's device certificate and key are not held. Switching it off
 * and on in the settings withdraws and publishes it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ChromecastTest {
    static final String TYPE = "_googlecast._tcp,_0F5096E8,_674A0243,_85CDB22F,_233637DE";

    private static boolean on() {
        return !PanelHost.published(TYPE).isEmpty() && PanelHost.listening(8008);
    }

    @Test
    public void startPublishesTheReceiverAndTheSwitchTurnsItOffAndOn() throws Exception {
        PanelHost.launch();
        assertTrue("published, 8008 open", PanelHost.pumpUntil(ChromecastTest::on, 90000));
        NsdServiceInfo cast = PanelHost.published(TYPE).get(0);
        assertEquals(8009, cast.getPort());
        assertEquals(cast.getServiceName(), new String(cast.getAttributes().get("fn"), StandardCharsets.UTF_8));

        CountDownLatch open = new CountDownLatch(1);
        OkHttpClient client = new OkHttpClient();
        WebSocket page = client.newWebSocket(new Request.Builder().url("ws://127.0.0.1:8008/v2/ipc").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        open.countDown();
                    }
                });
        assertTrue("receiver page's WebSocket", open.await(5, TimeUnit.SECONDS));
        page.close(1000, null);
        client.dispatcher().executorService().shutdown();
        assertFalse("TLS without the device's certificate", PanelHost.listening(8009));

        PanelHost.tap("icon_text_menu", "Settings", "settings_chromecast_mode", "Confirm");
        assertTrue("switched off", PanelHost.pumpUntil(() -> PanelHost.published(TYPE).isEmpty() && !PanelHost.listening(8008), 10000));
        PanelHost.tap("settings_chromecast_mode");
        assertTrue("switched on", PanelHost.pumpUntil(ChromecastTest::on, 10000));
    }
}
