package com.evrebex.maxhub.crcp.info;

/**
 * Reads the system properties that the device information is made of.
 */
public class SystemProperties {

    /**
     * @return the property's value, or "" when it is not set
     */
    public static String get(String key) {
        return android.os.SystemProperties.get(key, "");
    }
}
