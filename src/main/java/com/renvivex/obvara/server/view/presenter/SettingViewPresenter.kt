/*
 * Presenter for a settings screen. Most change handlers save a value in PreferenceStore, post an
 * action on the EventBus so other logic modules react, and often record an analytics event through
 * FridayUtil. Password handlers wrap a PasswordView in a CommonDialog and pass its result code
 * back to the caller. start() subscribes to four bus events, whose handlers update the view or
 * restart discovery, and stop() clears them; calling start twice without stop adds every
 * subscription twice. mSettingsViewModel comes from the app-wide ViewModelStoreOwner, so its state
 * lives longer than this presenter.
 */
package com.renvivex.obvara.server.view.presenter

import android.app.Dialog
import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.renvivex.obvara.protocol.flexible.NotifyMessage
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.SimpleAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.FeatureKeys
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.SettingViewContract
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.R
import com.renvivex.obvara.server.view.PasswordView

import app.AppContext
import app.util.DiscoverManager
import app.util.DisplayUtils

import precheck.BluetoothPrecheck

import action.ActionFilter
import action.EventBus
import action.ObserverOwner

import log.Logger


import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import board.BoardInfo

class SettingViewPresenter : SettingViewContract.Presenter(), ObserverOwner {

    companion object {
        private const val TAG = "SettingViewPresenter"
    }

    /**
     * Holds the subscriptions made in registerObserver; clear() disposes them but leaves the
     * container usable, so a later start() can register again.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Resolved against the application's ViewModelStoreOwner, so every caller using that owner
     * gets this same SettingsViewModel instance and sees the lock state set here.
     */
    private val mSettingsViewModel =
        ViewModelProvider(AppContext.getApp().viewModelStoreOwner).get(SettingsViewModel::class.java)
    /**
     * Reassigned on every showPasswordDialog call. The PasswordView callback reads this field when
     * it runs, so it always refers to the most recently created dialog.
     */
    private lateinit var passwordDialog: CommonDialog

    override fun reset() {
        Logger.info(TAG, "SettingViewPresenter reset")
    }

    /**
     * True when either the flavor check or the channel check holds.
     */
    override fun isDongleCompatibleModeSwitchSupported(): Boolean {
        return isMaxhubFlavor() || DisplayUtils.isCleverChannel()
    }

    override fun isMaxhubFlavor(): Boolean {
        return DisplayUtils.isMaxhubEduOrMeeting()
    }

    override fun removeObserver() {
        mCompositeDisposable.clear()
    }

    /**
     * The posted cast-name action is also observed by this presenter's own d3 subscription, which
     * restarts discovery under the new name when discovery is allowed.
     */
    override fun changeDeviceName(deviceName: String) {
        PreferenceStore.putValue("device_name", deviceName)

        val castNameAction = ObjectAction("ChromecastLogic.action_update_cast_name")
        castNameAction.setObj(deviceName)
        EventBus.getInstance().post(castNameAction)

        notifyDeviceNameToClient(deviceName)
    }

    /**
     * Serializes the NotifyMessage to JSON with Gson, wraps it with
     * SystemUtil.buildFlexibleMessage and sends it over the command server.
     */
    private fun notifyDeviceNameToClient(deviceName: String) {
        val message = NotifyMessage()
        message.deviceName = deviceName
        message.messageId = 3
        message.messageClass = NotifyMessage::class.java.getName()
        val flexibleMessage = SystemUtil.buildFlexibleMessage(Gson().toJson(message))
        AppContext.getServerManager().commandServer.sendMessage(flexibleMessage)
    }

    /**
     * The raw id is persisted, while AppConfig receives the screen count that
     * AppConfig.getMaxScreenCount derives from that id.
     */
    override fun changeMaxScreens(maxScreensId: Int) {
        PreferenceStore.putValue("max_screen", maxScreensId)
        AppConfig.setMaxScreenCount(AppConfig.getMaxScreenCount(maxScreensId))
        // App.updateControlMode: every logic reads its settings again.
        AppContext.getApp().updateControlMode()
    }

    override fun changePinRefreshTime(refreshTime: Int) {
        PreferenceStore.putValue("pin_refresh_time", refreshTime)
        // The analytics value is built from the number, so refreshTime 5 is recorded as "5
        // minute".
        FridayUtil.trackEventWithValue("server_settings_pin_refresh", "pin_refresh_frequency", "$refreshTime minute")
        val action = ScreenSettingAction("ConfigLogic.action_pin_code_rate_changed")
        EventBus.getInstance().post(action)
    }

    override fun changePinShowStatus(showPinStatus: Int) {
        PreferenceStore.putValue("pin_show_status", showPinStatus)

        // The initial value is always overwritten by the when below. Status 0 maps to show, 1 to
        // minimize, and any other value, such as 2 or -1, to close.
        var pinShowStatus = "show"
        when (showPinStatus) {
            0 -> pinShowStatus = "show"
            1 -> pinShowStatus = "minimize"
            else -> pinShowStatus = "close"
        }
        FridayUtil.trackEventWithValue("server_settings_pin_status", "pin_show_status", pinShowStatus)

        val action = ScreenSettingAction("ConfigLogic.action_pin_show_status_changed_setting")
        // The raw status travels to listeners in the action's offsetY field.
        action.offsetY = showPinStatus
        EventBus.getInstance().post(action)
    }

    override fun changeSettingsLockPassword() {
        // Uses the default no-op completion, so the only effect of the result is that result codes
        // 1 and 3 dismiss the dialog.
        showPasswordDialog(PasswordView.ViewMode.MODIFY)
    }

    override fun setBootStartStatus(isStartOnBoot: Boolean) {
        FridayUtil.trackEventWithValue(
            "server_settings_auto_start",
            "switch_state",
            if (isStartOnBoot) "on" else "off"
        )
        PreferenceStore.putValue("automatic_starting", isStartOnBoot)
    }

    override fun showValidatePasswordDialog(callback: (Int, Dialog) -> Unit) {
        showPasswordDialog(PasswordView.ViewMode.VALIDATE, callback)
    }

    /**
     * Builds a dialog with no buttons that can be dismissed neither by touch nor by the back key,
     * so it can close only through the PasswordView result handling below.
     */
    private fun showPasswordDialog(
        viewMode: PasswordView.ViewMode,
        completeAction: (Int, Dialog) -> Unit = { _, _ -> }
    ) {
        val passwordView: PasswordView
        // Falls back to the application context when view.getContext() throws, so the dialog can
        // still be built without an attached view.
        val context: Context = try {
            view.getContext()
        } catch (e: Exception) {
            AppContext.getApp().context
        }
        val builder =
            CommonDialog.Builder(context)
                .setWidth(context.resources.getDimensionPixelOffset(R.dimen.setting_lock_dialog_width))
                .setCancelable(false)
                .setCancelWithBackKey(false)
                .showButton(false)
                .showCloseButton(false)


        // Codes 1 and 3 dismiss the dialog first. Every code, including those two, is then passed
        // to completeAction with the dialog, so for any other code the dialog is still open when
        // the callback runs.
        passwordView = PasswordView(context) { resultCode ->
            // result codes 1 and 3 close the dialog before the result is reported
            if (resultCode == 1 || resultCode == 3) {
                passwordDialog.dismiss()
            }

            completeAction(resultCode, passwordDialog)
        }
        // The mode is set before the dialog is created and shown, so the view opens in the
        // requested mode.
        passwordView.setViewMode(viewMode)
        passwordDialog = builder
            .setRootView(passwordView)
            .create()
        passwordDialog.show()
    }

    override fun start() {
        // Subscriptions are added on each call and stay until stop() clears them.
        registerObserver()
    }


    override fun stop() {
        removeObserver()
    }

    /**
     * Posts the enable or disable action, then persists the flag under the AirPlay feature key and
     * records "on" or "off".
     */
    override fun switchAirplayMode(enable: Boolean) {
        Logger.info(TAG, "switchAirplayMode:$enable")
        if (enable) {
            EventBus.getInstance().post(ExtraDataAction("AirPlayLogic.action_enable_cast"))
        } else {
            EventBus.getInstance().post(ExtraDataAction("AirPlayLogic.action_disable_cast"))
        }
        PreferenceStore.putValue(FeatureKeys.getAirplayEnableKey(), enable)
        FridayUtil.trackEventWithValue(
            "server_settings_aiplay",
            "switch_state",
            if (enable) "on" else "off"
        )
    }

    override fun switchChromecastMode(enable: Boolean) {
        Logger.info(TAG, "switchChromecastMode:$enable")
        if (enable) {
            EventBus.getInstance().post(ObjectAction("ChromecastLogic.action_enable_cast"))
        } else {
            EventBus.getInstance().post(ObjectAction("ChromecastLogic.action_disable_cast"))
        }
        PreferenceStore.putValue(FeatureKeys.getChromecastEnableKey(), enable)
        FridayUtil.trackEventWithValue(
            "server_settings_chromecast",
            "switch_state",
            if (enable) "on" else "off"
        )
    }

    /**
     * The flag is saved before any checks. If the command server port is 0 or negative, discovery
     * stays unregistered and only a warning is logged, yet the stored flag still reads true.
     */
    override fun switchDiscover(allow: Boolean, password: String) {
        val discoverService = DiscoverManager.getInstance()
        var port: Int = AppContext.getServerManager().commandServer.port

        PreferenceStore.putValue(
            "allow_discover",
            allow
        ) //save allow_discover on/off switch flag in shared preference

        Logger.info(TAG, "switchDiscover allow: $allow, port: $port")
        if (allow) {
            // Defaults to an empty name when no device name has been saved yet.
            val deviceName: String = PreferenceStore.getString("device_name", "")
            if (port > 0) {
                discoverService.register(deviceName, password, port)
            } else {
                Logger.warn(TAG, "Invalid port: " + port)
            }

        } else {
            discoverService.unregister()
        }
        // Posted whether discovery was registered, skipped or unregistered.
        val action = ScreenSettingAction("ConfigLogic.action_change_discover_mode")
        EventBus.getInstance().post(action)

        FridayUtil.trackEventWithValue(
            "server_settings_search",
            "switch_state",
            if (allow) "on" else "off"
        )
    }

    override fun switchHidTouchControl(enable: Boolean) {
        Logger.info(TAG, "switchHidTouchControl: $enable")
        PreferenceStore.putValue("key_hid_touch_control", enable)
    }

    override fun switchSelvirelMode(enable: Boolean) {
        Logger.info(TAG, "switchSelvirelMode: $enable")
        if (enable) {
            // The Bluetooth precheck runs before the enable action is posted. Nothing is persisted
            // in this method in either branch.
            BluetoothPrecheck.check()
            EventBus.getInstance().post(SimpleAction("SelvirelLogic.action_enable_cast"))
        } else {
            EventBus.getInstance().post(SimpleAction("SelvirelLogic.action_disable_cast"))
        }
        FridayUtil.trackEventWithValue(
            "server_settings_selvirel",
            "switch_state",
            if (enable) "on" else "off"
        )
    }

    override fun switchMultiCastEnabled(enable: Boolean) {
        Logger.info(TAG, "switch multi cast enable: $enable")
        // Enabling sets 9 screens when the board supports multi-cast and 6 otherwise; disabling
        // sets 1. The stored value is whatever AppConfig.getMaxScreens() returns after that set,
        // not the boolean argument.
        if (enable) {
            if (BoardInfo.isMultiCastSupported()) {
                AppConfig.setMaxScreenCount(9)
            } else {
                AppConfig.setMaxScreenCount(6)
            }
            PreferenceStore.putValue("key_is_multi_cast_enable", AppConfig.getMaxScreens())
        } else {
            AppConfig.setMaxScreenCount(1)
            PreferenceStore.putValue("key_is_multi_cast_enable", AppConfig.getMaxScreens())
        }
        // Called after both writes so the refresh reads the new count.
        // App.updateControlMode: every logic reads its settings again.
        AppContext.getApp().updateControlMode()
    }

    override fun switchP2pDiscover(allow: Boolean) {
        PreferenceStore.putValue("allow_p2p_discover", allow)
        // The preference is saved first, then the matching enable or disable P2P action is posted.
        if (allow) {
            EventBus.getInstance().post(SimpleAction("SelvirelLogic.action_enable_p2p"))
        } else {
            EventBus.getInstance().post(SimpleAction("SelvirelLogic.action_disable_p2p"))
        }
    }

    override fun switchSettingsLock(enable: Boolean) {
        val password = PreferenceStore.getString("key_settings_lock_password", "")
        // The dialog opens only when the lock state would actually change. Enabling while a
        // password already exists, or disabling while none is stored, does nothing here.
        if (enable) {
            if (password.isEmpty()) {
                // Result 1 turns the lock on in both the view model and preferences. Any other
                // code sets the view's switch back to off.
                showPasswordDialog(PasswordView.ViewMode.SETUP) { i, _ ->
                    if (i == 1) {
                        mSettingsViewModel.setSettingsLockEnabled(true)
                        PreferenceStore.putValue("key_settings_lock_status", true)
                    } else {
                        view.onSettingsLockChanged(false)
                    }
                }
            }
        } else {
            if (password.isNotEmpty()) {
                // Result 1 turns the lock off in both places. Any other code sets the switch back
                // to on.
                showPasswordDialog(PasswordView.ViewMode.CLEAR) { i, _ ->
                    if (i == 1) {
                        mSettingsViewModel.setSettingsLockEnabled(false)
                        PreferenceStore.putValue("key_settings_lock_status", false)
                    } else {
                        view.onSettingsLockChanged(true)
                    }
                }
            }
        }
    }


    /**
     * d1, d2 and d4 switch to the main thread because they call the view. d3 has no observeOn, so
     * it runs on whichever thread the bus delivers the action.
     */
    fun registerObserver() {
        val d1 = EventBus.getInstance()
            .observeEvent(
                ScreenSettingAction::class.java
            )
            .filter(ActionFilter("ConfigLogic.action_pin_show_status_changed"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                val pinShowStatus = action.offsetY
                Logger.info(
                    TAG,
                    " onPinShowStatusChanged, pinShowStatus:" + pinShowStatus
                )
                // The status arrives in offsetY, the same field changePinShowStatus uses when it
                // posts its own action.
                view.onPinShowStatusChanged(pinShowStatus)
            }
        mCompositeDisposable.add(d1)
        val d2 = EventBus.getInstance()
            .observeEvent(SimpleAction::class.java)
            .filter(ActionFilter("SelvirelLogic.action_wifi_device_status_change"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                view.onWifiDeviceStatusChanged(action.getObj() as Boolean)
            }
        mCompositeDisposable.add(d2)

        // Reacts to the cast-name action, including the one posted by changeDeviceName.
        val d3 = EventBus.getInstance()
            .observeEvent(ObjectAction::class.java)
            .filter(ActionFilter("ChromecastLogic.action_update_cast_name"))
            .subscribe { action ->
                val deviceName: String = action.getObj() as String
                val isAllowDiscover: Boolean = PreferenceStore.isAllowDiscover()
                Logger.info(
                    TAG, "Update device name and restart discover: $deviceName " +
                            "isAllowDiscover: $isAllowDiscover"
                )
                val discoverService = DiscoverManager.getInstance()
                // The name is applied and discovery restarted only when discovery is allowed. The
                // restart passes empty strings for its other two arguments.
                if (isAllowDiscover) {
                    discoverService.setName(deviceName)
                    discoverService.restart(deviceName, "", "")
                }
            }
        mCompositeDisposable.add(d3)

        // Fires whenever the Selvirel disable action is posted on the bus, including when
        // switchSelvirelMode(false) posts it.
        val d4 = EventBus.getInstance().observeEvent(SimpleAction::class.java)
            .filter(ActionFilter("SelvirelLogic.action_disable_cast"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.onSelvirelDisable()
            }
        mCompositeDisposable.add(d4)
    }
}
