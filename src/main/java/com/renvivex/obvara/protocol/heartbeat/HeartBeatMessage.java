package com.renvivex.obvara.protocol.heartbeat;

import com.renvivex.obvara.protocol.Message;

/**
 * Heartbeat (0, 0); the reply echoes the send time and stamps the receive time.
 */
public class HeartBeatMessage extends Message {
    private long sentTimeMs;
    private long receivedTimeMs;

    public long getSentTimeMs() {
        return sentTimeMs;
    }

    public void setSentTimeMs(long sentTimeMs) {
        this.sentTimeMs = sentTimeMs;
    }

    public long getReceivedTimeMs() {
        return receivedTimeMs;
    }

    public void setReceivedTimeMs(long receivedTimeMs) {
        this.receivedTimeMs = receivedTimeMs;
    }

    @Override
    public String toString() {
        return super.toString() + " HeartBeatMessage{" + "sentTimeMs=" + sentTimeMs
                + ", receivedTimeMs=" + receivedTimeMs + "}";
    }
}
