/*
 * Defines how the desktop sync screen and its presenter talk. The View gets network, discovery,
 * device list, connection, group and copy events. The Presenter takes address, pin-code, sync and
 * copy-ending commands. Through BasePresenter, attachView must run before the presenter uses the
 * view.
 */
package com.renvivex.obvara.server.module.base.view.contract

import app.screen.state.ScreenState
import com.renvivex.libdiscovery.ServiceInfo

interface DesktopSyncContract {
    interface View : IBaseView {

        fun onNetworkEnabled(ip: Int, extraInfo: String?, networkType: Int)
        fun onNetworkDisabled(type: Int)
        fun onServiceListUpdate(serviceList: Set<ServiceInfo>)
        fun showErrorMessage(str: String)
        fun startConnect()
        fun onDeviceListUpdate(deviceList: List<ScreenState>)
        fun onServiceStatus(serviceStatus: Int)
        fun onConnectSuccess()
        fun onActiveStatusChanged()
        fun onConnectFailed(result: Int, deviceId: String?)
        fun refreshStatus()
        fun isCopying(): Boolean
        fun onDesktopCopyStart(connectedMasterId: String?, onlyToMain: Boolean)
        fun endCopyFromOthers(closeType: Int)
        fun endShareToMain(deviceInfo: ScreenState, closeType: Int)
        fun toggleBroadcastStatus()
        fun updateDeviceName(deviceName: String)
        fun isJoinGroupSuccess(): Boolean
        fun onUnActiveExitGroup()
        fun runOnUiThread(blockInUiThread: () -> Unit)
        fun onUnActiveCancelGroup()
        fun onSwitchUserCancelGroup()
        /**
         * resetLocalRecord defaults to true, so a bare exitGroup() call passes true; Kotlin does
         * not let overrides restate that default.
         */
        fun exitGroup(resetLocalRecord: Boolean = true)
        fun onJoinGroupSuccess(deviceId: String, receiverName: String)
    }

    abstract class Presenter : BasePresenter<View>() {

        /**
         * deviceId defaults to null and isOldVersion to false, so callers may pass only the
         * address and port.
         */
        abstract fun onAddressGet(ipAddr: String, port: Int, deviceId: String? = null, isOldVersion: Boolean = false)

        abstract fun onPinCodeInput(pinCode: String, isAdvanceCode: Boolean)

        abstract fun syncThisDevice()
        /**
         * onlyToMain defaults to false, which is the ordinary sync of another device.
         */
        abstract fun syncTheDeviceOf(deviceInfo: ScreenState, onlyToMain: Boolean = false)
        abstract fun endShareToMain(deviceInfo: ScreenState)
        abstract fun restartDiscovery()
        abstract fun endCopying(closeType: Int)
    }
}
