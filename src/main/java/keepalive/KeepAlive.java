package keepalive;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import log.Logger;

/**
 * Receives the RTP stream of one Miracast sink on its local RTP port and keeps watch over it: every
 * packet goes to the listener; a gap of PAUSE_MS without packets is reported as a pause, and the
 * first packet after it as the resume, with a key frame request so the decoder can pick up again.
 */
public class KeepAlive {
    private static final String TAG = "KeepAlive";
    private static final int PAUSE_MS = 3000;
    private static final int MAX_PACKET = 65536;

    private final int port;
    private final KeepAliveListener listener;
    private volatile boolean running;
    private DatagramSocket socket;
    private Thread thread;

    public KeepAlive(int port, KeepAliveListener listener) {
        this.port = port;
        this.listener = listener;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        try {
            socket = new DatagramSocket(port);
            socket.setSoTimeout(PAUSE_MS);
        } catch (SocketException e) {
            Logger.error(TAG, "bind rtp port " + port + " failed: " + e);
            return;
        }
        running = true;
        thread = new Thread(this::receive, "KeepAlive-" + port);
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        thread = null;
    }

    private void receive() {
        DatagramSocket s = socket;
        byte[] buffer = new byte[MAX_PACKET];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        boolean receiving = false;
        boolean paused = false;
        while (running && s != null && !s.isClosed()) {
            try {
                packet.setLength(buffer.length);
                s.receive(packet);
            } catch (SocketTimeoutException e) {
                if (receiving && !paused) {
                    paused = true;
                    listener.onPausedChanged(true);
                }
                continue;
            } catch (IOException e) {
                if (running) {
                    Logger.warn(TAG, "receive failed: " + e);
                }
                break;
            }
            // An RTP packet has at least its 12-byte header.
            if (packet.getLength() <= 12) {
                continue;
            }
            receiving = true;
            if (paused) {
                paused = false;
                listener.onPausedChanged(false);
                listener.onIdrRequested();
            }
            listener.onRtpPacket(Arrays.copyOf(buffer, packet.getLength()));
        }
    }
}
