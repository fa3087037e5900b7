/*
 * On first load, sets fixed minimum, starting and maximum bitrates in the shared BitrateConfig,
 * and exposes whether the current board is one of five supported types.
 */
package app.webcast;

import app.config.BitrateConfig;

import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;

import log.Logger;

public abstract class WebcastConfig {
	
    static {
        // Runs once, on first initialization of WebcastConfig, for example the first read of
        // supported. Any BitrateConfig values set earlier are overwritten at that point.
        BitrateConfig.minBitrate = "2048";
        BitrateConfig.startBitrate = "20480";
        BitrateConfig.maxBitrate = "20480";
        Logger.debug("WebcastConfig", "sMinBitrate: " + BitrateConfig.minBitrate
                + " sStartBitrate: " + BitrateConfig.startBitrate + " sMaxBitrate: "
                + BitrateConfig.maxBitrate);
    }

	/**
	 * Evaluated once at class initialization, after the static block. It is true when any one of
	 * the five board checks matches.
	 */
	public static final boolean supported = BoardTypeUtils.isMtk9950() || BoardTypeUtils.isV982() || BoardTypeUtils.isMsd8386()
		 || BoardTypeUtils.isHisiV811() || BoardTypeUtils.isA1516();

}
