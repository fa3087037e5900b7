/*
 * Hosts one rendering child, either a SurfaceView or a TextureView, chosen when setupRenderView
 * runs, and forwards that child's surface lifecycle to a single Callback tagged with the surface
 * type. The type starts from the renderViewType XML attribute, with SurfaceView as the default,
 * and the shared static scheduler overrides it unless it returns SURFACE_TYPE_NOT_DEFINE. In
 * TextureView mode the view is made to use a SurfaceTexture created in init, and clients get one
 * cached Surface wrapping it; in SurfaceView mode they get the holder's own Surface.
 * setupRenderView must run before rotation, visibility or surfaceView are used, and release undoes
 * it.
 */
package com.ixlatro.libandroidrender

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import log.Logger

class RenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "RenderView"
        const val SURFACE_TYPE_NOT_DEFINE = 0
        const val SURFACE_TYPE_SURFACE_VIEW = 1
        const val SURFACE_TYPE_TEXTURE_VIEW = 2

        /**
         * Static and replaceable, so every RenderView shares one scheduler; the default one keeps
         * a running SurfaceView count, never asks for decoder info and states no type preference.
         */
        @JvmStatic
        var sDefaultScheduler: IRenderTypeScheduler =
            object : IRenderTypeScheduler {
                // Raised by setupRenderView and lowered by release, and only in SurfaceView mode.
                var surfaceViewCount = 0
                override fun surfaceViewCountChanged(increase: Boolean) {
                    surfaceViewCount += if (increase) 1 else -1
                }

                override fun shouldPrintDecoderInfo(): Boolean {
                    return false
                }

                // Returning SURFACE_TYPE_NOT_DEFINE makes setupRenderView keep the type from XML
                // or the SurfaceView default.
                override fun shouldUse(user: Int, deviceType: Int): Int {
                    var ret = SURFACE_TYPE_NOT_DEFINE
                    return ret
                }
            }
    }

    /**
     * Created in init and kept across TextureView surface loss because the destroyed callback
     * returns false; it is freed only by release.
     */
    private var renderSurfaceTexture: SurfaceTexture? = null
    var surfaceType = SURFACE_TYPE_SURFACE_VIEW
        private set
    private val textureViewCallback: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            Logger.info(
                TAG,
                "onSurfaceTextureAvailable width: $width height: $height renderSurfaceTexture: ${renderSurfaceTexture.toString()}"
            )
            // Because init already created renderSurfaceTexture, the texture TextureView offers is
            // normally a different one, so it is released and setSurfaceInner swaps the pre-made
            // texture into the view.
            if (renderSurfaceTexture == null) {
                renderSurfaceTexture = surfaceTexture
            } else if (renderSurfaceTexture != surfaceTexture) {
                surfaceTexture.release()
            }
            // The buffer follows the view size, e.g. a 1080 by 1920 view gives a 1080 by 1920
            // buffer before any frame is drawn.
            renderSurfaceTexture!!.setDefaultBufferSize(width, height)
            setSurfaceInner(renderSurfaceTexture!!)
            // Created and changed are both sent here because first availability also carries the
            // initial size. The texture is wrapped in one Surface that is reused.
            callback?.onSurfaceCreated(obtainDisplaySurface(), SURFACE_TYPE_TEXTURE_VIEW)
            callback?.onSurfaceChanged(
                obtainDisplaySurface(), width, height, SURFACE_TYPE_TEXTURE_VIEW
            )
        }

        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            Logger.info(TAG, "onSurfaceTextureSizeChanged width: $width height: $height")
            callback?.onSurfaceChanged(
                obtainDisplaySurface(), width, height, SURFACE_TYPE_TEXTURE_VIEW
            )
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            Logger.info(TAG, "onSurfaceTextureDestroyed")
            callback?.onSurfaceDestroyed(SURFACE_TYPE_TEXTURE_VIEW)
            // False tells TextureView not to release the texture, so renderSurfaceTexture and its
            // Surface stay usable until release.
            return false
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        }
    }

    private var displaySurface: Surface? = null

    /**
     * Lazily wraps renderSurfaceTexture in one Surface and caches it, so every TextureView
     * callback passes the same Surface until release clears it.
     */
    private fun obtainDisplaySurface(): Surface {
        return displaySurface ?: Surface(renderSurfaceTexture).also { displaySurface = it }
    }

    private fun setSurfaceInner(surfaceTexture: SurfaceTexture) {
        try {
            // Only a TextureView takes the texture; any exception from the setter is logged, not
            // thrown.
            if (renderView is TextureView) {
                (renderView as TextureView).surfaceTexture = surfaceTexture
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error when setSurfaceTexture: " + e.message)
        }
    }

    /**
     * Null in TextureView mode; in SurfaceView mode, reading it before setupRenderView throws
     * because renderView is lateinit.
     */
    val surfaceView: SurfaceView?
        get() = if (surfaceType == SURFACE_TYPE_SURFACE_VIEW) {
            renderView as SurfaceView
        } else {
            null
        }

    lateinit var renderView: View
        private set
    /**
     * SurfaceView mode passes the holder's Surface straight through, with no texture involved.
     */
    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            Logger.info(TAG, "surfaceCreated")
            callback?.onSurfaceCreated(surfaceHolder.surface, SURFACE_TYPE_SURFACE_VIEW)
        }

        override fun surfaceChanged(
            surfaceHolder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            Logger.info(TAG, "surfaceChanged")

            callback?.onSurfaceChanged(surfaceHolder.surface, width, height, SURFACE_TYPE_SURFACE_VIEW)
        }

        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
            callback?.onSurfaceDestroyed(SURFACE_TYPE_SURFACE_VIEW)
        }
    }

    /**
     * Undoes setupRenderView for the current type. It frees the shared texture and lowers the
     * SurfaceView count in SurfaceView mode.
     */
    fun release() {
        Logger.info(TAG, "renderView release====")
        displaySurface?.release()
        displaySurface = null
        if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) {
            renderSurfaceTexture?.release()
        }
        // The count decrement pairs with the increment setupRenderView makes for the same mode.
        if (surfaceType == SURFACE_TYPE_SURFACE_VIEW) {
            renderSurfaceTexture?.release()
            sDefaultScheduler.surfaceViewCountChanged(false)
        }
    }

    private var callback: Callback? = null
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun setRotation(rotation: Float) {
        Logger.info(TAG, "rotation: $rotation")
        // Rotates the child only, not this FrameLayout, since super.setRotation is not called.
        if (renderView.rotation != rotation) {
            renderView.rotation = rotation
        }
    }

    /**
     * Both this container and the child get the new visibility.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        renderView.visibility = visibility
    }

    fun setupRenderView(user: Int, deviceType: Int) {
        // Example: the scheduler returns 0 with XML type 2, so a TextureView is built; if it
        // returns 1, a SurfaceView is built whatever the XML said.
        val surfaceType = sDefaultScheduler.shouldUse(user, deviceType)
        this.surfaceType =
            if (surfaceType == SURFACE_TYPE_NOT_DEFINE) this.surfaceType else surfaceType
        if (this.surfaceType == SURFACE_TYPE_SURFACE_VIEW) {
            sDefaultScheduler.surfaceViewCountChanged(true)
            val surfaceView = SurfaceView(context)
            surfaceView.setZOrderOnTop(false)
            renderView = surfaceView
        } else {
            val tv = TextureView(context)
            tv.scaleX = 1.00001f
            renderView = tv
        }
        if (renderView is TextureView) {
            (renderView as TextureView).surfaceTextureListener = textureViewCallback
        } else if (renderView is SurfaceView) {
            (renderView as SurfaceView).holder.addCallback(
                surfaceHolderCallback
            )
        }
        // The child fills this layout and is centred.
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        Logger.info(TAG, "init renderView: $renderView")

    }

    interface IRenderTypeScheduler {
        fun shouldUse(user: Int, deviceType: Int): Int
        fun shouldPrintDecoderInfo(): Boolean
        fun surfaceViewCountChanged(increase: Boolean)
    }

    /**
     * Each method carries the SURFACE_TYPE_* value of the view that raised the event.
     */
    interface Callback {
        fun onSurfaceCreated(surface: Surface, surfaceType: Int)
        fun onSurfaceChanged(surface: Surface, width: Int, height: Int, surfaceType: Int)
        fun onSurfaceDestroyed(surfaceType: Int)
    }

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RenderView,
                defStyleAttr,
                0
            )
            try {
                // An unset attribute keeps the current value, SURFACE_TYPE_SURFACE_VIEW, and
                // recycle runs even if reading throws.
                surfaceType = a.getInt(
                    R.styleable.RenderView_renderViewType,
                    surfaceType
                )
            } finally {
                a.recycle()
            }
        }
        Logger.info(TAG, "create texture")
        // Made for every instance, even one that later uses a SurfaceView, and released by release
        // in either mode.
        renderSurfaceTexture = SurfaceTexture(false)
    }
}
