/*
 * Starts an eight-hour one-time WorkManager job for each ScreenState, which makes TimeLimitWorker
 * announce the time limit, and cancels it on request. Jobs are tracked in an in-memory map keyed
 * by ScreenState, so equal states share one slot.
 */
package com.renvivex.obvara.server.module.webcast.worker

import android.os.SystemClock
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.AppContext
import app.screen.state.ScreenState
import log.Logger
import java.util.concurrent.TimeUnit

object TimeLimitWorkManager {

    private const val TAG = "TimeLimitWorkManager"
    /**
     * Lookups depend on ScreenState's equals and hashCode. A job can be cancelled here only while
     * its entry is in this map.
     */
    private val mTimeLimitRequestMap = mutableMapOf<ScreenState, OneTimeWorkRequest>()

    fun cancelRequest(info: ScreenState) {
        Logger.d(TAG, "cancel time limit request: $info")
        // For an unknown state, nothing happens beyond the log line.
        if (mTimeLimitRequestMap.containsKey(info)) {
            val oneTimeWorkRequest = mTimeLimitRequestMap.remove(info)
            if (oneTimeWorkRequest != null) {
                WorkManager.getInstance(AppContext.instance.context)
                    .cancelWorkById(oneTimeWorkRequest.id)
                Logger.d(TAG, "cancel task execute")
            }
        }
    }

    /**
     * A repeat call with an equal key cancels the earlier request before storing the new one.
     */
    fun scheduleRequest(info: ScreenState) {
        Logger.d(TAG, "schedule time limit request: $info")
        // 使用OneTimeWorkRequest创建一次性任务，设定延迟8小时
        val timeLimitRequest = OneTimeWorkRequestBuilder<TimeLimitWorker>()
                .apply {
                    setInitialDelay(8, TimeUnit.HOURS)
                    // The state's password is passed as the worker's uuid input, and the worker
                    // puts it into the limit event.
                    setInputData(
                        Data.Builder()
                            .putString(TimeLimitWorker.UUID, info.password)
                            .build()
                    )
                }
                .build()
        cancelRequest(info)
        mTimeLimitRequestMap[info] = timeLimitRequest
        // This is a plain enqueue, not unique work, so the map entry is the only handle for
        // cancelling the job.
        WorkManager.getInstance(AppContext.instance.context).enqueue(timeLimitRequest)
        Logger.d(TAG, "enqueue task timestamp: ${SystemClock.uptimeMillis()}")
    }
}
