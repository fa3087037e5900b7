/*
 * Turns decoder statistics callbacks into optional log lines and on-screen updates. Each callback
 * first logs when shouldPrintLog returns true, then, if a panel is set, posts the matching setter
 * to the panel's root view so the view is changed on its UI thread rather than on whichever thread
 * called in. Units such as kbps, fps and ms are added to the numbers here. Queue frequency is
 * logged but never shown on the panel.
 */
package com.renvivex.libmediacodec.analyze

import log.Logger

open class SimpleAnalyticsListener(presentationPanel: IPresentationPanel?) : IAnalyticsListener {

    companion object {
        private const val TAG = "SimpleAnalyticsListener"
        /**
         * Reported through statisticsInterval; SimpleDecoderObserver derives its counting window
         * from this value.
         */
        private const val DEFAULT_STATISTICS_INTERVAL = 1000L
    }

    /**
     * May be null or replaced at any time through setPresentationPanel; every callback checks it,
     * so null just skips display.
     */
    private var presentationPanel: IPresentationPanel? = null

    init {
        this.presentationPanel = presentationPanel
    }

    fun setPresentationPanel(presentationPanel: IPresentationPanel?) {
        this.presentationPanel = presentationPanel
    }

    override val statisticsInterval: Long
        get() = DEFAULT_STATISTICS_INTERVAL

    override fun onResolutionChanged(width: Int, height: Int) {

        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} resolution changed: $width x $height")
        }

        presentationPanel?.apply {
            getRootView().post {
                setResolution(width, height)
            }
        }
    }

    override fun onBitrate(bitrate: Long) {
        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} bitrate: $bitrate")
        }

        presentationPanel?.apply {
            getRootView().post {
                // The number is shown as given, so the caller must already have scaled it to
                // kilobits per second, as SimpleDecoderObserver does.
                setBitrate("$bitrate kbps")
            }
        }
    }

    override fun onDecoderInit(codecName: String, isSoftDecoder: Boolean) {
        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} decoder init: $codecName isSoftDecoder: $isSoftDecoder")
        }

        presentationPanel?.apply {
            getRootView().post {
                setCodecName(codecName)
            }
        }
    }

    override fun onDecodeFrequency(frequency: Int) {
        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} decode frequency: $frequency")
        }

        presentationPanel?.apply {
            getRootView().post {
                setDecoderFrameRate("$frequency fps")
            }
        }
    }

    override fun onReceiveFrequency(frequency: Int) {
        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} receive frequency: $frequency")
        }

        presentationPanel?.apply {
            getRootView().post {
                setDateReceiveRate("$frequency fps")
            }
        }
    }

    /**
     * Unlike the other callbacks, there is no panel update here.
     */
    override fun onQueueFrequency(frequency: Int) {
        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} queue frequency: $frequency")
        }
    }

    override fun onCumulativeDelay(delay: Long) {
        if (shouldPrintLog()) {
            Logger.info(TAG, "${getLogPrefix()} cumulative delay: $delay")
        }

        presentationPanel?.apply {
            getRootView().post {
                setCumulativeDelay("$delay ms")
            }
        }
    }

    /**
     * Only delegates to the interface default, which returns false, so logging stays off unless a
     * subclass overrides this.
     */
    override fun shouldPrintLog(): Boolean {
        return super.shouldPrintLog()
    }
}
