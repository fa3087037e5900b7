/*
 * One-shot reply object around a native handle supplied by the caller. notify accepts success or
 * an error code in the reserved range and passes it, with the sink, stream id and feature code, to
 * the native response.
 */
package com.evrebex.maxhub.crcp.video.receiver;

import com.evrebex.maxhub.common.NativeObject;

public class ResponseMirror extends NativeObject {
    public static final int kMinErrorCode = -1200;
    public static final int kMaxErrorCode = -1100;
    private boolean mHasNotified = false;

    public ResponseMirror(long nativeHandle) {
        super(new Object[]{nativeHandle});
    }

    @Override
    protected long createNativeInstance(Object... args) {
        // Adopts the handle given to the constructor instead of creating a new native instance.
        return (long)args[0];
    }

    @Override
    protected native void releaseNativeInstance();

    private native void response(int errorCode, IVideoSink videoSink, int streamId, int featureCode);

    public synchronized void notify(int errorCode, IVideoSink videoSink, int streamId, int featureCode) {
        if (this.mHasNotified) {
            throw new IllegalStateException("Notify has been called");
        } else {
            // Set before the range check, so even a rejected code uses up the single allowed call.
            this.mHasNotified = true;
            // Accepts 0 or -1200 to -1100 inclusive: -1150 passes, while -1099 and -1201 throw.
            if (errorCode == 0 || errorCode >= kMinErrorCode && errorCode <= -1100) {
                this.response(errorCode, videoSink, streamId, featureCode);
            } else {
                throw new IllegalArgumentException("error code must be ErrorCode.SUCCESS or between " + kMinErrorCode + " and " + kMaxErrorCode);
            }
        }
    }
}
