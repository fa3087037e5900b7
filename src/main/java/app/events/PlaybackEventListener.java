/*
 * Callbacks for playback events, each tagged with the device ID it concerns, covering load,
 * progress, seek, state changes and errors.
 */
package app.events;

public interface PlaybackEventListener {
    void onLoad(String deviceId, String contentId);

    void onProgress(String deviceId, long progress);

    void onError(String deviceId, int code, String msg);

    void onSeek(String deviceId, long start, long end);

    void onStart(String deviceId);

    void onPause(String deviceId);

    void onStopped(String deviceId);
}
