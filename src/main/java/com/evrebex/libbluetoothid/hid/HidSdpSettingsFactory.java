/*
 * Builds Bluetooth HID device SDP settings through one static method, forwarding the name,
 * description, provider, subclass byte and descriptor bytes to the platform constructor unchanged
 * and in order.
 */
package com.evrebex.libbluetoothid.hid;

import android.bluetooth.BluetoothHidDeviceAppSdpSettings;

public abstract class HidSdpSettingsFactory {

    /**
     * 创建HidSdpSettings对象（五参数版）
     */
    public static BluetoothHidDeviceAppSdpSettings createSdpSettings(String name, String description,
            String provider, byte deviceSubclass, byte[] descriptors) {
        return new BluetoothHidDeviceAppSdpSettings(name, description, provider, deviceSubclass,
                descriptors);
    }

}
