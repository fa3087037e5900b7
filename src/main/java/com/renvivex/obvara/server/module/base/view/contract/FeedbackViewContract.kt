/*
 * Feedback screen contract: the Presenter attaches a ReportViewModel of the given class, observes
 * its state, and reports or cancels an Issue. The View shows that state as an Int through
 * updateUI.
 */
package com.renvivex.obvara.server.module.base.view.contract

import android.content.Context
import android.content.res.Resources
import com.obvenia.logreporter.Issue
import com.obvenia.logreporter.ui.ReportViewModel

interface FeedbackViewContract {
    interface View : IBaseView {
        fun getResource(): Resources
        fun updateUI(state: Int)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun attachViewModel(clazz: Class<ReportViewModel>)
        abstract fun observeState()
        abstract fun report(context: Context, issue: Issue)
        abstract fun cancelReport()
        abstract fun destroy()
    }
}
