package com.renvivex.obvara.protocol.remotecontrol;

import com.renvivex.obvara.protocol.Message;

/**
 * Asks for remote control of the panel.
 */
public class RemoteControlRequest extends Message {
    private int requestType;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        return super.toString() + " RemoteControlRequest{" + "requestType=" + requestType + "}";
    }
}
