package callback;

/** One download's events, as the OTA agent reports them. */
public interface UpdateCallback {
    void onStart(long fileSize);

    void onProgress(long downloaded, long fileSize);

    void onPause();

    void onStopped();

    void onFailure(int errorCode, String errorMsg);

    void onSuccess(String filePath);
}
