/*
 * Base contract extended by every View interface here except the policy view.
 */
package com.renvivex.obvara.server.module.base.view.contract

import android.os.Handler
import android.os.Looper

interface IBaseView {

    fun showMessage(message: String?)

    fun show()

    fun destroy()

    fun dismiss()

    /**
     * Posts to a fresh main-looper Handler, so the action is queued even when called from the main
     * thread.
     */
    fun runOnUIThread(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post { action() }
    }
}
