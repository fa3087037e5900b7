package com.evrebex.maxhub.crcp.audio.server;

import com.evrebex.maxhub.common.NativeObject;

/**
 * The answer to an audio start request; wraps the native handle it arrives with.
 */
public class Response extends NativeObject {

    public Response(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();

    /**
     * @param code 0 accepts the request, a negative code refuses it
     */
    public native void setResponse(int code);
}
