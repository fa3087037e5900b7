/*
 * Wraps a native camera session handle passed to IByodServerListener.onRequest. Through it the
 * request is accepted with an error code, the session is stopped, and its id and device are read.
 */
package com.evrebex.maxhub.crcp.byod.server.camera;

import com.evrebex.maxhub.common.NativeObject;
import com.evrebex.maxhub.crcp.byod.common.DeviceInfo;

public class CameraSession extends NativeObject {

    public CameraSession(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        // args[0] must be a boxed Long; the cast unboxes it, so an Integer throws
        // ClassCastException.
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();
    public native void setListener(ICameraSessionListener listener);
    public native void acceptRequest(int err);
    public native void stop();
    public native long id();
    public native DeviceInfo getDeviceInfo();
}
