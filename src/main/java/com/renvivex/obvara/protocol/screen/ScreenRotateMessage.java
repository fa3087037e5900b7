package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * The sender screen turned.
 */
public class ScreenRotateMessage extends Message {
    private int orientation;
    private int width;
    private int height;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return super.toString() + " ScreenRotateMessage{" + "orientation=" + orientation
                + ", width=" + width + ", height=" + height + "}";
    }
}
