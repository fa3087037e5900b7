/*
 * Supplies preference key names read by PreferenceStore. The mastering, AirPlay and Chromecast
 * keys switch to a "_collage" variant when AppConfig.isNotCompatible() is true, so that
 * configuration stores those settings separately; the touch-control key never changes.
 */
package com.renvivex.obvara.server.module.base.util;

public abstract class FeatureKeys {

    /**
     * 大师模式
     */
    public static String getMasteringModeKey() {
        if (AppConfig.isNotCompatible()) {
            return "mastering_mode_collage";
        }
        return "mastering_mode";
    }

    /**
     * Airplay 功能
     */
    public static String getAirplayEnableKey() {
        if (AppConfig.isNotCompatible()) {
            return "airplay_enable_collage";
        }
        return "airplay_enable";
    }

    /**
     * Chromecast 功能
     */
    public static String getChromecastEnableKey() {
        if (AppConfig.isNotCompatible()) {
            return "chromecast_enable_collage";
        }
        return "chromecast_enable";
    }

    /**
     * 触控
     */
    public static String getHidTouchControlKey() {
        return "key_hid_touch_control";
    }
}
