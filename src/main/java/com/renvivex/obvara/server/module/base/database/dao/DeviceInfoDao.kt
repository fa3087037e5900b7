/*
 * Room access to the device_info table, keyed by device id. Every call here, writes included, is
 * blocking rather than suspend, unlike the Bluetooth DAO.
 */
package com.renvivex.obvara.server.module.base.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvivex.obvara.server.module.base.database.entity.DeviceInfo

/**
 * 设备信息数据访问对象
 */
@Dao
interface DeviceInfoDao {
    
    @Query("SELECT * FROM device_info")
    fun getAll(): List<DeviceInfo>
    
    @Query("SELECT * FROM device_info WHERE id = :deviceId")
    fun getDeviceInfo(deviceId: String): DeviceInfo?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg infos: DeviceInfo)
    
    /**
     * Matches on id; unknown ids are ignored.
     */
    @Update
    fun update(vararg infos: DeviceInfo)
    
    @Delete
    fun delete(info: DeviceInfo)
    
    // 检查设备是否存在
    fun exists(deviceId: String): Boolean {
        // Loads the full row through the generated query just to test for null.
        return getDeviceInfo(deviceId) != null
    }
}
