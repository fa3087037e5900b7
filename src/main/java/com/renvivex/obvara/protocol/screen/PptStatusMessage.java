package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Whether the sender shows a PPT.
 */
public class PptStatusMessage extends Message {
    private boolean pptMode;

    public boolean getPptMode() {
        return pptMode;
    }

    public void setPptMode(boolean pptMode) {
        this.pptMode = pptMode;
    }

    @Override
    public String toString() {
        return super.toString() + " PptStatusMessage{" + "pptMode=" + pptMode + "}";
    }
}
