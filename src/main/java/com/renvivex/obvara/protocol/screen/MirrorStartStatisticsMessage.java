package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * Timings of a mirroring start.
 */
public class MirrorStartStatisticsMessage extends Message {
    private long receiveStartCommandTime;
    private long firstInputCodecTime;
    private long firstFrameRenderedTime;

    public long getReceiveStartCommandTime() {
        return receiveStartCommandTime;
    }

    public void setReceiveStartCommandTime(long receiveStartCommandTime) {
        this.receiveStartCommandTime = receiveStartCommandTime;
    }

    public long getFirstInputCodecTime() {
        return firstInputCodecTime;
    }

    public void setFirstInputCodecTime(long firstInputCodecTime) {
        this.firstInputCodecTime = firstInputCodecTime;
    }

    public long getFirstFrameRenderedTime() {
        return firstFrameRenderedTime;
    }

    public void setFirstFrameRenderedTime(long firstFrameRenderedTime) {
        this.firstFrameRenderedTime = firstFrameRenderedTime;
    }

    @Override
    public String toString() {
        return super.toString() + " MirrorStartStatisticsMessage{"
                + "receiveStartCommandTime=" + receiveStartCommandTime
                + ", firstInputCodecTime=" + firstInputCodecTime
                + ", firstFrameRenderedTime=" + firstFrameRenderedTime + "}";
    }
}
