/*
 * Base for modules that decode a device's video stream and show it in a RenderView. initView
 * builds the RenderComponent, which later calls back through the inner RenderCallback. That
 * callback forwards decoder events to the abstract hooks subclasses implement, and it starts
 * video, audio and onScreenStart when the surface changes. Subclasses feed frames through
 * onVideoReceived and supply the render view, the decoder user and key-frame requests. Most
 * members use renderComponent, a lateinit set in initView, so they must not run before initView.
 */
package com.renvivex.obvara.server.module.res.view.render

import android.content.Context
import android.graphics.Bitmap
import android.view.Surface
import com.ixlatro.libandroidrender.RenderComponent
import com.ixlatro.libandroidrender.RenderView
import com.ixlatro.libandroidrender.SimpleRenderCallback
import com.renvivex.obvara.server.module.base.BaseModule
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.libmediacodec.analyze.IAnalyticsListener
import com.renvivex.libmediacodec.model.VideoFrame
import app.AppContext
import log.Logger

abstract class RenderModule(
    val context: Context, val identifier: String, commandType: Byte, private var deviceName: String = "", private var deviceType: Int = 0
) : BaseModule(context, identifier, commandType) {

    /**
     * Created once with the module and passed to the component builder in initView.
     */
    private val renderCallback = RenderCallback()
    private lateinit var renderComponent: RenderComponent

    /**
     * When a subclass sets this, entering thumbnail mode or full screen clears the decoder's video
     * cache.
     */
    protected var isSupportKeyFrameRequest = false
    open fun codecParams(map: Map<String, Any>) {
        Logger.info(TAG, "onCodecParams")
    }

    override fun destroy() {
        super.destroy()
        renderComponent.destroy()
    }

    open fun firstFrameCome() {
        Logger.info(TAG, "onFirstFrameCome")
    }

    abstract fun getAnalyticsListener(): IAnalyticsListener?
    protected fun getDecodeSurface(): Surface? = renderComponent.getDecodeSurface()

    abstract fun getDecoderUser(): Int
    abstract fun getRenderView(): RenderView

    /**
     * Source dimensions come from the render component and size the surface screenshot.
     */
    override fun getSourceHeight(): Int = renderComponent.sourceHeight

    override fun getSourceWidth(): Int = renderComponent.sourceWidth

    override fun initView() {
        super.initView()
        // A non-empty name from the constructor wins, and an empty one is looked up from the
        // device manager by identifier.
        val deviceName = if (this.deviceName.isEmpty()) AppContext.getDeviceManager().getDeviceInfo(identifier).deviceName else this.deviceName
        val dumpMirrorVideo = AppConfig.dumpMirrorVideo
        val fileDir = SystemUtil.getFileDir()
        // A deviceType of 0 triggers a lookup of getRetryCount() on the device manager's record
        // for identifier.
        val deviceType = if (this.deviceType == 0) AppContext.getDeviceManager().getDeviceInfo(identifier).getRetryCount() else this.deviceType
        val builder = RenderComponent.Builder(
            context, renderCallback, deviceName, dumpMirrorVideo, fileDir, false, deviceType
        )
        renderComponent = RenderComponent(builder)
        renderComponent.setupRenderView()
    }

    fun isDecoderStarted(): Boolean = renderComponent.isDecoderStarted

    fun isSurfaceAvailable(): Boolean = renderComponent.isSurfaceAvailable

    override fun onActivityStop() {
        Logger.info(TAG, "onActivityStop====")
        super.onActivityStop()
        // The decoder is released on activity stop only on Mtk9950 boards, and it is kept on all
        // other boards.
        if (BoardTypeUtils.isMtk9950()) {
            releaseVideoDecoder()
        }
    }

    abstract fun onContentSizeChanged(width: Int, height: Int)

    override fun onEnterThumbnailMode(needScreenShot: Boolean) {
        super.onEnterThumbnailMode(needScreenShot)
        if (isSupportKeyFrameRequest) {
            renderComponent.cleanVideoCache()
        }
    }

    abstract fun onError(exception: Exception)
    abstract fun onScreenStart()
    override fun onStartFullScreen(sequence: Int) {
        Logger.info(TAG, "onStartFullScreen====")
        // The cache is cleared before the base class switches to full screen.
        if (isSupportKeyFrameRequest) {
            renderComponent.cleanVideoCache()
        }
        super.onStartFullScreen(sequence)
    }

    protected open fun onVideoReceived(payload: VideoFrame) {
        renderComponent.onVideoReceived(payload)
    }

    /**
     * Failures are logged, not thrown, so callers such as onActivityStop carry on.
     */
    protected fun releaseVideoDecoder() {
        try {
            renderComponent.releaseVideoDecoder()
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when release decode", e)
        }
    }

    /**
     * Called from both onOutputNoFrame and onRequestKeyFrame in the callback.
     */
    abstract fun requestKeyFrame()
    protected fun resetVideoDecoder() {
        try {
            renderComponent.resetVideoDecoder()
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when reset decode", e)
        }
    }

    override fun screenShootThumbnail() {
        super.screenShootThumbnail()
        Logger.info(TAG, "screenShootThumbnail sourceWidth: ${getSourceWidth()} sourceHeight: ${getSourceHeight()}")
        // When surfaceType is 1, the image is read from the decode surface at source size.
        // Otherwise the render view itself is captured. In both cases the result goes to
        // invokeBitmap.
        if (getRenderView().surfaceType == 1) {
            ScreenShotUtil.screenShotSurface(getDecodeSurface(), getSourceWidth(), getSourceHeight()) { bitmap: Bitmap? ->
                invokeBitmap(
                    bitmap
                )
            }
        } else {
            ScreenShotUtil.screenShotView(getRenderView().renderView, { bitmap: Bitmap? ->
                invokeBitmap(
                    bitmap
                )
            })
        }
    }

    /**
     * Exceptions are logged as warnings and swallowed.
     */
    protected fun setRotation(rotation: Int) {
        Logger.info(TAG, "setRotation: $rotation")
        try {
            renderComponent.setRotation(rotation)
        } catch (e: Exception) {
            Logger.warn(TAG, "catch exception when setRotation", e)
        }
    }

    abstract fun startAudio()
    protected fun startVideo() {
        try {
            renderComponent.startVideo()
        } catch (e: Exception) {
            Logger.error(TAG, "catch exception when start video", e)
        }
    }

    /**
     * Passes RenderComponent callbacks on to the outer module's hooks and holds no state of its
     * own.
     */
    private inner class RenderCallback : SimpleRenderCallback() {
        override fun getAnalyticsListener(): IAnalyticsListener? {
            return this@RenderModule.getAnalyticsListener()
        }

        override fun getDecoderUser(): Int {
            return this@RenderModule.getDecoderUser()
        }

        override fun getRenderView(): RenderView {
            return this@RenderModule.getRenderView()
        }

        override fun onCodecParams(map: Map<String, Any>) {
            this@RenderModule.codecParams(map)
        }

        override fun onContentSizeChanged(width: Int, height: Int) {
            this@RenderModule.onContentSizeChanged(width, height)
        }

        /**
         * State changes are only logged, and subclasses get no hook for them.
         */
        override fun onDecoderStateChanged(state: Int) {
            Logger.info(TAG, "onDecoderStateChanged: state: $state")
        }

        override fun onError(exception: Exception) {
            this@RenderModule.onError(exception)
        }

        override fun onFirstFrameCome() {
            Logger.info(TAG, "onFirstFrameCome")
            this@RenderModule.firstFrameCome()
        }

        /**
         * Having no output frame is handled the same way as an explicit key-frame request.
         */
        override fun onOutputNoFrame() {
            this@RenderModule.requestKeyFrame()
        }

        override fun onRequestKeyFrame() {
            this@RenderModule.requestKeyFrame()
        }

        /**
         * The surface arguments are ignored. Each surface change starts video, then audio, and
         * then calls onScreenStart, so these can run more than once per module.
         */
        override fun onSurfaceChanged(surface: Surface, width: Int, height: Int, surfaceType: Int) {
            this@RenderModule.startVideo()
            this@RenderModule.startAudio()
            this@RenderModule.onScreenStart()
        }
    }
}
