package com.renvivex.obvara.protocol;

/**
 * A message that only carries a port.
 */
public class SinglePort extends Message {
    private int port;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return super.toString() + " SinglePort{" + "port=" + port + "}";
    }
}
