/*
 * Listens for a debug broadcast and, on the refresh-connect-code action, posts a pin code refresh
 * request on the event bus.
 */
package com.renvivex.obvara.server.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import action.EventBus
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import log.Logger

class DebugReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "DebugReceiver"
        // 刷新连接码
        private const val ACTION_REFRESH_CONNECT_CODE = "com.renvivex.talretec.share.debug.REFRESH_CODE"
    }

    /**
     * 触发刷新连接码
     */
    private fun refreshCode() {
        // Only the event is posted here; the refresh itself happens in that event's handler.
        EventBus.getInstance().post(ScreenSettingAction("ConfigLogic.action_refresh_pin_code"))
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Logger.d(TAG, "DebugReceiver receive action:$action")
        // Any other action, including a null one, is logged and then ignored.
        when (action) {
            ACTION_REFRESH_CONNECT_CODE -> {
                refreshCode()
            }

            else -> {}
        }
    }
}
