/*
 * Runs when the scheduled ICE expiry delay elapses and asks ImServerHelper to refresh the ICE
 * servers.
 */
package com.renvivex.obvara.server.module.webcast.worker

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import im.ImServerHelper
import log.Logger

class IceExpireWorker(
    context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {
    companion object {
        const val TAG = "IceExpireWorker"
    }

    override fun doWork(): Result {
        val requestId = workerParams.id
        val currentTime = SystemClock.uptimeMillis()
        Logger.d(TAG, "doWork request id: $requestId current time: $currentTime")
        ImServerHelper.getInstance().refreshIceServers()
        // Once refreshIceServers returns, success is reported and WorkManager does not retry the
        // job.
        return Result.success()
    }
}
