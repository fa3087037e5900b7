/*
 * Combines control-mode updates, observer registration and a helper that moves work onto the main
 * thread.
 */
package com.renvivex.obvara.server.module.base.api

import android.os.Handler
import android.os.Looper
import action.ObserverOwner

interface IByodLogic : ObserverOwner {

    fun updateControlMode()

    fun registerObserver()

    override fun removeObserver()

    fun runOnUIThread(action: () -> Unit) {
        // This builds a new Handler on each call and posts the action rather than running it, so
        // the action is queued even when the caller is already on the main thread.
        Handler(Looper.getMainLooper()).post {
            action.invoke()
        }
    }
}
