/*
 * Routes device-control requests to an ordered list of daemon backends and answers with the first
 * result that reports success. The constructor builds the list once from device and install
 * checks, so list order is the priority every call follows. connect() starts all daemons in
 * parallel on IO coroutines and tells the caller it is connected once: either when every daemon
 * has connected, or after a main-thread timeout if at least one has. markConnected is the gate for
 * that single report. Most other methods use the same loop: try each daemon in turn, return the
 * first successful result, and otherwise fall back to a fixed default such as false, null, "" or
 * an empty list.
 */
package com.renvivex.obvara.server.module.daemon

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.talretec.share.daemon.sdk.model.ApInfo
import com.talretec.share.daemon.sdk.model.WifiNetworkConfig
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult
import com.renvivex.obvara.server.module.base.api.daemon.IDaemonControlService
import com.renvivex.obvara.server.module.base.api.daemon.ISelvirelService
import com.renvivex.obvara.server.module.base.api.daemon.IMouseService
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.FlavorUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.sdk.interfaces.ISDKSourceHelper
import com.renvivex.vcommons.data.SystemPropertyUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger

@Route(path = "/daemon/service/provider")
class DaemonControlService : IDaemonControlService {
    companion object {
        private const val TAG = "DaemonControlService"
        /**
         * Used as the delay for the main-thread check posted by connect().
         */
        private const val CONN_TIMEOUT = 3000L  // 连接超时时间
    }
    /**
     * Volatile because connect() callbacks write it on IO threads, the timeout check writes it on
     * the main thread, and isConnected() can read it from any thread.
     */
    @Volatile
    private var mIsConnected = false
    /**
     * Iteration order is the priority order for every fallback loop below, and the size of this
     * list is the target count in connect().
     */
    private val mDaemonList = ArrayList<SystemDaemon>()
    /**
     * Bound to the main looper, so the connect timeout check always runs on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    init {
        // MDADaemon is added only on no-touch devices that report an RK3399 board.
        if (SystemUtil.isNoTouchDevice() && (BoardTypeUtils.isRk3399() || BoardTypeUtils.isRk3399Flag())) {
            mDaemonList.add(MDADaemon())
        }
        if (AppConfig.isPackageInstalled()) {
            mDaemonList.add(UDIDaemon())
        }
        if (AppConfig.isShareDaemonInstalled()) {
            mDaemonList.add(TalretecShareDaemon())
        }
        // The property comparison ignores case. Inserting at index 0 makes OpenWRTDaemon the first
        // daemon asked. For example, on a Wb05 with OpenwrtHot and only the share daemon
        // installed, the list is [OpenWRT, TalretecShare, Default].
        if ("OpenwrtHot".equals(SystemPropertyUtils.getHotMode(), true) &&
            (SystemUtil.isWb05Product() || SystemUtil.isWb06Model())) {
            mDaemonList.add(0, OpenWRTDaemon())
        }
        // DefaultDaemon is appended last in the constructor, so it answers only when every daemon
        // before it reports no success.
        mDaemonList.add(DefaultDaemon())
        Logger.log(TAG, "Daemon list: ${mDaemonList.toTypedArray().contentToString()}")
    }

    /**
     * Nothing is set up here; the daemon list is already complete when the constructor finishes.
     */
    override fun init(context: Context?) {

    }

    /**
     * Returns at once. All connection work runs on a GlobalScope IO coroutine, and the listener
     * may be called from an IO thread (all daemons connected) or from the main thread (timeout).
     */
    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        GlobalScope.launch(Dispatchers.IO) {
            // Shared by the onConnected callbacks of every daemon and read by the timeout check.
            // Each daemon that connects adds one.
            var connectCount = 0
            // One child job per daemon, kept so the timeout check can cancel them. startTime is
            // taken per daemon, so the logged cost is measured from that daemon's launch.
            val jobList = mDaemonList.map { daemon ->
                val startTime = System.currentTimeMillis()
                launch(Dispatchers.IO) {
                    daemon.connect(context, object : OnDaemonConnectListener {
                        override fun onConnected() {
                            Logger.log(TAG, "daemonName:${daemon} Service onConnect curCount:${++connectCount} totalCount: ${mDaemonList.size}")
                            // The listener fires here only when the count reaches the list size.
                            // For example, with three daemons, the third callback makes the count
                            // 3. Even then, markConnected returns false if the timeout has already
                            // reported.
                            if (connectCount == mDaemonList.size && markConnected()) {
                                mIsConnected = true
                                Logger.log(TAG, "mIsConnected: $mIsConnected thread: ${Thread.currentThread().name} cost: ${System.currentTimeMillis() - startTime}")
                                listener.onConnected()
                            }
                            // A new OpenSDKDaemon is created and connected inside every daemon's
                            // onConnected, whatever the count above. Its own completion is only
                            // logged.
                            OpenSDKDaemon().connect(context, object : OnDaemonConnectListener {
                                override fun onConnected() {
                                    Logger.log(TAG, "OpenSDKDaemon connected")
                                }
                            })
                        }
                    })
                }
            }
            //超时连接上报
            mHandler.postDelayed({
                Logger.log(TAG, "Delay check isConnect: $mIsConnected")
                // Runs CONN_TIMEOUT ms after the jobs start. With 2 of 3 daemons connected, this
                // path reports success and cancels the jobs. With 0 connected, nothing is reported
                // here, and the listener is called only if all daemons connect later.
                if (connectCount != 0 && markConnected()) {  // 如果已经回调过连接成功, 不需要再次回调连接超时
                    mIsConnected = true
                    listener.onConnected()
                    jobList.forEach { // 取消所有协程任务
                        it.cancel()
                    }
                }

            }, CONN_TIMEOUT)  // 3s 超时
        }
    }

    /**
     * An atomic test-and-set under the lock on this: only the first caller gets true. This class
     * never clears mIsConnected, so after one report later connect() calls do not call their
     * listener through either path.
     */
    private fun markConnected(): Boolean = synchronized(this) {
        if (mIsConnected) false else { mIsConnected = true; true }
    }

    /**
     * Disconnects every daemon in list order; mIsConnected is left as it is.
     */
    override fun disconnect() {
        mDaemonList.forEach {
            it.disconnect()
        }
    }

    /**
     * Appends after DefaultDaemon, so the added daemon is asked only when all daemons built in the
     * constructor fail. It also raises the count connect() waits for.
     */
    fun addSystemDaemon(daemon: SystemDaemon) {
        mDaemonList.add(daemon)
    }

    /**
     * success means a daemon handled the call, not that the key went through. The first daemon
     * with success decides the answer, even when its result is false or null, and no later daemon
     * is tried. This overload sends 0 for repeat and metaState.
     */
    override fun injectKeyEvent(action: Int, keyCode: Int): Boolean {
        mDaemonList.forEach {
            val result = it.injectKeyEvent(action, keyCode, 0, 0)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun injectKeyEvent(action: Int, keyCode: Int, repeat: Int, metaState: Int): Boolean {
        mDaemonList.forEach {
            val result = it.injectKeyEvent(action, keyCode, repeat, metaState)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Same first-success rule as the key overloads; a null result counts as false.
     */
    override fun injectInputEvent(action: Int, pointerId: Long, x: Int, y: Int): Boolean {
        mDaemonList.forEach {
            val result = it.injectInputEvent(action, pointerId, x, y)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun injectScroll(pointX: Float, pointY: Float, offsetX: Float, offsetY: Float, buttonState: Int): Boolean {
        mDaemonList.forEach {
            val result = it.injectScroll(pointX, pointY, offsetX, offsetY, buttonState)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Unlike the query methods, the callback is registered with every daemon, not just the first
     * that succeeds.
     */
    override fun registerObserveCallback(callback: ObserveCallback) {
        mDaemonList.forEach {
            it.registerObserveCallback(callback)
        }
    }

    override fun unregisterObserveCallback(callback: ObserveCallback) {
        mDaemonList.forEach {
            it.unregisterObserveCallback(callback)
        }
    }

    /**
     * A daemon that handled the write but returned false ends the search with false.
     */
    override fun writeSystemSettings(key: String, value: String): Boolean {
        mDaemonList.forEach {
            val result = it.writeSystemSettings(key, value)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun writeSecuritySettings(key: String, value: String): Boolean {
        Logger.log(TAG, "writeSecuritySettings key: $key value: $value")
        mDaemonList.forEach {
            val result = it.writeSecuritySettings(key, value)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun autoConfigAndGetApInfo(autoEnabled: Boolean, switch5gBand: Boolean): ApInfoWrapper {
        mDaemonList.forEach {
            val result = it.autoConfigAndGetApInfo(autoEnabled, switch5gBand)
            Logger.log(TAG, "autoConfigAndGetApInfo:${result.result} form:${it::class.java.simpleName}")
            if (result.success) {
                val band = if (result.result?.apInfo?.band == UDIDaemon.Companion.HotspotType.WIFI_24G.wifiName) {
                    "2g4"
                } else {
                    "5g"
                }
                val apInfo = ApInfo(result.result?.apInfo?.hostIp, result.result?.apInfo?.ssid, result.result?.apInfo?.psk, band,
                    result.result?.apInfo?.country, result.result?.apInfo?.bssid)
                if (TextUtils.isEmpty(apInfo.country) || apInfo.country == "null") {
                    apInfo.country = getWifiCountryCode()
                }
                if (TextUtils.isEmpty(apInfo.bssid) || apInfo.bssid == "null") {
                    Logger.info(TAG, "autoConfigAndGetApInfo: bssid is empty, get from getApBssid")
                    apInfo.bssid = getApBssid()
                }
                return ApInfoWrapper(apInfo, true, result.result?.isFixedHostIp ?: false)
            }
        }
        // When no daemon succeeds, the wrapper is flagged unsuccessful and holds an empty ApInfo.
        return ApInfoWrapper(ApInfo(), false)
    }

    @Throws(RemoteException::class, IOException::class)
    override fun getApInfo(): ApInfoWrapper {
        mDaemonList.forEach {
            val result = it.getApInfo()
            Logger.log(TAG, "getApInfo:${result.result} form:${it::class.java.simpleName}")
            if (result.success) {
                val band = if (result.result?.apInfo?.band == UDIDaemon.Companion.HotspotType.WIFI_24G.wifiName) {
                    "2g4"
                } else {
                    "5g"
                }
                val apInfo = ApInfo(result.result?.apInfo?.hostIp, result.result?.apInfo?.ssid, result.result?.apInfo?.psk, band,
                    result.result?.apInfo?.country, result.result?.apInfo?.bssid)
                if (TextUtils.isEmpty(apInfo.country) || apInfo.country == "null") {
                    apInfo.country = getWifiCountryCode()
                }
                if (TextUtils.isEmpty(apInfo.bssid) || apInfo.bssid == "null") {
                    Logger.info(TAG, "getApInfo: bssid is empty, get from getApBssid")
                    apInfo.bssid = getApBssid()
                }
                // When the daemon gives no isFixedHostIp, the host IP counts as fixed except on
                // the EDLA flavor.
                return ApInfoWrapper(apInfo, true, result.result?.isFixedHostIp ?: !FlavorUtils.isEdla())
            }
        }
        return ApInfoWrapper(ApInfo(), false)
    }

    override fun getApStatus(): Boolean {
        mDaemonList.forEach {
            val result = it.getApStatus()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun getNativeApStatus(): Boolean {
        mDaemonList.forEach {
            val result = it.getNativeApStatus()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun getWiredMacAddress(): String? {
        mDaemonList.forEach {
            val result = it.getWiredMacAddress()
            if (result.success) {
                return result.result
            }
        }
        return null
    }

    override fun getMicDeviceList(): String? {
        mDaemonList.forEach {
            val result = it.getMicDeviceList()
            if (result.success) {
                return result.result
            }
        }
        return null
    }

    /**
     * Only success is checked here; the daemon's result value is ignored.
     */
    override fun setMicDevice(id: String): Boolean {
        mDaemonList.forEach {
            if (it.setMicDevice(id).success) {
                return true
            }
        }
        return false
    }

    /**
     * A daemon that reports success must return a non-null item, or the !! throws. ANDROID is the
     * answer only when no daemon succeeds.
     */
    override fun getCurrentSource(): ISDKSourceHelper.SDKSourceItem {
        mDaemonList.forEach {
            val result = it.getCurrentSource()
            if (result.success) {
                return result.result!!
            }
        }
        return ISDKSourceHelper.SDKSourceItem.ANDROID
    }

    override fun getApBssid(): String? {
        mDaemonList.forEach {
            val result = it.getApBssid()
            Logger.log(TAG, "getApBssid:${result.result} form:${it::class.java.simpleName}")
            if (result.success) {
                return result.result
            }
        }
        return null
    }

    @Throws(IOException::class)
    override fun getCameraName(cameraId: String): String {
        mDaemonList.forEach {
            val result = it.getCameraName(cameraId)
            if (result.success) {
                return result.result!!
            }
        }
        return ""
    }

    override fun getValue(key: String): String {
        mDaemonList.forEach {
            val result = it.getValue(key)
            if (result.success) {
                return result.result!!
            }
        }
        return ""
    }

    override fun isEthernetConnect(): Boolean {
        mDaemonList.forEach {
            val result = it.isEthernetConnect()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Unlike the other Boolean queries, a successful null result throws here instead of mapping to
     * false.
     */
    override fun isApEnabled(): Boolean {
        mDaemonList.forEach {
            val result = it.isApEnabled()
            if (result.success) {
                Logger.log(TAG, "isApEnabled:${it} result: ${result.result}")
                return result.result!!
            }
        }
        return false
    }

    override fun isSecureMode(): Boolean {
        mDaemonList.forEach {
            val result = it.isSecureMode()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Checks only the first UDIDaemon in the list and skips the success loop. If none was added
     * because the package is not installed, the answer is false.
     */
    override fun isUdiDaemonConnected(): Boolean {
        mDaemonList.forEach {
            if (it is UDIDaemon) {
                return it.isDaemonConnected()
            }
        }
        return false
    }

    /**
     * Becomes true once connect() has reported, either after every daemon connected or at the
     * timeout.
     */
    override fun isConnected(): Boolean {
        return mIsConnected
    }

    override fun getHiWifiStatus(): Boolean {
        mDaemonList.forEach {
            val result = it.getHiWifiStatus()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun readPersistData(): String {
        mDaemonList.forEach {
            val result = it.readPersistData()
            if (result.success) {
                return result.result!!
            }
        }
        return ""
    }

    override fun writePersistData(value: String): Boolean {
        mDaemonList.forEach {
            val result = it.writePersistData(value)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun ignoreBatteryOptimization(packageName: String): Boolean {
        mDaemonList.forEach {
            val result = it.ignoreBatteryOptimization(packageName)
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun isCtsEnabled(): Boolean {
        mDaemonList.forEach {
            val result = it.isCtsEnabled()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Matches with isInstance, so a subclass of the requested type also counts. The first match in
     * list order is returned.
     */
    override fun <T> getSpecificDaemon(service: Class<T>): T? {
        mDaemonList.forEach {
            if (service.isInstance(it)) {
                return service.cast(it)
            }
        }
        return null
    }

    /**
     * The cast to T is unchecked. If a daemon's value is not of the caller's type, the mismatch
     * shows up where the caller uses the value. defValue is returned only when no daemon succeeds.
     */
    override fun <T> systemPreferenceGet(key: String, defValue: T): T {
        mDaemonList.forEach {
            val result = it.systemPreferenceGet(key, defValue)
            if (result.success) {
                return result.result!! as T
            }
        }
        return defValue
    }

    override fun getWifiNetworkConfigs(): List<WifiNetworkConfig> {
        mDaemonList.forEach {
            val result = it.getWifiNetworkConfig()
            if (result.success) {
                return result.result!!
            }
        }
        return emptyList()
    }

    /**
     * The first daemon whose service is non-null wins. The value returned comes from a second call
     * to its getter.
     */
    override fun getSelvirelService(): ISelvirelService? {
        mDaemonList.forEach {
            if (it.getSelvirelService() != null) {
                return it.getSelvirelService()
            }
        }
        return null
    }

    override fun getMouseService(): IMouseService? {
        mDaemonList.forEach {
            if (it.getMouseService() != null) {
                return it.getMouseService()
            }
        }
        return null
    }

    override fun getWifiCountryCode(): String? {
        mDaemonList.forEach {
            val result = it.getWifiCountryCode()
            if (result.success) {
                return result.result
            }
        }
        return null
    }

    override fun supportIInput(): Boolean {
        mDaemonList.forEach {
            val result = it.isSupportIInput()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Stops at the first daemon that succeeds. The caller gets no signal when every daemon fails.
     */
    override fun setScreenOffEnabled(enabled: Boolean) {
        mDaemonList.forEach {
            val result = it.setScreenOffEnabled(enabled)
            if (result.success) {
                return
            }
        }
    }

    override fun isScreenOffEnabled(): Boolean {
        mDaemonList.forEach {
            val result = it.isScreenOffEnabled()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /**
     * Each attempt is logged before its result is checked. null means no daemon succeeded; a
     * successful daemon may also return null.
     */
    override fun executeShellCommand(cmd: String): CmdResult? {
        mDaemonList.forEach {
            val result = it.executeShellCommand(cmd)
            Logger.log(TAG, "$it execute shell ret: $result")
            if (result.success) {
                return result.result
            }
        }
        return null
    }

    override fun isSupportSystemPreferenceGet(): Boolean {
        mDaemonList.forEach {
            val result = it.isSupportSystemPreferenceGet()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun isSupportP2P(): Boolean {
        mDaemonList.forEach {
            val result = it.isSupportP2P()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    override fun isSupportMultiUserMonitor(): Boolean {
        mDaemonList.forEach {
            val result = it.isSupportMultiUserMonitor()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }

    /** Logged only: no daemon in this build takes the screen-group window state. */
    override fun setRemoteDesktopShowing(showing: Boolean) {
        Logger.info(TAG, "setRemoteDesktopShowing: $showing")
    }

    override fun isSupportRemoteControl(): Boolean {
        // Decided from app configuration alone; no daemon is asked.
        return AppConfig.isSingleWindowMode() || AppConfig.isShareDaemonInstalled()
    }

    override fun getMachineSN(): String? {
        mDaemonList.forEach {
            val result = it.getMachineSN()
            if (result.success) {
                return result.result
            }
        }
        return null
    }

    /**
     * Each failed daemon is logged and the next one is tried. The caller gets no result either
     * way.
     */
    override fun installApk(path: String) {
        mDaemonList.forEach {
            val result = it.installApk(path)
            if (result.success) {
                return
            }
            Logger.log(TAG, "installApk fail with " + it)
        }
    }

    /**
     * Same first-success rule: a null result from the daemon that answers counts as unsupported.
     */
    override fun isSupportSelvirel(): Boolean {
        mDaemonList.forEach {
            val result = it.isSupportSelvirel()
            if (result.success) {
                return result.result == true
            }
        }
        return false
    }
}
