/*
 * Reports fault-detection state through one lazily created instance. It offers one query for the
 * overall state and one for a given power type, and both return VmanMiddleWare's boolean reply.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.FaultDetect;
import com.evrebex.vman.VmanMiddleWare;

public class FaultDetectManager extends FaultDetect {
    public final static String TAG = "Cvte@FaultDetectManager";

    /**
     * These values are usable as the type argument of getFaultDetectStateOfPower, which forwards
     * whatever int it gets without a range check.
     */
    public static final int TYPE_FAULT_DETECT_POWER_MIC = 1;
    public static final int TYPE_FAULT_DETECT_POWER_PANEL = 2;
    public static final int TYPE_FAULT_DETECT_POWER_TOUCH = 3;

    private FaultDetectManager() {
    }

    /**
     * The first call builds the instance and later calls return that same object. The method lock
     * keeps concurrent first calls from creating two.
     */
    public static synchronized FaultDetectManager getInstance() {
        if (mFaultDetectManager == null) {
            synchronized (FaultDetectManager.class) {
                if (mFaultDetectManager == null) {
                    mFaultDetectManager = new FaultDetectManager();
                }
            }
        }
        return mFaultDetectManager;
    }

    private static FaultDetectManager mFaultDetectManager;

    @Override
    public boolean getFaultDetectState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6402);
    }

    @Override
    public boolean getFaultDetectStateOfPower(int type) {
        // The type is sent as given. For example, TYPE_FAULT_DETECT_POWER_PANEL sends 2.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                6401, type);
    }
}
