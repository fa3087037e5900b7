package com.renvivex.libdiscovery

/** The outcome of publishing a service, per publisher type. */
interface IServicePublisherListener {
    fun onError(type: PublisherType, errorCode: Int)

    fun onServiceRegister(type: PublisherType)

    fun onServiceUnRegistered(type: PublisherType)
}
