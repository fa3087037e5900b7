/*
 * Schedules and cancels one delayed TrailWorker per ScreenState. The delay, in minutes, is read
 * from a resource. Each request is kept in a map keyed by the state, so a later cancel call can
 * find its id. A state's password goes into the worker's input, and the worker posts it back in
 * its event when the delay runs out.
 */
package com.renvivex.obvara.server.module.base.worker

import android.os.SystemClock
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.AppContext
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.base.R
import log.Logger
import java.util.concurrent.TimeUnit

object TrailWorkerManager {
    private const val TAG = "TrailWorkerManager"

    private val serverCountdownDeviceList = listOf(
            15
    )

    @JvmStatic
    fun isSupportCountdownFor(deviceType: Int): Boolean {
        // Returns true only for types in the list above, which has one entry. For example, 15
        // gives true and any other value gives false.
        return serverCountdownDeviceList.contains(deviceType)
    }

    /**
     * Lookups use ScreenState equality. Scheduling twice for an equal state replaces the stored
     * request, so a cancel reaches only the newest one.
     */
    private val mapForCountdownWorks = mutableMapOf<ScreenState, OneTimeWorkRequest>()

    fun cancelScheduleAutoDisconnectFor(info: ScreenState) {
        Logger.log(TAG, "cancel schedule auto disconnect for $info")
        if (mapForCountdownWorks.containsKey(info)) {
            val request = mapForCountdownWorks[info] ?: return
            // 取消任务
            WorkManager.getInstance(AppContext.getApp().context).cancelWorkById(request.id)
            // Removing the entry makes a second cancel for the same state do nothing.
            mapForCountdownWorks.remove(info)
        }
    }

    fun scheduleAutoDisconnectFor(info: ScreenState) {
        Logger.log(TAG, "schedule auto disconnect for $info")
        // 添加一次性工作请求
        val trailWorkRequest = OneTimeWorkRequest.Builder(TrailWorker::class.java)
        trailWorkRequest.setInitialDelay(
                AppContext.getApp().context.resources.getInteger(R.integer.trail_time_for_unactive_app).toLong(),
                TimeUnit.MINUTES
        )
        // The state's password is stored under "uuid", the key TrailWorker reads.
        trailWorkRequest.setInputData(Data.Builder().putString("uuid", info.password).build())
        val workRequest = trailWorkRequest.build()
        // The request is stored before it is enqueued, so it can be found by id to cancel it as
        // soon as this call returns.
        mapForCountdownWorks[info] = workRequest
        WorkManager.getInstance(AppContext.getApp().context).enqueue(workRequest)
        Logger.log(TAG, "enqueue task timestamp: ${SystemClock.elapsedRealtime()}")

    }

}
