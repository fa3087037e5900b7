/*
 * Singleton property accessor that forwards get and set calls to VmanMiddleWare with a key, plus a
 * default where one is given. Each value type uses its own command code.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.PropertiesCtrl;
import com.evrebex.vman.VmanMiddleWare;

/**
 * @hide
 */
public class PropertiesCtrlManager extends PropertiesCtrl {

    private static PropertiesCtrlManager mPropertiesCtrlManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@PropertiesCtrlManager";

    private PropertiesCtrlManager() {
    }

    public static synchronized PropertiesCtrlManager getInstance() {
        if (mPropertiesCtrlManager == null) {
            synchronized (PropertiesCtrlManager.class) {
                if (mPropertiesCtrlManager == null) {
                    mPropertiesCtrlManager = new PropertiesCtrlManager();
                }
            }
        }
        return mPropertiesCtrlManager;
    }

    @Override
    public String get(String key) {

        // The one-argument get uses its own code 2050 rather than calling the two-argument form
        // with a default, so what it returns for a missing key is decided by the middleware.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(2050,key);
    }

    @Override
    public String get(String key, String defaultValue) {
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(2051,key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // defaultValue is only sent to the middleware, which produces the returned value; no
        // fallback is applied in this class.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2054,key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2052,key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        VmanMiddleWare.getInstance().excuteCommandSet_Long(2053,key, defaultValue);
        return 0;
    }

    @Override
    public int set(String key, String value) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2049,key, value);
    }
}
