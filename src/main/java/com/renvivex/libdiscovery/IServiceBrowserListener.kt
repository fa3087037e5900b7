package com.renvivex.libdiscovery

/** Services found and lost while browsing one service type. */
interface IServiceBrowserListener {
    fun onServiceFound(serviceInfo: ServiceInfo)

    fun onServiceLost(serviceInfo: ServiceInfo)

    fun onError(throwable: Throwable)
}
