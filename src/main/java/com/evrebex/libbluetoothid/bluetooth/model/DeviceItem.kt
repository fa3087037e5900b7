/*
 * Describes one device entry. As a data class, its equality and hash include the mutable observer,
 * device and state.
 */
package com.evrebex.libbluetoothid.bluetooth.model

import android.bluetooth.BluetoothDevice
import com.evrebex.libbluetoothid.BluetoothHidSDK

data class DeviceItem(
    val deviceId: String,
    val deviceName: String = "",
    var bluetoothHidObserver: BluetoothHidSDK.BluetoothHidObserver? = null,
    var bluetoothDevice: BluetoothDevice? = null,
    var state: Int = BltDeviceWrapper.STATE_NORMAL
)
