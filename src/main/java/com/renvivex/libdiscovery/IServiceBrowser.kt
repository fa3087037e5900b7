package com.renvivex.libdiscovery

/** Browses for services of a type and keeps what it found. */
interface IServiceBrowser {
    /** The service type being browsed, null when none. */
    val browserType: String?

    fun browser(serviceType: String, domain: String, ip: String?, serviceBrowserListener: IServiceBrowserListener?)

    fun getCurrentBrowserList(serviceType: String?): Set<ServiceInfo>

    fun stopBrowser(serviceType: String)
}
