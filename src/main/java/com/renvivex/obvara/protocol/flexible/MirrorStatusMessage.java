/*
 * Flexible message that reports mirror pause (0) or resume (1) under the JSON key "status", along
 * with an identifier string.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MirrorStatusMessage extends BaseFlexibleMessage {

    public static final int MIRROR_STATUS_PAUSE = 0;
    public static final int MIRROR_STATUS_RESUME = 1;

    @SerializedName("status")
    @Expose
    private int mMirrorState;
    /**
     * Unlike status, this field carries SerializedName without Expose.
     */
    @SerializedName("identifier")
    private String mIdentifier;

    public String getIdentifier() {
        return mIdentifier;
    }

    public int getMirrorState() {
        return mMirrorState;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    public void setMirrorState(int mirrorState) {
        // Any int is accepted here; only 0 and 1 have named constants.
        mMirrorState = mirrorState;
    }

    @Override
    public String toString() {
        // Appends this class's two fields and the closing brace to the open output of the base
        // toString.
        return super.toString() + "mMirrorState=" + mMirrorState+" mIdentifier=" + mIdentifier + "}";
    }
}
