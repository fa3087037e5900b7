/*
 * Room access to the bluetooth_info table: lookups by primary key, name or address, plus writes.
 * Reads block the calling thread, while writes are suspend functions.
 */
package com.renvivex.obvara.server.module.base.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvivex.obvara.server.module.base.database.entity.BluetoothInfo

/**
 * 蓝牙信息数据访问对象
 */
@Dao
interface BluetoothInfoDao {
    
    @Query("SELECT * FROM bluetooth_info")
    fun getAll(): List<BluetoothInfo>
    
    /**
     * Returns null when no row has this id, the primary key.
     */
    @Query("SELECT * FROM bluetooth_info WHERE id = :deviceId")
    fun getBluetoothInfo(deviceId: String): BluetoothInfo?

    @Query("SELECT * FROM bluetooth_info WHERE bluetooth_name = :bluetoothName")
    fun getBluetoothInfoByName(bluetoothName: String): BluetoothInfo?

    @Query("SELECT * FROM bluetooth_info WHERE bluetooth_address = :bluetoothAddress")
    fun getBluetoothInfoByAddress(bluetoothAddress: String): BluetoothInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg infos: BluetoothInfo)
    
    /**
     * Matches rows on id; objects with no stored row are skipped, unlike insert.
     */
    @Update
    suspend fun update(vararg infos: BluetoothInfo)
    
    @Delete
    suspend fun delete(info: BluetoothInfo)
    
    /**
     * Deletes by key alone; no match is a no-op.
     */
    @Query("DELETE FROM bluetooth_info WHERE id = :deviceId")
    suspend fun deleteByDeviceId(deviceId: String)
}
