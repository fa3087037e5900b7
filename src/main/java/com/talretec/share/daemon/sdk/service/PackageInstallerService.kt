package com.talretec.share.daemon.sdk.service

import remote.CallbackParam
import remote.RemoteInterface
import com.talretec.share.daemon.sdk.service.callback.PackageInstallCallback

/**
 * 安装包相关 API
 *
 */
@RemoteInterface
interface PackageInstallerService {


    /**
     * 安装 APK
     *
     * @param path          安装包路径
     * @param callback      回调
     */
    fun installApk(path: String, @CallbackParam callback: PackageInstallCallback)
}
