/*
 * Shows elapsed and total time as text through a string resource, and moves the elapsed value
 * forward by one second on the main looper while running. One runnable reposts itself to drive the
 * tick. pause, resume and start add it to the handler or remove it, and attaching to or detaching
 * from a window resumes or pauses it. Callers set currentTime and totalTime in milliseconds, and
 * each setter redraws at once. Text size auto-fits uniformly between 2 and 16 sp.
 */
package com.renvivex.obvara.server.module.res.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.renvivex.obvara.server.module.res.R
import log.Logger
import java.util.Locale

class TimeProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var currentTime: Long = 0
    private var totalTime: Long = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts true so that the first resume(), normally from onAttachedToWindow, gets past its
     * guard.
     */
    private var isPaused = true

    /**
     * Each tick adds 1000 ms and clamps at totalTime so the display never shows more than the
     * total. It then redraws and reposts itself one second later, and it keeps ticking at the
     * clamp until removed.
     */
    private val runnable = object : Runnable {
        override fun run() {
            currentTime += 1000
            if (currentTime > totalTime) {
                currentTime = totalTime
            }
            updateTimeProgress()
            handler.postDelayed(this, 1000)
        }
    }

    init {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
            MIN_TEXT_SIZE,
            MAX_TEXT_SIZE,
            1,
            TypedValue.COMPLEX_UNIT_SP)
    }

    /**
     * Converts milliseconds to clock text and drops the hour field under one hour. For example,
     * 3,725,000 ms gives 01:02:05 and 125,000 ms gives 02:05.
     */
    private fun formatTime(time: Long): String {
        val hours = time / 3600000
        val minutes = (time / 60000) % 60
        val seconds = (time / 1000) % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    private fun updateTimeProgress() {
        val totalFormatted = formatTime(totalTime)
        text = resources.getString(R.string.time_progress_format, formatTime(currentTime), totalFormatted)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    fun pause() {
        if (isPaused) {
            return
        }
        Logger.info(TAG, "pause() currentTime: $currentTime isPaused: $isPaused")
        handler.removeCallbacks(runnable)
        isPaused = true
    }

    fun resume() {
        Logger.info(TAG, "resume() currentTime: $currentTime isPaused: $isPaused")
        if (!isPaused) {
            return
        }
        // Removing before posting leaves a single pending tick on the handler, even if one was
        // already queued.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000)
        isPaused = false
    }

    fun setCurrentTime(currentTime: Long) {
        this.currentTime = currentTime
        updateTimeProgress()
    }

    fun setTotalTime(totalTime: Long) {
        this.totalTime = totalTime
        updateTimeProgress()
    }

    fun start() {
        Logger.info(TAG, "start() currentTime: $currentTime")
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000)
        isPaused = false
    }

    fun stop() {
        handler.removeCallbacks(runnable)
    }

    companion object {
        private const val TAG = "TimeProgressTextView"
        private const val MIN_TEXT_SIZE = 2

        private const val MAX_TEXT_SIZE = 16

    }
}
