/*
 * Publishes this device as a "_screengroup._tcp." service over SSDP through DiscoveryManager and
 * keeps process-wide flags for whether that publication is live and whether this device is the
 * master screen. registerSyncService waits briefly for a network address, reads the device name
 * and command-server port, and passes them to DiscoveryManager with a wrapping listener. That
 * listener is the only place in this object that sets the flags true. unRegisterService depends on
 * registerName having been filled by an earlier registration.
 */
package com.renvivex.obvara.server.module.screensync.main

import android.text.TextUtils
import app.AppContext
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.UUIDUtil
import com.renvivex.libdiscovery.DiscoveryManager
import com.renvivex.libdiscovery.IServicePublisherListener
import com.renvivex.libdiscovery.PublisherType
import log.Logger
import java.util.HashMap

/**
 * 无线投屏主服务
 */
object ScreenGroupServiceManager {

    private const val TAG = "ScreenSyncManager"

    /**
     * When true, registerSyncService skips publishing and unRegisterService acts.
     */
    internal var mIsServiceRegistered = false
    /**
     * Becomes true only on a successful registration and false only on unregistration; an error
     * callback leaves it unchanged.
     */
    private var mIsMasterScreen = false

    /**
     * Assigned before DiscoveryManager.register, so it is initialised by the time a registration
     * callback sets the registered flag.
     */
    private lateinit var registerName: String

    private var waitCount = 0

    private const val MAX_WAIT_COUNT = 20

    fun isServiceRegistered(): Boolean = mIsServiceRegistered

    fun isMasterScreen(): Boolean = mIsMasterScreen

    private fun getServiceAttr(): HashMap<String, String> {
        val serviceAttr = HashMap<String, String>()
        serviceAttr["ds"] = "1"
        // Hyphens are removed from the device id, so "ab-12-cd" becomes "ab12cd".
        serviceAttr["di"] = UUIDUtil.getId(AppContext.getApp().getContext()).replace("-".toRegex(), "") // 设备ID
        serviceAttr["pr"] = "71"
        return serviceAttr
    }

    fun registerSyncService(servicePublisherListener: IServicePublisherListener) {
        Logger.info(TAG, "register service start")
        if (mIsServiceRegistered) {
            Logger.info(TAG, "service has register")
            // An existing registration is reported to the caller as an SSDP success, and nothing
            // is published again.
            servicePublisherListener.onServiceRegister(PublisherType.SSDP)
            return
        }

        waitCount = 0
        // Post-increment compares the old count, so the loop sleeps at most 20 times for 200 ms
        // each, about 4 seconds on the calling thread, before going on with whatever address is
        // present.
        while (TextUtils.isEmpty(AppContext.getApp().getPinNetInfo()?.ip) && waitCount++ < MAX_WAIT_COUNT) {
            Thread.sleep(200)
            Logger.info(TAG, "wait for current active ip")
        }

        // An exception while reading the address ends registration; this return and the other
        // early returns below never call the caller's listener.
        val ip = try {
            AppContext.getApp().getPinNetInfo().ip
        } catch (e: Exception) {
            Logger.error(TAG, "get current active ip error: ${e.message}")
            return
        }

        if (TextUtils.isEmpty(ip)) {
            Logger.error(TAG, "current active ip is null")
            return
        }

        Logger.info(TAG, "current active ip: $ip")

        registerName = PreferenceStore.getString("device_name", "")
        if (registerName.isEmpty()) {
            Logger.error(TAG, "deviceName is empty, just abort register service")
            return
        }
        Logger.info(TAG, "deviceName: $registerName")

        val port = AppContext.getServerManager().getCommandServer().getPort()
        if (port == 0) {
            Logger.error(TAG, "command server port is 0")
            return
        }

        Logger.info(TAG, "port: $port")
        // Each callback goes to the caller's listener before the flags change, so during that
        // callback isServiceRegistered and isMasterScreen still report the previous state.
        DiscoveryManager.register(
            registerName,
            "_screengroup._tcp.",
            port,
            getServiceAttr(),
            ip,
            object : IServicePublisherListener {
                override fun onError(type: PublisherType, errorCode: Int) {
                    servicePublisherListener.onError(type, errorCode)
                    mIsServiceRegistered = false
                }

                override fun onServiceRegister(type: PublisherType) {
                    Logger.info(TAG, "onServiceRegister: $type")
                    servicePublisherListener.onServiceRegister(type)
                    mIsServiceRegistered = true
                    mIsMasterScreen = true
                }

                override fun onServiceUnRegistered(type: PublisherType) {
                    Logger.info(TAG, "onServiceUnRegistered")
                    servicePublisherListener.onServiceUnRegistered(type)
                    mIsServiceRegistered = false
                    mIsMasterScreen = false
                }

            },
            PublisherType.SSDP
        )
    }

    fun unRegisterService() {
        if (mIsServiceRegistered) {
            DiscoveryManager.unregister(registerName, "_screengroup._tcp.")
        }
    }
}
