package com.renvivex.libmediacodec.analyze

/**
 * Per-frame hooks with uptime-millisecond timestamps. SimpleDecoderObserver ignores the passed
 * timestamps and reads SystemClock.uptimeMillis() itself.
 */
interface IDecoderObserver {

    /**
     * 接收回调到的的帧数(即还没有解码的帧)
     * @param timeStamp　systemUptime
     * @param size 包大小
     */
    fun onFrameReceived(timeStamp: Long, size: Int)

    /**
     * 加入解码缓存队列的回调
     * @param pts
     * @param timeStamp systemUptime
     */
    fun onFrameQueued(pts: Long, timeStamp: Long)

    /**
     * 解码后的回调
     * @param pts
     * @param timeStamp systemUptime
     * @param cacheDelay 队列缓存延时
     */
    fun onFrameDecoded(pts: Long, timeStamp: Long, cacheDelay: Long)

    /**
     * 解码器初始化回调,告知是否为软件解码
     */
    fun onDecoderInit(codecName: String, isSoftDecoder: Boolean)

    /**
     * 修改分辨率回调
     */
    fun onResolutionChanged(width: Int, height: Int)

    /**
     * 设置分析回调
     */
    fun setAnalyticsListener(analyticsListener: IAnalyticsListener)
}
