/*
 * Gives one shared instance with two DSP operations, each a direct call on the VmanMiddleWare
 * instance with a fixed command code. One reads a boolean device status; the other sends an enable
 * flag.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.TeaDspCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class TeaDspCtrlManager extends TeaDspCtrl{
    public static final String TAG = "Cvte@TeaDspCtrlManager";
    private static TeaDspCtrlManager mTeaDspCtrlManager;

    private TeaDspCtrlManager() {
    }

    /**
     * Synchronized lazy creation, so all callers share one object.
     */
    public static synchronized TeaDspCtrlManager getInstance() {
        if (null == mTeaDspCtrlManager) {
            synchronized (TeaDspCtrlManager.class) {
                if (null == mTeaDspCtrlManager) {
                    mTeaDspCtrlManager = new TeaDspCtrlManager();
                }
            }
        }
        return mTeaDspCtrlManager;
    }

    @Override
    public boolean getDeviceStatus() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                8450);
    }

    @Override
    public boolean setTeaMicAlgorithm(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                8449,
                enable);
    }
}
