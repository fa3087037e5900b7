/*
 * Room entity for one stored Bluetooth link, keyed by device id; the companion builds rows from
 * ScreenState extras and formats stored times.
 */
package com.renvivex.obvara.server.module.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.screen.state.ScreenState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 蓝牙连接信息实体类
 */
@Entity(tableName = "bluetooth_info")
data class BluetoothInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val deviceId: String,
    
    @ColumnInfo(name = "bluetooth_name")
    val bluetoothName: String,
    
    @ColumnInfo(name = "bluetooth_address")
    val bluetoothAddress: String,
    
    @ColumnInfo(name = "last_connect_time")
    val lastConnectTime: Long
) {
    companion object {
        /**
         * Each extra must be a non-null String, otherwise the cast throws. lastConnectTime is
         * wall-clock time in milliseconds since the epoch.
         */
        fun fromDeviceInfo(deviceInfo: ScreenState): BluetoothInfo {
            // The id comes from the apple_device_id extra, so with the DAO's REPLACE insert a
            // repeat connection overwrites that device's row and refreshes its time.
            return BluetoothInfo(
                deviceId = deviceInfo.getExtra("apple_device_id") as String,
                bluetoothName = deviceInfo.getExtra("bluetooth_name") as String,
                bluetoothAddress = deviceInfo.getExtra("bluetooth_address") as String,
                lastConnectTime = System.currentTimeMillis()
            )
        }
        
        fun getLastConnectDate(lastConnectTime: Long): String {
            val date = Date(lastConnectTime)
            // Uses the default locale and time zone, so 0 shows as 1970-01-01 00:00:00 only in
            // UTC; a new formatter per call means none is shared across threads.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(date)
        }
    }
}
