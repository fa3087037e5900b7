package keepalive;

/**
 * Hears the media stream of one Miracast sink: each RTP packet, the stream pausing and resuming,
 * and the requests that follow from it.
 */
public interface KeepAliveListener {
    /** One RTP packet as it came in, header included. */
    void onRtpPacket(byte[] packet);

    /** No packet for a while (true), or packets again after such a gap (false). */
    void onPausedChanged(boolean paused);

    /** The decoder needs a key frame, e.g. after the stream resumed. */
    void onIdrRequested();

    /** A value to report back to the source. */
    void onFeedback(int index, int value);

    /** The stream's state changed so that the session should end. */
    void onStatusChanged();
}
