/*
 * Declares the hooks a renderer calls on its owner, both to report decoding, surface, size and
 * error events and to fetch the render view, decoder user and optional analytics listener.
 */
package com.ixlatro.libandroidrender

import android.view.Surface

import com.renvivex.libmediacodec.analyze.IAnalyticsListener

interface IRenderCallback {

    fun onOutputNoFrame()

    fun getDecoderUser(): Int

    fun getRenderView(): RenderView

    fun getAnalyticsListener(): IAnalyticsListener?

    fun onCodecParams(params: Map<String, Any>)

    fun onContentSizeChanged(width: Int, height: Int)


    fun onSurfaceChanged(holder: Surface, width: Int, height: Int, surfaceType: Int)

    fun onError(e: Exception)

    fun onDecoderStateChanged(type:Int)

    fun onFirstFrameCome()


   fun onRequestKeyFrame()

}
