package com.renvivex.obvara.server.view.presenter

import android.os.Handler
import android.os.Looper
import app.AppContext
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract

/**
 * The float notice's view model: the file-share logic asks it to show the notice of a device, and
 * it hands that to the home view's float notice on the main thread.
 */
class FloatNoticeViewModel : FloatNoticeViewContract.ViewModel() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun showNoticeView(identifier: String) {
        mainHandler.post {
            AppContext.getUiProvider().getFloatNoticeView()?.showNoticeView(identifier)
        }
    }
}
