package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * Answer to a mirroring request, with the servers to send to.
 */
public class ScreenShareResponse extends BaseResponse {
    private int videoPort;
    private int audioPort;
    private int ctcpPort;
    private int bitrate;

    public int getVideoPort() {
        return videoPort;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public int getAudioPort() {
        return audioPort;
    }

    public void setAudioPort(int audioPort) {
        this.audioPort = audioPort;
    }

    public int getCtcpPort() {
        return ctcpPort;
    }

    public void setCtcpPort(int ctcpPort) {
        this.ctcpPort = ctcpPort;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public String toString() {
        return super.toString() + " ScreenShareResponse{" + "videoPort=" + videoPort
                + ", audioPort=" + audioPort + ", ctcpPort=" + ctcpPort + ", bitrate=" + bitrate + "}";
    }
}
