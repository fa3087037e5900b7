package com.evrebex.maxhub.crcp.byod.server.mic;

import com.evrebex.maxhub.common.NativeObject;

/**
 * A sender's request for the panel microphone, the counterpart of CameraSession; wraps the native
 * handle it arrives with.
 */
public class MicSession extends NativeObject {

    public MicSession(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IMicSessionListener listener);

    public native void acceptRequest(int err);

    public native void stop();
}
