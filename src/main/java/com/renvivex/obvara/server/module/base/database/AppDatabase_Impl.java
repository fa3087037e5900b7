package com.renvivex.obvara.server.module.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvivex.obvara.server.module.base.database.dao.BluetoothInfoDao;
import com.renvivex.obvara.server.module.base.database.dao.BluetoothInfoDao_Impl;
import com.renvivex.obvara.server.module.base.database.dao.DeviceInfoDao;
import com.renvivex.obvara.server.module.base.database.dao.DeviceInfoDao_Impl;

/**
 * AppDatabase as Room's builder finds it (the class Room's compiler would generate): creates the
 * device_info and bluetooth_info tables of the entities and hands out the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "app_data_v2";

    private volatile DeviceInfoDao deviceInfoDao;
    private volatile BluetoothInfoDao bluetoothInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`id` TEXT NOT NULL, `device_name` TEXT NOT NULL, `device_type` INTEGER NOT NULL, `touch_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `bluetooth_info` (`id` TEXT NOT NULL, `bluetooth_name` TEXT NOT NULL, `bluetooth_address` TEXT NOT NULL, `last_connect_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `device_info`");
                db.execSQL("DROP TABLE IF EXISTS `bluetooth_info`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "device_info", "bluetooth_info");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `device_info`");
        db.execSQL("DELETE FROM `bluetooth_info`");
    }

    @Override
    public DeviceInfoDao deviceInfoDao() {
        if (deviceInfoDao == null) {
            synchronized (this) {
                if (deviceInfoDao == null) {
                    deviceInfoDao = new DeviceInfoDao_Impl(this);
                }
            }
        }
        return deviceInfoDao;
    }

    @Override
    public BluetoothInfoDao bluetoothInfoDao() {
        if (bluetoothInfoDao == null) {
            synchronized (this) {
                if (bluetoothInfoDao == null) {
                    bluetoothInfoDao = new BluetoothInfoDao_Impl(this);
                }
            }
        }
        return bluetoothInfoDao;
    }
}
