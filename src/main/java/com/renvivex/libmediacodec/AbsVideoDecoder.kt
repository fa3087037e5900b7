/*
 * Abstract base for video decoders. It keeps the decoder state as an Int limited to the State
 * constants, an optional DecoderEventListener, and an observer that receives analytics. Subclasses
 * provide the output surface, lifecycle and frame input. When the codec reports a new output
 * format, they call onFormatChanged, which works out the visible picture size from the crop keys
 * and sends it first to the listener and then to the observer.
 */
package com.renvivex.libmediacodec

import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.view.Surface

import com.renvivex.libmediacodec.analyze.IAnalyticsListener
import com.renvivex.libmediacodec.analyze.IDecoderObserver
import com.renvivex.libmediacodec.analyze.SimpleAnalyticsListener
import com.renvivex.libmediacodec.analyze.SimpleDecoderObserver
import com.renvivex.libmediacodec.model.VideoFrame
import com.renvivex.libmediacodec.utils.LogUtils

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

abstract class AbsVideoDecoder {
    /**
     * A default observer is always present, so calls on it need no null check;
     * setAnalyticsListener only swaps the listener inside it.
     */
    protected var decoderObserver: IDecoderObserver = SimpleDecoderObserver(SimpleAnalyticsListener(null))
    @State
    protected var mState: Int = State.STATE_IDLE
    /**
     * Null means no callbacks are sent; onFormatChanged checks this before calling it.
     */
    protected var mEventListener: DecoderEventListener? = null

    abstract fun getSurface(): Surface?

    abstract fun isUseSoftDecoder(): Boolean

    /**
     * 设置要绘制视频所到的Surface
     */
    abstract fun setDisplaySurface(surface: Surface?)
    abstract fun setDisplaySurface(surface: SurfaceTexture?)
    abstract fun start()

    abstract fun resumeRender()

    abstract fun pauseRender()
    /**
     * Flag lets a caller ask the subclass to start with its software fallback instead of the
     * default path.
     */
    abstract fun start(isFallbackSoftDecoder: Boolean)

    abstract fun stop()

    abstract fun release()

    abstract fun cleanVideoCache()

    abstract fun addVideoFrame(videoFrame: VideoFrame)

    fun setAnalyticsListener(analyticsListener: IAnalyticsListener) {
        decoderObserver.setAnalyticsListener(analyticsListener)
    }

    open fun setEventListener(eventListener: DecoderEventListener?) {
        this.mEventListener = eventListener
    }

    /**
     * Crop bounds are inclusive, so size is right minus left plus 1: crop-left 0 and crop-right
     * 1919 give width 1920. Crop is used only when all four keys are present; otherwise KEY_WIDTH
     * and KEY_HEIGHT are read.
     */
    protected open fun onFormatChanged(outputFormat: MediaFormat) {
        val hasCrop = outputFormat.containsKey(KEY_CROP_RIGHT) && outputFormat.containsKey(
            KEY_CROP_LEFT
        ) &&
                outputFormat.containsKey(KEY_CROP_BOTTOM) && outputFormat.containsKey(
            KEY_CROP_TOP
        )
        val width = if (hasCrop) {
            outputFormat.getInteger(KEY_CROP_RIGHT) - outputFormat.getInteger(
                KEY_CROP_LEFT
            ) + 1
        } else {
            outputFormat.getInteger(MediaFormat.KEY_WIDTH)
        }
        var height = if (hasCrop) {
            outputFormat.getInteger(KEY_CROP_BOTTOM) - outputFormat.getInteger(
                KEY_CROP_TOP
            ) + 1
        } else {
            outputFormat.getInteger(MediaFormat.KEY_HEIGHT)
        }

        LogUtils.i("onFormatChanged: Now width=$width, height=$height")
        // 1088 lines of decoded output are shown as 1080p
        if (width == 1920 && height == 1088) height = 1080
        // The listener is told before the observer, and both get the adjusted height.
        if (mEventListener != null) mEventListener!!.onContentSizeChanged(width, height)
        decoderObserver.onResolutionChanged(width, height)
    }

    /**
     * Both the Java and Kotlin retention annotations are set so the annotation is dropped from the
     * compiled class either way.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class State {
        companion object {
            const val STATE_IDLE = 0
            const val STATE_CONFIGURED = 1
            const val STATE_RUNNING = 2
            const val STATE_RELEASED = 3
            const val STATE_CONFIGURING = 4
        }
    }

    interface DecoderEventListener {
        fun onContentSizeChanged(width: Int, height: Int)
        fun onDecoderStateChanged(@State state: Int)
        fun onError(exception: Exception)
        fun onFirstFrameCome()
        fun onCodecParams(map: Map<String, Any>)
        fun onOutputNoFrame()

        companion object {
            const val KEY_QUEUE_FIRST_FRAME_TIMESTAMP = "queue_first_frame_timestamp"
        }
    }

    companion object {
        /**
         * Key strings read from the codec's output MediaFormat to find the visible crop rectangle.
         */
        private const val KEY_CROP_RIGHT = "crop-right"
        private const val KEY_CROP_LEFT = "crop-left"
        private const val KEY_CROP_BOTTOM = "crop-bottom"
        private const val KEY_CROP_TOP = "crop-top"
    }
}
