/*
 * Receives the file path once a screenshot has finished.
 */
package com.talretec.share.daemon.sdk.service.callback

import remote.RemoteInterface

@RemoteInterface
interface ScreenshotCallback {
    /**
     * 截图完成回调
     *
     * @param path 文件路径
     */
    fun onCallback(path: String)
}
