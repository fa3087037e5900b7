package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.Message;

/**
 * Where a screen group member finds the mirror video server.
 */
public class MirrorServerInfo extends Message {
    private String videoIp;
    private int videoPort;
    private String deviceIdentifier;
    private String deviceName;
    private boolean onlyToMain;

    public String getVideoIp() {
        return videoIp;
    }

    public void setVideoIp(String videoIp) {
        this.videoIp = videoIp;
    }

    public int getVideoPort() {
        return videoPort;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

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
        return super.toString() + " MirrorServerInfo{" + "videoIp=" + videoIp
                + ", videoPort=" + videoPort + ", deviceIdentifier=" + deviceIdentifier
                + ", deviceName=" + deviceName + ", onlyToMain=" + onlyToMain + "}";
    }
}
