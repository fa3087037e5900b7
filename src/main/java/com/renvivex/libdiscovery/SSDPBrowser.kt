/*
 * Discovers services of one SSDP type at a time and keeps the services currently found in a shared
 * set. browser() first stops any browse of a different type, resolves the given ip to a local
 * address, replaces any earlier client, starts a search and attaches a listener. That listener
 * maps each found or lost record to a ServiceInfo, updates the set and forwards the entry to the
 * caller's listener. stopBrowser() tears the client down and empties both the type and the set,
 * which getCurrentBrowserList() exposes directly.
 */
package com.renvivex.libdiscovery

import android.content.Context
import android.text.TextUtils
import log.Logger
import ssdp.ServiceInfo2
import ssdp.ServiceListener
import ssdp.SsdpClient
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArraySet

class SSDPBrowser(private val context: Context) : IServiceBrowser {
    private var mSSDPClient: SsdpClient? = null
    private var mBrowserType: String? = null
    /**
     * Entries count as equal by name, type, host and port, so a service announced again with
     * different attributes keeps its first entry. Found services arrive on the SSDP channel's thread,
     * lost ones on the main thread, where the set is also read.
     */
    private val mSSDPServiceList = CopyOnWriteArraySet<ServiceInfo>()

    // The SSDP text record maps names to text values.
    @Suppress("UNCHECKED_CAST")
    private fun map2ServiceInfo(ssdpServiceInfo: ServiceInfo2): ServiceInfo {
        return ServiceInfo(
                ssdpServiceInfo.serviceName,
                ssdpServiceInfo.serviceType,
                ssdpServiceInfo.attributes as Map<String, String?>,
                ssdpServiceInfo.ip,
                ssdpServiceInfo.port,
                ssdpServiceInfo.uniqueId
        )
    }

    override fun browser(
            serviceType: String,
            domain: String,
            ip: String?,
            serviceBrowserListener: IServiceBrowserListener?
    ) {
        // Browsing the same type again skips this stop but still replaces the client below; a
        // different type is stopped first, which also clears the found set.
        if (!TextUtils.isEmpty(mBrowserType) && serviceType != mBrowserType) {
            Logger.info(TAG, "already browser type: $mBrowserType first stop it")
            if (mBrowserType != null) {
                stopBrowser(mBrowserType!!)
            } else {
                return
            }
        }
        Logger.info(TAG, "browser serviceType: $serviceType domain: $domain ip: $ip ")

        // A null ip resolves to the loopback address instead of failing, so only an unresolvable
        // name ends the call here.
        val localAddress: InetAddress? = try {
            InetAddress.getByName(ip)
        } catch (e: Exception) {
            null
        }
        if (localAddress == null) {
            Logger.error(TAG, "local address is null, just return")
            return
        }

        // The old client is stopped and detached before being replaced, so its late callbacks no
        // longer reach the caller's listener.
        mSSDPClient?.stop()
        mSSDPClient?.setListener(null)
        mSSDPClient = SsdpClient(context, localAddress.hostAddress)
        mBrowserType = serviceType
        mSSDPClient?.startSearch(serviceType)
        mSSDPClient?.setListener(object : ssdp.ServiceListener {
            override fun onServiceFound(serviceInfo: ServiceInfo2?) {
                if (serviceInfo == null) {
                    return
                }
                val serviceDescriptionBean = map2ServiceInfo(serviceInfo)
                mSSDPServiceList.add(serviceDescriptionBean)
                serviceBrowserListener?.onServiceFound(serviceDescriptionBean)
            }

            override fun onServiceLost(serviceInfo: ServiceInfo2?) {
                if (serviceInfo == null) {
                    return
                }
                // The lost record may carry different attributes; removal still matches because
                // equality uses only name, type, host and port.
                val serviceDescriptionBean = map2ServiceInfo(serviceInfo)
                mSSDPServiceList.remove(serviceDescriptionBean)
                serviceBrowserListener?.onServiceLost(serviceDescriptionBean)
            }
        })
        mSSDPClient?.start()
    }

    override val browserType: String?
        get() = mBrowserType

    override fun getCurrentBrowserList(serviceType: String?): Set<ServiceInfo> {
        // Returns the live set itself and ignores serviceType, so callers see later additions and
        // removals; iteration works on a snapshot of the set.
        return mSSDPServiceList
    }

    /**
     * The serviceType argument is only logged: whatever browse is active is torn down.
     */
    override fun stopBrowser(serviceType: String) {
        Logger.info(TAG, "stopBrowser: $serviceType")
        mSSDPClient?.stop()
        mSSDPClient?.setListener(null)
        mBrowserType = null
        mSSDPClient = null
        mSSDPServiceList.clear()
    }

    companion object {
        const val TAG = "SSDPBrowser"
    }
}
