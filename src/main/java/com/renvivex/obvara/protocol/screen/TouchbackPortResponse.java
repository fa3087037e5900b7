package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * UDP port for touch back.
 */
public class TouchbackPortResponse extends BaseResponse {
    private int udpServerPort;

    public int getUdpServerPort() {
        return udpServerPort;
    }

    public void setUdpServerPort(int udpServerPort) {
        this.udpServerPort = udpServerPort;
    }

    @Override
    public String toString() {
        return super.toString() + " TouchbackPortResponse{" + "udpServerPort=" + udpServerPort + "}";
    }
}
