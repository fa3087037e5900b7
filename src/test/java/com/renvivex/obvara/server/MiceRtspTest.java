package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.rtsp.RtspClient;
import app.rtsp.RtspState;
import mice.MiceListener;
import mice.MiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sink's side of the RTSP exchange with MICE sources (Miracast switched on in settings, the
 * board supporting MICE): its capabilities in M3, the RTP ports of its slot in SETUP, the session
 * in PLAY, its answers after PLAY, and the session's end by the source's TEARDOWN or MICE Stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MiceRtspTest {

    @Test
    public void sinkPlaysItsPartAndEachSourceEndsItsSession() throws Exception {
        PanelHost.setBoardProperties("persist.sys.selvirel_mice_support=true");
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        PanelHost.tap("icon_text_menu", "Settings", "settings_mircast_mode");

        try (MiceSource first = new MiceSource(new byte[] {1, 2, 3, 4});
             MiceSource second = new MiceSource(new byte[] {5, 6, 7, 8})) {
            assertTrue("sink connects to the first source's RTSP port", first.ready());
            String setup = first.play("");
            String m1Reply = first.fromSink.get(0);
            String m2 = first.fromSink.get(1);
            String m3Reply = first.fromSink.get(2);
            assertTrue(m1Reply, m1Reply.startsWith("RTSP/1.0 200 OK\r\nCSeq: 1\r\n") && m1Reply.contains("org.wfa.wfd1.0"));
            assertTrue(m2, m2.startsWith("OPTIONS * RTSP/1.0") && m2.contains("Require: org.wfa.wfd1.0"));
            assertTrue(m3Reply, m3Reply.contains("wfd_client_rtp_ports: RTP/AVP/UDP;unicast 21200 0 mode=play"));
            assertTrue(m3Reply, m3Reply.contains("wfd_video_formats: ") && m3Reply.contains("wfd_audio_codecs: AAC"));
            assertTrue(m3Reply, m3Reply.contains("wfd_uibc_capability: input_category_list=GENERIC"));
            assertTrue(setup, setup.startsWith("SETUP ") && setup.contains("client_port=21200-21201"));
            assertEquals("101", MiceSource.header(setup, "CSeq"));
            String play = first.fromSink.get(first.fromSink.size() - 2);
            assertTrue(play, play.startsWith("PLAY ") && play.contains("Session: 6B8B4567\r\n"));
            assertTrue(first.fromSink.get(first.fromSink.size() - 1).startsWith("RTSP/1.0 200 OK\r\nCSeq: 5\r\n"));

            // A second source gets the next slot and its own RTP ports.
            assertTrue("sink connects to the second source", second.ready());
            assertTrue(second.play("").contains("client_port=21210-21211"));

            // The source's keep-alive is answered; its TEARDOWN gets the sink's, and RTSP closes.
            first.request("GET_PARAMETER", "Session: 6B8B4567\r\n", "");
            assertNotNull(first.readUntil("RTSP/1.0 200 OK\r\nCSeq: 6\r\n"));
            first.request("TEARDOWN", "Session: 6B8B4567\r\n", "");
            String teardown = first.readUntil("TEARDOWN ");
            assertNotNull(teardown);
            assertTrue(teardown, teardown.startsWith("TEARDOWN ") && teardown.contains("Session: 6B8B4567"));
            assertNull("sink closes the first session", first.read());

            // MICE Stop ends the second source's session.
            second.stop();
            assertNull("sink closes the second session", second.read());
        }
    }

    @Test
    public void aRequestInTwoReadsIsAnswered() throws Exception {
        try (MiceSource source = new MiceSource(null)) {
            RtspClient sink = new RtspClient("127.0.0.1", source.rtspPort(), new RtspState(), null, null, null);
            sink.start();
            assertTrue(source.ready());
            source.send("OPTIONS * RTSP/1.0\r\n");
            Thread.sleep(300);
            source.send("CSeq: 1\r\nRequire: org.wfa.wfd1.0\r\n\r\n");
            String m1Reply = source.read();
            sink.stop();
            assertTrue(m1Reply, m1Reply.startsWith("RTSP/1.0 200 OK\r\nCSeq: 1\r\n"));
        }
    }

    /** JUnit runs this case first, before the start in the first case holds port 7250. */
    @Test
    public void aMiceMessageIsHeardWholeHoweverTheReadsFall() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        MiceServer server = new MiceServer(new MiceListener() {
            @Override
            public void onStop(String remoteIp, String sessionCode) {
                heard.add("stop " + sessionCode);
            }

            @Override
            public void onSourceReady(String remoteIp, int port, String sourceName, String sessionCode) {
                heard.add("ready " + sourceName + " " + port + " " + sessionCode);
            }
        });
        server.start();
        Socket mice = null;
        for (int i = 0; mice == null && i < 50; i++) {
            try {
                mice = new Socket("127.0.0.1", 7250);
            } catch (ConnectException e) {
                Thread.sleep(100);
            }
        }
        try (Socket socket = mice) {
            OutputStream out = socket.getOutputStream();
            byte[] ready = MiceSource.miceMessage(1, "laptop", 40001, new byte[] {1, 2, 3, 4});
            out.write(ready, 0, 3);
            Thread.sleep(300);
            out.write(ready, 3, ready.length - 3);
            Thread.sleep(300);
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            joined.write(MiceSource.miceMessage(2, "laptop", 40001, new byte[] {1, 2, 3, 4}));
            joined.write(MiceSource.miceMessage(1, "phone", 40002, new byte[] {5, 6, 7, 8}));
            out.write(joined.toByteArray());
            for (int i = 0; heard.size() < 3 && i < 50; i++) {
                Thread.sleep(100);
            }
        } finally {
            server.stop();
        }
        assertEquals(Arrays.asList("ready laptop 40001 01020304", "stop 01020304", "ready phone 40002 05060708"), heard);
    }
}
