package com.renvivex.obvara.protocol.media;

import com.renvivex.obvara.protocol.Message;

/**
 * Play position of a pushed video.
 */
public class MediaPlayTime extends Message {
    private int playTime;
    private int isInitiative;
    private String videoId;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getIsInitiative() {
        return isInitiative;
    }

    public void setIsInitiative(int isInitiative) {
        this.isInitiative = isInitiative;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return super.toString() + " MediaPlayTime{" + "playTime=" + playTime
                + ", isInitiative=" + isInitiative + ", videoId=" + videoId + "}";
    }
}
