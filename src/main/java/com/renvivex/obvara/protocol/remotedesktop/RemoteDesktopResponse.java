package com.renvivex.obvara.protocol.remotedesktop;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * Answer to a panel screen cast request, with the video server.
 */
public class RemoteDesktopResponse extends BaseResponse {
    private String videoIp;
    private int videoPort;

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

    @Override
    public String toString() {
        return super.toString() + " RemoteDesktopResponse{" + "videoIp=" + videoIp
                + ", videoPort=" + videoPort + "}";
    }
}
