/*
 * Keeps at most one delayed notice request queued with WorkManager under a single tag. It stores
 * the last delay in preferences so that later reschedules reuse it. Delay units switch from days
 * to minutes in test mode.
 */
package com.renvivex.obvara.server.module.selvirel

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.AppContext
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import java.util.concurrent.TimeUnit
import log.Logger

/**
 * 使用WorkManager定时弹窗提示关闭投屏
 */

object SelvirelNoticeWorkManager {

    @JvmStatic
    fun getInstance(): SelvirelNoticeWorkManager {
        return this
    }

    internal var isShowingDialog = false
    /**
     * Read once when the object is initialized; when it is false, every public method does
     * nothing.
     */
    private val enable = AppConfig.isNotSupportedBoard()

    val DElAY_DAY_SHORT: Long get() = if (AppConfig.isTestMode()) 2 else 7
    val DElAY_DAY_LONG: Long get() = if (AppConfig.isTestMode()) 5 else 30
    private val timeUnit: TimeUnit get() = if (AppConfig.isTestMode()) TimeUnit.MINUTES else TimeUnit.DAYS

    fun schedule(delayDay: Long) {
        if (!enable) return
        if (isShowingDialog) return
        // Cancels any queued request first so that only one remains. This also erases the stored
        // delay, which is why the new value is written afterwards.
        cancel()

        Logger.i("DelayWorkManager", "schedule: $delayDay")
        PreferenceStore.putValue("key_show_selvirel_notice_delay_day", delayDay)
        val workRequest = OneTimeWorkRequest.Builder(SelvirelNoticeWork::class.java)
            .setInitialDelay(delayDay, timeUnit)
            .addTag(KEY_SELVIREL_DELAY)
            .build()
        WorkManager.getInstance(AppContext.getApp().getContext()).enqueue(workRequest)
    }

    fun schedule() {
        if (!enable) return
        // Falls back to DElAY_DAY_SHORT when no delay is stored, for example after cancel.
        schedule(PreferenceStore.getLong("key_show_selvirel_notice_delay_day", DElAY_DAY_SHORT))
    }

    fun cancel() {
        if (!enable) return
        PreferenceStore.removeKey("key_show_selvirel_notice_delay_day")
        WorkManager.getInstance(AppContext.getApp().getContext()).cancelAllWorkByTag(KEY_SELVIREL_DELAY)
    }

    private const val KEY_SELVIREL_DELAY = "KEY_SELVIREL_NOTICE_DELAY"
}
