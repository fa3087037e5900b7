package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * Tells a sender whether it is granted, with the granted devices.
 */
public class GrantedRequest extends Message {
    private boolean granted;
    private BaseGranted[] devices;

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public BaseGranted[] getDevices() {
        return devices;
    }

    public void setDevices(BaseGranted[] devices) {
        this.devices = devices;
    }

    @Override
    public String toString() {
        return super.toString() + " GrantedRequest{" + "granted=" + granted
                + ", devices=" + java.util.Arrays.toString(devices) + "}";
    }
}
