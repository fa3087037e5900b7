/*
 * Gson-mapped pairing details for a device, giving its name, pin code, network name and IP, with
 * netType and netStatus holding the integer codes defined in the companion object.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName

data class PinCodeInfo(
    /**
     * 设备名
     */
    @SerializedName("deviceName")
    val deviceName: String,
    /**
     * pinCode
     */
    @SerializedName("pinCode")
    val pinCode: String,
    /**
     * 网络名（wifi名/以太网等）
     */
    @SerializedName("netName")
    val netName: String,
    @SerializedName("netType")
    val netType:Int,
    @SerializedName("ip")
    val ip:String,
    @SerializedName("netStatus")
    val netStatus:Int
){
    companion object{
        /**
         * Codes stored in netType; the NET_STATUS_* codes below are the ones stored in netStatus
         * instead.
         */
        const val NET_TYPE_UNKNOWN = 0
        const val NET_TYPE_WIFI = 1
        const val NET_TYPE_ETHERNET = 2
        const val NET_TYPE_AP = 3


        /**
         * 网路状态：正常
         */
        const val NET_STATUS_DEFAULT = 0

        /**
         * 网路状态警告，弱网
         */
        const val NET_STATUS_WARN =1

        /**
         * 网路状态错误
         */
        const val NET_STATUS_ERROR =2
    }
}
