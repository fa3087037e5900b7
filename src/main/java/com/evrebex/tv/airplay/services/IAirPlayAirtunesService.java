package com.evrebex.tv.airplay.services;

import com.evrebex.tv.airplay.AirtunesDataFormat;

import java.nio.ByteBuffer;

/**
 * Audio streamed from a sender (AirTunes) with its track information.
 */
public interface IAirPlayAirtunesService {
    void setupAirtunesService(AirtunesDataFormat format);

    void tearDownAirtunesService();

    void handleAirtunesPacket(ByteBuffer packet, long pts);

    void setCoverArt(ByteBuffer data);

    void setMetaData(String title, String artist, String album);

    void setProgress(int currentPosition, int totalTime);

    void setVolume(float volume);
}
