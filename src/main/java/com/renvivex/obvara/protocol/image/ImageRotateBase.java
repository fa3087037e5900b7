package com.renvivex.obvara.protocol.image;

import com.renvivex.obvara.protocol.Message;

/**
 * Rotates the shown photo.
 */
public class ImageRotateBase extends Message {
    private double rotateAngle;

    public double getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(double rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    @Override
    public String toString() {
        return super.toString() + " ImageRotateBase{" + "rotateAngle=" + rotateAngle + "}";
    }
}
