package com.renvivex.obvara.server.module.base.util;

import android.os.SystemProperties;

/**
 * System property reads for the classes built on it (CustomAp reads the AP services' state).
 */
public class PropertyUtils {

    public static String getProperty(String key) {
        return getProperty(key, "");
    }

    public static String getProperty(String key, String defaultValue) {
        return SystemProperties.get(key, defaultValue);
    }
}
