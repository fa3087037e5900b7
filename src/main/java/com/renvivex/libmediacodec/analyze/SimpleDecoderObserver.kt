/*
 * Counts received, queued and decoded frames in three independent timing windows and reports each
 * window's figures to the analytics listener. A window opens with the first frame after a reset.
 * Once a frame arrives more than statisticsInterval ms after the window opened, the count is
 * reported and the window resets. For received frames a bitrate is also sent, and for decoded
 * frames the latest cache delay. Windows advance only when frames arrive, so nothing is reported
 * while frames stop.
 */
package com.renvivex.libmediacodec.analyze

import android.os.SystemClock
import kotlin.math.abs

class SimpleDecoderObserver constructor(analyticsListener: IAnalyticsListener?) : IDecoderObserver {

    private var analyticsListener: IAnalyticsListener? = null
    /**
     * Listener interval minus 33 ms, or 967 ms with no listener; it is fixed at construction, so a
     * later setAnalyticsListener call does not change it.
     */
    private val statisticsInterval = (analyticsListener?.statisticsInterval ?: 1000) - 33

    init {
        this.analyticsListener = analyticsListener
    }

    override fun onDecoderInit(codecName: String, isSoftDecoder: Boolean) {
        analyticsListener?.onDecoderInit(codecName, isSoftDecoder)
    }

    override fun onResolutionChanged(width: Int, height: Int) {
        analyticsListener?.onResolutionChanged(width, height)
    }

    override fun setAnalyticsListener(analyticsListener: IAnalyticsListener) {
        this.analyticsListener = analyticsListener
    }

    private var totalSize: Int = 0
    private var receiveFrameCount = 0
    private var receiveStartTime = 0L

    override fun onFrameReceived(timeStamp: Long, size: Int) {
        receiveFrameCount++
        totalSize += size

        // Zero means no window is open; the frame that opens one sees a duration of 0.
        if (receiveStartTime == 0L) {
            receiveStartTime = SystemClock.uptimeMillis()
        }

        var duration = SystemClock.uptimeMillis() - receiveStartTime
        if (duration > statisticsInterval) {
            analyticsListener?.onReceiveFrequency(receiveFrameCount)
            // Integer bits per ms, times 1000, divided by 1024. For example, 125000 bytes over
            // 1000 ms gives 1000000 / 1000 = 1000, then 1000000 / 1024 = 976.
            analyticsListener?.onBitrate((totalSize * 8 / (duration) * 1000 / 1024))
            totalSize = 0
            receiveFrameCount = 0
            receiveStartTime = 0L
        }
    }

    private var decodeFrameCount = 0
    private var decodeStartTime = 0L
    override fun onFrameDecoded(pts: Long, timeStamp: Long, cacheDelay: Long) {

        decodeFrameCount++

        if (decodeStartTime == 0L) {
            decodeStartTime = SystemClock.uptimeMillis()
        }

        val duration = SystemClock.uptimeMillis() - decodeStartTime
        if (duration > statisticsInterval) {
            analyticsListener?.onDecodeFrequency(decodeFrameCount)
            // Only the cache delay of the frame that closes the window is sent, made non-negative.
            analyticsListener?.onCumulativeDelay(abs(cacheDelay))
            decodeFrameCount = 0
            decodeStartTime = 0L
        }
    }

    private var queueFrameCount = 0
    private var queueStartTime = 0L

    override fun onFrameQueued(pts: Long, timeStamp: Long) {
        queueFrameCount++

        if (queueStartTime == 0L) {
            queueStartTime = SystemClock.uptimeMillis()
        }

        val duration = SystemClock.uptimeMillis() - queueStartTime
        if (duration > statisticsInterval) {
            analyticsListener?.onQueueFrequency(queueFrameCount)
            queueFrameCount = 0
            queueStartTime = 0L
        }
    }
}
