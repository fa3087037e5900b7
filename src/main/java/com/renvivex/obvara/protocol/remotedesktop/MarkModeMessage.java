package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.Message;

/**
 * Annotation mode and pen colour.
 */
public class MarkModeMessage extends Message {
    private byte mode;
    private int penColor;

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public int getPenColor() {
        return penColor;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    @Override
    public String toString() {
        return super.toString() + " MarkModeMessage{" + "mode=" + mode + ", penColor=" + penColor + "}";
    }
}
