package com.renvivex.obvara.protocol;

/**
 * Address of the local server a sender pushes to; the command server stamps the ip of the
 * interface the sender reached.
 */
public class LcxServerResponse extends Message {
    private String lcxServerIp;
    private int lcxServerPort;

    public String getLcxServerIp() {
        return lcxServerIp;
    }

    public void setLcxServerIp(String lcxServerIp) {
        this.lcxServerIp = lcxServerIp;
    }

    public int getLcxServerPort() {
        return lcxServerPort;
    }

    public void setLcxServerPort(int lcxServerPort) {
        this.lcxServerPort = lcxServerPort;
    }

    @Override
    public String toString() {
        return super.toString() + " LcxServerResponse{" + "lcxServerIp=" + lcxServerIp
                + ", lcxServerPort=" + lcxServerPort + "}";
    }
}
