package com.talretec.share.daemon.sdk.service.callback

import remote.RemoteInterface

/**
 * 观察者回调
 *
 */
@RemoteInterface
interface ObserveCallback {
    /**
     * 状态变化
     *
     * @param type 观察者类型
     * @param map  内容
     */
    fun onChanged(type: Int, map: Map<String, Any>)

    /**
     * A TYPE_DEVICE_LOCK_STATE change carries its Boolean under KEY_DEVICE_LOCK_STATE in the map
     * passed to onChanged.
     */
    companion object {
        /**
         * 设备锁定状态类型
         */
        const val TYPE_DEVICE_LOCK_STATE = 1


        /**
         * 设备是否锁定
         * 数据类型 [Boolean]
         */
        const val KEY_DEVICE_LOCK_STATE = "device_is_locked"
    }
}
