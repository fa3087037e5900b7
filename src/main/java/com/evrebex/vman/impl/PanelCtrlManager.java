/*
 * Singleton forwarding panel-division and Vbo free-run get and set calls to VmanMiddleWare,
 * logging the free-run results.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.PanelCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.utils.CLog;

/**
 * @hide
 */
public class PanelCtrlManager extends PanelCtrl {

    private static PanelCtrlManager mPanelCtrlManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@PanelCtrlManager";

    private PanelCtrlManager() {
    }

    public static synchronized PanelCtrlManager getInstance() {
        if (mPanelCtrlManager == null) {
            synchronized (PanelCtrlManager.class) {
                if (mPanelCtrlManager == null) {
                    mPanelCtrlManager = new PanelCtrlManager();
                }
            }
        }
        return mPanelCtrlManager;
    }

    @Override
    public int getPanelDivision() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(9218);
    }

    @Override
    public boolean isVboFreeRun() {
        // The reply is logged before it is returned, so every query leaves a debug line.
        boolean ret =VmanMiddleWare.getInstance().excuteCommandSet_bool(9220);
        CLog.d("isVboFreeRun " +ret);
        return ret;
    }

    @Override
    public boolean setPanelDivision(int config) {
        // The middleware's int reply is discarded; this method returns true whatever that reply
        // is.
        VmanMiddleWare.getInstance().excuteCommandSet_int( 9217,config);
        return true;
    }

    @Override
    public boolean setVboFreeRun(boolean en) {
        // en is sent as 1 or 0, and the boolean reply is logged and then returned unchanged.
        boolean ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(9219,en?1:0);
        CLog.d("setVboFreeRun " +ret);
        return ret;
    }
}
