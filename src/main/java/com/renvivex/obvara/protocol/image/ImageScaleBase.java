package com.renvivex.obvara.protocol.image;

import com.renvivex.obvara.protocol.Message;

/**
 * Scales the shown photo around a centre.
 */
public class ImageScaleBase extends Message {
    private double scale;
    private double centerX;
    private double centerY;

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getCenterX() {
        return centerX;
    }

    public void setCenterX(double centerX) {
        this.centerX = centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public void setCenterY(double centerY) {
        this.centerY = centerY;
    }

    @Override
    public String toString() {
        return super.toString() + " ImageScaleBase{" + "scale=" + scale + ", centerX=" + centerX
                + ", centerY=" + centerY + "}";
    }
}
