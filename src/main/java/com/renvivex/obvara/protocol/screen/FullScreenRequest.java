package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Fill or fit the cast window.
 */
public class FullScreenRequest extends Message {
    private int fill;

    public int getFill() {
        return fill;
    }

    public void setFill(int fill) {
        this.fill = fill;
    }

    @Override
    public String toString() {
        return super.toString() + " FullScreenRequest{" + "fill=" + fill + "}";
    }
}
