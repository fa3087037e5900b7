package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.Message;

/**
 * Starts the panel screen cast to a client.
 */
public class CastStartRequest extends Message {
    private int port;
    private String clientIp;
    private String deviceId;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return super.toString() + " CastStartRequest{" + "port=" + port + ", clientIp=" + clientIp
                + ", deviceId=" + deviceId + "}";
    }
}
