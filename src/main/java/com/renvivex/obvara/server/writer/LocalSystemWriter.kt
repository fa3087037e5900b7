/*
 * Keeps a key-value store in a text file of key:value lines, reaching the file only through shell
 * commands run by the daemon service. The in-memory ArrayMap is filled once from the file when the
 * object is first used and then answers every read. Each write updates the map and rebuilds the
 * whole file from it.
 */
package com.renvivex.obvara.server.writer

import android.annotation.SuppressLint
import android.util.ArrayMap
import app.AppContext
import log.Logger
import prefs.KeyValueStore
import java.io.File

/**
 * 用来读写[DESTINATION_PATH]的工具类，进行一份缓存获取避免执行命令
 *
 */
object LocalSystemWriter : KeyValueStore {
    private const val TAG = "LocalWriter"
    private const val DESTINATION_PATH = "/system/etc/ssp/activation"
    /**
     * Mirror of the file contents and the only source readString looks at.
     */
    private val currentValues = ArrayMap<String, String>()

    init {
        val destinationFile =
            File(DESTINATION_PATH)
        // The parent folder is created up front so the later echo appends have a folder to write
        // into.
        if (!destinationFile.parentFile.exists()) {
            AppContext.getDaemonService().executeShellCommand("mkdir -p ${destinationFile.parentFile.absolutePath}")
        }
        // Without an existing file the cache simply starts empty.
        if (destinationFile.exists()) {
            initCurrentValue()
        }
    }

    override fun writeLong(key: String, value: Long) {
        writeString(key, value.toString())
    }

    /**
     * A missing key reads as "", which toLong rejects, so missing and non-numeric values both come
     * back as 0.
     */
    fun readLong(key: String): Long = try {
        readString(key).toLong()
    } catch (e: NumberFormatException) {
        0
    }

    override fun readString(key: String): String {
        return currentValues[key] ?: ""
    }

    override fun writeString(key: String, value: String) {
        Logger.info(TAG, "write string $key:$value")
        currentValues[key] = value
        syncCurrentValue()
    }

    private fun initCurrentValue() {
        val ret =
            AppContext.getDaemonService().executeShellCommand("cat $DESTINATION_PATH")
        Logger.info(TAG, "read current value: ${ret?.message}")
        ret?.let {
            it.message.split("\n").forEach { content ->
                if (content.isNotEmpty() && content.contains(":")) {
                    // The split happens at the first colon only, so later colons stay in the
                    // value: "id: a:b" stores id → "a:b".
                    val segments = content.split(":".toRegex(), 2)
                    currentValues[segments[0].trim()] = segments[1].trim()
                }
            }
        }
        Logger.info(TAG, "init local value finish\n$currentValues")
    }

    @SuppressLint("CheckResult")
    private fun syncCurrentValue() {
        // The file is deleted and then rebuilt with one append per entry, so it ends up holding
        // exactly the cache's entries.
        AppContext.getDaemonService().executeShellCommand("rm $DESTINATION_PATH")
        currentValues.entries.forEach {
            // single-quote the line so the shell does not interpret its content
            val line = "${it.key}:${it.value}".replace("'", "'\\''")
            val cmd = "echo '$line' >> $DESTINATION_PATH"
            Logger.info(TAG, "exec command: $cmd")
            AppContext.getDaemonService()
                .executeShellCommand(cmd)
        }
    }
}
