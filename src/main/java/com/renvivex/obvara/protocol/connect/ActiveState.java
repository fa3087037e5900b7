package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * Activation (licence) state of the panel: 1 activated, 0 not.
 */
public class ActiveState extends Message {
    private int activated;

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    @Override
    public String toString() {
        return super.toString() + " ActiveState{" + "activated=" + activated + "}";
    }
}
