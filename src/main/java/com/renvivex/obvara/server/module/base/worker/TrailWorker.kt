/*
 * Runs when a scheduled countdown expires. It reads the "uuid" value from its input data and posts
 * a paused, hidden StateAction carrying that value on the EventBus. It always reports success, so
 * WorkManager never retries it.
 */
package com.renvivex.obvara.server.module.base.worker

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renvivex.obvara.server.module.base.component.action.StateAction
import action.EventBus
import log.Logger

class TrailWorker(private val context: Context, private val workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        const val TAG = "TrailWorker"
    }

    override fun doWork(): Result {
        val inputData = workerParams.inputData
        val currentTime = SystemClock.elapsedRealtime()
        Logger.log(TAG, "TrailWork for $inputData current time: $currentTime")

        // This key must match the one TrailWorkerManager writes. If the key is absent, obj is set
        // to null.
        val uuid = workerParams.inputData.getString("uuid")
        val stateAction = StateAction("action_device_un_active")
        stateAction.visible = false
        stateAction.paused = true
        stateAction.obj = uuid
        EventBus.getInstance().post(stateAction)
        return Result.success()
    }

}
