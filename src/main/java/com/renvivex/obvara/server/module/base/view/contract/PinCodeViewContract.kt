/*
 * Declares the view and presenter for the pin code display. The view is driven by network, mode,
 * pin-status and mirroring events and reports its own visibility and last pin status. The
 * presenter answers a collage query and takes pin status changes.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface PinCodeViewContract {
    interface View : IBaseView {
        fun setViewVisibility(visible: Int)
        fun onPinCodeModeChanged(isAdvancedMode: Boolean)
        fun onPinShowStatusChanged(pinShowStatus: Int)
        fun setPinCode(pinCode: String?)
        fun destroy(forRestart: Boolean)
        fun onNetworkEnable(extraInfo: String?, mNetworkType: Int)
        fun onNetworkDisable(type: Int)
        fun onNetworkTypeChange(type: Int)
        fun hideTemp()
        fun showTemp()
        fun isShowing(): Boolean
        fun addNoTouchArea()
        fun removeNoTouchArea()
        fun onDesktopMirroringStart()
        fun onDesktopMirroringRelease()
        fun onMarkScreenshotFinish()
        /**
         * The value returned here is an Int of the same kind that notifyPinShowStatusChanged
         * accepts.
         */
        fun getLastPinShowStatus(): Int
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun isCollage(): Boolean
        abstract fun notifyPinShowStatusChanged(lastPinShowStatus: Int)
    }
}
