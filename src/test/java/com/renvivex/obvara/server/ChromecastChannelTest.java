package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrebex.libcast.data.proto.CastChannel.CastMessage;
import com.evrebex.libcast.protocol.MessageDispatcher;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvivex.obvara.server.activity.ScreenActivity;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * Chromecast behind the TLS port (which needs the receiver's device certificate, not held): a sender's
 * cast messages as the TLS channel's dispatcher hands them on, routed by namespace to the
 * heartbeat, device auth and receiver handlers and to the launched receiver apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ChromecastChannelTest {
    static final String RECEIVER = "urn:x-cast:com.google.cast.receiver";

    /** A sender at 127.0.0.1 on the channel's dispatcher: it sends as sender-0 and reads the replies. */
    static final class CastSender {
        final EmbeddedChannel channel = new EmbeddedChannel(new MessageDispatcher(null)) {
            @Override
            protected SocketAddress remoteAddress0() {
                return new InetSocketAddress("127.0.0.1", 50123);
            }
        };

        void send(String namespace, String destination, String json) {
            channel.writeInbound(CastMessage.newBuilder().setProtocolVersion(CastMessage.ProtocolVersion.CASTV2_1_0)
                    .setSourceId("sender-0").setDestinationId(destination).setNamespace(namespace)
                    .setPayloadType(CastMessage.PayloadType.STRING).setPayloadUtf8(json).build());
        }

        /** The next reply, which must come from receiver-0 to sender-0 in this namespace, or null. */
        JsonObject reply(String namespace) {
            CastMessage message = channel.readOutbound();
            if (message == null) {
                return null;
            }
            assertEquals("receiver-0", message.getSourceId());
            assertEquals("sender-0", message.getDestinationId());
            assertEquals(namespace, message.getNamespace());
            return JsonParser.parseString(message.getPayloadUtf8()).getAsJsonObject();
        }
    }

    @Test
    @Config(application = android.app.Application.class)
    public void namespacesAreRoutedAndUnknownAppsAreNotFound() {
        CastSender sender = new CastSender();
        sender.send("urn:x-cast:com.google.cast.tp.heartbeat", "receiver-0", "{\"type\":\"PING\"}");
        assertEquals("PONG", sender.reply("urn:x-cast:com.google.cast.tp.heartbeat").get("type").getAsString());
        sender.send("urn:x-cast:com.google.cast.tp.deviceauth", "receiver-0", "{}");
        assertNull("device auth stays unanswered", sender.reply("urn:x-cast:com.google.cast.tp.deviceauth"));

        sender.send(RECEIVER, "receiver-0", "{\"type\":\"GET_APP_AVAILABILITY\",\"requestId\":1,\"appId\":[\"8E6C866D\",\"CC1AD845\"]}");
        JsonObject availability = sender.reply(RECEIVER).getAsJsonObject("availability");
        assertEquals("APP_AVAILABLE", availability.get("8E6C866D").getAsString());
        assertEquals("APP_UNAVAILABLE", availability.get("CC1AD845").getAsString());
        sender.send(RECEIVER, "receiver-0", "{\"type\":\"LAUNCH\",\"appId\":\"CC1AD845\",\"requestId\":2}");
        JsonObject error = sender.reply(RECEIVER);
        assertEquals("LAUNCH_ERROR", error.get("type").getAsString());
        assertEquals("NOT_FOUND", error.get("reason").getAsString());
        assertEquals(2, error.get("requestId").getAsInt());
    }

    @Test
    public void launchOpensTheCastWindowAndStopEndsTheApp() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> !PanelHost.published(ChromecastTest.TYPE).isEmpty(), 90000));
        CastSender sender = new CastSender();
        sender.send("urn:x-cast:com.google.cast.tp.connection", "receiver-0", "{\"type\":\"CONNECT\"}");
        sender.send(RECEIVER, "receiver-0", "{\"type\":\"GET_STATUS\",\"requestId\":1}");
        JsonObject status = sender.reply(RECEIVER);
        assertEquals("RECEIVER_STATUS", status.get("type").getAsString());
        assertEquals(0, status.getAsJsonObject("status").getAsJsonArray("applications").size());

        // The panel's accept gate lets the first sender in and opens its cast window.
        sender.send(RECEIVER, "receiver-0", "{\"type\":\"LAUNCH\",\"appId\":\"8E6C866D\",\"requestId\":2}");
        status = sender.reply(RECEIVER);
        assertEquals(2, status.get("requestId").getAsInt());
        JsonObject app = status.getAsJsonObject("status").getAsJsonArray("applications").get(0).getAsJsonObject();
        assertEquals("8E6C866D", app.get("appId").getAsString());
        assertTrue(app.get("transportId").getAsString().endsWith(app.get("sessionId").getAsString()));
        assertTrue("cast window", PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));

        sender.send(RECEIVER, "receiver-0", "{\"type\":\"STOP\",\"sessionId\":\"" + app.get("sessionId").getAsString()
                + "\",\"requestId\":3}");
        JsonObject stopped = sender.reply(RECEIVER);
        assertNotNull("the app tells its sender it stopped", stopped);
        assertTrue(stopped.getAsJsonObject("status").get("applications").isJsonNull());
        status = sender.reply(RECEIVER);
        assertEquals(3, status.get("requestId").getAsInt());
        assertEquals(0, status.getAsJsonObject("status").getAsJsonArray("applications").size());
        assertFalse(sender.channel.outboundMessages().iterator().hasNext());
    }
}
