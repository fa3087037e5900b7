/*
 * Schedules one deferred WorkManager job that runs IceExpireWorker when the earliest ICE service
 * expires, using the delay from IceUtil.getExpireTime. All jobs share one unique work name.
 * Scheduling again replaces the pending job, and cancelRequest removes it.
 */
package com.renvivex.obvara.server.module.webcast.worker

import android.os.SystemClock
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.AppContext
import com.renvivex.obvara.server.module.webcast.im.token.IceServerResponse
import com.renvivex.obvara.server.module.webcast.utils.IceUtil
import log.Logger
import java.util.concurrent.TimeUnit

object IceExpireWorkManager {
    private const val TAG = "IceExpireWorkManager"
    private const val ICE_UNIQUE_WORK_NAME = "ice_unique_work_name"

    fun cancelRequest() {
        WorkManager.getInstance(AppContext.instance.context).cancelUniqueWork(ICE_UNIQUE_WORK_NAME)
        Logger.d(TAG, "cancel request")
    }

    fun scheduleRequest(iceResp: IceServerResponse?){
        var workRequest: OneTimeWorkRequest? = null
        val expireTimeInSeconds = IceUtil.getExpireTime(iceResp)
        // A missing response or an expiry already passed schedules nothing, and any earlier
        // pending job stays in place.
        if(expireTimeInSeconds <= 0L){
            Logger.w(TAG, "expireTimeInSeconds <= 0, no need to schedule request")
            return
        }
        workRequest = OneTimeWorkRequestBuilder<IceExpireWorker>()
            .apply {
                setInitialDelay(expireTimeInSeconds, TimeUnit.SECONDS)
            }.build()
        // REPLACE cancels a still-pending job under the same name, so only the latest expiry is
        // tracked.
        WorkManager.getInstance(AppContext.instance.context).enqueueUniqueWork(
            ICE_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        val requestId = workRequest?.id
        // Uptime is only logged, so it can be matched against the worker's own log line.
        val currentTime = SystemClock.uptimeMillis()
        Logger.d(TAG, "enqueue request: $requestId currentTime: $currentTime, executeAfter $expireTimeInSeconds seconds")
    }
}
