/*
 * Holds a pin code view for this accessibility service and recreates it when the system locale
 * changes. onCreate records the current locales. onConfigurationChanged compares each new locale
 * list with that record and, when they differ, queues a delayed message on a main-looper handler.
 * The handler destroys the old view and builds a new one, keeping whether the old one was showing.
 * The connected flag in AppGlobalViewModel is set true on connect and posted false on destroy, and
 * EventBus actions are posted after the view is created or rebuilt.
 */
package com.renvivex.obvara.server.service

import android.accessibilityservice.AccessibilityService
import android.content.res.Configuration
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Message
import android.view.accessibility.AccessibilityEvent
import app.AppContext
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import action.EventBus
import log.Logger

class WindowAccessibilityService : AccessibilityService() {

    companion object {
        private const val TAG = "WindowAccessibilityService"

        /**
         * The only message code the handler is sent; onDestroy removes pending messages by this
         * code.
         */
        private const val MSG_REBUILD_PING = 1
    }

    private var mPinCodeView: PinCodeViewContract.View? = null


    /**
     * Set in onCreate before any comparison; as a lateinit, reading it before then would throw.
     */
    private lateinit var mLocals: LocaleList

    // Rebuilds the pin code view, keeping its visibility, after a locale change
    private val handler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
             // Read before destroy, since the old view is gone afterwards; null (no view yet)
             // counts as not showing, so the new view is not auto-shown.
             val isShowing = mPinCodeView?.isShowing()
             Logger.log(TAG ,"receive msg to rebuild pin code view isShowing: $isShowing")
             mPinCodeView?.destroy()
             mPinCodeView =AppContext.getCommonViewProvider().getPinCodeView(
                this@WindowAccessibilityService,
                shouldReCreate = true ,
                 shouldAutoShow = isShowing == true,
             )
            EventBus.getInstance().post( ScreenSettingAction( "ConfigLogic.action_recreate_pin_code_view"))
        }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        Logger.log(TAG, "onAccessibilityEvent: ${event?.eventType}")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.log(TAG, "onConfigurationChanged: $newConfig")
        // Only a change in the locale list passes here, so other changes such as rotation don't
        // trigger a rebuild.
        if(newConfig.locales != mLocals){
            mLocals = newConfig.locales
            // Each locale change queues its own message, so two changes within 1200 ms lead to two
            // rebuilds in a row.
            handler.sendEmptyMessageDelayed(MSG_REBUILD_PING, 1200)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.log(TAG, "onCreate: ")
        mLocals = resources.configuration.locales
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(TAG, "onDestroy: ")
        // Dropping queued rebuilds first keeps a late message from creating a view after the
        // service is destroyed.
        handler.removeMessages(MSG_REBUILD_PING)
        mPinCodeView?.destroy()
        // postValue applies false later on the main thread, while onServiceConnected sets true at
        // once through value.
        AppGlobalViewModel.isWindowAccessibilityServiceConnected.postValue(false)
    }

    override fun onInterrupt() {
        Logger.log(TAG, "onInterrupt: ")
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        Logger.log(TAG, "onServiceConnected: ")
        AppGlobalViewModel.isWindowAccessibilityServiceConnected.value = true

        mPinCodeView =AppContext.getCommonViewProvider().getPinCodeView(this, true, false)
       EventBus.getInstance().post( ScreenSettingAction( "ConfigLogic.action_window_accessibility"))
    }
}
