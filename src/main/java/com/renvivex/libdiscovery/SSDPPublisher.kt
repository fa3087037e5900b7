/*
 * Advertises one service over SSDP. configInfo() must come first: it builds the server on the
 * bean's ip and registers the service type, friendly name, "di" identifier, port and attributes.
 * setPublisherListener() wraps the caller's listener so that mIsServicePublished follows the
 * register, unregister and error callbacks, and isServiceRegistered() reports that flag. publish()
 * starts the server and release() stops it.
 */
package com.renvivex.libdiscovery

import android.content.Context
import log.Logger
import ssdp.SsdpServer

class SSDPPublisher : IServicePublisher {

    /**
     * Set by configInfo; without it (null context, no "di") publish, release and
     * setPublisherListener do nothing.
     */
    private lateinit var mSsdpServer: SsdpServer
    private var mIsServicePublished: Boolean = false

    override fun configInfo(infoBean: ServiceInfoBean, context: Context?) {
        context?.let {
            // A missing "di" is logged and registration is skipped.
            if(!infoBean.attr.containsKey("di")){
                Logger.error(TAG, "unknow device identifier, just return")
                return
            }
            // A "di" value that is not a String makes this cast throw.
            val identifier = infoBean.attr["di"] as String?
            Logger.info(TAG, "publish info: $infoBean")
            // Any listener must be set after this call, because it is attached to the server built
            // here.
            mSsdpServer = SsdpServer(it, infoBean.ip)
            mSsdpServer.register(infoBean.serviceType, infoBean.friendlyName, identifier, infoBean.port, infoBean.attr)
        } ?: run {
            Logger.error(TAG, "config info context is null, just return")
        }
    }

    override fun isServiceRegistered(): Boolean {
        return mIsServicePublished
    }

    override fun publish(ipAddr: String) {
        if (!::mSsdpServer.isInitialized) return
        // The published flag is not set here; it becomes true only when the server reports
        // onServiceRegister.
        mSsdpServer.start()
    }

    override fun release() {
        if (!::mSsdpServer.isInitialized) return
        // The flag stays as it was until the server reports unregistration or an error.
        mSsdpServer.stop()
    }

    override fun setPublisherListener(publisherListener: IServicePublisherListener) {
        if (!::mSsdpServer.isInitialized) return
        mSsdpServer.setListener(object : IServicePublisherListener{
            override fun onError(type: PublisherType, errorCode: Int) {
                mIsServicePublished = false
                publisherListener.onError(type, errorCode)
            }

            override fun onServiceRegister(type: PublisherType) {
                mIsServicePublished = true
                publisherListener.onServiceRegister(type)
            }

            override fun onServiceUnRegistered(type: PublisherType) {
                mIsServicePublished = false
                publisherListener.onServiceUnRegistered(type)
                // The wrapper detaches itself after unregistering, so setPublisherListener must be
                // called again before a later publish is reported.
                mSsdpServer.setListener(null)
            }
        })
    }

    companion object {
        const val TAG = "SSDPPublisher"
    }
}
