package com.renvivex.obvara.server.view.presenter

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.AppContext
import com.obvenia.logreporter.Issue
import com.obvenia.logreporter.ReportConfig
import com.obvenia.logreporter.ui.ReportViewModel
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.feedback.DaemonShellExecutor
import com.renvivex.obvara.server.feedback.SystemInfoCollector
import com.renvivex.obvara.server.feedback.TalretecShareCollector
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.FeedbackViewContract

/**
 * The feedback (log report) view's presenter: it sets the reporter up once, with the app's own
 * collectors (system info, the app's log zip) and the daemon's shell, runs and cancels reports
 * and passes each report state to the view.
 */
class FeedbackViewPresenter : FeedbackViewContract.Presenter() {
    private var viewModel: ReportViewModel? = null
    private val stateObserver = Observer<Int> { view.updateUI(it) }

    override fun attachViewModel(clazz: Class<ReportViewModel>) {
        val model = ViewModelProvider(AppContext.getApp().viewModelStoreOwner).get(clazz)
        viewModel = model
        val config = ReportConfig.newInstance()
            .rootDir(SystemUtil.getFeedbackDir())
            .appCode(AppContext.getApp().appKey)
            .productCode(AppContext.getApp().context.getString(R.string.log_feedback_product_code))
        model.setupReporter(config, DaemonShellExecutor.INSTANCE, SystemInfoCollector(), TalretecShareCollector())
        observeState()
    }

    override fun observeState() {
        val model = viewModel ?: return
        model.reportState.removeObserver(stateObserver)
        model.reportState.observeForever(stateObserver)
    }

    override fun report(context: Context, issue: Issue) {
        viewModel?.report(context, issue)
    }

    override fun cancelReport() {
        viewModel?.cancelReport()
    }

    override fun destroy() {
        viewModel?.reportState?.removeObserver(stateObserver)
        viewModel = null
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun reset() {
    }
}
