package com.talretec.share.daemon.sdk

import android.content.Context
import com.talretec.share.daemon.sdk.service.SelvirelService
import com.talretec.share.daemon.sdk.service.MouseService
import com.talretec.share.daemon.sdk.service.ObserveService
import com.talretec.share.daemon.sdk.service.PackageInstallerService
import com.talretec.share.daemon.sdk.service.PreferenceService
import com.talretec.share.daemon.sdk.service.SystemService
import com.talretec.share.daemon.sdk.service.TouchService
import com.talretec.share.daemon.sdk.service.WifiManagerService
import com.valdefen.andlinker.AndLinker
import logger.Logger

class DaemonSDK private constructor() {

    companion object {
        private const val TAG = "DaemonSDK"

        //这个是后台服务端ACTION，快捷连接方式
        private const val PKG = "com.talretec.share.daemon"
        /**
         * Resolves to "com.talretec.share.daemon.REMOTE_SERVICE_ACTION"; the bind targets the
         * daemon package with this action.
         */
        private const val ACT = PKG + ".REMOTE_SERVICE_ACTION"

        /**
         * This lazily built instance is the only one, since the constructor is private, so its
         * init block runs once on first access.
         */
        val I by lazy { DaemonSDK() }
    }

    private var mLinker: AndLinker? = null

    private var mSelvirelService: SelvirelService? = null

    val selvirelService: SelvirelService?
        get() = mSelvirelService

    private var mSystemService: SystemService? = null

    val systemService: SystemService?
        get() = mSystemService

    private var mTouchService: TouchService? = null

    val touchService: TouchService?
        get() = mTouchService

    private var mWifiManagerService: WifiManagerService? = null

    val wifiManagerService: WifiManagerService?
        get() = mWifiManagerService

    private var mPackageInstallerService: PackageInstallerService? = null

    val packageInstallerService: PackageInstallerService?
        get() = mPackageInstallerService

    private var mMouseService: MouseService? = null

    val mouseService: MouseService?
        get() = mMouseService

    private var mPreferenceService: PreferenceService? = null

    val preferenceService: PreferenceService?
        get() = mPreferenceService

    private var mObserveService: ObserveService? = null

    val observeService: ObserveService?
        get() = mObserveService

    /**
     * This is true only when a linker exists and reports bound; it does not check that any proxy
     * was created.
     */
    val isConnect: Boolean
        get() = mLinker != null && mLinker!!.isBind()

    init {
        // This turns off AndLinker's own logging for the whole process before any linker is built.
        AndLinker.enableLogger(false)
    }

    fun connect(context: Context, callback: ConnectCallback? = null) {
        // Any previous linker is released before the new one replaces it.
        disconnect()
        mLinker = AndLinker.Builder(context).packageName(PKG).action(ACT).build()

        // onBind fills every proxy field before it notifies the caller, so code inside onConnected
        // can already use any getter.
        mLinker?.setBindCallback(object : AndLinker.BindCallback {
            override fun onBind() {
                Logger.debug(TAG, "onBind:")
                mSelvirelService = mLinker?.create(SelvirelService::class.java)
                mSystemService = mLinker?.create(SystemService::class.java)
                mTouchService = mLinker?.create(TouchService::class.java)
                mWifiManagerService = mLinker?.create(WifiManagerService::class.java)
                mPackageInstallerService = mLinker?.create(PackageInstallerService::class.java)
                mMouseService = mLinker?.create(MouseService::class.java)
                mPreferenceService = mLinker?.create(PreferenceService::class.java)
                mObserveService = mLinker?.create(ObserveService::class.java)
                callback?.onConnected()
            }

            // Only the proxies are cleared; mLinker stays set, so isConnect then depends on what
            // the linker's isBind reports.
            override fun onUnBind() {
                Logger.debug(TAG, "onUnBind")
                mSelvirelService = null
                mSystemService = null
                mTouchService = null
                mWifiManagerService = null
                mPackageInstallerService = null
                mMouseService = null
                mPreferenceService = null
                mObserveService = null
            }

        })
        // Binding starts after the callback is installed, so the callback is already in place for
        // any bind event.
        mLinker?.bind()
    }

    /**
     * This unbinds and then detaches the callback, but mLinker stays set; it does nothing before
     * the first connect.
     */
    fun disconnect() {
        mLinker?.unbind()
        mLinker?.setBindCallback(null)
    }

    /**
     * This call does nothing while mLinker is null, that is, before the first connect.
     */
    fun registerObject(obj: Any) {
        mLinker?.registerObject(obj)
    }

    /**
     * Like registerObject, this does nothing when no linker has been built yet.
     */
    fun unRegisterObject(obj: Any) {
        mLinker?.unRegisterObject(obj)
    }

}
