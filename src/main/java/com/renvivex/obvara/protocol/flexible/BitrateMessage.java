/*
 * Flexible message carrying a preferred bitrate, serialized under the JSON key "bitrate" although
 * the field is named mPreferBitrate.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BitrateMessage extends BaseFlexibleMessage {
    @SerializedName("bitrate")
    @Expose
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
        // Supplies the closing brace that the base toString leaves open.
        return super.toString() + "mPreferBitrate=" + mPreferBitrate  + "}";
    }
}
