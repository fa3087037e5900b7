package com.renvivex.obvara.server.module.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvivex.obvara.server.module.base.database.entity.BluetoothInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * BluetoothInfoDao over the bluetooth_info table (the class Room's compiler would generate). The
 * suspend calls run on the caller's coroutine thread and return at once.
 */
public final class BluetoothInfoDao_Impl implements BluetoothInfoDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BluetoothInfo> insertion;
    private final EntityDeletionOrUpdateAdapter<BluetoothInfo> deletion;
    private final EntityDeletionOrUpdateAdapter<BluetoothInfo> update;
    private final SharedSQLiteStatement deleteById;

    public BluetoothInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertion = new EntityInsertionAdapter<BluetoothInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bluetooth_info` (`id`,`bluetooth_name`,`bluetooth_address`,`last_connect_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BluetoothInfo value) {
                bindRow(stmt, value);
            }
        };
        this.deletion = new EntityDeletionOrUpdateAdapter<BluetoothInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bluetooth_info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BluetoothInfo value) {
                stmt.bindString(1, value.getDeviceId());
            }
        };
        this.update = new EntityDeletionOrUpdateAdapter<BluetoothInfo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `bluetooth_info` SET `id` = ?,`bluetooth_name` = ?,`bluetooth_address` = ?,`last_connect_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BluetoothInfo value) {
                bindRow(stmt, value);
                stmt.bindString(5, value.getDeviceId());
            }
        };
        this.deleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bluetooth_info WHERE id = ?";
            }
        };
    }

    private static void bindRow(SupportSQLiteStatement stmt, BluetoothInfo value) {
        stmt.bindString(1, value.getDeviceId());
        stmt.bindString(2, value.getBluetoothName());
        stmt.bindString(3, value.getBluetoothAddress());
        stmt.bindLong(4, value.getLastConnectTime());
    }

    @Override
    public Object insert(BluetoothInfo[] infos, Continuation<? super Unit> continuation) {
        database.beginTransaction();
        try {
            insertion.insert(infos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object update(BluetoothInfo[] infos, Continuation<? super Unit> continuation) {
        database.beginTransaction();
        try {
            update.handleMultiple(infos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object delete(BluetoothInfo info, Continuation<? super Unit> continuation) {
        database.beginTransaction();
        try {
            deletion.handle(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByDeviceId(String deviceId, Continuation<? super Unit> continuation) {
        SupportSQLiteStatement stmt = deleteById.acquire();
        stmt.bindString(1, deviceId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteById.release(stmt);
        }
        return Unit.INSTANCE;
    }

    @Override
    public List<BluetoothInfo> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM bluetooth_info", 0));
    }

    @Override
    public BluetoothInfo getBluetoothInfo(String deviceId) {
        return first("SELECT * FROM bluetooth_info WHERE id = ?", deviceId);
    }

    @Override
    public BluetoothInfo getBluetoothInfoByName(String bluetoothName) {
        return first("SELECT * FROM bluetooth_info WHERE bluetooth_name = ?", bluetoothName);
    }

    @Override
    public BluetoothInfo getBluetoothInfoByAddress(String bluetoothAddress) {
        return first("SELECT * FROM bluetooth_info WHERE bluetooth_address = ?", bluetoothAddress);
    }

    private BluetoothInfo first(String sql, String value) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, value);
        List<BluetoothInfo> rows = query(statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<BluetoothInfo> query(RoomSQLiteQuery statement) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth_name");
            int address = CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth_address");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "last_connect_time");
            List<BluetoothInfo> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new BluetoothInfo(cursor.getString(id), cursor.getString(name), cursor.getString(address),
                        cursor.getLong(time)));
            }
            return rows;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
