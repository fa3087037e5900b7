package com.renvivex.obvara.server.module.display.video

/**
 * Callbacks the encoder adjustment logic needs: sending parameters and posting work to the UI
 * thread.
 */
interface IEncoderAdjustProxy {

    /**
     * 发送期望的编码参数
     */
    fun sendDesireEncodeParameter()

    /**
     * 切换线程
     * @param runnable Runnable
     */
    fun runOnUIThread(runnable: Runnable)
}
