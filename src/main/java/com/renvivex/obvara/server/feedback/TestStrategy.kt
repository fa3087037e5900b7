/*
 * Reporting strategy for testing: it names log archives by timestamp and fakes an upload with a
 * fixed delay and result.
 */
package com.renvivex.obvara.server.feedback

import com.obvenia.logreporter.IReportStrategy
import com.obvenia.logreporter.Issue
import com.obvenia.logreporter.ReportResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TestStrategy private constructor() : IReportStrategy {

    override fun generateLogFileName(saveDir: String, issue: Issue?): String {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val ts = sdf.format(Date())
        // For example, issue title "crash" and reporter "amy" at 14:05:09 on 3 March 2024 give
        // "crash_amy_20240303140509.zip".
        return if (issue == null) {
            "${ts}_logs.zip"
        } else "${issue.title}_${issue.reporter}_${ts}.zip"
    }

    override fun onReport(issue: Issue?, annex: File?): ReportResult {
        // Blocks the calling thread for eight seconds before returning the fixed result.
        Thread.sleep(8000)
        return ReportResult(0, null, "1232ASFG")
    }

    companion object {
        /**
         * Each read builds a new instance.
         */
        val instance: IReportStrategy
            get() = TestStrategy()
    }
}
