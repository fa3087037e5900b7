/*
 * Reports a device as file-share capable only when retryCount is 3 or 4, protocolVersion is at
 * least 68, and fileState.currentState equals 1.
 */
package com.renvivex.obvara.server.module.device.utils

import app.screen.state.ScreenState

object FileShareUtils {

    /**
     * 是否支持文件共享
     */
    @JvmStatic
    fun isSupportFileShare(deviceInfo: ScreenState): Boolean {
        val isVersionSupport = (deviceInfo.retryCount == 4 || deviceInfo.retryCount == 3)
                && deviceInfo.protocolVersion >= 68
        return isVersionSupport && deviceInfo.fileState.currentState == 1

    }
}
