/*
 * Declares what a daemon backend offers: it runs shell commands, writes settings, reports
 * access-point, network and device details, and injects input events. Only the connection members
 * (isDaemonConnected, connect, disconnect) and the two settings writers are abstract. Every other
 * member has a default body, so an implementation overrides only what its daemon supports. Each
 * defaulted query returns a DaemonResult built with false, and the service getters return null, so
 * callers must check what comes back rather than assume a value.
 */
package com.renvivex.obvara.server.module.daemon

import android.content.Context
import android.os.RemoteException
import com.talretec.share.daemon.sdk.model.WifiNetworkConfig
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult
import com.renvivex.obvara.server.module.base.api.daemon.ISelvirelService
import com.renvivex.obvara.server.module.base.api.daemon.IMouseService
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.daemon.model.DaemonResult
import com.renvivex.sdk.interfaces.ISDKSourceHelper
import java.io.IOException

interface SystemDaemon {

    fun isDaemonConnected(): Boolean

    /**
     * The method returns Unit, so the caller learns the outcome only through the listener.
     */
    fun connect(context: Context, listener: OnDaemonConnectListener)

    fun disconnect()

    fun executeShellCommand(cmd: String): DaemonResult<CmdResult> = DaemonResult(false)

    fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean>

    fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean>

    @Throws(IOException::class)
    fun autoConfigAndGetApInfo(autoEnabled: Boolean, switch5gBand: Boolean): DaemonResult<ApInfoWrapper> = DaemonResult(false)

    fun getCurrentSource(): DaemonResult<ISDKSourceHelper.SDKSourceItem> = DaemonResult(false)

    fun isSecureMode(): DaemonResult<Boolean> = DaemonResult(false)

    fun isScreenOffEnabled(): DaemonResult<Boolean> = DaemonResult(false)

    fun setScreenOffEnabled(enabled: Boolean): DaemonResult<Boolean> = DaemonResult(false)

    fun getValue(key: String): DaemonResult<String> = DaemonResult(false)

    fun isSupportMultiUserMonitor(): DaemonResult<Boolean> = DaemonResult(false)

    /**
     * The default never uses defValue and builds its DaemonResult without it. A caller that needs
     * the fallback value must apply defValue itself.
     */
    fun <T> systemPreferenceGet(
        key: String,
        defValue: T,
    ): DaemonResult<T> = DaemonResult(false)

    fun isSupportSystemPreferenceGet(): DaemonResult<Boolean> = DaemonResult(false)

    fun getNativeApStatus(): DaemonResult<Boolean> = DaemonResult(false)

    fun getHiWifiStatus(): DaemonResult<Boolean> = DaemonResult(false)

    fun isEthernetConnect(): DaemonResult<Boolean> = DaemonResult(false)

    /**
     * Unlike most defaults here, this one passes "unknown" as a second argument, so the default
     * result carries that placeholder name.
     */
    @Throws(IOException::class)
    fun getCameraName(cameraId: String): DaemonResult<String> = DaemonResult(false, "unknown")

    fun injectKeyEvent(
        action: Int,
        keyCode: Int,
        repeat: Int,
        metaState: Int,
    ): DaemonResult<Boolean> = DaemonResult(false)

    fun injectScroll(
        pointX: Float,
        pointY: Float,
        offsetX: Float,
        offsetY: Float,
        buttonState: Int,
    ): DaemonResult<Boolean> = DaemonResult(false)

    fun injectInputEvent(
        action: Int,
        pointerId: Long,
        x: Int,
        y: Int,
    ): DaemonResult<Boolean> = DaemonResult(false)

    fun getWifiNetworkConfig(): DaemonResult<List<WifiNetworkConfig>> = DaemonResult(false)

    fun getWifiCountryCode(): DaemonResult<String> = DaemonResult(false)

    /**
     * The default returns null, so callers must null-check before they call into the service.
     */
    fun getSelvirelService(): ISelvirelService? = null

    fun getMouseService(): IMouseService? = null

    fun isSupportSelvirel(): DaemonResult<Boolean> = DaemonResult(false)

    @Throws(IOException::class)
    fun isCtsEnabled(): DaemonResult<Boolean> = DaemonResult(false)

    /**
     * The default neither stores nor invokes the callback, and the matching unregister is likewise
     * empty.
     */
    fun registerObserveCallback(callback: ObserveCallback) {}

    fun unregisterObserveCallback(callback: ObserveCallback) {}

    fun getMachineSN(): DaemonResult<String> = DaemonResult(false)

    fun getWiredMacAddress(): DaemonResult<String> = DaemonResult(false)

    /**
     * This method lists RemoteException, the binder-call failure, alongside IOException. Java
     * callers must therefore handle both.
     */
    @Throws(RemoteException::class, IOException::class)
    fun getApInfo(): DaemonResult<ApInfoWrapper> = DaemonResult(false)

    fun isSupportIInput(): DaemonResult<Boolean> = DaemonResult(false)

    fun getApBssid(): DaemonResult<String> = DaemonResult(false)

    fun getApStatus(): DaemonResult<Boolean> = DaemonResult(false)

    fun isSupportP2P(): DaemonResult<Boolean> = DaemonResult(false)

    fun isApEnabled(): DaemonResult<Boolean> = DaemonResult(false)

    fun installApk(path: String): DaemonResult<Any> = DaemonResult(false)

    fun writePersistData(value: String): DaemonResult<Boolean> = DaemonResult(false)

    fun readPersistData(): DaemonResult<String> = DaemonResult(false)

    fun ignoreBatteryOptimization(packageName: String): DaemonResult<Boolean> = DaemonResult(false)

    /**
     * The default passes null explicitly as the second argument rather than relying on the
     * single-argument form used by the other defaults.
     */
    fun getMicDeviceList(): DaemonResult<String> = DaemonResult(false, null)

    fun setMicDevice(id: String): DaemonResult<Boolean> = DaemonResult(false)
}
