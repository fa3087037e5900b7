/*
 * Captures a dumpstate report into dumpstate.txt under saveDir, falling back to dumpsys into the
 * same file when the first command's response mentions something inaccessible.
 */
package com.obvenia.logreporter.collector

import android.content.Context

import com.obvenia.logreporter.executor.ShellExecutors

import java.io.IOException

class BugReportCollector : ICollector {

    companion object {
        val sInstance = BugReportCollector()
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun collect(context: Context, saveDir: String) {
        var fileName = "/dumpstate.txt"
        // Avoid a double slash when saveDir already ends with one
        if (saveDir.endsWith("/") && fileName.startsWith("/")) {
            fileName = fileName.substring(1)
        }

        val result = ShellExecutors.sInstance.execForResult("dumpstate > $saveDir$fileName")
        // A null result or null message counts as permitted, so no fallback runs; only a message
        // containing "inaccessible" triggers dumpsys, whose shell redirect truncates and rewrites
        // the same path.
        val isNoPermission = result?.responseMsg?.contains("inaccessible") ?: false
        if (isNoPermission) {
            ShellExecutors.sInstance.execForResult("dumpsys > $saveDir$fileName")
        }
    }

    override fun name(): String {
        return "BugReport"
    }
}
