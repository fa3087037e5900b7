package com.talretec.share.daemon.sdk.service

import remote.RemoteInterface
import com.talretec.share.daemon.sdk.model.ApInfo
import com.talretec.share.daemon.sdk.model.WifiNetworkConfig

/**
 * All returns are non-null, so implementations must supply a value even when the AP or Ethernet is
 * absent.
 */
@RemoteInterface
interface WifiManagerService {
    /** 是否开启 AP **/
    fun isApEnabled(): Boolean

    /** 获取 ap info **/
    fun getApInfo(): ApInfo

    /** 获取 AP 的 bssid **/
    fun getApBssid():String

    /** 以太网连接状态 **/
    fun isEthernetConnect(): Boolean

    /** 获取 wifi 设备的国家码 **/
    fun getWifiCountryCode(): String

    /** 获取已配置的 Wi-Fi 网络 **/
    fun getConfiguredNetworks(): List<WifiNetworkConfig>

    /** 获取有线网卡的 mac 地址 **/
    fun getWiredMacAddress():String
}
