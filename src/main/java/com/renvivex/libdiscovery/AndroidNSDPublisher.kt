/*
 * Publishes one service through Android's NsdManager. configInfo builds an NsdServiceInfo from a
 * ServiceInfoBean, publish passes it to registerService, and release unregisters it. The result of
 * each call arrives later in mRegistrationListener, which forwards it to the optional publisher
 * listener and sets the flag that isServiceRegistered returns. configInfo must run with a non-null
 * context before publish or release, because both read lateinit fields.
 */
package com.renvivex.libdiscovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import log.Logger

class AndroidNSDPublisher : IServicePublisher {

    companion object {
        const val TAG = "AndroidNSDPublisher"
    }
    private lateinit var mNsdManager : NsdManager
    private lateinit var mNsdServiceInfo : NsdServiceInfo
    private var mIsServicePublished = false
    private var mServicePublisherListener : IServicePublisherListener? = null

    /**
     * The same listener object goes to both registerService and unregisterService, because
     * NsdManager identifies the registration by this object.
     */
    private val mRegistrationListener = object : NsdManager.RegistrationListener {

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
            Logger.e(TAG, "onRegistrationFailed errorCode: $errorCode")
            // A failed registration leaves mIsServicePublished as it was. The error code is passed
            // to the listener as is.
            mServicePublisherListener?.onError(PublisherType.ANDROID_SDK, 1)
        }

        override fun onServiceRegistered(serviceInfo: NsdServiceInfo?) {
            Logger.i(TAG, "onServiceRegistered: $serviceInfo")
            mServicePublisherListener?.onServiceRegister(PublisherType.ANDROID_SDK)
            // The flag is set after the callback, so a listener that calls isServiceRegistered
            // from inside onServiceRegister still sees false.
            mIsServicePublished = true
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo?) {
            Logger.i(TAG, "onServiceUnregistered: $serviceInfo")
            mServicePublisherListener?.onServiceUnRegistered(PublisherType.ANDROID_SDK)
            mIsServicePublished = false
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
            Logger.e(TAG, "onUnregistrationFailed errorCode: $errorCode")
            mServicePublisherListener?.onError(PublisherType.ANDROID_SDK, 11)
        }
    }

    override fun configInfo(infoBean: ServiceInfoBean, context: Context?) {
        // A null context returns before any field is set, so a later publish or release throws
        // UninitializedPropertyAccessException.
        context ?: return
        mNsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        mNsdServiceInfo = NsdServiceInfo().also{
            it.serviceName = infoBean.friendlyName
            it.port = infoBean.port
            it.serviceType = infoBean.serviceType
            infoBean.attr.forEach{
                (key,value) -> it.setAttribute(key, value)
            }
        }
    }

    override fun isServiceRegistered(): Boolean {
        return mIsServicePublished
    }

    /**
     * ipAddr is not used here; NsdManager chooses where to advertise.
     */
    override fun publish(ipAddr: String) {
        mNsdManager.registerService(mNsdServiceInfo,NsdManager.PROTOCOL_DNS_SD,mRegistrationListener)
    }

    override fun release() {
        mNsdManager.unregisterService(mRegistrationListener)
    }

    override fun setPublisherListener(publisherListener: IServicePublisherListener) {
        mServicePublisherListener = publisherListener
    }


}
