package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.Message;

/**
 * Starts a screen group window.
 */
public class ScreenGroupStartMessage extends Message {
    private String deviceName;
    private boolean onlyToMain;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isOnlyToMain() {
        return onlyToMain;
    }

    public void setOnlyToMain(boolean onlyToMain) {
        this.onlyToMain = onlyToMain;
    }

    @Override
    public String toString() {
        return super.toString() + " ScreenGroupStartMessage{" + "deviceName=" + deviceName
                + ", onlyToMain=" + onlyToMain + "}";
    }
}
