package callback;

/**
 * Receives the service's answer to a saved snapshot.
 */
public interface ScreenshotCallback2 {
    void onResult(String result);
}
