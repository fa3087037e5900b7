/*
 * Contract for URL-based video playback. It opens at a start percentage, reports status, duration,
 * buffered percentage and position as ints, seeks in seconds and closes.
 */
package com.evrebex.tv.airplay.services;

import com.evrebex.tv.airplay.beans.VideoConfig;

public interface IAirPlayVideoService {
    int getVideoPlayerStatus();

    void setVideoPlayerStatus(int status);

    int getVideoPlayerDuration();

    int getVideoPlayerCachePercentage();

    int getVideoPlayerPosition();

    void videoPlayerSeekTo(int positionSec);

    boolean openVideo(String url, float startPlaybackPercentage);

    VideoConfig getVideoConfig(String sessionId);

    void closeVideo();
}
