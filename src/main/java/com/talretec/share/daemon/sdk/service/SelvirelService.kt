package com.talretec.share.daemon.sdk.service

import android.net.wifi.ScanResult
import remote.CallbackParam
import remote.InParam
import remote.RemoteInterface
import com.talretec.share.daemon.sdk.service.callback.ActionListener
import com.talretec.share.daemon.sdk.service.callback.AddLocalServiceListener
import com.talretec.share.daemon.sdk.service.callback.ClearWfdInfoListener
import com.talretec.share.daemon.sdk.service.callback.SetVendorElementsListener

/**
 * Selvirel 相关操作
 *
 */
@RemoteInterface
interface SelvirelService {
    /**
     * 添加本地服务
     *
     * @param instanceName   自定义 WFD 设备名称
     * @param serviceType    置空
     * @param txtMap         设备信息
     * @param listener            操作回调
     */
    fun addLocalService(
        instanceName: String,
        serviceType: String,
        @InParam txtMap: Map<String, String>,
        @CallbackParam listener: AddLocalServiceListener
    )

    /**
     * 清除本地服务与信息
     */
    fun clearLocalServices()

    /**
     * 修改 p2p 组设备名称
     *
     * @param name          名称
     * @param listener      操作回调
     */
    fun setDeviceName(name: String, @CallbackParam listener: ActionListener)

    /**
     * 开启 WFD
     * 与 [disableWfd] 对应
     */
    @Deprecated(message = "Not use anymore")
    fun enableWfd()

    /**
     * 关闭 WFD
     * 与 [enableWfd] 对应
     */
    @Deprecated(message = "Not use anymore")
    fun disableWfd()

    /**
     * 释放 channel
     * 用于修改设备名称后重启服务使用
     */
    fun releaseChannel()

    /**
     * 设置是否自动创建 p2p 组
     */
    fun setAutoCreateGroup(autoCreate: Boolean)

    /**
     * 搜索设备
     */
    fun searchDevice()

    /**
     * 停止搜索设备
     */
    fun stopSearchDevice()

    /**
     * 设置 WFD 信息
     */
    fun setWfdInfo()

    /**
     * 清除 WFD 信息
     */
    @Deprecated(message = "Compatible with old version")
    fun clearWfdInfo()


    /**
     * 清空 WFD 信息
     */
    fun clearWfdInfoListener(@CallbackParam listener: ClearWfdInfoListener)


    /**
     * 是否初始化 WFD
     */
    fun isInitialized(): Boolean

    /**
     * 是否支持 Selvirel
     */
    fun isSupportSelvirel(): Boolean

    /**
     * 创建 p2p 组
     */
    fun createGroup()

    /**
     * 移除 p2p 组
     */
    fun removeGroup()

    /**
     * 是否支持设置 vendor element
     */
    fun isSetVendorElementsSupported(): Boolean

    /**
     * 设置 vendor element
     */
    fun setVendorElements(
        @InParam vendorElements: List<ScanResult.InformationElement>,
        @CallbackParam listener: SetVendorElementsListener
    )
}
