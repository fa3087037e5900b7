/*
 * Caches key:value pairs in memory and saves them to the daemon service's persist data as one
 * newline-joined text after a quiet period. Reads come only from the cache. Each write updates the
 * cache, rebuilds the full text and reposts a single delayed message, so a burst of writes ends in
 * one store call 30 seconds after the last write. The main-thread handler makes that call and
 * skips text equal to the last one stored.
 */
package com.renvivex.obvara.server.writer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.ArrayMap
import app.AppContext
import com.renvivex.obvara.server.module.res.CommonDialog
import log.Logger
import prefs.KeyValueStore

/**
 * 用来读写SystemPersistentData的类，实现了一份缓存，
 * 每次写先写缓存，30S后写入到真实地址，读的时候只读缓存
 *
 */
object SystemPersistWriter : KeyValueStore {
    private const val TAG = "SystemPersistWriter"
    private const val MSG_SAVE_VALUE = 2
    /**
     * This value is in seconds and is multiplied by 1000 when the message is posted.
     */
    private const val WRITE_DELAY = 30

    /**
     * Holds the last text known to be in storage. It is set from the read at load time and after
     * each successful write.
     */
    private var lastWriteContent = ""
    private var persistLoaded = false
    private val currentValues = ArrayMap<String, String>()
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SAVE_VALUE) {
                Logger.info(TAG, "ready to write: ${msg.obj}")
                // Skipping identical text avoids a store call when a burst of writes left the
                // content as it already was in storage.
                if (msg.obj as String == lastWriteContent) {
                    Logger.info(TAG, "last content equals this, skip")
                    return
                }

                val ret = AppContext.getDaemonService().writePersistData(msg.obj as String)
                // On failure lastWriteContent keeps its old value, so the same text is tried again
                // when a later write reposts it.
                if (ret) {
                    lastWriteContent = msg.obj as String
                }
                Logger.info(TAG, "write ret: $ret")
            }
        }
    }

    /**
     * Any read error is logged and swallowed. The cache then stays without stored entries, and
     * the stored data is read again before the next write.
     */
    init {
        try {
            initCurrentValue()
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when ")
        }
    }

    override fun writeLong(key: String, value: Long) {
        currentValues[key] = value.toString()
        writeContent()
    }

    private fun initCurrentValue() {
        val result = AppContext.getDaemonService().readPersistData()
        Logger.info(TAG, "read content: $result")
        val parsed = ArrayMap<String, String>()
        result.split("\n").forEach {
            if (it.isNotEmpty() && it.contains(":")) {
                val segments = it.split(":".toRegex(), 2)
                // Lines keyed activation_option never reach the cache, so they are left out when
                // the text is rebuilt for writing.
                if (segments[0] == "activation_option") {
                    return@forEach
                }
                parsed[segments[0].trim()] = segments[1].trim()
            }
        }
        // Values already in the cache take precedence over stored ones, so a write made before a
        // delayed load keeps its value.
        for ((k, v) in parsed) {
            if (!currentValues.containsKey(k)) {
                currentValues[k] = v
            }
        }
        lastWriteContent = result
        persistLoaded = true
        Logger.info(TAG, "memory cache: $currentValues")
    }

    @SuppressWarnings("ERROR")
    private fun showWriteResultDialog(result: String) {
        CommonDialog.Builder(AppContext.getApp().context)
                .setTitle("SystemPersistentData Write Ret")
                .setContent("result: $result")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog?.dismiss()
                }.create().show()
    }

    private fun writeContent() {
        if (!persistLoaded) {
            try {
                initCurrentValue()
            } catch (e: Exception) {
                Logger.error(TAG, "catch exception when read persist data")
                return
            }
        }
        val content = StringBuilder()
        currentValues.entries.forEach {
            content.append("${it.key}:${it.value}\n")
        }
        val ready2Write = content.removeSuffix("\n")
        Logger.info(TAG, "ready write string: $ready2Write")
        // Only one save is ever pending. Dropping the queued message restarts the wait, so writes
        // at 0 s and 10 s give one store at 40 s.
        if (handler.hasMessages(MSG_SAVE_VALUE)) {
            handler.removeMessages(MSG_SAVE_VALUE)
        }
        val message = Message.obtain()
        message.what = MSG_SAVE_VALUE
        message.obj = ready2Write
        handler.sendMessageDelayed(message, WRITE_DELAY * 1000L)
    }

    fun readLong(key: String): Long? {
        return currentValues[key]?.toLong()
    }

    override fun readString(key: String): String? {
        return currentValues[key]
    }

    override fun writeString(key: String, value: String) {
        currentValues[key] = value
        writeContent()
    }
}
