/*
 * Decodes an H.264 stream onto an offscreen GL surface and, on request, reads one drawn frame back
 * as a bitmap. Encoded frames go from addVideoFrame into the asynchronous decoder, which renders
 * onto the drawer's surface texture. The drawer runs on its own thread started by start, and the
 * decoder is only started once that thread reports the task has begun. triggerScreenshot sets a
 * flag on the shared draw target, and the next after-draw callback reads the pixels, flips them,
 * posts the bitmap to the main thread and clears the flag.
 */
package com.renvivex.obvara.server.module.screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import app.mark.ScreenSize
import draw.DrawInfo
import com.renvivex.libmediacodec.AbsVideoDecoder
import com.renvivex.libmediacodec.AsyncVideoDecoder
import com.renvivex.libmediacodec.model.VideoFrameDataPool
import com.renvivex.libscreencamera.base.SurfaceDrawer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import log.Logger

/**
 * 视频帧抽取图片
 */
class H264BitmapExtractor(context: Context, private val onBitmapExtractor: OnBitmapExtractor) {

    companion object {
        private const val TAG = "H264BitmapExtractor"
    }

    private val mDecoder: AsyncVideoDecoder

    /**
     * Lets the listener receive captured bitmaps on the main thread rather than on the draw
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mDrawTask: SurfaceDrawer

    private val mScreenshotWrapper: DrawInfo

    init {
        mDecoder = AsyncVideoDecoder.Builder(TAG)
            .setDecoderUser(1)
            .setEventListener(object : AbsVideoDecoder.DecoderEventListener {
                override fun onCodecParams(map: Map<String, Any>) {
                    Logger.info(TAG, "onCodecParams: $map")
                }

                override fun onContentSizeChanged(width: Int, height: Int) {
                    Logger.info(TAG, "onContentSizeChanged: $width, $height")
                }

                override fun onDecoderStateChanged(state: Int) {
                    Logger.info(TAG, "onDecoderStateChanged: $state")
                }

                override fun onError(exception: Exception) {
                    Logger.error(TAG, "onError: ${exception.message}")
                }

                override fun onFirstFrameCome() {
                    Logger.info(TAG, "onFirstFrameCome")
                }

                override fun onOutputNoFrame() {
                    Logger.info(TAG, "onOutputNoFrame")
                }
            })
            .build()

        // The drawer surface and the decoder's configured size both take the screen size, so
        // captured bitmaps have screen dimensions.
        val siz = ScreenSize.getInstanceWith(context).screenSize
        mDrawTask = SurfaceDrawer(siz.x, siz.y, 30)
        mDrawTask.setTaskListener(object : SurfaceDrawer.TaskListener {
            override fun onTaskStart() {
                // Runs once the drawer's surface texture exists, which is why the decoder only
                // gets its display surface and starts here.
                mDecoder.setDisplaySurface(mDrawTask.surfaceTexture)
                mDecoder.setConfigSize(siz.x, siz.y)
                mDecoder.start()
            }

            override fun onTaskStop() {

            }

            override fun onTaskError(errorCode: Int, errorMsg: String?) {
                Logger.error(TAG, "onTaskError: $errorCode, $errorMsg")
            }

        })

        mScreenshotWrapper = DrawInfo().apply {
            mode = 0
            isRequested = false
            width = mDrawTask.width
            height = mDrawTask.height
            isEnabled = true
        }

        mScreenshotWrapper.setDrawCallback(object : SurfaceDrawer.DrawCallback {
            override fun onBeforeDraw(wrapper: DrawInfo?) {
            }

            override fun onAfterDraw(wrapper: DrawInfo?) {
                wrapper?.run {
                    // Only this extractor's own target with a pending request is captured.
                    if (this == mScreenshotWrapper && this.isRequested) {
                        val width = mDrawTask.width
                        val height = mDrawTask.height
                        // Four bytes per RGBA pixel, so 1080 x 1920 needs 8,294,400 bytes.
                        val byteBuffer = ByteBuffer.allocateDirect(width * height * 4)
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        byteBuffer.clear()
                        GLES20.glReadPixels(
                            0, 0, width, height,
                            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer
                        )
                        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        // Resets the position so the copy starts at the buffer's first byte.
                        byteBuffer.clear()
                        bitmap.copyPixelsFromBuffer(byteBuffer)
                        // glReadPixels gives the bottom row first, so the rows are turned back
                        // upright.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, Matrix().apply { preScale(1f, -1f) }, false)
                        mHandler.post {
                            onBitmapExtractor.onBitmapExtractor(bitmap)
                        }
                        // Clearing the flag stops later frames from being captured until
                        // triggerScreenshot is called again.
                        this.isRequested = false
                    }
                }
            }

            override fun onSkip() {
            }
        })

        mDrawTask.addTarget(mScreenshotWrapper)
    }


    /**
     * Hands the encoded data, its length and its timestamp to the decoder inside a frame object
     * obtained from a pool.
     */
    fun addVideoFrame(data: ByteArray, length: Int, timestamp: Long) {
        mDecoder.addVideoFrame(
            VideoFrameDataPool.obtainVideoFrame(
                length,
                timestamp,
                data
            )
        )
    }


    fun start() {
        // Each call runs the drawer on a new thread; the drawer's task-start callback then starts
        // the decoder.
        val t = Thread(mDrawTask)
        t.start()
    }

    fun stop() {
        // Releases the drawer before stopping the decoder; a failure in either is only logged.
        try {
            mDrawTask.release()
            mDecoder.stop()
        }catch (thr:Throwable){
            Logger.error(TAG, "stop: ${thr.message}")
        }

    }


    fun triggerScreenshot() {
        // With no running draw thread no frame will be drawn, so the listener gets null at once on
        // the caller's thread.
        if(!mDrawTask.isRunning){
            onBitmapExtractor.onBitmapExtractor(null)
            return
        }
        mScreenshotWrapper.isRequested = true
    }


    interface OnBitmapExtractor {
        fun onBitmapExtractor(bitmap: Bitmap?)
    }
}
