package com.renvivex.obvara.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A Miracast source on this machine that reaches the started program over MICE, as a laptop does:
 * it tells the panel on TCP 7250 that it is ready, with the port where it waits for the sink's
 * RTSP, then plays the source's side of the RTSP exchange, pumping the panel's main looper while
 * it waits. Made without a source id, it is a Wi-Fi Direct source: no MICE, the panel finds its
 * RTSP port in its WFD info.
 */
final class MiceSource implements AutoCloseable {
    /** The source's format choice, as M4 and a later format notice carry it (1280x720p30). */
    static final String FORMATS = "wfd_video_formats: 00 00 01 01 00000020 00000000 00000000 00 0000 0000 00 none none\r\n";

    final List<String> fromSink = new ArrayList<>();
    private final ServerSocket rtspServer = new ServerSocket(0);
    private final byte[] sourceId;
    private Socket mice;
    private Socket rtsp;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int cseq = 1;
    private int rtpSequence;
    private int continuity;
    /** The source's picture: mice_source.py's, a plain grey 1280x720, as a key frame. */
    private static final byte[] PICTURE = Sender.keyFrame(1280, 720);

    MiceSource(byte[] sourceId) throws IOException {
        this.sourceId = sourceId;
        rtspServer.setSoTimeout(50);
        long end = System.currentTimeMillis() + 10000;
        while (sourceId != null && mice == null && System.currentTimeMillis() < end) {
            try {
                mice = new Socket("127.0.0.1", 7250);
            } catch (ConnectException e) {
                PanelHost.pump(200);
            }
        }
        if (sourceId != null && mice == null) {
            throw new IOException("MICE port 7250 not open");
        }
    }

    /** A MICE message: size, version 1, type, then the name, RTSP port and source id TLVs. */
    static byte[] miceMessage(int type, String name, int rtspPort, byte[] sourceId) throws IOException {
        ByteArrayOutputStream tlv = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(tlv);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_16LE);
        out.writeByte(0);
        out.writeShort(nameBytes.length);
        out.write(nameBytes);
        out.writeByte(2);
        out.writeShort(2);
        out.writeShort(rtspPort);
        out.writeByte(3);
        out.writeShort(sourceId.length);
        out.write(sourceId);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(message);
        head.writeShort(4 + tlv.size());
        head.writeByte(1);
        head.writeByte(type);
        head.write(tlv.toByteArray());
        return message.toByteArray();
    }

    /** SourceReady over MICE, if it came so; returns whether the sink then connects to the source's RTSP port. */
    boolean ready() throws IOException {
        if (mice != null) {
            mice.getOutputStream().write(miceMessage(1, "laptop", rtspServer.getLocalPort(), sourceId));
        }
        long end = System.currentTimeMillis() + 10000;
        while (rtsp == null && System.currentTimeMillis() < end) {
            try {
                rtsp = rtspServer.accept();
                rtsp.setSoTimeout(50);
            } catch (SocketTimeoutException e) {
                PanelHost.pump(50);
            }
        }
        return rtsp != null;
    }

    int rtspPort() {
        return rtspServer.getLocalPort();
    }

    /** Stop Projection for this source. */
    void stop() throws IOException {
        mice.getOutputStream().write(miceMessage(2, "laptop", rtspServer.getLocalPort(), sourceId));
    }

    void send(String message) throws IOException {
        rtsp.getOutputStream().write(message.getBytes(StandardCharsets.US_ASCII));
    }

    /** A request of the source's, numbered in turn. */
    void request(String method, String headers, String body) throws IOException {
        String text = method + " rtsp://localhost/wfd1.0 RTSP/1.0\r\nCSeq: " + cseq++ + "\r\n" + headers;
        if (!body.isEmpty()) {
            text += "Content-Type: text/parameters\r\nContent-Length: " + body.length() + "\r\n";
        }
        send(text + "\r\n" + body);
    }

    /** An answer to the sink's request with this CSeq. */
    void reply(String request, String headers) throws IOException {
        send("RTSP/1.0 200 OK\r\nCSeq: " + header(request, "CSeq") + "\r\n" + headers + "\r\n");
    }

    static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            if (line.startsWith(name + ": ")) {
                return line.substring(name.length() + 2);
            }
        }
        return null;
    }

    /** The sink's next whole message (kept in fromSink), or null once it closed RTSP. */
    String read() throws IOException {
        long end = System.currentTimeMillis() + 10000;
        InputStream in = rtsp.getInputStream();
        byte[] buffer = new byte[4096];
        while (System.currentTimeMillis() < end) {
            String text = pending.toString(StandardCharsets.US_ASCII);
            int headEnd = text.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String length = header(text.substring(0, headEnd + 2), "Content-Length");
                int messageEnd = headEnd + 4 + (length == null ? 0 : Integer.parseInt(length));
                if (text.length() >= messageEnd) {
                    pending.reset();
                    pending.write(text.substring(messageEnd).getBytes(StandardCharsets.US_ASCII));
                    fromSink.add(text.substring(0, messageEnd));
                    return text.substring(0, messageEnd);
                }
            }
            try {
                int n = in.read(buffer);
                if (n < 0) {
                    return null;
                }
                pending.write(buffer, 0, n);
            } catch (SocketTimeoutException e) {
                PanelHost.pump(50);
            }
        }
        throw new AssertionError("the sink sent nothing in 10 s after " + fromSink);
    }

    /** The sink's next message that starts so, passing over others (its key frame requests); null once it closed RTSP. */
    String readUntil(String start) throws IOException {
        String message;
        do {
            message = read();
        } while (message != null && !message.startsWith(start));
        return message;
    }

    /**
     * M1 to M7 as a source plays them, with the UIBC capability line given for M4, then the
     * source's format notice with UIBC enabled; returns the sink's SETUP (M6).
     */
    String play(String uibcCapability) throws IOException {
        request("OPTIONS", "Require: org.wfa.wfd1.0\r\n", "");
        read();
        reply(read(), "Public: org.wfa.wfd1.0, SETUP, TEARDOWN, PLAY, PAUSE, GET_PARAMETER, SET_PARAMETER\r\n");
        request("GET_PARAMETER", "", "wfd_video_formats\r\nwfd_audio_codecs\r\nwfd_client_rtp_ports\r\nwfd_uibc_capability\r\n");
        read();
        request("SET_PARAMETER", "", FORMATS + "wfd_presentation_URL: rtsp://localhost/wfd1.0/streamid=0 none\r\n"
                + "wfd_client_rtp_ports: RTP/AVP/UDP;unicast 21200 0 mode=play\r\n" + uibcCapability);
        read();
        request("SET_PARAMETER", "", "wfd_trigger_method: SETUP\r\n");
        read();
        String setup = read();
        reply(setup, "Session: 6B8B4567;timeout=30\r\nTransport: RTP/AVP/UDP;unicast;client_port=21200;server_port=19000-19001\r\n");
        reply(read(), "Session: 6B8B4567\r\nRange: npt=now-\r\n");
        // The notice goes apart from the PLAY answer, as examples/mice_source.py sends it.
        PanelHost.pump(300);
        request("SET_PARAMETER", "Session: 6B8B4567\r\n", FORMATS + "wfd_uibc_setting: enable\r\n");
        read();
        return setup;
    }

    /**
     * One frame of the source's picture, a grey 1280x720 key frame, at this frame's time (30 a
     * second) to the sink's RTP port on this machine: a video PES split into MPEG-TS packets (the
     * last padded by its adaptation field), seven to an RTP packet of payload type 33.
     */
    void sendVideo(int port, int frame) throws IOException {
        long pts = frame * 3000L;
        int length = 8 + PICTURE.length;
        byte[] pes = {0, 0, 1, (byte) 0xE0, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | pts >> 29 & 0x0E), (byte) (pts >> 22), (byte) (pts >> 14 & 0xFE | 1), (byte) (pts >> 7),
                (byte) (pts << 1 & 0xFE | 1)};
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(pes);
        payload.write(PICTURE);
        byte[] data = payload.toByteArray();
        ByteArrayOutputStream packets = new ByteArrayOutputStream();
        for (int at = 0; at < data.length; at += 184) {
            int chunk = Math.min(184, data.length - at);
            byte[] packet = new byte[188];
            packet[0] = 0x47;
            packet[1] = (byte) ((at == 0 ? 0x40 : 0) | 0x10);
            packet[2] = 0x11;
            packet[3] = (byte) (0x10 | continuity++ & 0xF);
            if (chunk < 184) {
                packet[3] |= 0x20;
                packet[4] = (byte) (183 - chunk);
                java.util.Arrays.fill(packet, 6, 188 - chunk, (byte) 0xFF);
            }
            System.arraycopy(data, at, packet, 188 - chunk, chunk);
            packets.write(packet);
        }
        byte[] stream = packets.toByteArray();
        for (int at = 0; at < stream.length; at += 7 * 188) {
            sendRtp(port, java.util.Arrays.copyOfRange(stream, at, Math.min(stream.length, at + 7 * 188)));
        }
    }

    /** One RTP packet (MPEG-TS payload type 33) to the sink's RTP port on this machine. */
    private void sendRtp(int port, byte[] transportStream) throws IOException {
        byte[] packet = new byte[12 + transportStream.length];
        packet[0] = (byte) 0x80;
        packet[1] = 33;
        packet[2] = (byte) (rtpSequence >> 8);
        packet[3] = (byte) rtpSequence++;
        System.arraycopy(transportStream, 0, packet, 12, transportStream.length);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(packet, packet.length, InetAddress.getLoopbackAddress(), port));
        }
    }

    @Override
    public void close() throws IOException {
        if (rtsp != null) {
            rtsp.close();
        }
        if (mice != null) {
            mice.close();
        }
        rtspServer.close();
    }
}
