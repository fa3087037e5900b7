package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * Whether the cast windows are locked.
 */
public class LockState extends Message {
    private int windowsLocked;

    public int getWindowsLocked() {
        return windowsLocked;
    }

    public void setWindowsLocked(int windowsLocked) {
        this.windowsLocked = windowsLocked;
    }

    @Override
    public String toString() {
        return super.toString() + " LockState{" + "windowsLocked=" + windowsLocked + "}";
    }
}
