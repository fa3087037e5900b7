/*
 * SQLite helper for the same switchtime.db task table at schema version 7, adding reboot_days,
 * reboot_hour and reboot_minutes. Upgrades from version 5 or 6 keep existing rows by altering the
 * table; every other old version, and any downgrade, drops and recreates it.
 */
package app.schedule.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 7版本中，增加了 重启
 */
public class SwitchDbV7 extends SQLiteOpenHelper {
    public SwitchDbV7(Context context) {
        super(context, "switchtime.db", null, 7);
    }

    private void createTable(SQLiteDatabase db) {
        // Created here, the reboot columns have no default, so rows inserted without them hold
        // null; tables altered in onUpgrade instead default to the seven-zero string and -1.
        db.execSQL("CREATE TABLE task (_id INTEGER PRIMARY KEY,"
                + "group_id INTEGER, daysofweek TEXT, startup_days TEXT, shutdown_days TEXT,"
                + " startup_hour INTEGER, startup_minutes INTEGER, shutdown_hour INTEGER,"
                + " shutdown_minutes INTEGER, message TEXT, command TEXT, enabled BOOLEAN,"
                + " custom_force_channel TEXT, custom_auto_play BOOLEAN, custom_open_app BOOLEAN, reboot_days TEXT,"
                + " reboot_hour INTEGER, reboot_minutes INTEGER );");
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
        if (oldVersion == 6) {
            // Coming from 6, only the reboot columns are missing; existing rows receive the
            // seven-zero string and -1 for both hour and minute.
            db.execSQL("alter table task add column reboot_days TEXT default \"0000000\"");
            db.execSQL("alter table task add column reboot_hour INTEGER default -1");
            db.execSQL("alter table task add column reboot_minutes INTEGER default -1");
        } else if (oldVersion == 5) {
            // Coming from 5, the version-6 boolean columns are added first, followed by the same
            // three reboot columns.
            db.execSQL("alter table task add column custom_auto_play BOOLEAN ");
            db.execSQL("alter table task add column custom_open_app BOOLEAN");
            db.execSQL("alter table task add column reboot_days TEXT default \"0000000\"");
            db.execSQL("alter table task add column reboot_hour INTEGER default -1");
            db.execSQL("alter table task add column reboot_minutes INTEGER default -1");
        } else {
            db.execSQL("DROP TABLE IF EXISTS task");
            createTable(db);
        }
    }
}
