package com.talretec.share.daemon.sdk.service

import remote.CallbackParam
import remote.RemoteInterface
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback

/**
 * 观察者服务
 *
 */
@RemoteInterface
interface ObserveService {

    /**
     * 注册回调
     *
     * @param callback  回调接口
     */
    fun registerObserver(@CallbackParam callback: ObserveCallback)

    /**
     * 反注册观察者
     *
     * @param callback  回调接口
     */
    fun unregisterObserver(@CallbackParam callback: ObserveCallback)
}
