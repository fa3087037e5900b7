/*
 * Takes UI type, module state and touch-back pause changes, plus a mirroring device's id and name,
 * and offers a release call.
 */
package com.renvivex.obvara.server.module.base.api

interface IBluetoothGuideManager {

    fun onUITypeChanged(type: Int)

    fun pauseTouchBack(pause: Boolean)

    fun onModuleState(state: Int)

    fun bindMirroringDeviceInfo(deviceId: String, deviceName: String)

    fun release()

    companion object {

        // Named values for the state argument of onModuleState.
        const val MODULE_STATE_SINGLE = 1
        const val MODULE_STATE_SPILT = 2
        const val MODULE_STATE_FULL = 3
        const val MODULE_STATE_FLOATING_SINGLE = 4
        const val MODULE_STATE_FLOATING_MUILT = 5

    }
}
