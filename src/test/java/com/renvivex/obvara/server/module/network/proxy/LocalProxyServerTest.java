package com.renvivex.obvara.server.module.network.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The file-transfer proxy as FileTransferLogic starts it: a local player on the proxy port and the
 * sender on the local socket port are paired and bytes flow both ways; stop closes the pair.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalProxyServerTest {

    private final LocalProxyServerJava proxy = new LocalProxyServerJava();

    @After
    public void stop() {
        proxy.stop();
    }

    private static Socket connect(int port) throws IOException {
        Socket socket = new Socket("127.0.0.1", port);
        socket.setSoTimeout(3000);
        return socket;
    }

    private static void send(Socket from, String text) throws IOException {
        from.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        from.getOutputStream().flush();
    }

    private static void expect(Socket to, String text) throws IOException {
        byte[] want = text.getBytes(StandardCharsets.UTF_8);
        byte[] got = new byte[want.length];
        new DataInputStream(to.getInputStream()).readFully(got);
        assertArrayEquals(want, got);
    }

    @Test
    public void playerAndSenderArePairedBothWays() throws Exception {
        proxy.start();
        assertNotEquals(proxy.getProxyPort(), proxy.getLocalSocketPort());
        try (Socket player = connect(proxy.getProxyPort());
             Socket sender = connect(proxy.getLocalSocketPort())) {
            send(player, "GET /video.mp4 HTTP/1.1\r\n\r\n");
            expect(sender, "GET /video.mp4 HTTP/1.1\r\n\r\n");
            send(sender, "HTTP/1.1 200 OK\r\n\r\nDATA");
            expect(player, "HTTP/1.1 200 OK\r\n\r\nDATA");
        }
    }

    @Test
    public void senderClosingEndsThePlayersConnection() throws Exception {
        proxy.start();
        try (Socket player = connect(proxy.getProxyPort());
             Socket sender = connect(proxy.getLocalSocketPort())) {
            send(sender, "HTTP/1.0 200 OK\r\n\r\nDATA");
            sender.close();
            expect(player, "HTTP/1.0 200 OK\r\n\r\nDATA");
            assertEquals(-1, player.getInputStream().read());
        }
    }

    @Test
    public void stopClosesPairedSockets() throws Exception {
        proxy.start();
        Socket player = connect(proxy.getProxyPort());
        Socket sender = connect(proxy.getLocalSocketPort());
        send(sender, "x");
        expect(player, "x");
        proxy.stop();
        assertEquals(-1, player.getInputStream().read());
        assertEquals(-1, sender.getInputStream().read());
        player.close();
        sender.close();
    }
}
