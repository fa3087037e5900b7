package com.renvivex.obvara.protocol.media;

import com.renvivex.obvara.protocol.Message;

/**
 * Volume step of pushed media: above 0 louder, else quieter.
 */
public class MediaVolumn extends Message {
    private int increment;

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    @Override
    public String toString() {
        return super.toString() + " MediaVolumn{" + "increment=" + increment + "}";
    }
}
