package com.renvivex.obvara.protocol.airplay;

import com.renvivex.obvara.protocol.Message;

/**
 * AirPlay state reported to a sender.
 */
public class AirplayState extends Message {
    private int state;
    private int type;
    private String additionalInfo;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public String toString() {
        return super.toString() + " AirplayState{" + "state=" + state + ", type=" + type
                + ", additionalInfo=" + additionalInfo + "}";
    }
}
