package com.renvivex.obvara.protocol.byod;

import java.io.Serializable;

/**
 * Preview size of a BYOD camera.
 */
public class Resolution implements Serializable {
    private int width;
    private int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
