/*
 * Room entity for a device's basic record in device_info, keyed by device id, built from a
 * ScreenState by the companion.
 */
package com.renvivex.obvara.server.module.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.screen.state.ScreenState

/**
 * 设备基础信息实体类
 */
@Entity(tableName = "device_info")
data class DeviceInfo(
    @PrimaryKey // 设备唯一ID
    @ColumnInfo(name = "id")
    val deviceId: String,

    @ColumnInfo(name = "device_name")
    val deviceName: String,

    @ColumnInfo(name = "device_type")
    val deviceType: Int,

    @ColumnInfo(name = "touch_enabled")
    val touchEnabled: Boolean
) {
    companion object {
        /**
         * Copies ScreenState values as they stand: password becomes the primary key,
         * getRetryCount() the device type and isReady() the touch flag, unchecked.
         */
        fun fromDeviceInfo(deviceInfo: ScreenState): DeviceInfo {
            return DeviceInfo(
                deviceId = deviceInfo.password,
                deviceName = deviceInfo.deviceName,
                deviceType = deviceInfo.getRetryCount(),
                touchEnabled = deviceInfo.isReady()
            )
        }
    }
}
