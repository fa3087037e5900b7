package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Preview of a sender screen.
 */
public class ScreenPreviewRequest extends Message {
    private int rotation;
    private int previewWidth;
    private int previewHeight;
    private int videoPort;
    private int bitrate;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public int getVideoPort() {
        return videoPort;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public String toString() {
        return super.toString() + " ScreenPreviewRequest{" + "rotation=" + rotation
                + ", previewWidth=" + previewWidth + ", previewHeight=" + previewHeight
                + ", videoPort=" + videoPort + ", bitrate=" + bitrate + "}";
    }
}
