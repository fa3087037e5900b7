package com.renvivex.obvara.server.module.daemon

import android.content.Context
import com.obvenia.udi.sdk.Udi
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.daemon.model.DaemonResult
import connection.ConnectionListener
import log.Logger

/**
 * The daemon reached through the UDI SDK (HTTP to the udi.obvenia.com host over the panel's
 * binder service). It is connected while the SDK reports its link up; settings writes are not
 * served by it and fall through to the next daemon.
 */
class UDIDaemon : SystemDaemon {
    companion object {
        private const val TAG = "UDIDaemon"

        /** The band names UDI reports for a hotspot. */
        enum class HotspotType(val wifiName: String) {
            WIFI_24G("2.4G"),
            WIFI_5G("5G")
        }
    }

    @Volatile
    private var mConnected = false

    override fun isDaemonConnected(): Boolean = mConnected

    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        Udi.init(context, context.packageName, object : ConnectionListener {
            override fun onSuccess() {
                Logger.info(TAG, "udi connected")
                mConnected = true
                listener.onConnected()
            }

            override fun onFailed() {
                Logger.info(TAG, "udi connect failed")
            }

            override fun onDisconnect(e: Exception?) {
                Logger.info(TAG, "udi disconnected: $e")
                mConnected = false
            }
        })
    }

    override fun disconnect() {
        Udi.destroy()
        mConnected = false
    }

    override fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean> = DaemonResult(false)

    override fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean> = DaemonResult(false)
}
