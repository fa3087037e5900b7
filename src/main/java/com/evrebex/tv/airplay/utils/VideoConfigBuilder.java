/*
 * Wraps one VideoConfig and sets its maximum resolution through a chainable call. build returns
 * that same object each time.
 */
package com.evrebex.tv.airplay.utils;

import com.evrebex.tv.airplay.beans.VideoConfig;

public class VideoConfigBuilder {

    private VideoConfig config;

    public VideoConfigBuilder() {
        config = new VideoConfig();
    }

    public VideoConfig build() {
        return config;
    }

    public VideoConfigBuilder setMaxResolution(int maxResolution) {
        this.config.setMaxResolution(maxResolution);
        return this;
    }

}
