/*
 * Runs two one-shot inactivity timers whose length comes from the trail_time_for_unactive_app
 * integer resource, read as minutes. When the first ends, it posts an unactive-cancel-group
 * CollectionAction on the EventBus; when the second ends, it posts an unactive-exit-group action.
 * A start is ignored while its timer is still pending. Each stop disposes its timer and clears the
 * field, so the next start creates a fresh one.
 */
package com.renvivex.obvara.server.module.screensync.utils

import app.AppContext
import action.EventBus
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.screensync.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import log.Logger
import java.util.concurrent.TimeUnit

object UnActiveManager {
    private const val TAG = "UnActiveManager"

    private var mCancelGroupDisposable: Disposable? = null
    private var mExitGroupDisposable: Disposable? = null

    fun startUnActiveCancelGroup() {
        Logger.info(TAG, "startUnActiveCancelGroup")
        // A timer that has already fired and completed reports isDisposed, so a new start is
        // accepted after it.
        if(mCancelGroupDisposable != null && !mCancelGroupDisposable!!.isDisposed) {
            Logger.warn(TAG, "Already start unActive cancel group")
            return
        }
        mCancelGroupDisposable = Observable
                .timer(AppContext.getApp().getContext().resources.getInteger(R.integer.trail_time_for_unactive_app).toLong(), TimeUnit.MINUTES)
                .subscribe {
                    // Observable.timer emits on RxJava's computation scheduler by default, so this
                    // post runs off the main thread.
                    EventBus.getInstance().post(CollectionAction("ScreenSyncLogic.action_unactive_cancel_group"))
                }
    }

    fun startUnActiveExitGroup() {
        Logger.info(TAG, "startUnActiveExitGroup")
        if(mExitGroupDisposable != null && !mExitGroupDisposable!!.isDisposed) {
            Logger.warn(TAG, "Already start unActive exit group")
            return
        }
        // fires three seconds after the cancel-group timer
        mExitGroupDisposable = Observable
                .timer(AppContext.getApp().getContext().resources.getInteger(R.integer.trail_time_for_unactive_app).toLong() * 60 + 3,
                        TimeUnit.SECONDS)
                .subscribe {
                    EventBus.getInstance().post(CollectionAction("ScreenSyncLogic.action_unactive_exit_group"))
                }
    }

    fun stopUnActiveCancelGroup() {
        Logger.info(TAG, "stopUnActiveCancelGroup")
        if(mCancelGroupDisposable != null && !mCancelGroupDisposable!!.isDisposed) {
            mCancelGroupDisposable!!.dispose()
        }
        // Cleared even when the timer was already disposed, so the field is null after every stop.
        mCancelGroupDisposable = null
    }

    fun stopUnActiveExitGroup() {
        Logger.info(TAG, "stopUnActiveExitGroup")
        if(mExitGroupDisposable != null && !mExitGroupDisposable!!.isDisposed) {
            mExitGroupDisposable!!.dispose()
        }
        mExitGroupDisposable = null
    }

}
