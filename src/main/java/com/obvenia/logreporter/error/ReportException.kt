package com.obvenia.logreporter.error

/**
 * A report step failed; errCode is the negative code handed to the listener.
 */
class ReportException(val errCode: Int, message: String?) : Exception(message)
