/*
 * Encoder contract: it starts, stops, releases and requests key frames, and reports encoded frames
 * or error codes to registered Callback2 listeners.
 */
package com.renvivex.obvara.server.module.base.api;

public interface VideoEncoder2 {
    void addCallback(Callback2 callback);
    void removeCallback(Callback2 callback);

    boolean isRunning();

    void onMarkStart();

    void requestKeyFrame();

    void release();

    void start();
    void stop();

    interface Callback2 {
        void onError(int errorCode, String message);

        void onFrame(byte[] data, int length, long timestampUs);
    }
}
