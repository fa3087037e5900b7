/*
 * Connects a render view to an asynchronous video decoder. It forwards the decoder's events to the
 * render callback and points the decoder's output at whichever surface is current. The constructor
 * creates an offscreen video surface and, unless lazyInitDecoder is set, builds the decoder at
 * once. Surface callbacks from the render view switch the decoder between the view's surface and
 * the offscreen one, and record the view's size. Frames enter through onVideoReceived. setRotation
 * needs setupRenderView to have run first, because renderView is lateinit.
 */
package com.ixlatro.libandroidrender

import android.content.Context
import android.os.Build
import android.view.Surface
import android.view.SurfaceControl
import android.view.SurfaceView
import com.google.android.exoplayer2.video.PlaceholderSurface
import com.renvivex.libmediacodec.AbsVideoDecoder
import com.renvivex.libmediacodec.AsyncVideoDecoder
import com.renvivex.libmediacodec.model.VideoFrame
import com.renvivex.libmediacodec.model.VideoFrameDataPool
import log.Logger

class RenderComponent(private val builder: Builder) : AbsVideoDecoder.DecoderEventListener, RenderView.Callback {
    companion object {
        private const val TAG = "RenderComponent"

        /**
         * This size is passed to setConfigSize when resetVideoDecoder restarts the decoder.
         */
        private const val DECODE_WIDTH = 1920
        private const val DECODE_HEIGHT = 1080
    }

    private val renderCallback = builder.renderCallback
    private val context = builder.context
    private val identifier = builder.identifier

    private lateinit var renderView: RenderView
    /**
     * Guards setupRenderView so the view is fetched and this callback is registered only once,
     * until destroy clears the flag.
     */
    private var isRenderViewReady = false

    /**
     * Shared configuration used whenever the decoder is built without a caller's builder. It is
     * initialized before the init block, so the analytics listener added there is part of it.
     */
    val defaultDecoderBuilder = AsyncVideoDecoder.Builder(builder.identifier)
        .setIsDebug(builder.dumpFile)
        .setDebugFilePath(builder.debugFilePath)
        .setPrintDecodeInfo(RenderView.sDefaultScheduler.shouldPrintDecoderInfo())
        .setDecoderUser(renderCallback.getDecoderUser())
        .setEventListener(this)

    private var videoDecoder: AsyncVideoDecoder? = null

    /**
     * Set to true the first time the decoder reports state 2; nothing in this class resets it.
     */
    var isDecoderStarted = false

    /**
     * surfaceView的大小
     */
    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0

    /**
     * Reports the last size passed to onSurfaceChanged, and stays 0 until that callback arrives.
     */
    val sourceWidth: Int
        get() = surfaceWidth
    val sourceHeight: Int
        get() = surfaceHeight

    /**
     * Created only on API 29 and above. Its Surface is the decoder's offscreen target and can be
     * reparented under the SurfaceView.
     */
    private var surfaceControl: SurfaceControl? = null
    private var videoSurface: Surface? = null
    /**
     * The last surface handed over by the render view, reused when a decoder built later needs a
     * target.
     */
    private var displaySurface: Surface? = null

    /**
     * True between onSurfaceChanged and onSurfaceDestroyed; onSurfaceCreated does not change it.
     */
    var isSurfaceAvailable = false

    init {
        renderCallback.getAnalyticsListener()?.let {
            defaultDecoderBuilder.setAnalyticsListener(it)
        }
        // The offscreen surface must exist before initVideoDecoder runs, because that method falls
        // back to it when no displaySurface is known.
        initVideoSurface()
        Logger.log(
            TAG,
            "$identifier init RenderComponent lazyInitDecoder: ${builder.lazyInitDecoder}"
        )
        if (!builder.lazyInitDecoder) {
            initVideoDecoder(defaultDecoderBuilder)
        }
    }

    private fun initVideoSurface() {
        // On Q and above, a SurfaceControl with a 0x0 buffer size backs the surface. Older
        // versions use ExoPlayer's PlaceholderSurface, so surfaceControl stays null there.
        videoSurface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            surfaceControl = SurfaceControl.Builder()
                .setName("CodecSurface")
                .setBufferSize(0, 0)
                .build()
            Surface(surfaceControl!!)
        } else {
            PlaceholderSurface.newInstanceV17(context, false)
        }
        Logger.log(TAG, "$identifier initVideoSurface: $videoSurface")
    }

    fun cleanVideoCache() {
        Logger.log(TAG, "$identifier cleanVideoCache")
        videoDecoder?.cleanVideoCache()
    }

    fun destroy() {
        Logger.log(TAG, "$identifier- renderComponent: destroy")
        // The decoder is released first so it stops drawing into the surfaces released below.
        releaseVideoDecoder()
        try {
            // The try block covers the case where setupRenderView never ran and renderView was
            // never set.
            renderView.setCallback(null)
            renderView.release()
        } catch (e: Exception) {
            Logger.log(TAG, "catch exception when renderView release\n" + e.message)
        }
        isRenderViewReady = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            surfaceControl?.release()
        }
        try {
            videoSurface?.release()
            displaySurface?.release()
        } catch (e: Exception) {
            Logger.log(TAG, "catch exception when videoSurface release\n" + e.message)
        }
    }

    fun getDecodeSurface() = videoDecoder?.getSurface()

    /**
     * Synchronized so that callers from init, startVideo and onSurfaceCreated cannot build two
     * decoders. When a decoder already exists, the call does nothing.
     */
    @Synchronized
    fun initVideoDecoder(builder: AsyncVideoDecoder.Builder, autoSetSurface: Boolean = true) {
        Logger.log(TAG, "initVideoDecoder: $identifier videoDecoder: ${videoDecoder == null}")
        if (videoDecoder == null) {
            // The event listener is set to this on every builder, so a caller's own builder still
            // reports its events here.
            val decoder = builder.setEventListener(this).build().apply {
                videoDecoder = this
            }
            // With autoSetSurface, the decoder targets displaySurface when one was recorded, and
            // videoSurface otherwise. onSurfaceCreated passes false because it sets the surface
            // itself right afterwards.
            if (autoSetSurface) {
                displaySurface?.run {
                    Logger.log(TAG, "$identifier displaySurface: $displaySurface not null, set it")
                    videoDecoder!!.setDisplaySurface(displaySurface)
                } ?: decoder!!.setDisplaySurface(videoSurface)
            }
        }
    }

    override fun onCodecParams(map: Map<String, Any>) {
        renderCallback.onCodecParams(map)
    }

    override fun onContentSizeChanged(contentWidth: Int, contentHeight: Int) {
        renderCallback.onContentSizeChanged(contentWidth, contentHeight)
    }

    override fun onDecoderStateChanged(decoderState: Int) {
        Logger.log(TAG, "$identifier decoder state change: $decoderState isDecoderStarted: $isDecoderStarted")
        // State 2 triggers a key-frame request and marks the decoder started, both before the
        // callback is told of the new state.
        if (2 == decoderState) {
            renderCallback.onRequestKeyFrame()
            isDecoderStarted = true
        }
        renderCallback.onDecoderStateChanged(decoderState)
    }

    override fun onError(exception: Exception) {
        renderCallback.onError(exception)
    }

    override fun onFirstFrameCome() {
        renderCallback.onFirstFrameCome()
    }

    override fun onOutputNoFrame() {
        renderCallback.onOutputNoFrame()
    }

    override fun onSurfaceChanged(surface: Surface, surfaceWidth: Int, surfaceHeight: Int, surfaceType: Int) {
        Logger.log(TAG, "$identifier- onSurfaceChanged width: $surfaceWidth height: $surfaceHeight surface: $surface")
        isSurfaceAvailable = true
        // For surface type 1 on Q and above, the SurfaceControl is reparented under the
        // SurfaceView. The offscreen surface then shows in the view without the decoder's output
        // being switched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            surfaceControl?.let {
                if (surfaceType == 1) {
                    SurfaceUtils.reparent(it, renderView.surfaceView as SurfaceView)
                }
            }
        }
        this.surfaceWidth = surfaceWidth
        this.surfaceHeight = surfaceHeight
        renderCallback.onSurfaceChanged(surface, surfaceWidth, surfaceHeight, surfaceType)
        // Rendering is resumed and a key frame is requested so the new surface gets a complete
        // picture without waiting for the stream's next key frame.
        videoDecoder?.resumeRender()
        renderCallback.onRequestKeyFrame()
    }

    override fun onSurfaceCreated(surface: Surface, surfaceType: Int) {
        Logger.log(TAG, "$identifier onSurfaceCreated surfaceType: $surfaceType surface: $surface")
        // Acts only when no decoder exists. Without lazy init, the default decoder is built now;
        // with lazy init below Q, the surface is only remembered.
        videoDecoder?.let {
        } ?: kotlin.run {
            if (!builder.lazyInitDecoder) {
                initVideoDecoder(defaultDecoderBuilder, false)
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    displaySurface = surface
                }
            }
        }
        // On Q and above with type 1, the decoder keeps the offscreen surface, which
        // onSurfaceChanged makes visible. Otherwise the decoder draws straight into the view's
        // surface, which is also remembered as displaySurface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && surfaceControl != null && surfaceType == 1) {
            videoDecoder?.setDisplaySurface(videoSurface)
        } else {
            videoDecoder?.setDisplaySurface(surface)
            displaySurface = surface
        }
    }

    override fun onSurfaceDestroyed(surfaceType: Int) {
        Logger.log(TAG, "$identifier- onSurfaceDestroyed: surfaceType: $surfaceType")
        isSurfaceAvailable = false
        try {
            // Surface type 1 on Q and above only detaches the SurfaceControl and returns, leaving
            // the decoder on its offscreen surface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                surfaceControl?.let {
                    if (surfaceType == 1) {
                        SurfaceUtils.reparent(it, null)
                        return
                    }
                }
            }
            // Type 2 pauses rendering. Any other type moves the decoder back to the offscreen
            // surface so it keeps a live target after the view's surface is gone.
            if (surfaceType == 2) {
                videoDecoder?.pauseRender()
            } else {
                videoDecoder?.setDisplaySurface(videoSurface)
            }
        } catch (e: Exception) {
            Logger.log(TAG, "catch exception when surfaceDestroy")
        }
    }

    fun onVideoReceived(payload: VideoFrame) {
        // Frames go to the decoder when one exists; otherwise they are returned to
        // VideoFrameDataPool.
        videoDecoder?.run {
            this.addVideoFrame(payload)
        } ?: VideoFrameDataPool.recycle(payload)
    }

    fun releaseVideoDecoder() {
        videoDecoder?.release()
        // Clearing the field lets a later startVideo or initVideoDecoder call build a fresh
        // decoder.
        videoDecoder = null
    }

    fun resetVideoDecoder() {
        // Stops, reconfigures to 1920x1080, then starts again; with no decoder, every step is
        // skipped.
        videoDecoder?.stop()
        videoDecoder?.setConfigSize(DECODE_WIDTH, DECODE_HEIGHT)
        videoDecoder?.start()
    }

    fun setRotation(degree: Int) {
        Logger.log(TAG, "setRotation: $degree")
        renderView.setRotation(degree.toFloat())
    }

    fun setupRenderView() {
        Logger.log(TAG, "$identifier setupRenderView")
        if (isRenderViewReady) return
        // The render view comes from the callback. Registering this as its callback is what routes
        // the surface events to the methods above.
        renderView = renderCallback.getRenderView()
        renderView.setupRenderView(renderCallback.getDecoderUser(), builder.deviceType)
        renderView.setCallback(this)
        isRenderViewReady = true
    }

    fun startVideo() {
        Logger.log(TAG, "$identifier startVideo: videoDecoder == null: ${videoDecoder == null}")
        // Builds the default decoder on demand, which is how lazyInitDecoder users get one. A
        // decoder that is already running only has its rendering resumed.
        if (videoDecoder == null) {
            initVideoDecoder(defaultDecoderBuilder)
        }
        if (!videoDecoder!!.isRunning()) {
            videoDecoder!!.start()
        } else {
            videoDecoder!!.resumeRender()
        }
    }

    /**
     * Construction settings. Most are copied when the component is built, but builder is kept, so
     * lazyInitDecoder is read again in onSurfaceCreated and deviceType is read in setupRenderView.
     */
    data class Builder(
        var context: Context,
        var renderCallback: IRenderCallback,
        var identifier: String,
        var dumpFile: Boolean = false,
        var debugFilePath: String = "",
        var lazyInitDecoder: Boolean = false,
        var deviceType: Int = 0
    )
}
