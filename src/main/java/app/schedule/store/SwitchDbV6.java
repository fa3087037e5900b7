/*
 * SQLite helper for the task table in switchtime.db at schema version 6. A fresh database gets the
 * full table; an upgrade from version 5 adds only the two boolean columns, leaving them null in
 * existing rows, while any other old version, and any downgrade, drops the table and loses every
 * stored task.
 */
package app.schedule.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 6版本中，增加了 custom_auto_play 和 custom_open_app 两个开关
 */
public class SwitchDbV6 extends SQLiteOpenHelper {
    public SwitchDbV6(Context context) {
        // SwitchDbV7 opens this same file at version 7, so opening this helper after it triggers
        // onDowngrade and wipes the table.
        super(context, "switchtime.db", null, 6);
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY,"
                + "group_id INTEGER, daysofweek TEXT, startup_days TEXT, shutdown_days TEXT,"
                + " startup_hour INTEGER, startup_minutes INTEGER, shutdown_hour INTEGER,"
                + " shutdown_minutes INTEGER, message TEXT, command TEXT, enabled BOOLEAN,"
                + " custom_force_channel TEXT, custom_auto_play BOOLEAN, custom_open_app BOOLEAN );");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS task");
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 5) {
            db.execSQL("alter table task add column custom_auto_play BOOLEAN ");
            db.execSQL("alter table task add column custom_open_app BOOLEAN");
        } else {
            db.execSQL("DROP TABLE IF EXISTS task");
            createTable(db);
        }
    }
}
