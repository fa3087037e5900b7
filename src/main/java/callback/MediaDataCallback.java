package callback;

/**
 * Receives the panel's screen data from MediaDataManager, one whole frame at a time.
 */
public interface MediaDataCallback {
    void onData(byte[] data);

    void onError(int error, String message);
}
