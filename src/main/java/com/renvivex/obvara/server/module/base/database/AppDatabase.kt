/*
 * Declares the Room database at schema version 2, holding the DeviceInfo and BluetoothInfo tables
 * and handing out one DAO per table for DatabaseAdmin to use.
 */
package com.renvivex.obvara.server.module.base.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.renvivex.obvara.server.module.base.database.dao.BluetoothInfoDao
import com.renvivex.obvara.server.module.base.database.dao.DeviceInfoDao
import com.renvivex.obvara.server.module.base.database.entity.BluetoothInfo
import com.renvivex.obvara.server.module.base.database.entity.DeviceInfo

/**
 * 数据库
 */

@Database(
    entities = [DeviceInfo::class, BluetoothInfo::class], version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceInfoDao(): DeviceInfoDao
    abstract fun bluetoothInfoDao(): BluetoothInfoDao

    companion object {
        /**
         * File name the builder opens or creates on disk.
         */
        const val DATABASE_NAME: String = "app_data.db"
    }
}
