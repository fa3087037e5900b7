/*
 * Outcome of onReport: status code, optional message, optional feedback code.
 */
package com.obvenia.logreporter

data class ReportResult(val status: Int, val msg: String?, val feedbackCode: String?)
