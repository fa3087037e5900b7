/*
 * Layers several key-value stores under the shared PreferenceStore. Writes go to preferences and
 * then to every backing writer. Reads take the preference value and, if that is empty, the first
 * non-empty value from the writers in list order, copying it into preferences so later reads stop
 * there.
 */
package com.renvivex.obvara.server.writer

import activate.PreferenceStore
import android.text.TextUtils
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.vcommons.utils.BoardTypeUtils
import prefs.KeyValueStore

object WriterProxy : KeyValueStore {
    /**
     * LocalSystemWriter is always present. SystemPersistWriter is added only when the SDK is ready
     * and the board is not HisiV811.
     */
    private var writerList: List<KeyValueStore> = if (AppConfig.isOpenSdkReady() &&
            !BoardTypeUtils.isHisiV811()) {
        listOf(LocalSystemWriter, SystemPersistWriter)
    } else {
        listOf(LocalSystemWriter)
    }

    private val preferenceWriter: PreferenceStore = PreferenceStore.getInstance()

    override fun writeLong(key: String, value: Long) {
        writeString(key, value.toString())
    }

    fun readLong(key: String): Long {
        val longAsString = readString(key)
        return longAsString.toLong()
    }

    override fun readString(key: String): String {
        var value: String? = preferenceWriter.readString(key)
        if (TextUtils.isEmpty(value)) {
            for (writer in writerList) {
                value = writer.readString(key)
                if (!TextUtils.isEmpty(value)) {
                    break
                }
            }
            if (!TextUtils.isEmpty(value)) {
                preferenceWriter.writeString(key, value!!)
            }
        }
        return value ?: ""
    }

    override fun writeString(key: String, value: String) {
        preferenceWriter.writeString(key, value)
        writerList.forEach {
            it.writeString(key, value)
        }
    }
}
