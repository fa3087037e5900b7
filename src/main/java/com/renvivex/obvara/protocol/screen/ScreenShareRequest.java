package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.Message;

/**
 * A sender asks to mirror its screen.
 */
public class ScreenShareRequest extends Message {
    private boolean supportAudio;
    private AudioParams audio;
    private int authorizeMode;
    private int displayMode;

    public boolean isSupportAudio() {
        return supportAudio;
    }

    public void setSupportAudio(boolean supportAudio) {
        this.supportAudio = supportAudio;
    }

    public AudioParams getAudio() {
        return audio;
    }

    public void setAudio(AudioParams audio) {
        this.audio = audio;
    }

    public int getAuthorizeMode() {
        return authorizeMode;
    }

    public void setAuthorizeMode(int authorizeMode) {
        this.authorizeMode = authorizeMode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public String toString() {
        return super.toString() + " ScreenShareRequest{" + "supportAudio=" + supportAudio
                + ", audio=" + audio + ", authorizeMode=" + authorizeMode
                + ", displayMode=" + displayMode + "}";
    }
}
