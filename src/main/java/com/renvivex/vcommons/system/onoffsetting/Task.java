/*
 * Holds one scheduled on/off entry and is serializable. It can be built in three ways: from a
 * database cursor row read by fixed column positions, as a new entry for a group whose startup
 * time is the current clock time, or as a blank entry with every time invalid. Unset times use
 * INVALID_TIME and unset day strings use DEFAULT_INVALID_DAYS.
 */
package com.renvivex.vcommons.system.onoffsetting;

import android.database.Cursor;

import java.io.Serializable;
import java.util.Calendar;

import app.schedule.store.SwitchSettings;

public class Task implements Serializable {

    /**
     * Marks an hour or minute that has no value.
     */
    public static final int INVALID_TIME = -1;
    /**
     * Seven '0' characters, used as the day string when no days are set.
     */
    public static final String DEFAULT_INVALID_DAYS = "0000000";
    private static final long serialVersionUID = 1L;

    public int id;
    public int groupId;
    public String daysOfWeek;
    public String startupDays;
    public String shutdownDays;
    public int startupHour;
    public int startupMinute;
    public int shutdownHour;
    public int shutdownMinute;
    public boolean enabled;
    public String message;
    public String command;
    public String forceChannel;
    public boolean autoPlay;
    public boolean openApp;

    public String rebootDays;
    public int rebootHour;
    public int rebootMinute;

    public Task(Cursor cursor) {
        // Columns are read by fixed index, so the cursor must return them in this order: 0 id, 1
        // group, 2–4 day strings, 5–8 times, 9 message, 10 command, 11 enabled, 12 channel, 13–14
        // flags.
        id = cursor.getInt(0);
        groupId = cursor.getInt(1);
        startupHour = cursor.getInt(5);
        startupMinute = cursor.getInt(6);
        shutdownHour = cursor.getInt(7);
        shutdownMinute = cursor.getInt(8);
        daysOfWeek = cursor.getString(2);
        startupDays = cursor.getString(3);
        shutdownDays = cursor.getString(4);
        // Only the value 1 maps to true; 0 or any other number gives false.
        enabled = cursor.getInt(11) == 1;
        message = cursor.getString(9);
        command = cursor.getString(10);
        forceChannel = cursor.getString(12);
        autoPlay = cursor.getInt(13) == 1;
        openApp = cursor.getInt(14) == 1;

        // Columns 15–17 are read only when reboot is supported. Otherwise the reboot fields keep
        // the Java defaults, null and 0, rather than the invalid markers the other constructors
        // set.
        if (SwitchSettings.rebootSupported) {
            rebootDays = cursor.getString(15);
            rebootHour = cursor.getInt(16);
            rebootMinute = cursor.getInt(17);
        }
    }

    /**
     * Starts enabled, with startup at the current local time: at 14:05, startupHour is 14 and
     * startupMinute is 5. Shutdown and reboot stay invalid.
     */
    public Task(int group_id) {
        id = -1;
        Calendar nowTime = Calendar.getInstance();
        nowTime.setTimeInMillis(System.currentTimeMillis());
        this.groupId = group_id;
        this.startupHour = nowTime.get(Calendar.HOUR_OF_DAY);
        this.startupMinute = nowTime.get(Calendar.MINUTE);
        this.shutdownHour = INVALID_TIME;
        this.shutdownMinute = INVALID_TIME;
        this.daysOfWeek = DEFAULT_INVALID_DAYS;
        this.startupDays = DEFAULT_INVALID_DAYS;
        this.shutdownDays = DEFAULT_INVALID_DAYS;
        this.enabled = true;
        // The chained assignment gives all three strings the same empty value.
        this.command = this.message = this.forceChannel = "";
        this.autoPlay = false;
        this.openApp = false;

        this.rebootDays = DEFAULT_INVALID_DAYS;
        this.rebootHour = INVALID_TIME;
        this.rebootMinute = INVALID_TIME;
    }

    /**
     * Unlike the group constructor, this entry is disabled, has group -1 and has an invalid
     * startup time.
     */
    public Task() {
        id = -1;
        groupId = -1;
        startupHour = INVALID_TIME;
        startupMinute = INVALID_TIME;
        shutdownHour = INVALID_TIME;
        shutdownMinute = INVALID_TIME;
        daysOfWeek = DEFAULT_INVALID_DAYS;
        this.startupDays = DEFAULT_INVALID_DAYS;
        this.shutdownDays = DEFAULT_INVALID_DAYS;
        enabled = false;
        command = message = forceChannel = "";
        autoPlay = false;
        openApp = false;
        this.rebootDays = DEFAULT_INVALID_DAYS;
        this.rebootHour = INVALID_TIME;
        this.rebootMinute = INVALID_TIME;
    }

    public String toString() {
        return "ID: " + id
                + " GROUP_ID: " + groupId
                + " DAYS: " + daysOfWeek
                + " STARTUP_DAYS: " + startupDays
                + " SHUTDOWN_DAYS: " + shutdownDays
                + " STARTUP_HOUR: " + startupHour
                + " STARTUP_MINUTE: " + startupMinute
                + " SHUTDOWN_HOUR: " + shutdownHour
                + " SHUTDOWN_MINUTE: " + shutdownMinute
                + " ENABLED: " + enabled
                + " MESSAGE: " + message
                + " COMMAND: " + command
                + " FORCE_CHANNEL_NAME: " + forceChannel
                + " AUTO_PLAY" + autoPlay
                + " OPEN_APP" + openApp
                + " REBOOT_DAYS" + rebootDays
                + " REBOOT_HOUR " + rebootHour
                + " REBOOT_MINUTE " + rebootMinute;
    }

}
