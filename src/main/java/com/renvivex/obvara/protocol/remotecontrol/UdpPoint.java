package com.renvivex.obvara.protocol.remotecontrol;

import com.renvivex.obvara.protocol.Message;

/**
 * A touch point sent over UDP; x and y are scaled 0..1.
 */
public class UdpPoint extends Message {
    private int port;
    private int enable;
    private int timeStamp;
    private float x;
    private float y;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return super.toString() + " UdpPoint{" + "port=" + port + ", enable=" + enable
                + ", timeStamp=" + timeStamp + ", x=" + x + ", y=" + y + "}";
    }
}
