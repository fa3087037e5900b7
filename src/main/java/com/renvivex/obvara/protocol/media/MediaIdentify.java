package com.renvivex.obvara.protocol.media;

import com.renvivex.obvara.protocol.Message;

/**
 * Names the video being pushed.
 */
public class MediaIdentify extends Message {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return super.toString() + " MediaIdentify{" + "videoId=" + videoId + "}";
    }
}
