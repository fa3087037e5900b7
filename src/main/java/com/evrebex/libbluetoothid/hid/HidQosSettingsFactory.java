/*
 * Builds Bluetooth HID device QoS settings through one static method, passing its six integers to
 * the platform constructor unchanged and in the same order, so callers must supply them in
 * constructor order.
 */
package com.evrebex.libbluetoothid.hid;

import android.bluetooth.BluetoothHidDeviceAppQosSettings;

public abstract class HidQosSettingsFactory {

    /**
     * 创建HidQosSettings对象（六参数版）
     */
    public static BluetoothHidDeviceAppQosSettings createQosSettings(int serviceType,
            int tokenRate, int tokenBucketSize, int peakBandwidth, int latency, int delayVariation) {
        return new BluetoothHidDeviceAppQosSettings(serviceType, tokenRate, tokenBucketSize,
                peakBandwidth, latency, delayVariation);
    }

}
