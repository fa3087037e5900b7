package com.renvivex.obvara.protocol.image;

import com.renvivex.obvara.protocol.Message;

/**
 * Shows a photo served by the sender.
 */
public class ImageShowRequest extends Message {
    private String uri;
    private String md5;
    private int port;
    private double maxZoomIn;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public double getMaxZoomIn() {
        return maxZoomIn;
    }

    public void setMaxZoomIn(double maxZoomIn) {
        this.maxZoomIn = maxZoomIn;
    }

    @Override
    public String toString() {
        return super.toString() + " ImageShowRequest{" + "uri=" + uri + ", md5=" + md5
                + ", port=" + port + ", maxZoomIn=" + maxZoomIn + "}";
    }
}
