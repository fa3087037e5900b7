/*
 * Wraps a native sender handle that a camera source receives through setSender. Each sendData call
 * hands over a byte buffer with a separate size and a timestamp, and returns a boolean result.
 */
package com.evrebex.maxhub.crcp.byod.server.camera;

import com.evrebex.maxhub.common.NativeObject;

import java.io.Serializable;

public class CameraDataSender extends NativeObject implements Serializable {

    public CameraDataSender(long nativeHandle) {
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
