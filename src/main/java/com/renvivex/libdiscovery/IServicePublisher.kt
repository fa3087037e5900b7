package com.renvivex.libdiscovery

import android.content.Context

/** Publishes one service: configured first, then published on an address, then released. */
interface IServicePublisher {
    fun configInfo(infoBean: ServiceInfoBean, context: Context?)

    fun isServiceRegistered(): Boolean

    fun publish(ipAddr: String)

    fun release()

    fun setPublisherListener(publisherListener: IServicePublisherListener)
}
