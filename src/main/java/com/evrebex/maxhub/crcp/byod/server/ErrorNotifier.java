package com.evrebex.maxhub.crcp.byod.server;

import com.evrebex.maxhub.common.NativeObject;

/**
 * Handed to a camera or mic source so that it can report a failure of its capture to the native
 * session; wraps the native handle it arrives with.
 */
public class ErrorNotifier extends NativeObject {

    public ErrorNotifier(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();

    public native void occurError();
}
