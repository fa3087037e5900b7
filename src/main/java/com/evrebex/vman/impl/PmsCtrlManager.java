/*
 * Singleton forwarding monitor ID, standby mode and wake-up source calls to VmanMiddleWare,
 * converting between ints on the wire and the EnumStandByModeType and EnumWakeupSrcType enums.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.PmsCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumStandByModeType;
import com.evrebex.vman.types.EnumWakeupSrcType;

/**
 * @hide
 */
public class PmsCtrlManager extends PmsCtrl {

    private static PmsCtrlManager mPmsCtrlManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@PmsCtrlManager";

    private PmsCtrlManager() {
    }

    public static synchronized PmsCtrlManager getInstance() {
        if (mPmsCtrlManager == null) {
            synchronized (PmsCtrlManager.class) {
                if (mPmsCtrlManager == null) {
                    mPmsCtrlManager = new PmsCtrlManager();
                }
            }
        }
        return mPmsCtrlManager;
    }

    @Override
    public int getMonitorID() {
        return   VmanMiddleWare.getInstance().excuteCommandSet_int(9984);
    }

    @Override
    public EnumStandByModeType getStandByMode() {
        // The middleware's int becomes an enum through EnumStandByModeType.valueOf, while
        // setStandByMode sends mode.ordinal(). The two agree only if valueOf maps each ordinal
        // back to its own constant.
        return EnumStandByModeType.valueOf(VmanMiddleWare.getInstance().excuteCommandSet_int(9986));
    }

    @Override
    public EnumWakeupSrcType getWakeupSrc() {
        return EnumWakeupSrcType.valueOf(VmanMiddleWare.getInstance().excuteCommandSet_int(9988));
    }

    @Override
    public boolean setMonitorID(int id) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(9985,id);
    }

    @Override
    public boolean setStandByMode(EnumStandByModeType mode) {
        // Sending ordinal() ties the value to declaration order, so reordering the enum constants
        // changes what is sent.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(9987,mode.ordinal());
    }
}
