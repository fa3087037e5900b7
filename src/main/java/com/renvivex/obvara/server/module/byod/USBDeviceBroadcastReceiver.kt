/*
 * Keeps one receiver for USB attach and detach broadcasts registered while at least one caller
 * needs it; each broadcast is logged with its extras and triggers a device list refresh action
 * posted through EventBus one second later.
 */
package com.renvivex.obvara.server.module.byod

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.AppContext
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import action.EventBus
import log.Logger
import java.util.concurrent.atomic.AtomicInteger

object USBDeviceBroadcastReceiver : BroadcastReceiver() {

    private const val TAG = "USBDeviceBroadcastReceiver"
    /**
     * Number of open register calls: two registers give 2 with one registration, and only the
     * unRegister that brings it to 0 unregisters, so calls must be paired.
     */
    private val observerCount = AtomicInteger(0)

    override fun onReceive(context: Context, intent: Intent) {
        Logger.info(TAG, "onReceive action: ${intent.action}")
        // 打印Intent extras数据
        intent.extras?.keySet()?.iterator()?.let {
            while (it.hasNext()) {
                val key = it.next()
                Logger.info("ByodFun", "$key -> ${intent.extras?.get(key)}")
            }
        }
        // Every broadcast posts its own delayed action, so an attach followed by a detach yields
        // two refreshes.
        EventBus.getInstance().postDelayed(ByodAction("ByodLogic.action_device_list_refresh"), 1000L)
    }

    fun register() {
        Logger.info(TAG, "register broadcast receiver")
        if (observerCount.getAndIncrement() > 0) {
            return
        }

        AppContext.getApp().getContext().apply {
            val filter = IntentFilter()
            filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
            this.registerReceiver(
                    this@USBDeviceBroadcastReceiver,
                    filter,
                    Context.RECEIVER_EXPORTED)
        }
    }

    fun unRegister() {
        Logger.info(TAG, "unRegister broadcast receiver")
        if (observerCount.decrementAndGet() < 1) {
            AppContext.getApp().getContext().unregisterReceiver(this)
        }
    }

}
