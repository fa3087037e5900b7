/*
 * Holds one maximum resolution value, returned per session by IAirPlayVideoService.getVideoConfig.
 * It stays 0 until set.
 */
package com.evrebex.tv.airplay.beans;

public class VideoConfig {
    private int maxResolution;

    public int getMaxResolution() {
        return maxResolution;
    }

    public void setMaxResolution(int maxResolution) {
        this.maxResolution = maxResolution;
    }
}
