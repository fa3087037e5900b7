/*
 * Casts an untyped object to the platform Bluetooth HID device callback type, for callers that
 * hold the callback only as Object.
 */
package com.evrebex.libbluetoothid.hid;

import android.bluetooth.BluetoothHidDevice;

public abstract class HidCallbackUtils {

    /**
     * 转换Callback对象
     */
    public static BluetoothHidDevice.Callback toCallback(Object callback) {
        // A non-null object of another type throws ClassCastException here, and null passes
        // through as null.
        return (BluetoothHidDevice.Callback) callback;
    }

}
