/*
 * Dumps the current logcat buffer into bufferLogcat.txt inside saveDir through the shared shell
 * executor.
 */
package com.obvenia.logreporter.collector

import android.content.Context

import com.obvenia.logreporter.executor.ShellExecutors

import java.io.IOException

class BufferLogCollector : ICollector {

    companion object {
        val sInstance = BufferLogCollector()
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun collect(context: Context, saveDir: String) {
        var fileName = "/bufferLogcat.txt"
        // Avoid a double slash when saveDir already ends with one
        if (saveDir.endsWith("/") && fileName.startsWith("/")) {
            fileName = fileName.substring(1)
        }
        // With -d, logcat prints what is buffered and exits, and -f names the output file; for
        // example, saveDir "/data/logs/" gives /data/logs/bufferLogcat.txt.
        ShellExecutors.sInstance.exec("logcat -f $saveDir$fileName -d")
    }

    override fun name(): String {
        return "BufferLog"
    }
}
