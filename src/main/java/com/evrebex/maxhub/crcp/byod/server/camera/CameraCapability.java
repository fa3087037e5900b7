/*
 * Mutable description of one camera format: frame size, maximum frame rate, pixel format code and
 * codec name. ICameraSourceManager.getCapabilities returns it, and createSource takes it back.
 */
package com.evrebex.maxhub.crcp.byod.server.camera;

public class CameraCapability {
    private int mWidth;
    private int mHeight;
    private int mMaxFps;
    private int mPixelFormat;
    private String mCodec;

    /**
     * All values are stored as given, with no check on size, frame rate or format code, and codec
     * may be null.
     */
    public CameraCapability(int width, int height, int maxFps, int format, String codec) {
        this.mWidth = width;
        this.mHeight = height;
        this.mMaxFps = maxFps;
        this.mPixelFormat = format;
        this.mCodec = codec;
    }

    public String getCodec() {
        return mCodec;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getMaxFps() {
        return mMaxFps;
    }

    public int getPixelFormat() {
        return mPixelFormat;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setCodec(String codec) {
        this.mCodec = codec;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setMaxFps(int maxFps) {
        this.mMaxFps = maxFps;
    }

    public void setPixelFormat(int mPixelFormat) {
        this.mPixelFormat = mPixelFormat;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }
}
