/*
 * Writes debug text into a named file under the app's external "info" directory by running a shell
 * echo, either replacing or appending.
 */
package com.renvivex.obvara.server.module.base.util

import app.AppContext
import app.common.FileUtils2
import com.obvenia.logreporter.utils.ShellUtil
import java.io.File

object DebugUtils {
    /**
     * Resolved once on first use, and may be null when external storage is unavailable.
     */
    private val DEBUG_INFO_DIR: File? by lazy {
        AppContext.getApp().getContext().getExternalFilesDir("info")?.absoluteFile
    }

    @JvmStatic
    fun dumpInfo2(message: String, fileName: String, isAppend: Boolean = false) {
        DEBUG_INFO_DIR?.let { FileUtils2.ensureDirectory(it) }
        if (isAppend) {
            // Message and path are both quoted, so spaces or shell characters stay literal; ">>"
            // appends while ">" replaces the file.
            ShellUtil.execCommand("echo ${shellQuote(message)} >> ${shellQuote("$DEBUG_INFO_DIR/$fileName")}", false)
        } else {
            ShellUtil.execCommand("echo ${shellQuote(message)} > ${shellQuote("$DEBUG_INFO_DIR/$fileName")}", false)
        }
    }

    // Wraps a value in single quotes so the shell takes it literally
    private fun shellQuote(value: String): String = "'" + value.replace("'", "'\\''") + "'"

}
