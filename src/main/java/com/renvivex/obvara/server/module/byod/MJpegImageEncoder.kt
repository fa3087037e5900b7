/*
 * Turns camera frames into JPEG data at a capped rate. The camera writes YUV_420_888 images into
 * the ImageReader behind surface; the image listener, run on the camera handler, throttles them,
 * repacks the kept ones into NV21 bytes and posts them to a private HandlerThread. There each
 * buffer is compressed at quality 70 and passed to the listener from setJpegDataListener. stop
 * ends the thread and closes the reader, so an instance cannot be restarted.
 */
package com.renvivex.obvara.server.module.byod

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import encoding.EncodeObserver
import log.Logger
import java.io.ByteArrayOutputStream

class MJpegImageEncoder(val width: Int, val height: Int, cameraHandler: Handler) {

    companion object {
        private const val TAG = "MJpegImageEncoder"
        private const val COLOR_FORMAT_I420 = 1
        private const val COLOR_FORMAT_NV21 = 2
        private const val MSG_NEXT_FRAME = 1
    }

    /**
     * Holds up to three images; acquireLatestImage in the listener skips older queued ones, and
     * each acquired image is closed in finally so its slot is freed.
     */
    private val imageRender = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 3)

    private val handleThread: HandlerThread = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        HandlerThread(TAG, Process.THREAD_PRIORITY_VIDEO)
    } else {
        @Suppress("DEPRECATION")
        HandlerThread(TAG, Process.THREAD_PRIORITY_VIDEO)
    }

    private val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
    private val bound = Rect(0, 0, width, height)
    private val handler: Handler
    private var targetFps = 15
    /**
     * Integer milliseconds per frame: at 15 fps this is 66, not 66.7.
     */
    private var gap: Long = 1000L / targetFps
    private var currentGapNum = gap

    private var jpegDataListener: EncodeObserver? = null

    private var acquireTime = 0L
    private var hasDeliveredForThisGap = false

    // Throttles frames so that at most one is delivered per gap interval
    private val imageAvailableListener = ImageReader.OnImageAvailableListener {
        val image = it.acquireLatestImage() ?: return@OnImageAvailableListener
        try {
            val now = SystemClock.elapsedRealtime()
            // The first image only opens the window: with gap 66 and now 1000, currentGapNum
            // becomes 1066 and, since hasDeliveredForThisGap is now true, this image is dropped.
            // An image at 1070 is delivered and moves the limit to 1132; one at 1100 is dropped.
            // The limit grows by one gap per delivery, so after a stall each following image
            // passes until the limit catches up with now.
            if (acquireTime == 0L) {
                currentGapNum = now + gap
                hasDeliveredForThisGap = true
            }
            acquireTime = now
            if (now >= currentGapNum) {
                currentGapNum += gap
                hasDeliveredForThisGap = true
            } else if (hasDeliveredForThisGap) {
                return@OnImageAvailableListener
            } else {
                hasDeliveredForThisGap = true
            }

            onImageAvailable(getDataFromImage(image))
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when onImageAvailable")
        } finally {
            image.close()
        }
    }

    init {
        imageRender.setOnImageAvailableListener(imageAvailableListener, cameraHandler)

        handleThread.start()
        handler = object : Handler(handleThread.looper) {
            override fun handleMessage(msg: Message) {
                encodeToJpeg(msg.obj as ByteArray)
            }
        }
        Logger.info(TAG, "MJpegImageEncoder init gap: $gap")
    }

    private fun encodeToJpeg(imageData: ByteArray) {
        // Runs only on handleThread, the one user of byteArrayOutputStream; the stream is reset
        // after each frame so the next JPEG starts empty, and the timestamp is wall-clock
        // milliseconds.
        if (imageData.isNotEmpty()) {
            YuvImage(imageData, ImageFormat.NV21, width, height, null)
                    .compressToJpeg(bound, 70, byteArrayOutputStream)
            jpegDataListener?.onFrame(byteArrayOutputStream.toByteArray(), byteArrayOutputStream.toByteArray().size, System.currentTimeMillis())
            byteArrayOutputStream.reset()
        }
    }


    val surface: Surface
        get() = imageRender.surface

    /**
     * The Y plane is copied row by row, then V and U are interleaved (NV21). Returns null (frame
     * dropped) if any plane is empty or a copy fails.
     */
    private fun getDataFromImage(image: Image): ByteArray? {
        val yBuffer = image.planes[0].buffer
        val uBuffer = image.planes[1].buffer
        val vBuffer = image.planes[2].buffer
        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()

        if (ySize <= 0 || uSize <= 0 || vSize <= 0) {
            Log.e(TAG, "Not enough data in Image buffers")
            return null
        }

        // NV21 size is a full Y plane plus interleaved V and U at half width and half height: for
        // 1280 by 720 that is 921600 + 460800 = 1382400 bytes.
        val data = ByteArray(width * height + 2 * (width / 2) * (height / 2))
        try {
            val yRowStride = image.planes[0].rowStride
            for (row in 0 until height) {
                // Each row is read from its rowStride offset so row padding in the source plane is
                // skipped.
                yBuffer.position(row * yRowStride)
                yBuffer.get(data, row * width, width)
            }
            val uPlane = image.planes[1]
            val vPlane = image.planes[2]
            var offset = width * height
            for (row in 0 until height / 2) {
                for (col in 0 until width / 2) {
                    // Reading by rowStride and pixelStride works whether the chroma planes are
                    // planar (pixelStride 1) or interleaved (pixelStride 2); V goes first as NV21
                    // needs.
                    data[offset++] = vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                    data[offset++] = uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception when accessing Image buffers: ", e)
            return null
        }

        return data

    }

    private fun onImageAvailable(imageData: ByteArray?) {
        if (imageData == null || imageData.isEmpty()) {
            return
        }
        Message.obtain(handler, MSG_NEXT_FRAME, imageData).sendToTarget()
    }

    /**
     * desireFps must be positive, since 0 makes the division throw; the new gap is used from the
     * next advance of currentGapNum on.
     */
    fun setDesireFps(desireFps: Int) {
        targetFps = desireFps
        gap = 1000L / desireFps
        Logger.info(TAG, "setDesireFps desireFps:$desireFps gap: $gap")
    }

    fun setJpegDataListener(jpegDataListener: EncodeObserver) {
        this.jpegDataListener = jpegDataListener
    }

    fun stop() {
        Logger.info(TAG, "stop MJpegImageEncoder")
        // The listener is cleared and queued frames removed before the thread quits, so frames
        // still waiting are not encoded; quitSafely lets a message already being handled finish.
        jpegDataListener = null
        handler.removeCallbacksAndMessages(null)
        handleThread.quitSafely()
        try {
            imageRender.close()
        } catch (e: Exception) {
            Logger.info(TAG, "catch exception when close imageRender:" + Log.getStackTraceString(e))
        }
    }
}
