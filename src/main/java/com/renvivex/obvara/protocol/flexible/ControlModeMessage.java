package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

/**
 * The mode is any int and stays 0 until set; there is no constructor argument.
 */
public class ControlModeMessage extends BaseFlexibleMessage {
    @c_2("mode")
    @a_2
    private int mMode;

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }
}
