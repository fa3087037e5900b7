/*
 * Builds a video encoder and a draw task of width by height when constructed, then adds the
 * encoder's input surface to the draw task as a non-preview target, so that frames drawn by the
 * task reach the encoder. initEncoder must run before initEncodeSurface because the second reads
 * mAsyncVideoEncoder and mDrawTask, which the first assigns. If the input surface is still null,
 * attaching it is retried after 150 ms on the calling thread's looper until it succeeds. A preview
 * surface can be added as a second target. start() and stop() keep isEncoderStart in step with the
 * encoder.
 */
package com.renvivex.obvara.server.module.byod

import android.media.MediaCodecInfo
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.renvivex.libscreencamera.base.AbstractScreenRecorder
import kotlin.math.max
import draw.DrawInfo
import render.Size2

class CameraEncoder(
    val width: Int,
    val height: Int,
    val caller: String? = "caller_talretec_share"
) : AbstractScreenRecorder() {

    private var encodeSurfaceWrapper: DrawInfo? = null
    private var previewSurfaceWrapper: DrawInfo? = null
    var isEncoderStart = false

    /**
     * The order is required: initEncodeSurface uses fields that initEncoder assigns.
     */
    init {
        initEncoder()
        initEncodeSurface()
    }

    private fun initEncodeSurface() {
        // Removes the wrapper from an earlier call so that it does not stay on the draw task.
        encodeSurfaceWrapper?.let { mDrawTask.removeTarget(it) }
        val encodeSurface = mAsyncVideoEncoder.inputSurface
        if (encodeSurface != null) {
            encodeSurfaceWrapper =
                DrawInfo().apply {
                    surface = encodeSurface
                    setRotation(0)
                    setPreview(false)
                    setDrawCallback(this@CameraEncoder)
                }
            mDrawTask?.addTarget(encodeSurfaceWrapper)
        } else {
            // The encoder surface is not ready yet, retry shortly
            Handler(Looper.myLooper()!!).postDelayed({ initEncodeSurface() }, 150)
        }
    }

    private fun initEncoder() {
        mControlFrameRate = false
        mAsyncVideoEncoder = setupVideoEncoder(
            Size2(width, height),
            Size2(width, height),
            3f,
            max(width, height),
            hashMapOf(),
            true
        )
        mDrawTask = setupTask(width, height, 30)
        onEncoderStart()
    }

    override fun getBitrateMode(): Int {
        return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR
    }

    /**
     * Throws NullPointerException if read before the encoder input surface has been attached.
     */
    val encodeSurface: Surface get() {
        return encodeSurfaceWrapper!!.surface
    }

    /**
     * Throws NullPointerException until initPreviewSurface has been called.
     */
    val previewSurface: Surface get() {
        return previewSurfaceWrapper!!.surface
    }

    fun initPreviewSurface(surface: Surface) {
        // Replaces any earlier preview target, so a second call with a new surface swaps the
        // target instead of adding one more.
        previewSurfaceWrapper?.let { mDrawTask?.removeTarget(it) }
        previewSurfaceWrapper =
            DrawInfo().apply {
                this.surface = surface
                setRotation(0)
                setPreview(true)
            }
        mDrawTask?.addTarget(previewSurfaceWrapper)
    }

    override fun onEncoderHelperStop() {
        super.onEncoderHelperStop()
        mAsyncVideoEncoder.setFrameListener(null)
    }

    override fun onMediaCodecRestart() {
        // Reuses the same wrapper but points it at the restarted codec's new input surface, then
        // adds it back to the draw task and runs the start hook again.
        encodeSurfaceWrapper?.setSurface(mAsyncVideoEncoder.inputSurface)
        encodeSurfaceWrapper?.setPreview(true)
        mDrawTask.addTarget(encodeSurfaceWrapper)
        onEncoderStart()
    }

    fun requestKeyFrame() {
        mAsyncVideoEncoder.requestKeyFrame()
    }

    override fun shouldAlwaysAssembleIDR(): Boolean {
        return false
    }

    override fun start() {
        super.start()
        encodeSurfaceWrapper?.setPreview(true)
        startEncoder()
        isEncoderStart = true
    }

    override fun stop() {
        super.stop()
        isEncoderStart = false
    }
}
