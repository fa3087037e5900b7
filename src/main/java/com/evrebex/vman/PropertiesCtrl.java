package com.evrebex.vman;

/**
 * The PropertiesCtrl controller the middleware hands out; PropertiesCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class PropertiesCtrl {

    public abstract String get(String key);

    public abstract String get(String key, String defaultValue);

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract int getInt(String key, int defaultValue);

    public abstract long getLong(String key, long defaultValue);

    public abstract int set(String key, String value);
}
