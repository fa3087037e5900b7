/*
 * Flexible message carrying one integer mode under the JSON key "mode"; it has no constructor, so
 * mode starts at 0.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ControlModeMessage extends BaseFlexibleMessage {
    @SerializedName("mode")
    @Expose
    private int mMode;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }
}
