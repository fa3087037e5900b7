/*
 * Defines how the log archive is named and sent; onReport runs on a worker thread and may throw.
 */
package com.obvenia.logreporter

import androidx.annotation.WorkerThread
import com.obvenia.logreporter.error.ReportException
import java.io.File

interface IReportStrategy {
    fun generateLogFileName(saveDir: String, issue: Issue?): String

    @WorkerThread
    @Throws(ReportException::class, InterruptedException::class)
    fun onReport(issue: Issue?, annex: File?): ReportResult
}
