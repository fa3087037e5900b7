/*
 * Shows locally captured video in a small movable window, either by passing each frame to an
 * AsyncVideoDecoder that renders into a SurfaceView or, for any codec other than "h264", by
 * decoding the frame bytes with BitmapFactory and drawing them on that surface's canvas. init
 * picks the path from codec, builds the decoder for "h264" and then hooks the surface callbacks,
 * which hand the surface to the decoder or keep it in surface. inputVideoFrame reads the same
 * codec and state, so it must only be called after init.
 */
package com.renvivex.obvara.server.module.byod

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.FrameLayout
import com.renvivex.obvara.server.module.res.window.BaseMovableWindowView
import com.renvivex.libmediacodec.AbsVideoDecoder
import com.renvivex.libmediacodec.AsyncVideoDecoder
import com.renvivex.libmediacodec.model.VideoFrame
import log.Logger

class LocalRenderView(context: Context, var codec: String = "h264") : BaseMovableWindowView(context) {

    private lateinit var localSurfaceView: SurfaceView
    /**
     * Only assigned by initDecoder when codec is "h264"; every access sits behind the same codec
     * check, since reading it otherwise throws.
     */
    private lateinit var asyncVideoDecoder: AsyncVideoDecoder

    /**
     * Set only on the non-"h264" path; it stays null before surfaceCreated and after
     * surfaceDestroyed, and inputVideoFrame drops frames while it is null.
     */
    private var surface: Surface? = null

    /**
     * Only logs decoder events; codec parameters are ignored.
     */
    private inner class CodecEventListener : AbsVideoDecoder.DecoderEventListener {
        override fun onError(exception: Exception) {
            Logger.info("ByodFun", "onError $exception")
        }

        override fun onDecoderStateChanged(state: Int) {
            Logger.info("ByodFun", "onDecoderStateChanged $state")
        }

        override fun onContentSizeChanged(width: Int, height: Int) {
            Logger.info("ByodFun", "onContentSizeChanged $width $height")
        }

        override fun onFirstFrameCome() {
            Logger.info("ByodFun", "onFirstFrameCome")
        }

        override fun onOutputNoFrame() {
            Logger.info("ByodFun", "onOutputNoFrame")
        }

        override fun onCodecParams(map: Map<String, Any>) {}
    }

    private fun initDecoder() {
        asyncVideoDecoder = AsyncVideoDecoder.Builder("localCameraRender")
                .setConfigSize(1280, 720)
                .setDecoderUser(4)
                .setEventListener(CodecEventListener())
                .build()
    }

    private fun initLocalSurfaceView() {
        localSurfaceView = mRootView.findViewById(R.id.id_local_render_surface)
        // Fixed 640 by 320 pixel size, independent of the 1280 by 720 decoder config or any frame
        // size.
        localSurfaceView.layoutParams = FrameLayout.LayoutParams(640, 320)
        localSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Logger.info("ByodFun", "surfaceChanged $width $height $format")
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                Logger.info("ByodFun", "surfaceCreated===")
                // The codec check must come first: asyncVideoDecoder is only initialized for
                // "h264". Otherwise the surface is kept for
                // canvas drawing.
                if (codec == "h264") {
                    asyncVideoDecoder.setDisplaySurface(holder.surface)
                    if (!asyncVideoDecoder.isRunning()) asyncVideoDecoder.start()
                } else {
                    surface = holder.surface
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Logger.info("ByodFun", "surfaceDestroyed===")
                // surfaceCreated starts the released decoder again when the view is shown again.
                if (codec == "h264") asyncVideoDecoder.release()
                surface = null
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_local_render_view
    }

    override fun init(context: Context?) {
        super.init(context)
        // Anchors the window at the bottom start corner, 20 pixels in from each edge, and makes it
        // non-focusable so key input keeps going to the windows behind.
        mWmParams.apply {
            gravity = Gravity.BOTTOM or Gravity.START
            flags = mWmParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            x = 20
            y = 20
        }

        Logger.info(TAG, "init local render view codec=$codec")

        if (TextUtils.isEmpty(codec)) {
            codec = "h264"
        }
        if (codec == "h264") {
            initDecoder()
        }
        // Runs after initDecoder because the surface callbacks registered here use
        // asyncVideoDecoder.
        initLocalSurfaceView()
    }

    fun inputVideoFrame(videoFrame: VideoFrame) {
        if (codec == "h264") {
            asyncVideoDecoder.addVideoFrame(videoFrame)
        } else {
            // A missing surface, or bytes BitmapFactory cannot decode, drop the frame silently;
            // the bitmap is drawn unscaled at the top-left of the whole locked surface and
            // recycled after posting.
            val currentSurface = surface ?: return
            val bmp = BitmapFactory.decodeByteArray(videoFrame.data, 0, videoFrame.data.size) ?: return
            val canvas = currentSurface.lockCanvas(null)
            canvas.drawBitmap(bmp, 0F, 0F, null)
            currentSurface.unlockCanvasAndPost(canvas)
            bmp.recycle()
        }
    }
}
