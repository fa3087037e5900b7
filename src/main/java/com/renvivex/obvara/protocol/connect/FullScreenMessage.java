package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * Full-screen (monopoly window) state of a sender.
 */
public class FullScreenMessage extends Message {
    private boolean fullScreen;

    public boolean getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public String toString() {
        return super.toString() + " FullScreenMessage{" + "fullScreen=" + fullScreen + "}";
    }
}
