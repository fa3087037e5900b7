/*
 * Display surface for decoder statistics: getRootView supplies the view used to post updates, and
 * most setters take text already formatted with units.
 */
package com.renvivex.libmediacodec.analyze

import android.view.View

interface IPresentationPanel {
    fun getRootView(): View
    fun setBitrate(bitrate: String)
    fun setResolution(width: Int, height: Int)
    fun setLastSendDesireFps(fps: String)
    fun setCodecName(codecName: String)
    fun setDateReceiveRate(receiveRate: String)
    fun setDecoderFrameRate(frameRate: String)
    fun setCumulativeDelay(delay: String)
}
