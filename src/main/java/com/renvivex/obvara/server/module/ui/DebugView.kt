/*
 * Builds a screen of debug toggles. The constructor gets a presenter, attaches this view and
 * starts it, then inflates the layout and wires each switch. Each switch loads its checked state
 * from a flag in AppConfig, Logger, RegisterManager or FridayUtil, and its change listener writes
 * the new value back or posts an action on the EventBus. The contract callbacks implemented here
 * have empty bodies, so nothing the presenter calls on this view changes what is shown.
 */
package com.renvivex.obvara.server.module.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import app.AppContext
import app.myou.MYouUpdateAgent
import app.register.RegisterManager
import analytics.friday.FridayConfig
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.SimpleAction
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.contract.DebugViewContract
import com.renvivex.obvara.server.module.ui.renvivex.R
import action.EventBus
import log.Logger

/**
 * The JvmOverloads constructor gives a (Context) and a (Context, AttributeSet) form, so the view
 * can be built from code or from layout inflation.
 */
class DebugView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseView(context, attrs), DebugViewContract.View {
    /**
     * Set once in initPresenter from the app-wide UI presenter provider; this class only attaches
     * to it and starts it.
     */
    private lateinit var mPresenter: DebugViewContract.Presenter
    /**
     * Each switch field is read only inside the init method that assigns it, after findViewById on
     * the inflated layout; calling any of those methods before inflate would fail to find the
     * view.
     */
    private lateinit var mSyncScreenSwitch: Switch
    private lateinit var mSyncAnotherSwitch: Switch
    private lateinit var mSelvirelCastInfoSwitch: Switch
    private lateinit var mMYouServerSwitch: Switch
    private lateinit var mTerminalLogSwitch: Switch
    private lateinit var mDecoderDebugSwitch: Switch
    private lateinit var mForceSoftDecoderSwitch: Switch
    private lateinit var mActiveServerSwitch: Switch
    private lateinit var mPushMessageSwitch: Switch
    private lateinit var mByodInternalMicSwitch: Switch
    private lateinit var mAirplayLogSwitch: Switch
    private lateinit var mWebcastSwitch: Switch
    private lateinit var mWebRTCSwitch: Switch
    private lateinit var mFridayDebugSwitch: Switch
    private lateinit var mForceUpdateDongleSwitch: Switch
    private lateinit var mSelvirelDisconnectionNoticeSwitch: Switch
    private lateinit var mDumpMirrorSwitch: Switch

    /**
     * The presenter is set up before the layout exists, so it must not rely on any switch during
     * start(); the empty callbacks below make such calls harmless.
     */
    init {
        initPresenter()
        initView()
    }

    /**
     * The callbacks from show() through showMessage() have empty bodies, so any presenter calls
     * into this view do nothing.
     */
    override fun show() {}
    override fun dismiss() {}
    override fun destroy() {}
    override fun showMessage(message: String?) {}
    /**
     * attachView must come before start so that the presenter already holds this view when it
     * starts.
     */
    private fun initPresenter() {
       mPresenter = AppContext.getUIPresenterProvider().getDebugViewPresenter()
        mPresenter.attachView(this)
        mPresenter.start()
    }

    private fun initView() {
        // Inflates into this view itself, so every later findViewById searches the debug layout.
        inflate(context, R.layout.ui_default_layout_debug, this)
        val textBack = findViewById<View>(R.id.icon_text_back)
        textBack.setOnClickListener {
            // Posts an action for the config logic to remove this screen's fragment; the view does
            // not remove itself.
            EventBus.getInstance().post(ScreenSettingAction("ConfigLogic.action_remove_fragment"))
        }
        // Each call below runs after inflate and is independent of the others, so their order does
        // not matter.
        initTerminalLogSwitch()
        initDumpMirrorSwitch()
        initActiveSwitch()
        initFridayDebugModeSwitch()
        initWebRtcSwitch()
        initMYouServerSwitch()
        initScreenSyncSwitch()
        initSyncAnotherSwitch()
        initPushMessageSwitch()
        initWebcastSwitch()
        initAirplayLogSwitch()
        initInternalMicSwitch()
        initDecoderDebugSwitch()
        initForceSoftDecoderSwitch()
        initForceUpdateDongleSwitch()
        initSelvirelCastInfoSwitch()
        initSelvirelDisconnectionNoticeSwitch()
    }

    private fun initDumpMirrorSwitch() {
        mDumpMirrorSwitch = findViewById(R.id.id_dump_video_switch)
        // isChecked is set before the listener is attached, so loading the current value does not
        // fire the handler and write the same value back. Every switch below keeps this order.
        mDumpMirrorSwitch.isChecked = AppConfig.dumpMirrorVideo
        mDumpMirrorSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            AppConfig.setDumpMirrorVideo(isChecked)
        }
    }

    private fun initSelvirelDisconnectionNoticeSwitch() {
        // The switch field is assigned only in the else branch. When isNotSupportedBoard is false
        // the row is hidden and mSelvirelDisconnectionNoticeSwitch stays uninitialised, so reading
        // it there would throw.
        if (!AppConfig.isNotSupportedBoard()) {
            (findViewById<View>(R.id.layout_selvirel_close_notice_debug) as ViewGroup).visibility =
                GONE
        } else {
            mSelvirelDisconnectionNoticeSwitch =
                findViewById(R.id.id_selvirel_close_notice_debug)
            mSelvirelDisconnectionNoticeSwitch.isChecked = AppConfig.isSelvirelDisconnectionNoticeEnabled()
            mSelvirelDisconnectionNoticeSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                Logger.log(TAG, "SelvirelDisconnectionNoticeSwitch: $isChecked")
                AppConfig.setSelvirelDisconnectionNoticeEnabled(isChecked)
                // The disable-cast action is posted on every toggle, both on and off, after the
                // new flag is stored.
                EventBus.getInstance().post(SimpleAction("SelvirelLogic.action_disable_cast"))
            }
        }
    }

    private fun initForceUpdateDongleSwitch() {
        mForceUpdateDongleSwitch = findViewById(R.id.id_force_update_dongle_switch)
        mForceUpdateDongleSwitch.isChecked = AppConfig.isForceUpdateDongle()
        mForceUpdateDongleSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Logger.log(TAG, "forceUpdateDongleSwitch: $isChecked")
            AppConfig.setForceUpdateDongle(isChecked)
        }
    }

    private fun initSyncAnotherSwitch() {
        mSyncAnotherSwitch = findViewById(R.id.id_sync_another_switch)
        // The checked state comes from AppConfig.isHotspotMode, but the listener does not write
        // that flag; it only posts start or stop actions for the screen-sync logic.
        mSyncAnotherSwitch.isChecked = AppConfig.isHotspotMode
        mSyncAnotherSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                EventBus.getInstance().post(
                    CollectionAction("ScreenSyncLogic.start_sync_another")
                )
            } else {
                EventBus.getInstance().post(CollectionAction("ScreenSyncLogic.stop_sync_another"))
            }
        }
    }

    private fun initPushMessageSwitch() {
        mPushMessageSwitch = findViewById(R.id.id_push_message_switch)
        mPushMessageSwitch.isChecked = AppConfig.isPushMessageDebug()
        // The initial state comes from AppConfig.isPushMessageDebug(), while the new value is
        // stored directly in PreferenceStore under the push-message key, not through an AppConfig
        // setter.
        mPushMessageSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            PreferenceStore.putValue(
                "key_is_push_message_debug",
                isChecked
            )
        }
    }

    private fun initSelvirelCastInfoSwitch() {
        mSelvirelCastInfoSwitch = findViewById(R.id.id_selvirel_cast_info)
        mSelvirelCastInfoSwitch.isChecked = AppConfig.isSelvirelCastInfoEnabled()
        mSelvirelCastInfoSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Logger.log(TAG, "selvirelCastInfoSwitch: $isChecked")
            AppConfig.setSelvirelCastInfoEnabled(isChecked)
        }
    }

    private fun initMYouServerSwitch() {
        mMYouServerSwitch = findViewById(R.id.id_myou_server_switch)
        mMYouServerSwitch.isChecked = AppConfig.isSecureMode
        // Turning this on sets secure mode and enables MYou update-agent logging in a single step,
        // so the two values stay equal after each toggle.
        mMYouServerSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            AppConfig.isSecureMode = isChecked
            MYouUpdateAgent.getInstance().setLogEnabled(isChecked)
        }
    }

    private fun initScreenSyncSwitch() {
        mSyncScreenSwitch = findViewById(R.id.id_screen_sync_switch)
        val screenSyncServerLogic = AppContext.getApp().getScreenSyncServerLogic()
        // The screen-sync logic may be null; in that case the switch starts unchecked. The
        // listener below still posts its actions without checking for null.
        mSyncScreenSwitch.isChecked = screenSyncServerLogic?.isServiceRegistered() ?: false
        mSyncScreenSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                EventBus.getInstance().post(CollectionAction("ScreenSyncLogic.start_sync_this"))
            } else {
                EventBus.getInstance().post(CollectionAction("ScreenSyncLogic.stop_sync_this"))
            }
        }
    }

    private fun initFridayDebugModeSwitch() {
        mFridayDebugSwitch = findViewById(R.id.id_friday_debug_mode_switch)
        // The initial state reflects whether the Friday SDK is valid, not the server environment
        // or log flag that the listener sets, so it may not show the last value written.
        mFridayDebugSwitch.isChecked = FridayUtil.isFridaySdkValid()
        mFridayDebugSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            FridayUtil.setServerEnvironment(isChecked)
            FridayConfig.setLogEnabled(isChecked)
        }
    }

    private fun initWebRtcSwitch() {
        mWebRTCSwitch = findViewById(R.id.id_webrtc_support_switch)
        // Despite the WebRTC naming, this switch reads and writes AppConfig.isLimitedMode.
        mWebRTCSwitch.isChecked = AppConfig.isLimitedMode
        mWebRTCSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            AppConfig.isLimitedMode = isChecked
        }
    }

    private fun initActiveSwitch() {
        mActiveServerSwitch = findViewById(R.id.id_active_debug_server_switch)
        // Reflects and sets the registration manager's test mode, which is read from its shared
        // instance each time.
        mActiveServerSwitch.isChecked = RegisterManager.getInstance().testMode
        mActiveServerSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            RegisterManager.getInstance().setTestMode(isChecked)
        }
    }

    private fun initTerminalLogSwitch() {
        mTerminalLogSwitch = findViewById(R.id.id_terminal_log_switch)
        // Mirrors Logger's terminal-log flag; the listener changes it at once for the whole
        // process.
        mTerminalLogSwitch.isChecked = Logger.isTerminalLogEnabled()
        mTerminalLogSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            Logger.setTerminalLogEnabled(
                isChecked
            )
        }
    }

    private fun initInternalMicSwitch() {
        mByodInternalMicSwitch = findViewById(R.id.id_allow_internal_mic)
        mByodInternalMicSwitch.isChecked = AppConfig.isInternalMicAllowed()
        mByodInternalMicSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Logger.log(TAG, "setAllowInternalMic: $isChecked")
            AppConfig.setInternalMicAllowed(isChecked)
        }
    }

    private fun initDecoderDebugSwitch() {
        mDecoderDebugSwitch = findViewById(R.id.id_decode_debug_switch)
        mDecoderDebugSwitch.isChecked = AppConfig.isDecoderDebugEnabled()
        mDecoderDebugSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Logger.log(TAG, "setDecoderDebugSwitch: $isChecked")
            AppConfig.setDecoderDebugEnabled(isChecked)
        }
    }

    private fun initForceSoftDecoderSwitch() {
        mForceSoftDecoderSwitch = findViewById(R.id.id_force_soft_decoder_switch)
        mForceSoftDecoderSwitch.isChecked = AppConfig.isForceSoftDecoder()
        mForceSoftDecoderSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Logger.log(TAG, "forceSoftDecoderSwitch: $isChecked")
            AppConfig.setForceSoftDecoder(isChecked)
        }
    }

    private fun initAirplayLogSwitch() {
        mAirplayLogSwitch = findViewById(R.id.id_airplay_log_switch)
        mAirplayLogSwitch.isChecked = AppConfig.airplayNativeLog
        mAirplayLogSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            AppConfig.airplayNativeLog = isChecked
            PreferenceStore.putValue("key_is_airplay_native_log_enabled", isChecked)
        }
    }

    private fun initWebcastSwitch() {
        mWebcastSwitch = findViewById(R.id.id_webcast_switch)
        mWebcastSwitch.isChecked = AppConfig.isWebcastDebug()
        // Like the push-message switch, the state is read through AppConfig.isWebcastDebug() but
        // written only to PreferenceStore under the webcast key.
        mWebcastSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            PreferenceStore.putValue(
                "key_is_webcast_debug",
                isChecked
            )
        }
    }
}
