/*
 * Declares the view and presenter for pin settings, plus a separate listener for float window type
 * changes. The view is positioned with x, y and offsets, shows or hides pin details as network,
 * mode and status change, and reports its right edge. The presenter starts the screen activity and
 * changes pin status.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface PinSettingContract {
    interface View : IBaseView {
        /**
         * Hiding still takes coordinates, unlike a plain visibility toggle.
         */
        fun gone(x: Int, y: Int)
        fun showView(position: Int, x: Int, y: Int, offsetX: Int, offsetY: Int)
        fun onNetworkEnableFormatView(extraInfo: String?)
        fun onNetworkDisableFormatView(type: Int)
        fun onPinCodeModeChanged(isAdvancedMode: Boolean)
        fun onPinCodeShowStatusChanged(pinCodeStatus: Int)
        fun onCastScreenActivityStatusChanged(action: String)
        fun setPinCode(pinCode: String)
        fun updateDeviceName(deviceName: String)
        fun onGoto()
        fun getRectRight(): Int
    }

    /**
     * Stands apart from View and Presenter, so any class can implement it without being a view.
     */
    interface OnModeChangeListener {
        fun onFloatWindowTypeChanged(type: Int)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun isCollage(): Boolean
        abstract fun startScreenActivity(isLaunchFromCode: Boolean)
        abstract fun changePinShowStatus(showPinStatus: Int)
    }
}
