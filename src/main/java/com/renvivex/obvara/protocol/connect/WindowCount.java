package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * Number of cast windows open on the panel.
 */
public class WindowCount extends Message {
    private int numOfWindows;

    public int getNumOfWindows() {
        return numOfWindows;
    }

    public void setNumOfWindows(int numOfWindows) {
        this.numOfWindows = numOfWindows;
    }

    @Override
    public String toString() {
        return super.toString() + " WindowCount{" + "numOfWindows=" + numOfWindows + "}";
    }
}
