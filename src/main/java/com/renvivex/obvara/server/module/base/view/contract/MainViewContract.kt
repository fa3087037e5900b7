/*
 * Declares the main screen contract. The presenter refreshes the pin code, starts discovery and
 * the command server, and reports connections, network, webcast and version changes back through
 * the view. start and stop are redeclared abstract, so each concrete presenter must implement
 * both.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface MainViewContract {

    interface View : IBaseView {

        val pin: String

        fun changeMode(clientNumber: Int)

        fun onConnect(deviceName: String)

        /**
         * isCorrectClose lets the view tell an orderly disconnect from any other.
         */
        fun onDisconnect(deviceName: String, isCorrectClose: Boolean)

        fun onNetworkEnabled(ip: Int, extraInfo: String?, networkType: Int)

        fun onNetworkDisabled(type: Int)

        fun onPinCodeRefresh(pin: String?)

        fun showDeviceInfo(deviceName: String?, iconResId: Int)

        fun updateDeviceName(deviceName: String)

        fun onWebcastStateChange(enabled: Boolean)

        fun onNewVersionFound()

        fun cancelVersionHint()

        fun onActiveStatusChanged()

        fun onPinCodeRefreshRateChanged()

        fun onHaveDevicesConnect(deviceCount: Int)

        fun onCommandServerReady(port: Int)
    }

    abstract class Presenter : BasePresenter<View>() {

        /**
         * Takes the ip as a String, while refreshPin below takes it as an Int.
         */
        abstract fun updatePinCode(
            pinCode: String,
            ip: String,
            netStatus: Int,
            extraInfo: String?,
            netType: Int,
        )

        abstract val commandPort: Int

        abstract val pinCodeFreshTime: Int

        abstract fun isAdvancedPinCodeMode(): Boolean

        abstract fun startDiscover(port: Int)

        abstract fun startCommandServer()

        abstract fun notifyDonglePort(port: Int)

        abstract fun refreshPin(ip: Int, refreshType: Int)

        abstract override fun start()

        abstract override fun stop()
    }

}
