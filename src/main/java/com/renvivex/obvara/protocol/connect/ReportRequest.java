package com.renvivex.obvara.protocol.connect;

/**
 * Reports a device change to the admin client.
 */
public class ReportRequest extends BaseGranted {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public String toString() {
        return super.toString() + " ReportRequest{" + "connected=" + connected + "}";
    }
}
