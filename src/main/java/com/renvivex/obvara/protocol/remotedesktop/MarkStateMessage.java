package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.Message;

/**
 * Annotation bar state.
 */
public class MarkStateMessage extends Message {
    private byte state;

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return super.toString() + " MarkStateMessage{" + "state=" + state + "}";
    }
}
