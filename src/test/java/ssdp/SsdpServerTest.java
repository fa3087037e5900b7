package ssdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renvivex.libdiscovery.IServicePublisherListener;
import com.renvivex.libdiscovery.PublisherType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The panel publishes "_sspcast._tcp" over SSDP the way DiscoverManager registers it and answers a
 * sender's M-SEARCH with its address, port, id, name and TXT data. The groups are pointed at
 * 127.0.0.1 so that nothing leaves this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SsdpServerTest {

    private final CountDownLatch registered = new CountDownLatch(1);
    private final CountDownLatch unregistered = new CountDownLatch(1);
    private SsdpServer server;
    private DatagramSocket sender;

    @Before
    public void publish() throws Exception {
        Map<String, String> txt = new HashMap<>();
        txt.put("pwd", "1");
        server = new SsdpServer(RuntimeEnvironment.getApplication(), "127.0.0.1",
                Collections.singletonList("127.0.0.1"));
        server.register("_sspcast._tcp", "Room 1", "abc123", 7385, txt);
        server.setListener(new IServicePublisherListener() {
            public void onError(PublisherType type, int errorCode) {
            }

            public void onServiceRegister(PublisherType type) {
                registered.countDown();
            }

            public void onServiceUnRegistered(PublisherType type) {
                unregistered.countDown();
            }
        });
        server.start();
        assertTrue("bound", registered.await(5, TimeUnit.SECONDS));
        sender = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        sender.setSoTimeout(1500);
    }

    @After
    public void close() throws Exception {
        sender.close();
        server.stop();
        assertTrue("unregistered", unregistered.await(5, TimeUnit.SECONDS));
    }

    private String search(String request) throws Exception {
        byte[] bytes = request.getBytes(StandardCharsets.UTF_8);
        sender.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), 1990));
        DatagramPacket reply = new DatagramPacket(new byte[2048], 2048);
        try {
            sender.receive(reply);
        } catch (SocketTimeoutException e) {
            return null;
        }
        return new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8);
    }

    private static String mSearch(String type) {
        return "M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1990\r\nMAN: \"ssdp:discover\"\r\n"
                + "ST: " + type + "\r\nUSER-AGENT: Android/8.1.0\r\n";
    }

    @Test
    public void senderSearchIsAnswered() throws Exception {
        String reply = search(mSearch("_sspcast._tcp"));
        if (reply == null) {
            fail("no answer to M-SEARCH");
        }
        ServiceInfo2 info = SsdpParser.parseServiceInfo(reply);
        assertTrue(reply, reply.startsWith("HTTP/1.1 200 OK\r\n"));
        assertEquals("_sspcast._tcp", info.getServiceType());
        assertEquals("abc123", info.getUniqueId());
        assertEquals("Room 1", info.getServiceName());
        assertEquals(7385, info.getPort());
        assertEquals("1", info.getAttributes().get("pwd"));
    }

    @Test
    public void otherTypesAndNoticesAreNotAnswered() throws Exception {
        assertEquals(null, search(mSearch("_other._tcp")));
        assertEquals(null, search("NOTIFY * HTTP/1.1\r\nNTS: ssdp:alive\r\nST: _sspcast._tcp\r\n"));
        // The HOST line holds "ST: " too; only the ST header counts.
        assertEquals(null, search("M-SEARCH * HTTP/1.1\r\nHOST: _sspcast._tcp\r\nST: x\r\n"));
    }
}
