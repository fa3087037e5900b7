package com.renvivex.obvara.protocol.webrtc;

import com.renvivex.obvara.protocol.Message;

/**
 * A session description.
 */
public class Sdp extends Message {
    private String sdp;
    private int type;

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return super.toString() + " Sdp{" + "sdp=" + sdp + ", type=" + type + "}";
    }
}
