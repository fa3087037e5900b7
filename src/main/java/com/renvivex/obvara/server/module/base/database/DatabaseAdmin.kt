/*
 * Owns one lazily built Room database and puts both DAOs behind a single shared object that takes
 * ScreenState values and converts them to entities. Device info calls and every read run
 * synchronously on the caller's thread. Bluetooth writes are launched as coroutines in the global
 * view model's scope. Nothing is built until the first call that touches a DAO.
 */
package com.renvivex.obvara.server.module.base.database

import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.AppContext
import app.screen.state.ScreenState

import com.renvivex.obvara.server.module.base.database.dao.BluetoothInfoDao
import com.renvivex.obvara.server.module.base.database.dao.DeviceInfoDao
import com.renvivex.obvara.server.module.base.database.entity.BluetoothInfo
import com.renvivex.obvara.server.module.base.database.entity.DeviceInfo
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 数据库管理
 */

object DatabaseAdmin {
    private val appDatabase by lazy {
        // Main-thread queries are enabled because several methods here query synchronously. The
        // 1-to-2 migration keeps existing device rows, and any other version gap makes Room drop
        // and recreate all tables.
        Room.databaseBuilder(
            AppContext.getApp().context,
            AppDatabase::class.java,
            AppDatabase.DATABASE_NAME
        )
            .allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }
    private val deviceInfoDao: DeviceInfoDao by lazy { appDatabase.deviceInfoDao() }
    private val bluetoothInfoDao: BluetoothInfoDao by lazy { appDatabase.bluetoothInfoDao() }
    /**
     * viewModelScope uses the main dispatcher, so launched Bluetooth writes still run on the main
     * thread.
     */
    private val scope: CoroutineScope by lazy { AppGlobalViewModel.viewModelScope }

    fun insertDeviceInfo(deviceInfo: ScreenState) {
        deviceInfoDao.insert(DeviceInfo.fromDeviceInfo(deviceInfo))
    }

    fun deleteDeviceInfo(deviceInfo: ScreenState) {
        deviceInfoDao.delete(DeviceInfo.fromDeviceInfo(deviceInfo))
    }

    fun updateDeviceInfo(deviceInfo: ScreenState) {
        deviceInfoDao.update(DeviceInfo.fromDeviceInfo(deviceInfo))
    }

    fun isTouchEnabled(deviceId: String): Boolean {
        deviceInfoDao.getDeviceInfo(deviceId)
        // Returns false both when no row matches deviceId and when touchEnabled is not true.
        return deviceInfoDao.getDeviceInfo(deviceId)?.touchEnabled == true
    }

    /**
     * Returns before the insert runs, so an immediate getBluetoothInfo call may not see the new
     * row yet.
     */
    fun insertBluetoothInfo(deviceInfo: ScreenState) {
        scope.launch {
            bluetoothInfoDao.insert(BluetoothInfo.fromDeviceInfo(deviceInfo))
        }
    }

    fun deleteBluetoothInfo(deviceInfo: ScreenState) {
        scope.launch {
            bluetoothInfoDao.delete(BluetoothInfo.fromDeviceInfo(deviceInfo))
        }
    }

    fun updateBluetoothInfo(deviceInfo: ScreenState) {
        scope.launch {
            bluetoothInfoDao.update(BluetoothInfo.fromDeviceInfo(deviceInfo))
        }
    }

    fun deleteBluetoothInfo(deviceId: String) {
        scope.launch {
            bluetoothInfoDao.deleteByDeviceId(deviceId)
        }
    }

    fun getBluetoothInfo(deviceId: String): BluetoothInfo? {
        return bluetoothInfoDao.getBluetoothInfo(deviceId)
    }

    fun getBluetoothInfoByName(deviceName: String): BluetoothInfo? {
        return bluetoothInfoDao.getBluetoothInfoByName(deviceName)
    }

    /**
     * Adds the bluetooth_info table for upgrades from version 1. Its columns must match the
     * BluetoothInfo entity, or Room's schema check fails when the database opens.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val sqlStr = ("CREATE TABLE IF NOT EXISTS `bluetooth_info` ("
                    + "`id` TEXT NOT NULL, "
                    + "`bluetooth_address` TEXT NOT NULL, "
                    + "`bluetooth_name` TEXT NOT NULL, "
                    + "`last_connect_time` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`))")
            database.execSQL(sqlStr)
        }
    }
}
