package com.renvivex.libmediacodec.analyze

/**
 * Receives aggregated decoder stats. SimpleDecoderObserver reads statisticsInterval only once, at
 * construction, so later changes to it have no effect there.
 */
interface IAnalyticsListener {

    //帧数统计间隔(毫秒)
    val statisticsInterval: Long

    /**
     * 修改分辨率
     */
    fun onResolutionChanged(width: Int, height: Int)

    /**
     * 码率回调
     * @param bitrate 整数
     */
    fun onBitrate(bitrate: Long)

    /**
     * 解码器初始化回调,告知是否为软件解码
     */
    fun onDecoderInit(codecName: String, isSoftDecoder: Boolean)

    /**
     * 解码器帧率回调
     * @param frequency 整数
     */
    fun onDecodeFrequency(frequency: Int)

    /**
     * 接收到的帧率统计
     * @param frequency 整数
     */
    fun onReceiveFrequency(frequency: Int)

    /**
     * 加入缓存队列的帧率统计
     * @param frequency 整数
     */
    fun onQueueFrequency(frequency: Int)

    /**
     * 累计延时
     * @param delay 整数
     */
    fun onCumulativeDelay(delay: Long)
    /**
     * 日志前缀
     */
    fun getLogPrefix(): String {
        // The default is empty, so the log lines in SimpleAnalyticsListener then begin with a
        // space.
        return ""
    }
    /**
     * 是否输出日志
     */
    fun shouldPrintLog() : Boolean {
        // Logging stays off unless an implementation overrides this.
        return false;
    }
}
