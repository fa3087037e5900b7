/*
 * Wraps one private SharedPreferences file with typed put and get helpers, plus contains, getAll,
 * remove and clear. Each call fetches the file from the Context it is given, and all writes go
 * through apply, so they return before the data reaches disk.
 */
package com.renvivex.library.mc.data

import android.content.Context
import android.content.SharedPreferences

/**
 * All values share one private preferences file, "renvivex_message_center".
 */
object PreferencesHelper {

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("renvivex_message_center", Context.MODE_PRIVATE)
    }

    /**
     * Only Int, Long, String and Boolean values are stored; a null or any other type leaves the
     * file unchanged. Synchronized on the object, so concurrent puts run one at a time.
     */
    @JvmStatic
    @Synchronized
    fun <T> put(context: Context, name: String, value: T) {
        getPreferences(context)?.let {
            val editor = it.edit()
            if (value is Int) {
                editor.putInt(name, value).apply()
            } else if (value is Long) {
                editor.putLong(name, value).apply()
            } else if (value is String) {
                editor.putString(name, value).apply()
            } else if (value is Boolean) {
                editor.putBoolean(name, value).apply()
            }
            editor.apply()
        }
    }

    /**
     * A missing key reads as 0, the same as a stored 0; use contains to tell the two apart.
     * getLong and getBoolean behave alike, with 0 and false.
     */
    @JvmStatic
    fun getInt(context: Context, name: String): Int {
        return getPreferences(context)?.getInt(name, 0) ?: 0
    }

    @JvmStatic
    fun getLong(context: Context, name: String): Long {
        return getPreferences(context)?.getLong(name, 0) ?: 0
    }

    /**
     * Returns null both for a missing key and for a stored null.
     */
    @JvmStatic
    fun getString(context: Context, name: String): String? {
        return getPreferences(context)?.getString(name, null)
    }

    @JvmStatic
    fun getBoolean(context: Context, name: String): Boolean {
        return getPreferences(context)?.getBoolean(name, false) ?: false
    }

    @JvmStatic
    fun contains(context: Context, name: String): Boolean {
        return getPreferences(context)?.contains(name) ?: false
    }

    @JvmStatic
    fun getAll(context: Context): MutableMap<String, *>? {
        return getPreferences(context)?.all
    }

    @JvmStatic
    fun remove(context: Context, name: String) {
        getPreferences(context)?.let {
            val editor = it.edit()
            editor.remove(name)
            editor.apply()
        }
    }

    @JvmStatic
    fun clear(context: Context) {
        getPreferences(context)?.let {
            val editor = it.edit()
            editor.clear()
            editor.apply()
        }
    }

}
