package com.renvivex.obvara.protocol.byod;

import com.renvivex.obvara.protocol.Message;

/**
 * Tells the laptop that the BYOD session stops.
 */
public class ByodStopRequest extends Message {
    private String sessionId;
    private int reason;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return super.toString() + " ByodStopRequest{" + "sessionId=" + sessionId
                + ", reason=" + reason + "}";
    }
}
