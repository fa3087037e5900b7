package com.evrebex.maxhub.crcp.byod.server.camera;

/**
 * State of one {@link CameraSession}.
 */
public interface ICameraSessionListener {
    void onStarted();

    void onStopped();

    void onError(int errorCode);
}
