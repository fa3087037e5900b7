package com.renvivex.obvara.protocol.remotecontrol;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * Answer to a remote control request, with the UDP port for keys and points.
 */
public class RemoteControlResponse extends BaseResponse {
    private int port;
    private int touchState;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTouchState() {
        return touchState;
    }

    public void setTouchState(int touchState) {
        this.touchState = touchState;
    }

    @Override
    public String toString() {
        return super.toString() + " RemoteControlResponse{" + "port=" + port
                + ", touchState=" + touchState + "}";
    }
}
