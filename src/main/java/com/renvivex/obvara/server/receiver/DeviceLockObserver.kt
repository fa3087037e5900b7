/*
 * Relays device lock changes from the daemon to the rest of the app. A registered callback picks
 * out lock events, and onDeviceLocked posts a window status action and updates AppGlobalViewModel.
 * startObserve and stopObserve register and remove the same callback object, and both act only
 * when the daemon exists and supports observers.
 */
package com.renvivex.obvara.server.receiver

import com.talretec.share.daemon.sdk.service.callback.ObserveCallback
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.daemon.TalretecShareDaemon
import app.AppContext
import action.EventBus
import log.Logger

/**
 * 处理锁屏逻辑
 */
object DeviceLockObserver {

    private const val TAG = "DeviceLockObserver"

    private val observeCallback = object : ObserveCallback {
        override fun onChanged(type: Int, map: Map<String, Any>) {
            // Only type 1 carries lock state, and other types are ignored. For type 1 the map must
            // hold device_is_locked as a Boolean, or the cast throws.
            if (1 == type) {
                val isDeviceLocked = map["device_is_locked"] as Boolean
                Logger.d(TAG, "Device lock state changed: $isDeviceLocked")
                onDeviceLocked(isDeviceLocked)
            }
        }
    }

    fun onDeviceLocked(locked: Boolean) {
        EventBus.getInstance().post(
            ConfigAction("ConnectLogic.action_windows_status").apply {
                // Locked maps to frameRate 1 and unlocked to 0 in the posted action.
                frameRate = if (locked) {
                    1
                } else {
                    0
                }
            }
        )
        // The event is posted before the view model changes.
        AppGlobalViewModel.setDeviceLocked(locked)
    }

    fun startObserve() {
        val daemon = AppContext.daemonManager.getSpecificDaemon(
            TalretecShareDaemon::class.java
        )
        if (daemon != null && daemon.isSupportObserver) {
            AppContext.daemonManager.registerObserveCallback(observeCallback)
        } else {
            Logger.d(TAG, "Daemon not support observer skip register observe callback")
        }
    }

    fun stopObserve() {
        val daemon = AppContext.daemonManager.getSpecificDaemon(
            TalretecShareDaemon::class.java
        )
        if (daemon != null) {
            if (daemon.isSupportObserver) {
                // Unregistering passes the same callback instance that startObserve registered, so
                // the daemon can match it.
                AppContext.daemonManager.unregisterObserveCallback(observeCallback)
            }
        }
    }
}
