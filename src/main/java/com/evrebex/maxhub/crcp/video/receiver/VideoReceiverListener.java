package com.evrebex.maxhub.crcp.video.receiver;

/**
 * Events of {@link MirrorReceiver}. requestMirrorVideo must be answered through the given
 * {@link ResponseMirror}.
 */
public interface VideoReceiverListener {
    void requestMirrorVideo(String deviceId, String encoderName, boolean isKeepAspRatio, int mode, ResponseMirror responseMirror);

    void onPlay(String deviceId);

    void showWindow(String deviceId);

    void hideWindow(String deviceId);

    void onTeardown(String deviceId);

    void onError(String deviceId, int code, String message);
}
