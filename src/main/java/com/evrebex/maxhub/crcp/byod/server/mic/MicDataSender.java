package com.evrebex.maxhub.crcp.byod.server.mic;

import com.evrebex.maxhub.common.NativeObject;

/**
 * Sends encoded microphone packets to the sender, as CameraDataSender does for camera frames.
 */
public class MicDataSender extends NativeObject {

    public MicDataSender(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();

    public native boolean sendData(byte[] data, int size, long timestamp);
}
