/*
 * Declares what the server asks of a daemon: shell commands, persisted data, access point and
 * network state, device identifiers, camera and microphone lookups, input injection, settings
 * writes and APK installs. connect hands over an OnDaemonConnectListener, and isConnected reports
 * the link afterwards. Optional features come with paired isSupport… checks, and the mouse and
 * Selvirel sub-services are reached through nullable getters. Several calls declare IOException or
 * RemoteException, so callers must handle failure.
 */
package com.renvivex.obvara.server.module.base.api.daemon

import android.content.Context
import android.os.RemoteException
import com.talretec.share.daemon.sdk.model.WifiNetworkConfig
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface
import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem
import java.io.IOException

interface IDaemonControlService : IServiceInterface {

    fun connect(context: Context, listener: OnDaemonConnectListener)

    fun disconnect()

    fun isConnected(): Boolean

    fun setScreenOffEnabled(enabled: Boolean)

    fun isScreenOffEnabled(): Boolean

    /**
     * The result is nullable, so callers must handle a missing CmdResult as well as checking its
     * result code.
     */
    fun executeShellCommand(cmd: String): CmdResult?

    fun writePersistData(value: String): Boolean

    fun readPersistData(): String

    fun getApStatus(): Boolean

    fun getNativeApStatus(): Boolean

    fun isApEnabled(): Boolean

    /**
     * 是否连接了有线或者无线网络
     */
    fun isEthernetConnect(): Boolean

    fun getApBssid(): String?

    fun isSecureMode(): Boolean

    @Throws(RemoteException::class, IOException::class)
    fun getApInfo(): ApInfoWrapper

    /**
     * Java callers must catch IOException here, as the annotation declares it.
     */
    @Throws(IOException::class)
    fun autoConfigAndGetApInfo(enable: Boolean, set5GBand: Boolean): ApInfoWrapper

    fun getWifiNetworkConfigs(): List<WifiNetworkConfig>

    fun getCurrentSource(): SDKSourceItem

    fun getHiWifiStatus(): Boolean

    fun getMachineSN(): String?

    fun getWiredMacAddress(): String?

    fun getWifiCountryCode(): String?

    @Throws(IOException::class)
    fun getCameraName(cameraId: String): String

    fun getMicDeviceList(): String?

    fun setMicDevice(micName: String): Boolean

    fun registerObserveCallback(callback: ObserveCallback)

    fun unregisterObserveCallback(callback: ObserveCallback)

    fun injectScroll(
        rx: Float,
        ry: Float,
        hscroll: Float,
        vscroll: Float,
        buttons: Int
    ): Boolean

    fun injectKeyEvent(action: Int, keycode: Int): Boolean

    /**
     * Overload of the two-argument form that also takes a repeat count and meta state.
     */
    fun injectKeyEvent(action: Int, keycode: Int, repeat: Int, metaState: Int): Boolean

    fun getValue(key: String): String

    /**
     * T is fixed by defaultValue's type, so the caller picks the return type. Check
     * isSupportSystemPreferenceGet before calling.
     */
    fun <T> systemPreferenceGet(key: String, defaultValue: T): T

    fun ignoreBatteryOptimization(packageName: String): Boolean

    fun writeSystemSettings(key: String, value: String): Boolean

    fun writeSecuritySettings(key: String, value: String): Boolean

    fun installApk(path: String)

    fun supportIInput(): Boolean

    fun isUdiDaemonConnected(): Boolean

    fun injectInputEvent(action: Int, pointerId: Long, x: Int, y: Int): Boolean

    /**
     * Nullable, so mouse control must be skipped when no IMouseService is returned.
     */
    fun getMouseService(): IMouseService?

    fun isSupportRemoteControl(): Boolean

    /** A screen-group window (another panel's desktop) is shown on this panel or no longer. */
    fun setRemoteDesktopShowing(showing: Boolean)

    //-------------------------SelvirelService-------------------------

    fun getSelvirelService(): ISelvirelService?

    fun isSupportP2P(): Boolean

    fun isSupportSystemPreferenceGet(): Boolean

    fun isSupportSelvirel(): Boolean

    fun isSupportMultiUserMonitor(): Boolean

    @Throws(IOException::class)
    fun isCtsEnabled(): Boolean

    /**
     * The Class token gives the caller a typed daemon or null.
     */
    fun <T> getSpecificDaemon(service: Class<T>): T?

}
