package com.obvenia.logreporter.ui

import android.content.res.Resources

/**
 * A view that shows a log report driven by ReportViewModel.
 */
interface IReportView {
    fun attachViewModel(clazz: Class<ReportViewModel>)

    fun getResource(): Resources

    fun observeState()
}
