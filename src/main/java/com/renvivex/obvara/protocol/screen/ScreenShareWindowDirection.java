package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Orientation of the mirrored picture.
 */
public class ScreenShareWindowDirection extends Message {
    private int orientation;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return super.toString() + " ScreenShareWindowDirection{" + "orientation=" + orientation + "}";
    }
}
