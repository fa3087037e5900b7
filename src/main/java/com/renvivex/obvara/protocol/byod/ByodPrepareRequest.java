package com.renvivex.obvara.protocol.byod;

import com.renvivex.obvara.protocol.Message;

/**
 * A laptop asks to use the panel camera (videoDeviceId) or mic (audioDeviceId).
 */
public class ByodPrepareRequest extends Message {
    private String sessionId;
    private String videoDeviceId;
    private String audioDeviceId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getVideoDeviceId() {
        return videoDeviceId;
    }

    public void setVideoDeviceId(String videoDeviceId) {
        this.videoDeviceId = videoDeviceId;
    }

    public String getAudioDeviceId() {
        return audioDeviceId;
    }

    public void setAudioDeviceId(String audioDeviceId) {
        this.audioDeviceId = audioDeviceId;
    }

    @Override
    public String toString() {
        return super.toString() + " ByodPrepareRequest{" + "sessionId=" + sessionId
                + ", videoDeviceId=" + videoDeviceId + ", audioDeviceId=" + audioDeviceId + "}";
    }
}
