package com.evrebex.libcast.data;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evrebex.libcast.CastApp;

import app.dao.ConstantDao;
import app.dao.SignatureDao;

/**
 * The cast library's database: the stored constants (table constant: ID, CONTENT) and the device
 * auth data of each day (table data: ID = yyyyMMdd, SIG, PEM, DIGEST). Its values are kept
 * encrypted as they were put in; CryptoUtils decrypts them.
 */
public abstract class CastDatabase extends RoomDatabase {
    static final String NAME = "cast_receiver.db";

    private static volatile CastDatabase instance;

    public static CastDatabase getInstance() {
        if (instance == null) {
            synchronized (CastDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(CastApp.getApplicationContext(), CastDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract ConstantDao getConstantDao();

    public abstract SignatureDao getAuthInfoDao();
}
