package com.renvivex.obvara.protocol.byod;

import java.io.Serializable;

/**
 * Camera start result of a BYOD session: resultType 100 ok, 900 not supported.
 */
public class VideoResult implements Serializable {
    private int resultType;
    private int serverPort;
    private Resolution resolution;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        return "VideoResult{" + "resultType=" + resultType + ", serverPort=" + serverPort
                + ", resolution=" + resolution + "}";
    }
}
