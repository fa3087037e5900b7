package com.evrebex.vman;

import com.evrebex.vman.types.EnumRGBLedBluetoothState;
import com.evrebex.vman.types.EnumRGBLedDiagnosisState;
import com.evrebex.vman.types.EnumRGBLedMicrophoneState;
import com.evrebex.vman.types.EnumRGBLedOtaState;
import com.evrebex.vman.types.EnumRGBLedPowerState;
import com.evrebex.vman.types.EnumStandByModeType;

/**
 * The RGBLedCtrl controller the middleware hands out; RGBLedCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class RGBLedCtrl {

    public abstract boolean setBluetoothState(EnumRGBLedBluetoothState state);

    public abstract boolean setDiagnosisState(EnumRGBLedDiagnosisState state);

    public abstract boolean setIRInputState();

    public abstract boolean setLedOff(int led);

    public abstract boolean setLedOn(int led);

    public abstract boolean setLedOtaState(EnumRGBLedOtaState state);

    public abstract boolean setMicrophoneState(EnumRGBLedMicrophoneState state);

    public abstract boolean setPowerLedEnableState(boolean state);

    public abstract boolean setPowerStandbyState(EnumStandByModeType state);

    public abstract boolean setPowerState(EnumRGBLedPowerState state);

    public abstract boolean getPowerLedEnableState();
}
