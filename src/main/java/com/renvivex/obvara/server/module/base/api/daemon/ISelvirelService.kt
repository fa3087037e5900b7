/*
 * Declares the Wi-Fi Direct screen-casting controls: vendor elements, WFD info, discovery, groups,
 * device name and local services. Results come back through Android's
 * WifiP2pManager.ActionListener.
 */
package com.renvivex.obvara.server.module.base.api.daemon

import android.net.wifi.ScanResult
import android.net.wifi.p2p.WifiP2pManager

/**
 * 可投屏能力Service
 */
interface ISelvirelService {

    /**
     * Listener is optional here. Check isSetVendorElementsSupported first.
     */
    fun setVendorElements(
        vendorElements: List<ScanResult.InformationElement>,
        listener: WifiP2pManager.ActionListener?
    )

    /**
     * @param autoCreate: 是否自动创建群，设置为true，将自动创建群
     */
    fun setAutoCreateGroup(autoCreate: Boolean)

    fun setWfdInfo()

    fun clearWfdInfo(listener: WifiP2pManager.ActionListener?)

    /**
     * 设置是否可以被搜索
     */
    fun searchDevice()

    fun stopSearchDevice()

    /**
     * 创建群
     */
    fun createGroup()

    /**
     * 删除群
     */
    fun removeGroup()

    /**
     * 设置设备名称
     */
    fun setDeviceName(name: String, listener: WifiP2pManager.ActionListener)

    /**
     * 判断当前p2p模块是否初始化好
     */
    fun isInitialized(): Boolean

    /**
     * 是否支持设置可投屏IE
     */
    fun isSetVendorElementsSupported(): Boolean

    fun releaseChannel()

    /**
     * Unlike setVendorElements, the listener is required. clearLocalServices removes what this
     * adds.
     */
    fun addLocalService(
        instanceName: String,
        serviceType: String,
        txtMap: Map<String, String>,
        listener: WifiP2pManager.ActionListener,
    )

    fun clearLocalServices()

    /**
     * 是否支持可投屏
     */
    fun isSupport(): Boolean
}
