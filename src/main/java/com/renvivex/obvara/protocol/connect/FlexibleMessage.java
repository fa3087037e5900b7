package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * Carries a JSON payload for FlexibleMessageDispatcher (received as 66, sent as 67).
 */
public class FlexibleMessage extends Message {
    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return super.toString() + " FlexibleMessage{" + "payload=" + payload + "}";
    }
}
