/*
 * Connects the app's daemon interface to an OpenWRT router's hotspot, doing all manager work on
 * one background handler thread. Construction starts that thread and registers a broadcast
 * receiver; connect then queues MSG_INIT_WRT, which initialises the manager, restarts a 5000 ms
 * timeout marker and checks login 300 ms later. After login, isConnected becomes true, the
 * listener is told, and the AP state is queried; each change is posted on the EventBus as a
 * ConfigAction. Until login, the queries fall back to SystemDaemon defaults, and disconnect clears
 * queued messages and destroys the manager.
 */
package com.renvivex.obvara.server.module.daemon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.Message


import com.talretec.share.daemon.sdk.model.ApInfo
import com.evrebex.maxhub.openwrtapi.OpenWrtManager
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper
import com.renvivex.obvara.server.module.base.api.daemon.callback.OnDaemonConnectListener
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.daemon.model.DaemonResult

import app.AppContext

import log.Logger

import action.EventBus

/**
 * 基于OpenWRT实现的SystemDaemon。
 */
class OpenWRTDaemon : SystemDaemon {

    companion object {
        private const val TAG = "OpenWrtDaemon"
        /**
         * These two actions are the only ones the receiver reacts to: a config change reposts the
         * started event only while the AP is already known to be enabled, and an enable change
         * triggers a fresh query.
         */
        private const val ACTION_OPEN_WRT_HOTSPOT_CONFIG_CHANGED =
            "com.obvenia.settings.network.ACTION_OPEN_WRT_HOTSPOT_CONFIG_CHANGED"
        private const val ACTION_OPEN_WRT_HOTSPOT_ENABLE_CHANGED =
            "com.obvenia.settings.network.ACTION_OPEN_WRT_HOTSPOT_ENABLE_CHANGED"

        private const val EXTRA_SSID = "ssid"
        private const val EXTRA_PASSWORD = "password"
        private const val EXTRA_IS5G = "is5G"
        private const val EXTRA_ENABLE = "enable"
        private const val EXTRA_HIDDEN = "hidden"
        private const val EXTRA_COUNTRY = "country"

        private const val HOTSPOT_BAND_5G = "5G"
        private const val HOTSPOT_BAND_2_4G = "2.4G"
        /**
         * Reported as the first ApInfo field by getApInfo whenever the 5G hotspot is enabled.
         */
        private const val HOTSPOT_GATEWAY_IP = "192.168.153.254"

        /**
         * Message codes handled in handleMessage on handlerThread, so login checks and AP queries
         * run one at a time.
         */
        private const val MSG_CHECK_LOGIN_STATE = 1
        private const val MSG_LOGIN_TIMEOUT = 2
        private const val MSG_QUERY_AP_STATE = 3
        private const val MSG_INIT_WRT = 4
    }

    private var mContext: Context? = null
    private lateinit var listener: OnDaemonConnectListener

    // 是否登录认证成功
    private var isConnected = false

    /**
     * Last AP state that was published; it starts false, so a first query that returns true posts
     * the started event.
     */
    private var currentApEnabled = false

    private lateinit var openWrtManager: OpenWrtManager

    /**
     * Declared before the init block because Kotlin runs initializers in declaration order, and
     * initHandler starts this thread.
     */
    private val handlerThread = HandlerThread(TAG)

    private lateinit var handler: Handler

    init {
        initHandler()
        // Runs after initHandler because the receiver posts to handler, which must already be
        // assigned.
        initApStateReceiver()
    }

    private fun initApStateReceiver() {
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }
                when (intent.action) {
                    ACTION_OPEN_WRT_HOTSPOT_CONFIG_CHANGED -> if (currentApEnabled) {
                        notifyApState(true)
                    }
                    ACTION_OPEN_WRT_HOTSPOT_ENABLE_CHANGED -> {
                        handler.sendEmptyMessage(MSG_QUERY_AP_STATE)
                    }
                }
            }
        }

        // The receiver is registered on the application context with RECEIVER_EXPORTED, so
        // broadcasts sent from other processes reach it.
        AppContext.getApp().context.registerReceiver(receiver, IntentFilter().apply {
            addAction(ACTION_OPEN_WRT_HOTSPOT_CONFIG_CHANGED)
            addAction(ACTION_OPEN_WRT_HOTSPOT_ENABLE_CHANGED)
        }, Context.RECEIVER_EXPORTED)
    }

    private fun initHandler() {
        handlerThread.start()
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_CHECK_LOGIN_STATE -> {
                        // Until login succeeds this queues MSG_INIT_WRT, which runs init again and
                        // checks 300 ms later, so the cycle repeats until the manager reports a
                        // login or disconnect drops the queued messages.
                        if (openWrtManager.isLogined) {
                            listener.onConnected()
                            isConnected = true
                            // Login has succeeded, so the pending timeout marker is dropped before
                            // the first AP query.
                            handler.removeMessages(MSG_LOGIN_TIMEOUT)
                            handler.sendEmptyMessage(MSG_QUERY_AP_STATE)
                            Logger.log(TAG, "WRTManager login")
                        } else {
                            sendEmptyMessage(MSG_INIT_WRT)
                        }
                    }
                    // This only logs; it does not stop the retry cycle.
                    MSG_LOGIN_TIMEOUT -> {
                        Logger.log(TAG, "LOGIN TIMEOUT")
                    }
                    MSG_QUERY_AP_STATE -> {
                        lookupApState()
                    }
                    MSG_INIT_WRT -> {
                        initWrtManager()
                        sendEmptyMessageDelayed(MSG_CHECK_LOGIN_STATE, 300)
                    }
                }
            }
        }
    }

    private fun initWrtManager() {
        openWrtManager = OpenWrtManager.getInstance()
        // Runs on every retry, and each call restarts the 5000 ms window: removing first keeps a
        // single timeout message queued.
        openWrtManager.init()
        handler.removeMessages(MSG_LOGIN_TIMEOUT)
        handler.sendEmptyMessageDelayed(MSG_LOGIN_TIMEOUT, 5000)
    }

    /**
     * 查询当前AP状态
     */
    private fun lookupApState() {
        // Example: currentApEnabled is false and the query returns true, so the field becomes true
        // and the started event is posted; a second true result posts nothing.
        val apState = queryApState()
        if (currentApEnabled != apState) {
            currentApEnabled = apState
            notifyApState(currentApEnabled)
        }
    }

    /**
     * 发布AP状态变更事件
     */
    private fun notifyApState(isEnable: Boolean) {
        EventBus.getInstance()
            .post(
                ConfigAction(
                    if (isEnable) "ConnectLogic.action_ap_stared" else "ConnectLogic.action_ap_stop"
                )
            )
    }

    private fun queryApState(): Boolean {
        // Before login the manager is not queried, and the AP counts as off.
        if (!isConnected) {
            Logger.log(TAG, "not logined")
            return false
        }
        // currently only support 5g
        val hotspotManager = openWrtManager.hotspotManagerFor5g
        Logger.log(TAG, "queryApState: ${hotspotManager.isEnable}")
        return hotspotManager.isEnable
    }

    override fun connect(context: Context, listener: OnDaemonConnectListener) {
        // Context and listener are stored before MSG_INIT_WRT is queued, so handleMessage can call
        // listener.onConnected once login succeeds.
        this.mContext = context
        this.listener = listener
        handler.sendEmptyMessage(MSG_INIT_WRT)
    }

    override fun disconnect() {
        // A null token removes every queued message and callback, which ends the login retry loop
        // and any pending timeout.
        handler.removeCallbacksAndMessages(null)
        if (::openWrtManager.isInitialized) {
            openWrtManager.destroy()
        }
        // After this, getApInfo and isApEnabled return the SystemDaemon defaults again.
        isConnected = false
    }

    /**
     * Both write methods leave the router untouched and always return DaemonResult(false).
     */
    override fun writeSecuritySettings(key: String, value: String): DaemonResult<Boolean> {
        return DaemonResult(false)
    }

    override fun writeSystemSettings(key: String, value: String): DaemonResult<Boolean> {
        return DaemonResult(false)
    }

    /**
     * Only the 5G hotspot is read. If the daemon is not logged in or that hotspot is off, the
     * result comes from the SystemDaemon default.
     */
    override fun getApInfo(): DaemonResult<ApInfoWrapper> {
        if (!isConnected) {
            return super.getApInfo()
        }
        val hotspotManagerFor5g = openWrtManager.hotspotManagerFor5g
        return if (hotspotManagerFor5g.isEnable) {
            DaemonResult(
                true,
                ApInfoWrapper(
                    ApInfo(
                        HOTSPOT_GATEWAY_IP,
                        hotspotManagerFor5g.ssid,
                        hotspotManagerFor5g.password,
                        HOTSPOT_BAND_5G,
                        hotspotManagerFor5g.countryCode,
                        hotspotManagerFor5g.bssid
                    ),
                    true,
                    true
                )
            )
        } else {
            super.getApInfo()
        }
    }

    override fun isApEnabled(): DaemonResult<Boolean> {
        if (!isConnected) {
            return super.isApEnabled()
        }
        val hotspotManagerFor5g = openWrtManager.hotspotManagerFor5g
        Logger.log(TAG, "isApEnabled: ${hotspotManagerFor5g.isEnable}")
        // When logged in, both branches return true as the first argument and differ only in the
        // value, which is the 5G hotspot's enable flag.
        return if (hotspotManagerFor5g.isEnable) {
            DaemonResult(true, true)
        } else {
            DaemonResult(true, false)
        }
    }

    override fun isDaemonConnected(): Boolean {
        return isConnected
    }
}
