/*
 * Defines how the device manager screen and its presenter talk. The Presenter handles per-device
 * actions keyed by a nullable client IP, such as authorization, admin rights, touch control and
 * viewing, plus file sending. The View answers with dialog, file-share and UI-thread callbacks,
 * and it supplies the send callback for each transfer.
 */
package com.renvivex.obvara.server.module.base.view.contract

import android.content.Context
import app.screen.state.ScreenInfo
import app.screen.state.ScreenState
import java.io.File
import socket.SendCallback

interface DevicesManagerViewContract {
    interface View : IBaseView {
        val viewContext: Context
        fun onDeviceListInfo()
        fun hideDialog(deviceInfo: ScreenState)
        fun onSharedFilePrepared(deviceInfo: ScreenState, file: File)
        fun hideDeviceTouchDialog(deviceInfo: ScreenState)
        fun onClientAgreeShareFile(deviceInfo: ScreenState)
        fun runOnUiThread(runnable: Runnable)
        fun onSharedFileAbort(deviceInfo: ScreenState)
        fun getFileSendListener(deviceInfo: ScreenState): SendCallback
        fun onClientRefuseShareFile(deviceInfo: ScreenState)
        fun onSendFileStateUpdate()
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun interruptSendFile(deviceInfo: ScreenState)
        /**
         * Both the IP and the device info may be null, so implementations must accept a missing
         * value.
         */
        abstract fun onTermination(ip: String?, deviceMessageInfo: ScreenInfo?)
        abstract fun onAuthorized(ip: String?, deviceMessageInfo: ScreenInfo?)
        abstract fun onNotAuthorized(ip: String?, deviceMessageInfo: ScreenInfo?)
        abstract fun onViewClient(clientIp: String?, deviceType: Int)
        abstract fun handleGrantedAdmin(isGranted: Boolean, ip: String?)
        abstract fun handleChangeAdmin(ip: String?)
        /**
         * This is the only admin handler that returns a Boolean result.
         */
        abstract fun handleOldVersionAdminAuthority(ip: String?): Boolean
        abstract fun executeDeviceTouch(enable: Boolean, clientIp: String?)
        abstract fun onSendFileToDevice()
        /**
         * The per-device send returns a Boolean, while onSendFileToDevice takes no device and
         * returns nothing.
         */
        abstract fun onSendFile(deviceInfo: ScreenState): Boolean
    }
}
