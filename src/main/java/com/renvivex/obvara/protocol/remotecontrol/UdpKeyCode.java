package com.renvivex.obvara.protocol.remotecontrol;

import com.renvivex.obvara.protocol.Message;

/**
 * A key sent over UDP; port 0 means the sender port of the datagram.
 */
public class UdpKeyCode extends Message {
    private int port;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return super.toString() + " UdpKeyCode{" + "port=" + port + "}";
    }
}
