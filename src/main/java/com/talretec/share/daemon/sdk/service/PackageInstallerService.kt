package com.talretec.share.daemon.sdk.service

import c1.SettingsLauncher
import c1.ShellUtils
import com.talretec.share.daemon.sdk.service.callback.PackageInstallCallback

/**
 * 安装包相关 API
 *
 */
@ShellUtils
interface PackageInstallerService {


    /**
     * 安装 APK
     *
     * @param path          安装包路径
     * @param callback      回调
     */
    fun installApk(path: String, @SettingsLauncher callback: PackageInstallCallback)
}
