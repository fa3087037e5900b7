/*
 * Collects share statistics across several target devices and reports them through FridayUtil.
 * Construction fixes the device count, the total size in MB and the start time. onStartSend
 * reports the start event, and registerFileShareHandler is called once per device identifier. Each
 * registration keeps the handler in handlerMapper and launches a coroutine that watches the
 * handler's shareState until the first FileShareResult. That result removes the entry, reports
 * success, abort or failure, and cancels the coroutine's own job. Both maps are guarded by
 * synchronized blocks because the collectors run on Dispatchers.Default.
 */
package com.renvivex.obvara.server.module.file.widely

import com.renvivex.obvara.server.module.base.api.IWidelyFileShareLogic
import com.renvivex.obvara.server.module.base.util.FridayUtil

import app.screen.state.ScreenState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import log.Logger

import java.util.concurrent.atomic.AtomicInteger

/**
 * 用于分享过程中的数据统计
 */
class WidelyFileShareFridayHandler(
    devices: List<ScreenState>,
    filesOriginSize: Long
) {

    companion object {
        private const val TAG = "WidelyFileShareFriday"
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    private val handlerMapper = mutableMapOf<String, WidelyFileShareHandler>()
    private val jopMapper = mutableMapOf<String, Job>()

    private val devicesCount = devices.size
    /**
     * Converts bytes to megabytes as a float, e.g. 5242880 bytes gives 5.0.
     */
    private val filesSizeMB = filesOriginSize / 1024f / 1024f
    private val successfulDevicesCount = AtomicInteger(0)
    /**
     * Taken when the handler is built, not in onStartSend, so transfer_time also counts any time
     * before sending starts.
     */
    private val startMs = System.currentTimeMillis()

    fun onStartSend(
        originFileCount: Int
    ) {
        FridayUtil.trackEventMap(
            "server_start_send_file",
            mapOf(
                "device_numbers" to devicesCount,
                "file_numbers" to originFileCount,
                "file_size" to filesSizeMB
            )
        )
    }

    fun registerFileShareHandler(
        identifier: String,
        handler: WidelyFileShareHandler
    ) {
        Logger.i(TAG, "registerFileShareHandler: $identifier")
        synchronized(handlerMapper) { handlerMapper[identifier] = handler }
        val job = scope.launch(Dispatchers.Default) {
            handler.shareState.collect {
                if (it is IWidelyFileShareLogic.ShareViewState.FileShareResult) {
                    // 如果是终止状态就从handlerMapper中去除该key
                    Logger.i(TAG, "uploadState: $it")
                    // Removal and the emptiness check happen under one lock, so isLast tells
                    // whether this was the last registered device to finish.
                    val isLast = synchronized(handlerMapper) {
                        handlerMapper.remove(identifier)
                        handlerMapper.isEmpty()
                    }
                    // 1: succeeded, 3: aborted, anything else: failed
                    when (it.result) {
                        1 -> {
                            successfulDevicesCount.addAndGet(1)
                            // The success event is sent only when the last device to finish
                            // succeeded; e.g. 3 devices with results 1, 1, 1 send one event after
                            // the third, with transfer_time 2.5 for 2500 ms elapsed.
                            if (isLast) {
                                FridayUtil.trackEventMap(
                                    "server_send_file_successful",
                                    mapOf(
                                        "device_numbers" to successfulDevicesCount,
                                        "file_size" to filesSizeMB,
                                        "transfer_time" to ((System.currentTimeMillis() - startMs) / 1000.0f)
                                    )
                                )
                            }
                        }

                        3 -> {
                            FridayUtil.trackEvent("server_send_file_aborted")
                        }

                        else -> {
                            FridayUtil.trackEventMap(
                                "server_send_file_failed",
                                mapOf(
                                    "device_numbers" to devicesCount,
                                    "file_size" to filesSizeMB
                                )
                            )
                        }
                    }
                    Logger.i(TAG, "remove: ${it.result}")
                    // Cancelling the job stops collection, so later states from this handler are
                    // not counted again.
                    synchronized(jopMapper) { jopMapper.remove(identifier) }?.cancel()
                }
            }
        }
        synchronized(jopMapper) { jopMapper[identifier] = job }
    }
}
