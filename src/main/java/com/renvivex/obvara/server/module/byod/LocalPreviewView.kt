/*
 * Shows a floating, non-focusable window near the top-start corner that holds a SurfaceView of
 * fixed size. When that surface is created, it is passed to a single registered InitialListener.
 * The listener must be set before the surface is created, because the surface is never reported
 * again later.
 */
package com.renvivex.obvara.server.module.byod

import android.content.Context
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.FrameLayout
import com.renvivex.obvara.server.module.res.window.BaseMovableWindowView

class LocalPreviewView(context: Context) : BaseMovableWindowView(context) {

    private var initialListener: InitialListener? = null
    private lateinit var localPreviewSurface: SurfaceView

    override fun getLayoutId(): Int {
        return R.layout.layout_local_preview_view
    }

    override fun init(context: Context?) {
        super.init(context)
        mWmParams.gravity = Gravity.START or Gravity.TOP
        mWmParams.flags = mWmParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mWmParams.x = 20
        mWmParams.y = 20
        initLocalPreview()
    }

    private fun initLocalPreview() {
        localPreviewSurface = mRootView.findViewById(R.id.id_local_preview_surface)
        // Sets a fixed size of 640 by 320 pixels in code, whatever the layout file says.
        val params = FrameLayout.LayoutParams(640, 320)
        localPreviewSurface.layoutParams = params
        localPreviewSurface.holder.addCallback(object : SurfaceHolder.Callback {

            override fun surfaceCreated(holder: SurfaceHolder) {
                // Only creation is reported. Size changes and destruction are ignored, so a
                // listener holding the surface is not told when it becomes invalid.
                initialListener?.onSurfaceCreated(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        })
    }

    /**
     * Keeps a single listener, and a later call replaces the earlier one.
     */
    fun setInitialListener(initialListener: InitialListener) {
        this.initialListener = initialListener
    }

    fun getLocalPreviewSurface(): SurfaceView {
        return localPreviewSurface
    }

    interface InitialListener {
        fun onSurfaceCreated(surface: Surface)
    }
}
