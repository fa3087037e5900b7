package com.talretec.share.daemon.sdk.service

import c1.SettingsLauncher
import c1.ShellUtils
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback

/**
 * 观察者服务
 *
 */
@ShellUtils
interface ObserveService {

    /**
     * 注册回调
     *
     * @param callback  回调接口
     */
    fun registerObserver(@SettingsLauncher callback: ObserveCallback)

    /**
     * 反注册观察者
     *
     * @param callback  回调接口
     */
    fun unregisterObserver(@SettingsLauncher callback: ObserveCallback)
}
