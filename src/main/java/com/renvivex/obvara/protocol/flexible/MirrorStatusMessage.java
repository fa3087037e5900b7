package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

public class MirrorStatusMessage extends BaseFlexibleMessage {

    /**
     * Only 0 and 1 are named, and setMirrorState accepts any other value unchecked.
     */
    public static final int MIRROR_STATUS_PAUSE = 0;
    public static final int MIRROR_STATUS_RESUME = 1;

    @c_2("status")
    @a_2
    private int mMirrorState;
    /**
     * Unlike status, this field carries c_2 without a_2.
     */
    @c_2("identifier")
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
        mMirrorState = mirrorState;
    }

    @Override
    public String toString() {
        return super.toString() + "mMirrorState=" + mMirrorState+" mIdentifier=" + mIdentifier + "}";
    }
}
