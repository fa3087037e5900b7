/*
 * Keeps one native wfd_sink instance behind a handle, where 0 means none. The constructor sets it
 * up. release destroys it and resets the handle to 0. After that, feedData and registerCallback
 * only log a warning and return, and a second release does the same.
 */
package com.evrebex.miracastsdk;

import log.Logger;

class WFDSink {
    private static final String TAG = "WFDSink";

    static {
        System.loadLibrary("wfd_sink");
    }

    private long nativeHandle = 0;

    private native long setup();

    private native void destroy(long nativeHandle);

    private native void setCallback(long nativeHandle, NativeCallback callback);

    private native void feedTSPacket(long nativeHandle, byte[] buf);

    WFDSink() {
        initSink();
    }

    private void initSink() {
        // Prevents a second setup while a handle already exists.
        if (nativeHandle != 0) {
            Logger.warn(TAG, "Already init.");
            return;
        }
        nativeHandle = setup();
    }

    void release() {
        if (nativeHandle == 0) {
            Logger.warn(TAG, "Sink not init.");
            return;
        }
        destroy(nativeHandle);
        nativeHandle = 0;
    }

    void feedData(byte[] buf) {
        if (nativeHandle == 0) {
            Logger.warn(TAG, "Sink not init.");
            return;
        }

        feedTSPacket(nativeHandle, buf);
    }

    void registerCallback(NativeCallback callback) {
        if (nativeHandle == 0) {
            Logger.warn(TAG, "Sink not init.");
            return;
        }

        setCallback(nativeHandle, callback);
    }
}
