package com.obvenia.logreporter

/**
 * Told how a log report goes: each collector that finishes, then success, failure or a report
 * already running.
 */
interface IReportListener {
    fun onInfoCollected(collector: String)

    fun onReportSuccess(result: ReportResult?)

    fun onReportFailed(errCode: Int, errMsg: String?)

    fun onReportDuplicate()
}
