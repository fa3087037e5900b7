/*
 * Forwards callbacks from the native IM layer to the listeners registered through the setters at
 * the bottom. Each kind of event has one listener slot. A setter replaces that slot and null
 * clears it, so events that arrive while a slot is empty are dropped. Before forwarding, trace ids
 * from the RtmqContext are copied onto command and notify payloads. Login and logout results reach
 * both login listeners and are also echoed to the notify listener as a notify with id 404, the
 * same id used for wrapped native log lines.
 */
package com.renvivex.imsdk.service

import com.renvivex.imsdk.callback.stub.LoginCallbacks
import com.renvivex.imsdk.callback.stub.LoginStateCallbacks
import com.renvivex.imsdk.common.Platform
import com.renvivex.imsdk.common.extend.toJson
import com.renvivex.imsdk.common.notify.NotifyData
import com.renvivex.library.mc.data.MCConfiguration
import com.renvivex.rtmq.base.jni.RtmqContext
import com.renvivex.rtmq.im.jni.Conversation
import com.renvivex.rtmq.im.jni.IIMObserver
import com.renvivex.rtmq.im.jni.IMMessage
import com.renvivex.rtmq.im.jni.IMNotify
import com.renvivex.rtmq.im.jni.LoginState
import com.renvivex.rtmq.im.jni.RoomCmdData
import com.renvivex.rtmq.im.jni.SingleCmdData
import com.renvivex.rtmq.im.jni.SingleCmdReq
import com.renvivex.rtmq.im.jni.SingleCmdRsp
import im.callback.CommandListener
import im.callback.MessageListener
import im.callback.NotifyListener
import im.callback.SingleCommandResultListener
import log.Logger
import com.welrinor.nfclib.utils.JsonUtils

object IMObserver : IIMObserver {

    private var mMessageCallback: MessageListener? = null

    private var mCommandCallback: CommandListener? = null

    private var mNotifyCallback: NotifyListener? = null

    private var mCommandResultCallback: SingleCommandResultListener? = null

    /**
     * Receives a coarse LoginState: LOGIN or LOGIN_FAIL on login, LOGOUT on logout, and
     * LOGIN_ANOMALY from notify id 2.
     */
    @Deprecated("建议使用mLoginStateCallback")
    private var mLoginCallback: LoginCallbacks? = null

    /**
     * Receives the bean LoginState built from the raw login or logout code; it is not told about
     * login anomalies.
     */
    private var mLoginStateCallback: LoginStateCallbacks? = null

    override fun onIMMessageCallback(msg: IMMessage, context: RtmqContext) {
        mMessageCallback?.onReceived(msg)
    }

    override fun onIMRoomCommandCallback(data: RoomCmdData, context: RtmqContext) {
        data.setTraceId(context.traceId)
        mCommandCallback?.onReceiveRoomCommand(data)
    }

    override fun onIMNotifyCallback(notify: IMNotify, context: RtmqContext) {
        Logger.info("[IM][notify]:  [$notify], context = [${JsonUtils.toJson(context)}]")
        notify.traceId = context.traceId
        // Notify id 2 carries a JSON LoginAnomaly payload. A null or blank payload, or one that
        // parses to null, returns early, so the notify listener never sees that notify.
        if (notify.notifyId == 2) {
            val anomaly = notify.notifyData
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    JsonUtils.fromJson(it, NotifyData.LoginAnomaly::class.java)
                }
            if (anomaly == null) {
                return
            }

            Logger.warning("login anomaly.  >>> ${anomaly.platformType} reason: ${anomaly.reason}")
            // Elvis binds tighter than ==, so the platform is compared with the configured
            // platform id, or with Platform.ANDROID when none is set. An anomaly for another
            // platform is still forwarded to the notify listener below.
            if (anomaly.platformType == MCConfiguration.platformId
                ?: Platform.ANDROID) {
                mLoginCallback?.onLoginStatusChanged(LoginState.LOGIN_ANOMALY)
            }
        }
        mNotifyCallback?.onNotify(notify)
    }

    override fun onSendIMSingleCommandAsyncCallback(
        req: SingleCmdReq?,
        rsp: SingleCmdRsp?,
        status: Int,
        sequenceNumber: Long
    ) {
        mCommandResultCallback?.onSingleCommandResult(req, rsp, status, sequenceNumber)
    }

    override fun onIMSingleCommandCallback(data: SingleCmdData, context: RtmqContext) {
        data.setTraceId(context.traceId)
        mCommandCallback?.onReceiveSingleCommand(data)
    }

    override fun onIMLogCallback(
        file: String,
        line: Int,
        func: String,
        severity: Int,
        content: String
    ) {
        // Native log lines are passed on as a notify with id 404 whose data is a JSON LogInfo,
        // with the content prefixed as "[file(line) func]".
        mNotifyCallback?.onNotify(
                IMNotify(
                        404,
                        JsonUtils.toJson(NotifyData.LogInfo(
                                logLevel = severity,
                                logContent = "[$file($line) $func] $content"
                        ))
                )
        )
    }

    override fun onLoginStatusCallback(code: Int) {
        Logger.info("onLoginStatusCallback $code")
        // Every code goes through the bean LoginState.login mapping, while the deprecated listener
        // only gets LOGIN for 0 and LOGIN_FAIL for any other code, e.g. code 5 gives LOGIN_FAIL.
        mLoginStateCallback?.onLoginStatusChanged(
                com.renvivex.imsdk.common.bean.LoginState.login(code)
        )
        mLoginCallback?.onLoginStatusChanged(if (code == 0) LoginState.LOGIN else LoginState.LOGIN_FAIL)
        mNotifyCallback?.onNotify(IMNotify(
                        404,
                        JsonUtils.toJson(NotifyData.LogInfo(
                                logLevel = 3,
                                logContent = "onLoginStatusCallback >> $code"
                        ))
            ))
    }

    override fun onLogoutStatusCallback(code: Int) {
        Logger.info("onLogoutStatusCallback $code")
        mLoginStateCallback?.onLoginStatusChanged(
                com.renvivex.imsdk.common.bean.LoginState.logout(code)
        )
        // The deprecated listener gets LOGOUT whatever the code, so a failed logout looks the same
        // to it as a successful one.
        mLoginCallback?.onLoginStatusChanged(LoginState.LOGOUT)
        mNotifyCallback?.onNotify(IMNotify(
                        404,
                        JsonUtils.toJson(NotifyData.LogInfo(
                                logLevel = 3,
                                logContent = "onLogoutStatusCallback >> $code"
                        ))
            ))
    }

    override fun onConvUpdateCallback(convList: ArrayList<Conversation>?) {
        // Conversation updates are only logged; no listener is called.
        Logger.info("onConvUpdateCallback $convList")
    }

    /**
     * Each setter only assigns its slot, so a later call replaces the earlier listener; pass null
     * to stop delivery.
     */
    fun setCommandCallback(callback: CommandListener?) {
        mCommandCallback = callback
    }

    fun setNotifyCallback(callback: NotifyListener?) {
        mNotifyCallback = callback
    }

    fun setCommandResultCallback(callback: SingleCommandResultListener?) {
        mCommandResultCallback = callback
    }

    fun setMessageCallback(callback: MessageListener?) {
        mMessageCallback = callback
    }

    @Deprecated("不推荐使用")
    fun setLoginCallback(callback: LoginCallbacks?) {
        mLoginCallback = callback
    }

    fun setLoginStateCallback(callback: LoginStateCallbacks?) {
        mLoginStateCallback = callback
    }

}
