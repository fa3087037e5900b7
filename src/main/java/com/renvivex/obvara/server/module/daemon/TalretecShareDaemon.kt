package com.renvivex.obvara.server.module.daemon

import android.content.Context
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.daemon.model.DaemonResult
import com.talretec.share.daemon.sdk.ConnectCallback
import com.talretec.share.daemon.sdk.DaemonSDK
import com.talretec.share.daemon.sdk.model.WifiNetworkConfig
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback
import log.Logger

/**
 * The share daemon (package com.talretec.share.daemon) through DaemonSDK: each call goes to the
 * daemon's service while it is bound, and fails over to the next daemon when it is not.
 */
class TalretecShareDaemon : SystemDaemon {
    companion object {
        private const val TAG = "TalretecShareDaemon"
    }

    private val sdk get() = DaemonSDK.I

    /** The daemon's observe service, present once it is bound. */
    val isSupportObserver: Boolean
        get() = sdk.observeService != null

    override fun isDaemonConnected(): Boolean = sdk.isConnect

    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        sdk.connect(context, object : ConnectCallback {
            override fun onConnected() {
                Logger.info(TAG, "share daemon connected")
                listener.onConnected()
            }
        })
    }

    override fun disconnect() {
        sdk.disconnect()
    }

    /** Runs the call on a bound service; a missing service or a failed call is no result. */
    private fun <S, T> call(service: S?, block: (S) -> T): DaemonResult<T> {
        if (service == null) {
            return DaemonResult(false)
        }
        return try {
            DaemonResult(true, block(service))
        } catch (e: Exception) {
            Logger.info(TAG, "daemon call failed: $e")
            DaemonResult(false)
        }
    }

    override fun executeShellCommand(cmd: String): DaemonResult<CmdResult> =
        call(sdk.systemService) { it.executeShellCommand(cmd).let { r -> CmdResult(r.result, r.message ?: "") } }

    override fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean> =
        call(sdk.systemService) { it.writeSecuritySettings(key, value) }

    override fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean> =
        call(sdk.systemService) { it.writeSystemSettings(key, value) }

    override fun getMachineSN(): DaemonResult<String> = call(sdk.systemService) { it.getMachineSN() ?: "" }

    override fun ignoreBatteryOptimization(packageName: String): DaemonResult<Boolean> =
        call(sdk.systemService) { it.ignoreBatteryOptimization(packageName) }

    override fun isApEnabled(): DaemonResult<Boolean> = call(sdk.wifiManagerService) { it.isApEnabled() }

    override fun getApInfo(): DaemonResult<ApInfoWrapper> =
        call(sdk.wifiManagerService) { ApInfoWrapper(it.getApInfo(), true) }

    override fun getApBssid(): DaemonResult<String> = call(sdk.wifiManagerService) { it.getApBssid() }

    override fun isEthernetConnect(): DaemonResult<Boolean> = call(sdk.wifiManagerService) { it.isEthernetConnect() }

    override fun getWifiCountryCode(): DaemonResult<String> = call(sdk.wifiManagerService) { it.getWifiCountryCode() }

    override fun getWifiNetworkConfig(): DaemonResult<List<WifiNetworkConfig>> =
        call(sdk.wifiManagerService) { it.getConfiguredNetworks() }

    override fun getWiredMacAddress(): DaemonResult<String> = call(sdk.wifiManagerService) { it.getWiredMacAddress() }

    override fun injectKeyEvent(action: Int, keyCode: Int, repeat: Int, metaState: Int): DaemonResult<Boolean> =
        call(sdk.touchService) { it.injectKeyEvent(action, keyCode, repeat, metaState) }

    override fun injectInputEvent(action: Int, pointerId: Long, x: Int, y: Int): DaemonResult<Boolean> =
        call(sdk.touchService) { it.injectInputEvent(action, pointerId, x, y) }

    override fun injectScroll(pointX: Float, pointY: Float, offsetX: Float, offsetY: Float, buttonState: Int): DaemonResult<Boolean> =
        call(sdk.touchService) { it.injectScroll(pointX, pointY, offsetX, offsetY, buttonState) }

    override fun isSupportSelvirel(): DaemonResult<Boolean> = call(sdk.selvirelService) { it.isSupportSelvirel() }

    override fun registerObserveCallback(callback: ObserveCallback) {
        sdk.observeService?.registerObserver(callback)
    }

    override fun unregisterObserveCallback(callback: ObserveCallback) {
        sdk.observeService?.unregisterObserver(callback)
    }
}
