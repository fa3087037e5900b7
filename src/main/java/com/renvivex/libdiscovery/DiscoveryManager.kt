/*
 * Acts as the single entry point for publishing and browsing. register creates one publisher per
 * service, keyed by friendly name and service type, and keeps it in mServiceMap so that later
 * calls can find, replace or release it. Browsing goes to one SSDPBrowser per service type,
 * created on first use and cached in mBrowserMap. initialize must run first, because register and
 * getBrowser read the lateinit mContext.
 */
package com.renvivex.libdiscovery

import android.annotation.SuppressLint
import android.content.Context
import log.Logger

/**
 * title : 统一发布和搜索
 * <p>
 * description :
 *  使用方式
 *  initialize()
 *  调用对应的发布和搜索
 * </p>
 */
@SuppressLint("StaticFieldLeak")
object DiscoveryManager: IServiceBrowser {
    private const val TAG = "DiscoveryManager"

    private lateinit var mContext: Context
    /**
     * Keys come from getIdentifier. For example, "tv" and "_x._tcp" give "tv-_x._tcp".
     */
    private val mServiceMap= HashMap<String, IServicePublisher>()
    private val mBrowserMap = HashMap<String,IServiceBrowser>()

    /**
     * 进行相应的初始化工作
     */
    fun initialize(context: Context) {
        // Stores the application context, whose lifetime matches this singleton's.
        mContext = context.applicationContext
        Logger.initialize(context, true, 7)
    }

    private fun createPublisher(type: PublisherType): IServicePublisher {
        return when (type) {
            PublisherType.JMDNS -> JMDNSPublisher()
            PublisherType.SSDP -> SSDPPublisher()
            PublisherType.ANDROID_SDK -> AndroidNSDPublisher()
        }
    }

    private fun getBrowser(serviceType:String):IServiceBrowser {
        // Every entry is an SSDPBrowser, whatever serviceType is. It is created the first time
        // browser or stopBrowser uses that type.
        return mBrowserMap.getOrPut(serviceType){SSDPBrowser(mContext)}
    }

    private fun getIdentifier(friendlyName: String,serviceType: String):String{
        return friendlyName + "-" +serviceType
    }

    fun register(
        friendlyName: String,
        serviceType: String,
        port: Int,
        attr: HashMap<String, String>,
        ipAddr: String = "",
        servicePublisherListener: IServicePublisherListener? = null,
        type: PublisherType = PublisherType.ANDROID_SDK) {
        val serviceIdentifier = getIdentifier(friendlyName,serviceType)
        Logger.debug(TAG, "register service $serviceIdentifier port: $port type: $type attr: $attr")
        // This is true only once the stored publisher reports success. A failed registration, or
        // an NSD registration whose callback has not arrived yet, falls through and is replaced.
        if (isServiceRegister(friendlyName,serviceType)) {
            Logger.debug(TAG, "service has registered, just return")
            return
        }
        // A port of zero or below is rejected before any publisher exists. The listener receives
        // error 12 with the requested type.
        if (port <= 0){
            servicePublisherListener?.onError(type, 12)
            Logger.e(TAG, "port: $port not illegal, just return")
            return
        }
        val info = ServiceInfoBean(serviceType,friendlyName,ipAddr,port,attr)
        // A publisher whose registration failed may throw on release (NsdManager: listener not
        // registered; JmDNS never created), which must not stop the new registration.
        runCatching { mServiceMap[serviceIdentifier]?.release() }
        // Every call builds a new publisher; the previous one is never reused.
        val publisher =createPublisher(type)
        publisher.configInfo(info, mContext)
        servicePublisherListener?.let { publisher.setPublisherListener(it) }
        publisher.publish(info.ip)
        // The publisher is stored even if publish failed, so the next register for the same
        // identifier can release it.
        mServiceMap[serviceIdentifier] = publisher
    }

    fun unregister(friendlyName: String, serviceType: String) {
        val serviceIdentifier  = getIdentifier(friendlyName, serviceType)
        // A publisher that is not yet registered is left in the map. It is released only when
        // register is next called for the same identifier.
        if (mServiceMap.containsKey(serviceIdentifier)) {
            val publisher = mServiceMap[serviceIdentifier]
            if (publisher == null) {
                mServiceMap.remove(serviceIdentifier)
            } else if (publisher.isServiceRegistered()) {
                publisher.release()
                mServiceMap.remove(serviceIdentifier)
            }
        }
    }

    /**
     * return true service has registered
     * return false service not registered
     */
    private fun isServiceRegister(friendlyName: String,serviceType: String):Boolean{
        val identifier = getIdentifier(friendlyName,serviceType)
        Logger.debug(TAG,"isServiceRegister $identifier")
        // Returns false when the key is missing or the publisher has not reported a successful
        // registration.
        return (mServiceMap.containsKey(identifier) && mServiceMap[identifier]?.isServiceRegistered()?:false)
    }

    override val browserType: String?
        get() = ""

    override fun getCurrentBrowserList(serviceType: String?): Set<ServiceInfo> {
        //表明不知道返回哪个获取的
        if (serviceType == null && mBrowserMap.size > 1){
            Logger.e(TAG,"unknown get which browser result")
            return emptySet()
        }
        // With exactly one browser, its type is used. With none, type is null, containsKey fails,
        // and the result is an empty set.
        val type = serviceType ?: mBrowserMap.keys.firstOrNull()
        return if (mBrowserMap.containsKey(type)){
            // Passes null so the inner browser returns its whole list.
            mBrowserMap[type]?.getCurrentBrowserList(null)?: emptySet()
        }else{
            emptySet()
        }
    }

    override fun stopBrowser(serviceType: String) {
        // getBrowser creates and caches a browser if none exists for this type, so the map gains
        // an entry even when the call only stops browsing.
        getBrowser(serviceType).stopBrowser(serviceType)
    }

    override fun browser(
        serviceType: String,
        domain: String,
        ip: String?,
        serviceBrowserListener: IServiceBrowserListener?
    ) {
        getBrowser(serviceType).browser(serviceType, domain, ip, serviceBrowserListener)
    }

}
