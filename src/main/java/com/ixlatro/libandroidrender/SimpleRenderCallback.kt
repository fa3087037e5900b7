/*
 * Gives the IRenderCallback methods listed here empty bodies, so a subclass overrides only the
 * events it cares about.
 */
package com.ixlatro.libandroidrender

import android.view.Surface
import com.renvivex.libmediacodec.analyze.IAnalyticsListener

abstract class SimpleRenderCallback : IRenderCallback {
    override fun onSurfaceChanged(surface: Surface, width: Int, height: Int, surfaceType: Int) {
    }

    override fun onFirstFrameCome() {
    }

    override fun onOutputNoFrame() {
    }

    override fun onRequestKeyFrame() {
    }

    override fun onError(exception: Exception) {
    }

    override fun onContentSizeChanged(width: Int, height: Int) {
    }

    override fun onCodecParams(map: Map<String, Any>) {
    }

    /**
     * No analytics listener unless a subclass returns one.
     */
    override fun getAnalyticsListener(): IAnalyticsListener? {
        return null
    }

    override fun onDecoderStateChanged(state: Int) {
    }

}
