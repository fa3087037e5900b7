package com.renvivex.obvara.protocol.webrtc;

import com.renvivex.obvara.protocol.Message;

/**
 * An ICE candidate.
 */
public class Candidate extends Message {
    private String candidate;
    private String sdpMid;
    private int sdpMLineIndex;

    public String getCandidate() {
        return candidate;
    }

    public void setCandidate(String candidate) {
        this.candidate = candidate;
    }

    public String getSdpMid() {
        return sdpMid;
    }

    public void setSdpMid(String sdpMid) {
        this.sdpMid = sdpMid;
    }

    public int getSdpMLineIndex() {
        return sdpMLineIndex;
    }

    public void setSdpMLineIndex(int sdpMLineIndex) {
        this.sdpMLineIndex = sdpMLineIndex;
    }

    @Override
    public String toString() {
        return super.toString() + " Candidate{" + "candidate=" + candidate + ", sdpMid=" + sdpMid
                + ", sdpMLineIndex=" + sdpMLineIndex + "}";
    }
}
