/*
 * Pairs a Bluetooth device with a UI state and orders wrappers so that higher states sort first.
 */
package com.evrebex.libbluetoothid.bluetooth.model

import android.bluetooth.BluetoothDevice

class BltDeviceWrapper : Comparable<BltDeviceWrapper> {

    var bltDevice: BluetoothDevice? = null
    var state = STATE_NORMAL

    override fun compareTo(other: BltDeviceWrapper): Int {
        // Sorts by descending state: comparing NORMAL (0) with PAIRING (3) gives 3 - 0 = 3, so
        // NORMAL sorts after PAIRING.
        return other.state - state
    }

    companion object {
        const val STATE_NORMAL: Int = 0
        const val STATE_CONNECTED: Int = 1
        const val STATE_PAIRED: Int = 2
        const val STATE_PAIRING: Int = 3
    }

    /**
     * Only CONNECTED and PAIRED get a label; NORMAL and PAIRING both fall through to the else
     * branch.
     */
    val stateString: String
        get() = when (state) {
            STATE_CONNECTED -> "已连接"
            STATE_PAIRED -> "已配对"
            else -> "" //空串
        }
}
