package encoding;

/**
 * Receives what a video encoder produces: each encoded frame, the codec config (SPS/PPS) and
 * errors. AbstractScreenRecorder notifies its observers; the BYOD camera and dongle producers
 * forward the data to their senders.
 */
public interface EncodeObserver {
    void onFrame(byte[] data, int size, long timeStamp);

    void onSpsPps(byte[] data, int size, long timeStamp);

    void onError(int errorCode, String errorMsg);
}
