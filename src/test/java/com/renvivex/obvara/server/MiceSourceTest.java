package com.renvivex.obvara.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import com.renvivex.obvara.server.module.base.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Job 11: a Miracast-over-infrastructure (MICE) source on this machine tells the started program
 * on TCP 7250 that it is ready; the program's sink opens RTSP to the source's port and answers
 * the source's M1 OPTIONS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MiceSourceTest {

    /** The MICE "source ready" message: size, version 1, type 1, then name/RTSP port/source id TLVs. */
    private static byte[] sourceReady(int rtspPort) throws Exception {
        ByteArrayOutputStream tlv = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(tlv);
        byte[] name = "laptop".getBytes(StandardCharsets.UTF_16LE);
        out.writeByte(0);
        out.writeShort(name.length);
        out.write(name);
        out.writeByte(2);
        out.writeShort(2);
        out.writeShort(rtspPort);
        out.writeByte(3);
        out.writeShort(4);
        out.write(new byte[] {1, 2, 3, 4});
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(message);
        head.writeShort(4 + tlv.size());
        head.writeByte(1);
        head.writeByte(1);
        head.write(tlv.toByteArray());
        return message.toByteArray();
    }

    private static Socket accept(ServerSocket server, long millis) throws Exception {
        server.setSoTimeout(50);
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                return server.accept();
            } catch (SocketTimeoutException e) {
                PanelHost.pump(50);
            }
        }
        return null;
    }

    @Test
    public void readySourceGetsRtspFromTheSink() throws Exception {
        // The panel supports MICE (its system property), and Miracast was switched on in settings.
        SystemProperties.set("persist.sys.selvirel_mice_support", "true");
        PreferenceStore.putValue("selvirel_enable", true);
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 30000));
        try (ServerSocket rtsp = new ServerSocket(0)) {
            Socket mice = null;
            long end = System.currentTimeMillis() + 10000;
            while (mice == null && System.currentTimeMillis() < end) {
                try {
                    mice = new Socket("127.0.0.1", 7250);
                } catch (java.net.ConnectException e) {
                    PanelHost.pump(200);
                }
            }
            assertNotNull("MICE port 7250 open", mice);
            mice.getOutputStream().write(sourceReady(rtsp.getLocalPort()));
            mice.getOutputStream().flush();

            try (Socket sink = accept(rtsp, 10000)) {
                assertNotNull("sink connects to the source's RTSP port", sink);
                OutputStream out = sink.getOutputStream();
                out.write(("OPTIONS * RTSP/1.0\r\nCSeq: 1\r\nRequire: org.wfa.wfd1.0\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.flush();
                sink.setSoTimeout(50);
                BufferedReader in = new BufferedReader(new InputStreamReader(sink.getInputStream(), StandardCharsets.US_ASCII));
                StringBuilder reply = new StringBuilder();
                long until = System.currentTimeMillis() + 10000;
                while (!reply.toString().contains("\r\n\r\n") && System.currentTimeMillis() < until) {
                    try {
                        int c = in.read();
                        if (c < 0) {
                            break;
                        }
                        reply.append((char) c);
                    } catch (SocketTimeoutException e) {
                        PanelHost.pump(50);
                    }
                }
                assertTrue(reply.toString(), reply.toString().startsWith("RTSP/1.0 200 OK"));
                assertTrue(reply.toString(), reply.toString().contains("org.wfa.wfd1.0"));
            }
            mice.close();
        }
    }
}
