/*
 * Bridges the system daemon interface to a HAL hotspot service that has separate 5G and 2.4G
 * radios. connect binds the service and stores the client once it connects. Until then, and after
 * the callback reports a disconnect, queries fall back to the SystemDaemon defaults. While bound,
 * listeners on both radios broadcast one combined access-point state, and AP queries read both
 * radios, preferring 5G.
 */
package com.renvivex.obvara.server.module.daemon

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.talretec.share.daemon.sdk.model.ApInfo
import com.evrebex.maxhub.mau.hal.api.listener.IHALHotspotChangeListener
import com.evrebex.maxhub.mau.hal.sdk.HALCallback
import com.evrebex.maxhub.mau.hal.sdk.HALClient
import com.evrebex.maxhub.mau.hal.sdk.HALSDKManager
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.daemon.model.DaemonResult
import log.Logger

class MDADaemon : SystemDaemon {
    private lateinit var mContext: Context
    /**
     * Non-null only between the HAL onConnected and onDisconnected callbacks; every query checks
     * it before touching the HAL.
     */
    internal var mHalClient: HALClient? = null

    companion object {
        private const val HOTSPOT_BAND_5G = "5G"
        private const val HOTSPOT_BAND_2_4G = "2.4G"

        private const val HOTSPOT_GATEWAY_IP = "192.168.153.254"

        private const val TAG = "MDADaemon"
    }

    /**
     * Sends the started or stopped broadcast for the hotspot as a whole; callers pass the OR of
     * both radios' states.
     */
    private fun notifyApState(isEnable : Boolean) {
        mContext.sendBroadcast(Intent(if (isEnable) {
            "com.renvivex.ap.STARTED"
        } else {
            "com.renvivex.ap.STOPPED"
        }))
    }

    /**
     * Precondition: mHalClient must be set, because the !! on either radio's API throws a
     * NullPointerException otherwise; connect calls this only after storing the client.
     */
    internal fun registerStateListener() {
        mHalClient?.getApiManager()?.getHotspot5GApi()!!.registerHALHotspotChangeListener(object : IHALHotspotChangeListener.Stub() {
            override fun onStateChange(isEnable: Boolean) {
                Logger.info(TAG, "5G api onStateChange: $isEnable")
                // Combines with the other radio, so 5G turning off while 2.4G is still on still
                // broadcasts STARTED.
                notifyApState(isEnable || mHalClient?.getApiManager()?.getHotspot2GApi()?.isEnable() == true)
            }

            override fun onSSIDChange(ssid: String?) {
                Logger.info(TAG, "5G api onSSIDChange: $ssid")
            }

            override fun onPasswordChange(password: String?) {
                Logger.info(TAG, "5G api onPasswordChange")
            }

            override fun onHideChange(isHide: Boolean) {
                Logger.info(TAG, "5G api onHideChange: $isHide")
            }

        })
        mHalClient?.getApiManager()?.getHotspot2GApi()!!.registerHALHotspotChangeListener(object : IHALHotspotChangeListener.Stub() {
            override fun onStateChange(isEnable: Boolean) {
                Logger.info(TAG, "2G api onStateChange: $isEnable")
                // Mirror of the 5G rule: 2.4G off with 5G on sends STARTED, and both off sends
                // STOPPED.
                notifyApState(isEnable || mHalClient?.getApiManager()?.getHotspot5GApi()?.isEnable() == true)
            }

            override fun onSSIDChange(ssid: String?) {
                Logger.info(TAG, "2G api onSSIDChange: $ssid")
            }

            override fun onPasswordChange(password: String?) {
                Logger.info(TAG, "2G api onPasswordChange")
            }

            override fun onHideChange(isHide: Boolean) {
                Logger.info(TAG, "2G api onHideChange: $isHide")
            }

        })

    }

    /**
     * Stores the context first because notifyApState and disconnect use it later.
     */
    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        mContext = context
        HALSDKManager.bindService(context, object :
            HALCallback {
            override fun onConnected(client: HALClient?) {
                Logger.info(TAG, "HALSDKManager connect service")
                mHalClient = client
                // The listener hears about the connection before the hotspot listeners are
                // registered, and its handlers can already see mHalClient set.
                listener.onConnected()
                registerStateListener()
            }

            override fun onDisconnected() {
                Logger.info(TAG, "HALSDKManager disconnect service")
                mHalClient = null
            }
        })
    }

    override fun disconnect() {
        // Returns early when never connected, so the lateinit context is not read; mHalClient is
        // cleared only by the onDisconnected callback.
        val client = mHalClient ?: return
        HALSDKManager.unBindService(mContext, client)
    }

    override fun isDaemonConnected(): Boolean {
        return if (mHalClient != null) {
            true
        }else {
            false
        }
    }

    @Throws(RemoteException::class)
    override fun getApInfo(): DaemonResult<ApInfoWrapper> {
        val client = mHalClient
        if (client == null) {
            return super.getApInfo()
        }
        val hotspot5G = client.getApiManager().getHotspot5GApi()
        val hotspot2G = client.getApiManager().getHotspot2GApi()
        return when {
            hotspot5G.isEnable() -> {
                DaemonResult(true,
                    ApInfoWrapper(ApInfo(HOTSPOT_GATEWAY_IP, hotspot5G.getSSID(), hotspot5G.getPassword(), HOTSPOT_BAND_5G, bssid = hotspot5G.getBSSID()), true))
            }

            hotspot2G.isEnable() -> {
                DaemonResult(true,
                    ApInfoWrapper(ApInfo(HOTSPOT_GATEWAY_IP, hotspot2G.getSSID(), hotspot2G.getPassword(), HOTSPOT_BAND_2_4G), true))
            }

            else -> {
                // Neither radio is enabled, so the result is the same as when unbound.
                super.getApInfo()
            }
        }
    }

    /**
     * Reports whether either radio is on. Unlike getApInfo, a bound client with both radios off
     * yields DaemonResult(true, false) rather than the default.
     */
    override fun isApEnabled(): DaemonResult<Boolean> {
        val client = mHalClient
        if (client == null) {
            return super.isApEnabled()
        }
        val hotspot5G = client.getApiManager().getHotspot5GApi()
        val hotspot2G = client.getApiManager().getHotspot2GApi()
        return when {
            hotspot5G.isEnable() -> {
                DaemonResult(true, true)
            }

            hotspot2G.isEnable() -> {
                DaemonResult(true, true)
            }

            else -> {
                DaemonResult(true, false)
            }
        }
    }

    /**
     * Both settings writes ignore key and value and return DaemonResult(false) on every call.
     */
    override fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean> {
        return DaemonResult(false)
    }

    override fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean> {
        return DaemonResult(false)
    }
}
