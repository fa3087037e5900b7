package com.renvivex.obvara.server.module.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvivex.obvara.server.module.base.database.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceInfoDao over the device_info table (the class Room's compiler would generate). Every call
 * runs on the caller's thread.
 */
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DeviceInfo> insertion;
    private final EntityDeletionOrUpdateAdapter<DeviceInfo> deletion;
    private final EntityDeletionOrUpdateAdapter<DeviceInfo> update;

    public DeviceInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertion = new EntityInsertionAdapter<DeviceInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `device_info` (`id`,`device_name`,`device_type`,`touch_enabled`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                bindRow(stmt, value);
            }
        };
        this.deletion = new EntityDeletionOrUpdateAdapter<DeviceInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `device_info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                stmt.bindString(1, value.getDeviceId());
            }
        };
        this.update = new EntityDeletionOrUpdateAdapter<DeviceInfo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `device_info` SET `id` = ?,`device_name` = ?,`device_type` = ?,`touch_enabled` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                bindRow(stmt, value);
                stmt.bindString(5, value.getDeviceId());
            }
        };
    }

    private static void bindRow(SupportSQLiteStatement stmt, DeviceInfo value) {
        stmt.bindString(1, value.getDeviceId());
        stmt.bindString(2, value.getDeviceName());
        stmt.bindLong(3, value.getDeviceType());
        stmt.bindLong(4, value.getTouchEnabled() ? 1 : 0);
    }

    @Override
    public void insert(DeviceInfo... infos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertion.insert(infos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(DeviceInfo... infos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            update.handleMultiple(infos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(DeviceInfo info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletion.handle(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<DeviceInfo> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM device_info", 0));
    }

    @Override
    public DeviceInfo getDeviceInfo(String deviceId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM device_info WHERE id = ?", 1);
        statement.bindString(1, deviceId);
        List<DeviceInfo> rows = query(statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<DeviceInfo> query(RoomSQLiteQuery statement) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "device_name");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
            int touch = CursorUtil.getColumnIndexOrThrow(cursor, "touch_enabled");
            List<DeviceInfo> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new DeviceInfo(cursor.getString(id), cursor.getString(name), cursor.getInt(type),
                        cursor.getInt(touch) != 0));
            }
            return rows;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
