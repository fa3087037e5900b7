package com.evrebex.tv.airplay.services;

/**
 * Audio played from a URL that a sender gives, and the state of its player.
 */
public interface IAirPlayAudioService {
    boolean openAudio(String url, float positionMs);

    void closeAudio();

    int getAudioPlayerStatus();

    void setAudioPlayerStatus(int status);

    int getAudioPlayerDuration();

    int getAudioPlayerPosition();

    int getAudioPlayerCachePercentage();

    void audioPlayerSeekTo(int posMs);
}
