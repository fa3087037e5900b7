package com.renvivex.obvara.protocol.byod;

import com.renvivex.obvara.protocol.Message;

/**
 * Answer to a BYOD prepare request, with the camera or mic result.
 */
public class ByodFunResponse extends Message {
    private int result;
    private String sessionId;
    private VideoResult video;
    private AudioResult audio;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public VideoResult getVideo() {
        return video;
    }

    public void setVideo(VideoResult video) {
        this.video = video;
    }

    public AudioResult getAudio() {
        return audio;
    }

    public void setAudio(AudioResult audio) {
        this.audio = audio;
    }

    @Override
    public String toString() {
        return super.toString() + " ByodFunResponse{" + "result=" + result
                + ", sessionId=" + sessionId + ", video=" + video + ", audio=" + audio + "}";
    }
}
