/*
 * Declares the settings view and presenter. The view exposes its Context and reacts to pin status,
 * lock and device status changes. The presenter holds every settings action: renaming, maximum
 * screens, boot start, discovery and the cast protocol switches, pin display and refresh, settings
 * lock and multi-cast. It can also show a password-check dialog whose outcome comes back through a
 * callback.
 */
package com.renvivex.obvara.server.module.base.view.contract

import android.app.Dialog
import android.content.Context

interface SettingViewContract {
    interface View : IBaseView {
        fun getContext(): Context
        fun hidePinView()
        fun onPinShowStatusChanged(status: Int)
        fun onSelvirelDisable()
        fun showMultiCastDisableDialog()
        fun onSettingsLockChanged(enable: Boolean)
        fun onWifiDeviceStatusChanged(status: Boolean)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun isDongleCompatibleModeSwitchSupported(): Boolean

        abstract fun isMaxhubFlavor(): Boolean

        abstract fun changeDeviceName(deviceName: String)

        abstract fun changeMaxScreens(maxScreensId: Int)

        abstract fun changeSettingsLockPassword()

        abstract fun setBootStartStatus(isStartOnBoot: Boolean)

        /**
         * Unlike the other switches, turning discovery on or off also carries a password string.
         */
        abstract fun switchDiscover(allow: Boolean, password: String)

        abstract fun switchP2pDiscover(allow: Boolean)

        abstract fun switchHidTouchControl(enable: Boolean)

        abstract fun switchSelvirelMode(enable: Boolean)

        abstract fun switchAirplayMode(enable: Boolean)

        abstract fun switchChromecastMode(enable: Boolean)

        abstract fun changePinShowStatus(showPinStatus: Int)

        abstract fun changePinRefreshTime(refreshTime: Int)

        abstract fun switchSettingsLock(enable: Boolean)

        /**
         * The callback gets an Int outcome together with the Dialog itself, so the caller decides
         * what to do with the dialog after reading the result.
         */
        abstract fun showValidatePasswordDialog(callback: (Int, Dialog) -> Unit)

        abstract fun switchMultiCastEnabled(enable: Boolean)
    }
}
