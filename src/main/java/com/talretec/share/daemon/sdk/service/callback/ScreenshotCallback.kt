package com.talretec.share.daemon.sdk.service.callback

import c1.ShellUtils

/**
 * Only the file path is delivered, and there is no separate failure callback.
 */
@ShellUtils
interface ScreenshotCallback {
    /**
     * 截图完成回调
     *
     * @param path 文件路径
     */
    fun onCallback(path: String)
}
