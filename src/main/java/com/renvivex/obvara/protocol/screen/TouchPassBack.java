package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Touch back to the sender: 1 on, 0 off, 2 reset.
 */
public class TouchPassBack extends Message {
    private int toggle;

    public int getToggle() {
        return toggle;
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }

    @Override
    public String toString() {
        return super.toString() + " TouchPassBack{" + "toggle=" + toggle + "}";
    }
}
