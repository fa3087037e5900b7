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

    /**
     * Lazily creates the single instance under the class lock.
     */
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
    public String get(String s) {

        return VmanMiddleWare.getInstance().excuteCommandSet_Str(2050,s);
    }

    @Override
    public String get(String s, String s1) {
        // The key is sent first, then the default value.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(2051,s, s1);
    }

    @Override
    public boolean getBoolean(String s, boolean b) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(2054,s, b);
    }

    @Override
    public int getInt(String s, int i) {
        // The key is sent first, then the default value. The middleware's int is returned as is.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2052,s, i);
    }

    @Override
    public long getLong(String s, long l) {
        VmanMiddleWare.getInstance().excuteCommandSet_Long(2053,s, l);
        return 0;
    }

    @Override
    public int set(String s, String s1) {
        // The key is sent before the value. The return value is the raw middleware int.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(2049,s, s1);
    }
}
