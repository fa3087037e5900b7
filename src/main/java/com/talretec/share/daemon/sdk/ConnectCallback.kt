/*
 * DaemonSDK.connect calls onConnected after binding and creating all eight service proxies.
 */
package com.talretec.share.daemon.sdk

interface ConnectCallback {
    //连接上服务
    fun onConnected()
}
