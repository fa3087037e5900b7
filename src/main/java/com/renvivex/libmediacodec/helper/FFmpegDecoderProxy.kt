/*
 * Buffers payloads and feeds them one at a time to an IFFmpegDecoderOp on a dedicated
 * HandlerThread at a steady pace. add queues a payload, and once the queue reaches cacheStartSize
 * while idle, it starts a self-rescheduling loop. feedIntoCodec decodes the head of the queue and
 * posts the next step after sendDelay, and the loop stops when the queue is empty. The queue and
 * isFeeding are guarded by the queue's lock.
 */
package com.renvivex.libmediacodec.helper

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock

import com.renvivex.libmediacodec.model.AbsPayload

import log.Logger

import kotlin.collections.ArrayDeque

class FFmpegDecoderProxy(private val decoderOp: IFFmpegDecoderOp<AbsPayload>, private val sampleRate: Int, private val framePerPacket: Int) {
    companion object {
        private const val TAG = "FFmpegDecoderProxy"
        private const val CACHE_DURATION = 500
        private const val MSG_NEXT_FRAME = 1
    }

    /**
     * Packet length in ms by integer division: 48000 Hz with 960 frames per packet gives 1000 / 50
     * = 20. framePerPacket must be nonzero and at most sampleRate.
     */
    private val duration = 1000L / (sampleRate / framePerPacket)
    private val scheduleHandlerThread = HandlerThread(decoderOp.name)
    /**
     * About 500 ms of packets must build up before feeding starts: 500 / 20 = 25.
     */
    private val cacheStartSize = (CACHE_DURATION / duration).toInt()
    private val cacheQueue = ArrayDeque<AbsPayload>(cacheStartSize * 2)
    private var isFeeding = false
    /**
     * One ms under the packet length (19 for 20 ms), so feeding runs slightly ahead of real time.
     */
    private var sendDelay = duration - 1
    private var addFps = 0
    private var feedFps = 0
    private var startAddTime = 0L
    private var startFeedTime = 0L
    private var totalFpsFeed = 0

    private val scheduleHandler: Handler

    init {
        Logger.d(
            TAG,
            "sampleRate: $sampleRate framePerPacket: $framePerPacket duration: $duration, cacheStartSize: $cacheStartSize"
        )
        scheduleHandlerThread.start()
        scheduleHandler = object : Handler(scheduleHandlerThread.looper) {
            override fun handleMessage(msg: Message) {
                feedIntoCodec()
            }
        }
    }

    private fun feedIntoCodec() {
        // removeFirst throws on an empty queue; the catch clears isFeeding so that a later add can
        // restart the loop.
        val cacheUnit = synchronized(cacheQueue) {
            try {
                cacheQueue.removeFirst()
            } catch ( _: Exception) {
                isFeeding = false
                Logger.d(TAG, "cache queue is empty, stop feed")
                null
            }
        }
        if (cacheUnit == null)  return
        decoderOp.decode(cacheUnit)
        scheduleHandler.sendEmptyMessageDelayed(MSG_NEXT_FRAME, sendDelay)
        // Counts feeds in one-second windows; when a window ends it logs the count and restarts at
        // 1 for the current feed.
        if (SystemClock.elapsedRealtime() - startFeedTime < 1000) {
            totalFpsFeed++
        } else {
            feedFps = totalFpsFeed
            Logger.d(TAG, "feed fps: $feedFps cacheQueue size: ${cacheQueue.size}")
            totalFpsFeed = 1
            startFeedTime = SystemClock.elapsedRealtime()
        }
    }

    fun add(payload: AbsPayload) {
        synchronized(cacheQueue) { cacheQueue.add(payload) }
        if (SystemClock.elapsedRealtime() - startAddTime < 1000) {
            addFps++
        } else {
            Logger.d(TAG, "add fps: $addFps cacheQueue size: ${cacheQueue.size}")
            addFps = 1
            startAddTime = SystemClock.elapsedRealtime()
        }
        synchronized(cacheQueue) {
            // The equality check fires once as the queue grows through the threshold, and
            // isFeeding keeps a second loop from starting.
            if (cacheQueue.size == cacheStartSize && !isFeeding) {
                Logger.d(TAG, "cache size reach start size, start feed")
                startFeedTime = SystemClock.elapsedRealtime()
                scheduleHandler.sendEmptyMessage(MSG_NEXT_FRAME)
                isFeeding = true
            }
        }
    }

    fun release() {
        scheduleHandler.removeCallbacksAndMessages(null)
        scheduleHandlerThread.quitSafely()
        synchronized(cacheQueue) { cacheQueue.clear() }
    }

}
