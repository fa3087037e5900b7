package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Asks a sender for a view of its screen.
 */
public class ViewClientMessage extends Message {
    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public String toString() {
        return super.toString() + " ViewClientMessage{" + "bitrate=" + bitrate + "}";
    }
}
