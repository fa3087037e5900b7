package com.evrebex.vman;

/**
 * The PropertiesCtrl controller the middleware hands out; PropertiesCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class PropertiesCtrl {

    public abstract String get(String s);

    public abstract String get(String s, String s1);

    public abstract boolean getBoolean(String s, boolean b);

    public abstract int getInt(String s, int i);

    public abstract long getLong(String s, long l);

    public abstract int set(String s, String s1);
}
