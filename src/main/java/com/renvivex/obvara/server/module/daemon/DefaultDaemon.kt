package com.renvivex.obvara.server.module.daemon

import android.content.Context
import android.provider.Settings
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.daemon.model.DaemonResult
import log.Logger

/**
 * The last daemon of the chain: the app itself, with no vendor service behind it. It is connected
 * as soon as it is asked and writes settings through the Settings provider, as far as the app's
 * own permissions allow; every other call is left to the SystemDaemon defaults (not served).
 */
class DefaultDaemon : SystemDaemon {
    companion object {
        private const val TAG = "DefaultDaemon"
    }

    private var mContext: Context? = null

    override fun isDaemonConnected(): Boolean = mContext != null

    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        mContext = context.applicationContext ?: context
        listener.onConnected()
    }

    override fun disconnect() {
        mContext = null
    }

    override fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean> =
        write(key) { Settings.System.putString(it.contentResolver, key, value) }

    override fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean> =
        write(key) { Settings.Secure.putString(it.contentResolver, key, value) }

    private fun write(key: String, block: (Context) -> Boolean): DaemonResult<Boolean> {
        val context = mContext ?: return DaemonResult(false)
        return try {
            DaemonResult(true, block(context))
        } catch (e: SecurityException) {
            Logger.info(TAG, "no permission to write $key")
            DaemonResult(false)
        }
    }
}
