package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

/**
 * Holds a single preferred bitrate, set through the constructor; no range is checked.
 */
public class BitrateMessage extends BaseFlexibleMessage {
    @c_2("bitrate")
    @a_2
    private int mPreferBitrate;

    public BitrateMessage(int bitrate) {
        mPreferBitrate = bitrate;
    }

    public int getPreferBitrate() {
        return mPreferBitrate;
    }

    public void setPreferBitrate(int bitrate) {
        mPreferBitrate = bitrate;
    }

    @Override
    public String toString() {
        // Completes the unterminated string from the base toString.
        return super.toString() + "mPreferBitrate=" + mPreferBitrate  + "}";
    }
}
