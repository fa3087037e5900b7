/*
 * Reads and sets the Type-C lane mode through two middleware commands, converting between the enum
 * and its ordinal. Both setter names send the same command with the same argument.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.TypeCLaneCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumTypecLaneMode;
import com.evrebex.vman.utils.CLog;

public class TypeCLaneCtrlManager extends TypeCLaneCtrl {
    public static final String TAG = "Cvte@TypeCLaneCtrlManager";
    private static TypeCLaneCtrlManager mTypeCLaneCtrlManager;

    private TypeCLaneCtrlManager() {}

    public static synchronized TypeCLaneCtrlManager getInstance() {
        if (mTypeCLaneCtrlManager == null) {
            synchronized (TypeCLaneCtrlManager.class) {
                if (mTypeCLaneCtrlManager == null) {
                    mTypeCLaneCtrlManager = new TypeCLaneCtrlManager();
                }
            }
        }
        return mTypeCLaneCtrlManager;
    }

    /**
     * Older capitalized entry point with the same behavior as setTypecLaneMode.
     */
    @Override
    @Deprecated
    public boolean SetTypecLaneMode(EnumTypecLaneMode eTypecLaneMode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(10241, eTypecLaneMode.ordinal());
    }

    @Override
    public EnumTypecLaneMode getTypecLaneMode() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(10240);
        CLog.d("return " + ret);
        // Only the MODE_2LANE ordinal maps to 2-lane; every other reply is reported as MODE_4LANE.
        return ret == EnumTypecLaneMode.MODE_2LANE.ordinal() ? EnumTypecLaneMode.MODE_2LANE : EnumTypecLaneMode.MODE_4LANE;
    }

    @Override
    public boolean setTypecLaneMode(EnumTypecLaneMode eTypecLaneMode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(10241, eTypecLaneMode.ordinal());
    }
}
