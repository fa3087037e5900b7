/*
 * Each LED call is forwarded to the VmanMiddleWare singleton as an integer command code in the
 * 7425–7435 range, and the middleware's boolean is returned directly. Most setters send an enum's
 * ordinal and log the requested value first. Beyond the lazily created instance, nothing is stored
 * here.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.RGBLedCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumRGBLedBluetoothState;
import com.evrebex.vman.types.EnumRGBLedDiagnosisState;
import com.evrebex.vman.types.EnumRGBLedMicrophoneState;
import com.evrebex.vman.types.EnumRGBLedOtaState;
import com.evrebex.vman.types.EnumRGBLedPowerState;
import com.evrebex.vman.types.EnumStandByModeType;
import com.evrebex.vman.utils.CLog;

public class RGBLedCtrlManager extends RGBLedCtrl {

    public static final String TAG = "Vendor@RGBLedCtrlManager";

    /**
     * Stays null until getInstance first runs; the synchronized method ensures it is assigned only
     * once.
     */
    private static RGBLedCtrlManager mRGBLedCtrlManager = null;

    private RGBLedCtrlManager() {
    }

    public static synchronized RGBLedCtrlManager getInstance() {
        if (mRGBLedCtrlManager == null) {
            synchronized (RGBLedCtrlManager.class) {
                if (mRGBLedCtrlManager == null) {
                    mRGBLedCtrlManager = new RGBLedCtrlManager();
                }
            }
        }
        return mRGBLedCtrlManager;
    }

    @Override
    public boolean setBluetoothState(EnumRGBLedBluetoothState state) {
        CLog.d("setBluetoothState = " + state);
        // The enum ordinal is the value sent, so enum declaration order defines the command
        // argument. A null state is logged as "null" and then throws on ordinal().
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7427, state.ordinal());
    }

    @Override
    public boolean setDiagnosisState(EnumRGBLedDiagnosisState state) {
        CLog.d("setDiagnosisState = " + state);
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7431, state.ordinal());
    }

    @Override
    public boolean setIRInputState() {
        CLog.d("setIRInputState");
        // A command with no arguments; it returns whatever boolean the middleware gives for code
        // 7426.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7426);
    }

    @Override
    public boolean setLedOff(int led) {
        // The led index is forwarded raw, with no range check; setLedOn uses code 7434 with the
        // same argument.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7435, led);
    }

    @Override
    public boolean setLedOn(int led) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7434, led);
    }

    @Override
    public boolean setLedOtaState(EnumRGBLedOtaState state) {
        CLog.d("setLedOtaState = " + state);
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7430, state.ordinal());
    }

    @Override
    public boolean setMicrophoneState(EnumRGBLedMicrophoneState state) {
        CLog.d("setMicrophoneState = " + state);
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7428, state.ordinal());
    }

    @Override
    public boolean setPowerLedEnableState(boolean state) {
        CLog.d("setPowerLedEnableState = " + state);
        // Unlike the enum setters, this passes the boolean itself rather than an int.
        // getPowerLedEnableState reads the value back under code 7433.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7429, state);
    }

    @Override
    public boolean setPowerStandbyState(EnumStandByModeType state) {
        CLog.d("setPowerStandbyState = " + state);
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7432, state.ordinal());
    }

    @Override
    public boolean setPowerState(EnumRGBLedPowerState state) {
        // The log entry for this call uses the label setBootCompleteState, so search the logs for
        // that text.
        CLog.d("setBootCompleteState = " + state);
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7425, state.ordinal());
    }

    @Override
    public boolean getPowerLedEnableState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7433);
    }
}
