/*
 * Public, directly writable calendar fields for a system time: year, month, day, hour and minute.
 * The constructor stores each argument as given, with no range check.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKSystemTime implements SDKParsable {
    public int hourOfDay;
    public int mDay;
    public int mMonth;
    public int mYear;
    public int minuteOfDay;

    /**
     * The month is stored as passed in; nothing here decides whether it counts from 0 or from 1.
     */
    public SDKSystemTime(int year, int month, int day, int hourOfDay, int minuteOfDay) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        this.hourOfDay = hourOfDay;
        this.minuteOfDay = minuteOfDay;
    }
}
