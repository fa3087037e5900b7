/*
 * Runs after the time-limit delay and posts a time-limit-exceeded ActionException on the event
 * bus, carrying the uuid from its input data.
 */
package com.renvivex.obvara.server.module.webcast.worker

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import action.EventBus
import com.renvivex.obvara.server.module.base.component.action.ActionException
import log.Logger

class TimeLimitWorker(
    context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "TimeLimitWorker"
        const val UUID = "uuid"
    }

    override fun doWork(): Result {
        Logger.d(TAG, "TimeLimitWorker doWork ${workerParams.inputData} current time: ${SystemClock.uptimeMillis()}")
        // This is null if the input has no uuid entry, and the event is still posted.
        val uuid = workerParams.inputData.getString(UUID)
        // 广播超限通知
        EventBus.getInstance().post(
            ActionException("WebcastLogic.action_time_limit_exceeded", uuid)
        )
        // Success is reported once the event is posted, so the job runs once and is not retried.
        return Result.success()
    }
}
