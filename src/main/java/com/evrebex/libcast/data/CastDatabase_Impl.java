package com.evrebex.libcast.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ConstantDao;
import app.dao.ConstantDaoImpl;
import app.dao.SignatureDao;
import app.dao.SignatureDaoImpl;

/**
 * CastDatabase as Room's builder finds it (the class Room's compiler would generate): creates the
 * two tables the DAOs read and hands out the DAOs.
 */
public final class CastDatabase_Impl extends CastDatabase {
    private static final String IDENTITY_HASH = "cast_receiver_v1";

    private volatile ConstantDao constantDao;
    private volatile SignatureDao signatureDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `constant` (`ID` TEXT NOT NULL, `CONTENT` BLOB, PRIMARY KEY(`ID`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `data` (`ID` INTEGER NOT NULL, `SIG` BLOB, `PEM` BLOB, `DIGEST` TEXT, PRIMARY KEY(`ID`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `constant`");
                db.execSQL("DROP TABLE IF EXISTS `data`");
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
        return new InvalidationTracker(this, "constant", "data");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `constant`");
        db.execSQL("DELETE FROM `data`");
    }

    @Override
    public ConstantDao getConstantDao() {
        if (constantDao == null) {
            synchronized (this) {
                if (constantDao == null) {
                    constantDao = new ConstantDaoImpl(this);
                }
            }
        }
        return constantDao;
    }

    @Override
    public SignatureDao getAuthInfoDao() {
        if (signatureDao == null) {
            synchronized (this) {
                if (signatureDao == null) {
                    signatureDao = new SignatureDaoImpl(this);
                }
            }
        }
        return signatureDao;
    }
}
