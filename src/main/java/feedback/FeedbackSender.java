package feedback;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

import log.Logger;

/**
 * Sends feedback values of one Miracast sink to its source over UDP, from the RTCP port that
 * follows the sink's RTP port to the same port on the source.
 */
public class FeedbackSender {
    private static final String TAG = "FeedbackSender";

    private final int port;
    private DatagramSocket socket;

    public FeedbackSender(int rtpPort) {
        this.port = rtpPort + 1;
    }

    public synchronized void start() {
        if (socket != null) {
            return;
        }
        try {
            socket = new DatagramSocket(port);
        } catch (SocketException e) {
            Logger.error(TAG, "bind port " + port + " failed: " + e);
        }
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /** The value goes as one 4-byte big-endian integer; it is dropped while stopped. */
    public void sendFeedback(String ip, int value) {
        DatagramSocket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null) {
            return;
        }
        byte[] data = ByteBuffer.allocate(4).putInt(value).array();
        try {
            s.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
        } catch (IOException e) {
            Logger.warn(TAG, "send feedback to " + ip + " failed: " + e);
        }
    }
}
