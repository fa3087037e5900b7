/*
 * Tracks one report run as an integer state in LiveData for the UI. setupReporter must run first,
 * moving the state from 1 to 2, and report moves it to 3 and passes a listener to the Reporter
 * singleton. The listener counts onInfoCollected callbacks against the collector count taken when
 * the run starts, posts 4 when they match, then posts 5 or 6 when the run ends. Methods that
 * assign value must run on the main thread, while the listener uses postValue, which may be called
 * from any thread.
 */
package com.obvenia.logreporter.ui

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvenia.logreporter.IReportListener
import com.obvenia.logreporter.Issue
import com.obvenia.logreporter.ReportConfig
import com.obvenia.logreporter.ReportResult
import com.obvenia.logreporter.Reporter
import com.obvenia.logreporter.collector.ICollector
import com.obvenia.logreporter.executor.IShellExecutor

class ReportViewModel : ViewModel() {

    /**
     * Holds the result of the latest onReportSuccess, even one with a non-zero status. reset does
     * not clear it.
     */
    var lastUploadRet: ReportResult? = null
    private var collectorCount: Int = 0

    /**
     * 1: reporter not set up, 2: idle, 3: reporting, 4: info collected,
     * 5: report succeeded, 6: report failed
     */
    val reportState = MutableLiveData(1)

    fun cancelReport() {
        Reporter.getInstance().cancelReport()
        reset()
    }

    fun report(context: Context, issue: Issue) {
        // Takes the collector count when the run starts, so the listener compares finished
        // callbacks against this number.
        collectorCount = Reporter.getInstance().getCollectorSize()
        reportState.value = 3
        Reporter.getInstance().report(context, issue, reportListener)
    }

    fun reset() {
        reportState.value = 2
    }

    fun setupReporter(
        config: ReportConfig,
        shellExecutor: IShellExecutor,
        vararg collectors: ICollector
    ) {
        // Only the first setup in state 1 takes effect, and any later call is ignored even if it
        // has a different config.
        if (reportState.value != 1) {
            return
        }
        val reporter = Reporter.init(config)
        collectors.forEach {
            reporter.addCollector(it)
        }
        reporter.shellExecutor(shellExecutor)
        reporter.setReportStrategy(0)
        reportState.value = 2
    }


    private val reportListener = object : IReportListener {
        // Zeroed only in onReportSuccess and onReportFailed, and not by cancelReport or reset.
        private var finishCollectorCount = 0

        override fun onInfoCollected(collector: String) {
            Log.d(TAG, "onInfoCollected: $collector")
            finishCollectorCount++
            if (collectorCount == finishCollectorCount) {
                reportState.postValue(4)
            }
        }

        override fun onReportSuccess(result: ReportResult?) {
            lastUploadRet = result
            finishCollectorCount = 0
            // A success callback still leads to state 6 when the result is null or its status is
            // not 0.
            if (result != null && result.status == 0) {
                reportState.postValue(5)
            } else {
                reportState.postValue(6)
            }
        }

        override fun onReportFailed(errCode: Int, errMsg: String?) {
            Log.d(TAG, "onReportFailed==errCode: $errCode errMsg: $errMsg")
            finishCollectorCount = 0
            reportState.postValue(6)
        }

        // A duplicate report leaves the state and lastUploadRet unchanged.
        override fun onReportDuplicate() {

        }

    }

    fun testState(state: Int) {
        // State 5 goes through the listener with a built result, so lastUploadRet is also set. Any
        // other value is assigned directly.
        if (state == 5) {
            reportListener.onReportSuccess(ReportResult(0, "test result", "23SFG3JK"))
        } else {
            reportState.value = state
        }
    }

    companion object {
        const val TAG = "ReportViewModel"
    }

}
