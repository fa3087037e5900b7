package com.talretec.share.daemon.sdk.service.callback

import remote.RemoteInterface

/**
 * Only a success flag is delivered, so failure causes cannot be told apart.
 */
@RemoteInterface
interface PackageInstallCallback {
    /**
     * 安装回调
     *
     * @param success true 安装成功
     */
    fun onComplete(success: Boolean)
}
