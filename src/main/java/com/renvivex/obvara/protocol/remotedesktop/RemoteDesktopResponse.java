package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * Answer to a panel screen cast request: on success the panel's screen size and its video server.
 */
public class RemoteDesktopResponse extends BaseResponse {
    private String videoIp;
    private int videoPort;
    private int screenWidth;
    private int screenHeight;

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

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @Override
    public String toString() {
        return super.toString() + " RemoteDesktopResponse{" + "videoIp=" + videoIp
                + ", videoPort=" + videoPort + ", screenWidth=" + screenWidth
                + ", screenHeight=" + screenHeight + "}";
    }
}
