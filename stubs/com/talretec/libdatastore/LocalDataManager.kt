/*
 * Replacement for the vendor data-store library com.talretec.libdatastore (outside code, not
 * available): the calls the push SDK makes, kept in the application's shared preferences.
 */
package com.talretec.libdatastore

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences

object LocalDataManager {
    private const val PREFS_NAME = "local_data"

    private val preferences: SharedPreferences
        get() = ActivityThread.currentApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun write(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun readInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)
}
