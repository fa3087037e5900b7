package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.nsd.NsdServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Discovery from the start: the panel publishes _sspcast._tcp (its name, command port and
 * TXT record) with NsdManager and over SSDP on port 1990, where it answers a sender's M-SEARCH with
 * its address, command port, id and name; the cast receiver's DIAL announcement answers a search
 * for its own type with the receiver's port 8008. A sender on this machine shares the panel's only
 * address, whose datagrams to the group the panel takes for its own and drops, so it broadcasts
 * its search on loopback, which reaches every socket on port 1990 as the group does from another
 * machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DiscoveryTest {
    private static final String TYPE = "_sspcast._tcp";
    private static final String DIAL = "urn:dial-multiscreen-org:service:dial:1";

    /** Sends the M-SEARCH every half second, as a sender repeats it, until it is answered. */
    private static String search(String type) throws Exception {
        byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1990\r\nMAN: \"ssdp:discover\"\r\n"
                + "ST: " + type + "\r\nUSER-AGENT: sender\r\n").getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket sender = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            sender.setBroadcast(true);
            sender.setSoTimeout(500);
            for (int i = 0; i < 40; i++) {
                sender.send(new DatagramPacket(request, request.length, InetAddress.getByName("127.255.255.255"), 1990));
                DatagramPacket reply = new DatagramPacket(new byte[2048], 2048);
                try {
                    sender.receive(reply);
                    return new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8);
                } catch (SocketTimeoutException e) {
                    PanelHost.pump(10);
                }
            }
        }
        return null;
    }

    @Test
    public void senderFindsThePanelOverSsdpAndMdns() throws Exception {
        PanelHost.launch();
        assertTrue("published", PanelHost.pumpUntil(() -> !PanelHost.published(TYPE).isEmpty()
                && !PanelHost.published(ChromecastTest.TYPE).isEmpty(), 90000));
        NsdServiceInfo mdns = PanelHost.published(TYPE).get(0);
        String name = mdns.getServiceName();
        String id = new String(mdns.getAttributes().get("id"), StandardCharsets.UTF_8);
        assertEquals(PanelHost.commandPort(), mdns.getPort());
        assertEquals("71", new String(mdns.getAttributes().get("pv"), StandardCharsets.UTF_8));

        String reply = search(TYPE);
        assertNotNull("no answer to M-SEARCH " + TYPE, reply);
        assertTrue(reply, reply.startsWith("HTTP/1.1 200 OK\r\n"));
        assertTrue(reply, reply.contains(":" + PanelHost.commandPort() + "\r\nST: " + TYPE + "\r\nUSN: " + id
                + "\r\nNAME: " + name + "\r\n"));
        assertTrue(reply, reply.contains("\"id\":\"" + id + "\""));

        String dial = search(DIAL);
        assertNotNull("no answer to M-SEARCH " + DIAL, dial);
        assertTrue(dial, dial.contains(":8008\r\nST: " + DIAL + "\r\n"));
    }
}
