/*
 * Publishes one service through JmDNS. configInfo builds a ServiceInfo whose TXT properties are
 * the bean's attributes. publish creates a JmDNS instance bound to the given address and registers
 * the service on it. release unregisters the service and closes the instance. Results reach the
 * optional listener and the published flag during the same call. configInfo must run before
 * publish, and release needs the instance that publish created.
 */
package com.renvivex.libdiscovery

import android.content.Context
import javax.jmdns.JmDNS
import javax.jmdns.ServiceInfo
import log.Logger
import java.io.IOException
import java.net.InetAddress

class JMDNSPublisher : IServicePublisher {
    companion object {
        const val TAG = "JMDNSPublisher"
    }
    private lateinit var mJmdns : JmDNS
    private lateinit var mServiceInfo : ServiceInfo
    private var mIsServicePublished = false
    private var mServicePublisherListener : IServicePublisherListener? = null

    override fun configInfo(infoBean: ServiceInfoBean, context: Context?) {
        // Used for both weight and priority, so both are zero.
        val weightAndPriority = 0
        val servicePort = infoBean.port
        val service = infoBean.serviceType
        //将名字中的 "\." 替换为 "\\\."
        val name = infoBean.friendlyName.replace("\\.", "\\\\\\.")
        mServiceInfo = ServiceInfo.create(service, name,servicePort,weightAndPriority, weightAndPriority, infoBean.attr)
    }

    override fun isServiceRegistered(): Boolean {
        return mIsServicePublished
    }

    override fun publish(ipAddr: String) {
        Logger.debug(TAG, "Try to create JmDNS instance.")
        try {
            val addr = InetAddress.getByName(ipAddr)
            // The JmDNS instance is named after the address's host name, which InetAddress may
            // look up by reverse DNS.
            mJmdns = JmDNS.create(addr, addr.hostName)
            Logger.debug(TAG, "Create JmDNS instance:" + mJmdns.inetAddress.hostAddress)
        } catch (e : IOException) {
            Logger.error(TAG, "catch exception\n ", e)
            // This catch also covers UnknownHostException from getByName. mJmdns stays
            // uninitialized and the flag stays false.
            mServicePublisherListener?.onError(PublisherType.JMDNS, 2)
        }
        //实例创建失败时无法注册服务
        if (!::mJmdns.isInitialized) {
            return
        }

        try {
            mJmdns.registerService(mServiceInfo)
            Logger.debug(TAG, "registerService: ${mServiceInfo.qualifiedName}")
            mServicePublisherListener?.onServiceRegister(PublisherType.JMDNS)
            mIsServicePublished = true
        } catch (e : IOException) {
            Logger.error(TAG, "catch exception\n", e)
            mIsServicePublished = false
            try {
                mJmdns.close()
            } catch (ce : IOException) {
                Logger.error(TAG, "catch exception\n", ce)
            }
        }
    }

    override fun release() {
        try {
            Logger.debug(TAG, "release service")
            // The listener is told about the unregistration before close runs. If close throws,
            // the flag stays true, and the listener receives both onServiceUnRegistered and error
            // 11.
            mJmdns.unregisterService(mServiceInfo)
            mServicePublisherListener?.onServiceUnRegistered(PublisherType.JMDNS)
            mJmdns.close()
            mIsServicePublished = false
        } catch (e : IOException) {
            Logger.error(TAG, "catch exception\n", e)
            mServicePublisherListener?.onError(PublisherType.JMDNS, 11)
        }


    }

    override fun setPublisherListener(publisherListener: IServicePublisherListener) {
        mServicePublisherListener = publisherListener
    }

}
