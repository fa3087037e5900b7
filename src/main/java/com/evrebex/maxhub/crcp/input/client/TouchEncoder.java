package com.evrebex.maxhub.crcp.input.client;

import com.evrebex.maxhub.common.NativeObject;

/**
 * Writes input events of one session; positions are fractions (0..1) of the shown screen.
 * Wraps the native handle it arrives with.
 */
public class TouchEncoder extends NativeObject {

    public TouchEncoder(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();

    public native void keyDown(int keyCode);

    public native void keyUp(int keyCode);

    public native void mouseMove(float x, float y);

    public native void mouseClick(float x, float y, int button);

    public native void wheelForward();

    public native void wheelBackward();

    public native void absPointDownMT(float x, float y, int pointerId);

    public native void absPointMoveMT(float x, float y, int pointerId);

    public native void absPointUpMT(float x, float y, int pointerId);
}
