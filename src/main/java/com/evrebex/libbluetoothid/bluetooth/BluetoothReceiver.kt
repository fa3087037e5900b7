/*
 * Turns system Bluetooth broadcasts into calls on a BluetoothListener. init registers this
 * receiver with the context for six adapter and device actions. onReceive then takes the device or
 * state extra from each intent and forwards it to the matching listener method. release undoes the
 * registration.
 */
package com.evrebex.libbluetoothid.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class BluetoothReceiver(
    private val context: Context,
    private val bluetoothListener: BluetoothListener
) : BroadcastReceiver() {

    /**
     * 注册广播
     */
    private fun registerReceiver() {
        // The filter must list every action handled in onReceive; an action left out here never
        // reaches the listener.
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
        context.registerReceiver(this, filter)
    }

    fun init() {
        registerReceiver()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    bluetoothListener.onDeviceFound(device)
                }
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    // Passes the device's current bondState, not the intent's bond-state extra.
                    bluetoothListener.onBondStateChanged(device, device.bondState)
                }
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // Falls back to -1 when the intent carries no adapter state, so a listener can
                // receive a value outside the BluetoothAdapter state constants.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                bluetoothListener.onLocalBltStateChanged(state)
            }
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                bluetoothListener.onDiscoveryStart()
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                bluetoothListener.onDiscoveryFinish()
            }
            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                // API 33 added the class-typed getParcelableExtra overload; older versions use the
                // untyped call, which takes BluetoothDevice from the listener's parameter type.
                if (Build.VERSION.SDK_INT >= 33) {
                    bluetoothListener.onPairingRequest(
                        intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )!!
                    )
                } else {
                    bluetoothListener.onPairingRequest(
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)!!
                    )
                }
            }
        }
    }

    /**
     * Call this once, and only after init, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    fun release() {
        context.unregisterReceiver(this)
    }

    /**
     * Each callback runs on the thread that runs onReceive, which is the main thread for a
     * receiver registered without a handler, as init does.
     */
    interface BluetoothListener {
        fun onDeviceFound(bluetoothDevice: BluetoothDevice)
        fun onBondStateChanged(bluetoothDevice: BluetoothDevice, state: Int)
        fun onLocalBltStateChanged(state: Int)
        fun onDiscoveryStart()
        fun onDiscoveryFinish()
        fun onPairingRequest(bluetoothDevice: BluetoothDevice)
    }
}
