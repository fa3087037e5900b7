/*
 * Connects a desktop-sync view to the app-wide event bus in both directions. start() subscribes a
 * set of bus streams, most of them filtered by action name and all delivered on the main thread,
 * and turns each incoming event into a view callback; stop() disposes them all together. User
 * requests go the other way: they post CollectionAction commands or call the server or client sync
 * logic, chosen by the sync role. A PIN code is parsed against the local IP into an address that
 * flows through onAddressGet, where it is saved and a socket connection is started. Discovery
 * restarts are debounced through a main-looper Handler.
 */
package com.renvivex.obvara.server.module.screensync.common

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.AppContext
import com.talretec.libpincode.PinCodeParser
import com.renvivex.obvara.server.module.base.component.action.CastAction
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.ToggleAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.DesktopSyncContract
import com.renvivex.obvara.server.module.screensync.secondary.network.SocketClient
import com.renvivex.obvara.server.module.screensync.utils.Constants
import com.renvivex.libdiscovery.ServiceInfo
import app.screen.state.ScreenState
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import log.Logger.loge
import log.Logger.logi
import log.Logger.logw
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * theme: 桌面同步 presenter
 */
class DesktopSyncPresenter : DesktopSyncContract.Presenter(), ObserverOwner {
    companion object {
        const val TAG = "DesktopSyncPresenter"
        /**
         * Message id used both to schedule the delayed restart and to find and cancel a pending
         * one.
         */
        private const val MSG_RESTART_DISCOVERY = 1
        /**
         * Delay in milliseconds between posting stop_sync_another and the delayed
         * start_sync_another; it is converted to Long where the message is sent.
         */
        private const val MSG_RESTART_DISCOVERY_DELAY = 2000
        private val PIN_PORT = intArrayOf(7385, 29736, 2067, 39458)
    }

    /**
     * Holds every subscription made in registerObserver; clear() in removeObserver disposes them
     * but keeps the container usable, so a later start() can register again.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Bound to the main looper, so the delayed restart runs on the UI thread whichever thread
     * called restartDiscovery; message ids other than MSG_RESTART_DISCOVERY are ignored.
     */
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_RESTART_DISCOVERY) {
                    logi(TAG, "start restart discovery")
                    EventBus.getInstance().post(
                        CollectionAction("ScreenSyncLogic.start_sync_another")
                    )
                }
            }
        }

    /**
     * desc: 暂停当前的服务，延时后重新发布
     */
    override fun restartDiscovery() {
        logi(TAG, "restartDiscovery")
        // Stop is posted at once, while the matching start comes only from the handler after the
        // delay.
        EventBus.getInstance().post(
            CollectionAction("ScreenSyncLogic.stop_sync_another")
        )
        // Cancelling the pending restart debounces repeated calls: two calls 500 ms apart post
        // stop twice but start only once, 2000 ms after the second call.
        if (mHandler.hasMessages(MSG_RESTART_DISCOVERY)) {
            mHandler.removeMessages(MSG_RESTART_DISCOVERY)
            logw(TAG, "Remove last restart message:")
        }
        mHandler.sendEmptyMessageDelayed(
            MSG_RESTART_DISCOVERY,
            MSG_RESTART_DISCOVERY_DELAY.toLong()
        )
    }

    /**
     * desc: 停止复制
     * param: closeType
     */
    override fun endCopying(closeType: Int) {
        // Role 1 routes to the server logic and any other role value to the client logic; the view
        // is refreshed after either branch.
        if (AppContext.getApp().getScreenSyncRole() == 1) {
            AppContext.getApp().getScreenSyncServerLogic().endCopying()
        } else {
            AppContext.getApp().getScreenSyncClientLogic().endCopying()
        }
        view.refreshStatus()
    }

    /**
     * desc: 结束向主屏的共享，并刷新状态
     * param: deviceInfo
     */
    override fun endShareToMain(deviceInfo: ScreenState) {
        // Only role 1 has a share to end; for any other role the call just refreshes the view.
        if (AppContext.getApp().getScreenSyncRole() == 1) {
            AppContext.getApp().getScreenSyncServerLogic().endShareToMain(deviceInfo)
        }
        view.refreshStatus()
    }

    override fun onAddressGet(ipAddr: String, port: Int, deviceId: String?, isOldVersion: Boolean) {
        logi(TAG,
            "onAddressGet ipAddr:$ipAddr port: $port deviceId: $deviceId isOldVersion: $isOldVersion"
        )
        //当前已经连接进入分组，不用再次连接
        if (view.isJoinGroupSuccess()) {
            loge(TAG, "Already join group, return")
            return
        }
        //保存上次连接的地址
        if (ipAddr.isNotEmpty()) {
            PreferenceStore.putValue("key_last_sync_connect_ip", ipAddr)
        }
        if (port != 0) {
            PreferenceStore.putValue("key_last_sync_connect_port", port)
        }
        if (!TextUtils.isEmpty(deviceId)) {
            PreferenceStore.putValue(
                "key_last_sync_connect_device_id",
                deviceId
            )
        }
        // The connection is started even when some of the values above were not stored; the view
        // is told to show its connecting state afterwards.
        SocketClient.connectToServer(
            ipAddr,
            port,
            deviceId
        )
        view.startConnect()
    }

    override fun onPinCodeInput(pinCode: String, isAdvanceCode: Boolean) {
        val currentActiveIp = AppContext.getApp().getPinNetInfo().ip
        logi(TAG,
            "onPinCodeInput: $pinCode isAdvanceCode: $isAdvanceCode currentActiveIp: $currentActiveIp intCurrentIp: ${SystemUtil.ipStringToInt(
                currentActiveIp
            )}"
        )
        // The local pin-network IP is converted to an int and passed with the code, so the same
        // PIN yields an address that depends on the current network.
        PinCodeParser.getInstance().parse(
            pinCode,
            SystemUtil.ipStringToInt(AppContext.getApp().getPinNetInfo().ip),
            object : PinCodeParser.ParseCallback {
                override fun onInfoParsed(ipAddr: String?, port: Int, isOldWay: Boolean) {
                    // The parsed address and port follow the same path as a directly supplied
                    // address, with isOldWay passed on as isOldVersion.
                    this@DesktopSyncPresenter.onAddressGet(ipAddr!!, port, isOldVersion = isOldWay)
                }

                override fun onParseFailed() {
                    logi(TAG, "onParseFailed")
                    // Parse failure is reported as a connect timeout with no device id;
                    // runOnUiThread keeps the view update on the UI thread whichever thread runs
                    // the callback.
                    view.runOnUiThread {
                        view.onConnectFailed(Constants.CODE_CONNECT_TIMEOUT, null)
                    }
                }
            })
    }

    /**
     * Adds seven subscriptions to mCompositeDisposable. Calling it again without removeObserver in
     * between subscribes a second time, so each event would reach the view twice; start() and
     * stop() keep the calls paired.
     */
    fun registerObserver() {
        logi(TAG, TAG + " registerObserver")
        // The same variable holds each new subscription in turn, and each is added to
        // mCompositeDisposable before the next one is created.
        var d = EventBus.getInstance()
            .observeEvent(CollectionAction::class.java)
            .filter(
                ActionFilter(
                    arrayOf(
                        "ScreenSyncLogic.action_service_publish_result",
                        "ScreenSyncLogic.action_service_browser_result",
                        "ScreenSyncLogic.action_connect_result",
                        "ScreenSyncLogic.action_client_state",
                        "ScreenSyncLogic.action_connect_succeed",
                        "ScreenSyncLogic.action_connect_failed",
                        "ScreenSyncLogic.action_server_disconnect",
                        "ScreenSyncLogic.action_exit_group",
                        "ScreenSyncLogic.action_unactive_cancel_group",
                        "ScreenSyncLogic.action_unactive_exit_group",
                        "ScreenSyncLogic.action_switch_user_cancel_group",
                        "ScreenSyncLogic.action_switch_user_exit_group"
                    )
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                val id = action.getAction()
                // Events whose action id is null are dropped without any view call.
                id?.let {
                    when (id) {
                        "ScreenSyncLogic.action_service_publish_result" -> {
                            onServicePublishResult(action.getArg1())
                        }

                        "ScreenSyncLogic.action_service_browser_result" -> {
                            // The event's obj carries isLost, its items the service set and its
                            // enabled flag isMasterScreen.
                            onServiceBrowserResult(action.getObj() as Boolean, action.getItems() as Set<ServiceInfo>, action.getEnabled())
                        }

                        "ScreenSyncLogic.action_connect_result" -> {
                            onConnectResult(action)
                        }

                        "ScreenSyncLogic.action_client_state" -> {
                            // The client-state event only reaches a logging method; the view is
                            // not touched.
                            onClientState(action.getObj() as Boolean, action.getIdentifier())
                        }

                        "ScreenSyncLogic.action_connect_succeed" -> {
                            view.onConnectSuccess()
                        }

                        "ScreenSyncLogic.action_connect_failed" -> {
                            // Both connect_failed and a parse failure map to CODE_CONNECT_TIMEOUT,
                            // but only this path passes the device identifier from the event.
                            view.onConnectFailed(Constants.CODE_CONNECT_TIMEOUT, action.getIdentifier())
                        }

                        "ScreenSyncLogic.action_server_disconnect" -> {
                            // A server disconnect is reported with the screen-copy timeout code
                            // and an empty identifier.
                            view.onConnectFailed(Constants.CODE_SCREEN_COPY_TIMEOUT, "")
                        }

                        "ScreenSyncLogic.action_exit_group" -> {
                            // exit_group uses the view's default argument, while the switch-user
                            // variant below passes false explicitly.
                            view.exitGroup()
                        }

                        "ScreenSyncLogic.action_switch_user_exit_group" -> {
                            view.exitGroup(false)
                        }

                        "ScreenSyncLogic.action_unactive_cancel_group" -> {
                            view.onUnActiveCancelGroup()
                        }

                        "ScreenSyncLogic.action_unactive_exit_group" -> {
                            view.onUnActiveExitGroup()
                        }

                        "ScreenSyncLogic.action_switch_user_cancel_group" -> {
                            view.onSwitchUserCancelGroup()
                        }

                        else -> {}
                    }
                }
            }
        mCompositeDisposable.add(d)

        // 订阅 desktop 发送的事件
        d = EventBus.getInstance()
            .observeEvent(ToggleAction::class.java)
            .filter(
                ActionFilter(
                    arrayOf(
                        "RemoteDesktopLogic.success",
                        "RemoteDesktopLogic.fail",
                        "RemoteDesktopLogic.out_of_limitation",
                        "RemoteDesktopLogic.timeout",
                        "RemoteDesktopLogic.action_stop_copy",
                        "RemoteDesktopLogic.action_server_deny"
                    )
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                logi(TAG, "RemoteDesktopAction: " + action.getAction())
                action.getAction()?.let {
                    // Action ids outside the filter list cannot arrive, so no else branch is
                    // needed here.
                    when(it) {
                        "RemoteDesktopLogic.success" -> {
                            // obj carries isOnlyToMain and the identifier the controller's IP,
                            // which may be null.
                            onDesktopSyncStart(action.getObj() as Boolean, action.getIdentifier())
                        }

                        "RemoteDesktopLogic.out_of_limitation",
                        "RemoteDesktopLogic.fail" -> {
                            // Out-of-limitation and fail end the copy with the same
                            // server-disconnect reason.
                            view.endCopyFromOthers(Constants.EndReason.END_SHARE_FOR_SERVER_DISCONNECT)
                        }

                        "RemoteDesktopLogic.timeout" -> {
                            // The timeout is re-posted as a connect result carrying the connected
                            // master id; the first subscription here also receives it and hands it
                            // to onConnectResult, so the view gets a connect-result report as well
                            // as the end-copy call below.
                            val connectFailedAction = CollectionAction("ScreenSyncLogic.action_connect_result")
                            connectFailedAction.setArg1(Constants.CODE_SCREEN_COPY_TIMEOUT)
                            connectFailedAction.setObj(AppContext.getApp().getScreenSyncClientLogic().connectedMasterId)
                            EventBus.getInstance().post(connectFailedAction)
                            view.endCopyFromOthers(Constants.EndReason.END_FOR_CONNECT_TIMEOUT)
                        }

                        "RemoteDesktopLogic.action_stop_copy" -> {
                            val obj: Any? = action.getObj()
                            // A ScreenState payload means a share to the main screen ended; any
                            // other payload ends copying from others, with arg1 used as the end
                            // reason.
                            if (obj == null || obj !is ScreenState) {
                                view.endCopyFromOthers(action.getArg1())
                            } else {
                                view.endShareToMain(obj, Constants.EndReason.END_FOR_SERVER_CLOSE)
                            }
                        }

                        "RemoteDesktopLogic.action_server_deny" -> {
                            logi(TAG,
                                "server deny isOnlyToMain: " + action.getToggled() + " deviceInfo: " + action.getObj()
                            )
                            val obj = action.getObj()
                            // Both conditions are needed: toggled true with a null obj, for
                            // example, still falls through to endCopyFromOthers.
                            if (action.getToggled() && obj != null
                                && obj is ScreenState
                            ) {
                                view.endShareToMain(obj, Constants.EndReason.END_FOR_SERVER_DENY)
                            } else {
                                view.endCopyFromOthers(Constants.EndReason.END_FOR_SERVER_DENY)
                            }
                        }
                    }
                }
            }
        mCompositeDisposable.add(d)

        // 订阅 cast 发送的事件
        d = EventBus.getInstance()
            .observeEvent(CastAction::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                if (action.action == "CastAction.enter_screen_activity") {
                    // This stream has no action filter, so every CastAction arrives here and
                    // anything other than enter_screen_activity is only logged.
                    onCastStart()
                } else {
                    logi(TAG,
                        "unknown cast action: " + action.action + ", just ignore it"
                    )
                }
            }
        mCompositeDisposable.add(d)

        //监听设备列表更新
        d = EventBus.getInstance()
            .observeEvent(ScreenSettingAction::class.java)
            .filter(ActionFilter("ConfigLogic.action_notify_device_list"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //更新设备列表
                val deviceList = AppContext.getDeviceManager().getDeviceListAll() as List<ScreenState>
                // The list comes from the device manager at the time the event is handled, not
                // from the event's payload.
                view.onDeviceListUpdate(deviceList)
            }
        mCompositeDisposable.add(d)

        d = EventBus.getInstance()
            .observeEvent(CollectionAction::class.java)
            .filter(
                ActionFilter(
                    "ScreenSyncLogic.action_change_broadcasting_status"
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                logi("ScreenGroup",
                    "receive action ACTION_CHANGE_BROADCASTING_STATUS_FROM_FLOATING start: "
                            + action.getObj()
                )
                // The view toggles its broadcast status on every such event, whatever the obj
                // value is; obj is only logged.
                view.toggleBroadcastStatus()
            }
        mCompositeDisposable.add(d)

        // 处理客户端断开的事件
        d = EventBus.getInstance()
            .observeEvent(ConfigAction::class.java)
            .filter(ActionFilter("ConnectLogic.action_client_disconnect"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                val serverLogic = AppContext.getApp().getScreenSyncServerLogic()
                // A null server logic counts as not a member, so the disconnect is ignored.
                val isCurrentSyncMemberDevice: Boolean =
                    if (serverLogic != null)
                        serverLogic.isCurrentSyncMemberDevice(action.getIdentifier())
                    else false
                logi("ScreenGroup",
                    "receive client disconnect: " + action.getIdentifier() + ", isCurrentSyncMemberDevice: " + isCurrentSyncMemberDevice
                )
                if (isCurrentSyncMemberDevice) {
                    val currentServerLogic = AppContext.getApp().getScreenSyncServerLogic()
                    // When isSyncMemberDevice(false) holds, copying is ended with the client-click
                    // reason; otherwise the disconnected device's share to main is ended.
                    if (currentServerLogic != null
                        && currentServerLogic.isSyncMemberDevice(false)) {
                        view.endCopyFromOthers(Constants.EndReason.END_FOR_CLIENT_CLICK)
                    } else {
                        // The device is looked up by identifier first, and the event's obj is used
                        // only when the lookup gives null; a failed cast or view call is caught
                        // and logged so the error stays inside this handler.
                        try {
                            var deviceInfo: ScreenState? =
                                AppContext.getDeviceManager().getDeviceInfo(action.getIdentifier())
                            if (deviceInfo == null) {
                                deviceInfo = action.getObj() as ScreenState
                            }
                            view.endShareToMain(deviceInfo, Constants.EndReason.END_SHARE_FOR_SERVER_DISCONNECT)
                        } catch (e: java.lang.Exception) {
                            logi(TAG, "endShareToMain error: " + e.message)
                        }
                    }
                }
            }
        mCompositeDisposable.add(d)

        // 订阅 chromecast 修改名称的事件，用以更新投屏名称
        d = EventBus.getInstance()
            .observeEvent(ObjectAction::class.java)
            .filter(ActionFilter("ChromecastLogic.action_update_cast_name"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                updateDeviceName(action.getObj() as String)
            }
        mCompositeDisposable.add(d)
    }

    override fun removeObserver() {
        // Disposes every subscription, so no bus event reaches the view until start() registers
        // again.
        mCompositeDisposable.clear()
    }

    override fun reset() {
        logi(TAG, TAG + " reset")

    }

    override fun start() {
        logi(TAG, TAG + " start")
        // start() is the only caller of registerObserver in this class; stop() undoes it.
        registerObserver()
    }

    override fun stop() {
        logi(TAG, TAG + " stop")
        removeObserver()
    }

    /**
     * desc: 同步指定的设备
     * param: onlyToMain 仅同步到显示端
     */
    override fun syncTheDeviceOf(deviceInfo: ScreenState, onlyToMain: Boolean) {
        logi("ScreenGroup", "sync the device: $deviceInfo onlyToMain: $onlyToMain")
        // The view enters its connecting state before the sync request is posted, so it does not
        // wait for any response.
        view.startConnect()
        EventBus.getInstance().post(
            CollectionAction("ScreenSyncLogic.action_sync_member_device").apply {
                // The target device travels as obj and the onlyToMain flag as the locked flag of
                // the action.
                obj = deviceInfo
                setLocked(onlyToMain)
            }
        )
    }

    /**
     * desc: 同步本机，发送 ScreenSyncLogic.action_sync_admin_device 事件
     */
    override fun syncThisDevice() {
        logi("ScreenGroup", "sync this admin device")
        // The request carries no payload and, unlike syncTheDeviceOf, does not change the view's
        // state.
        EventBus.getInstance().post(
            CollectionAction("ScreenSyncLogic.action_sync_admin_device")
        )
    }

    /**
     * desc: 作为投屏开始
     */
    private fun onCastStart() {
    }

    /**
     * desc: 同步的客户端的状态更新
     * param: isJoin 是否加入
     */
    private fun onClientState(isJoin: Boolean, mIp: String) {
        // Only logs the state change; neither value is stored or passed to the view.
        logi(TAG, "onNewClientJoin: $mIp isJoin: $isJoin")
    }

    /**
     * desc: 连接的结果
     * param: screenSyncAction 分组通讯的信息
     */
    private fun onConnectResult(screenSyncAction: CollectionAction) {
        // arg1 is the result code and obj the device id, replaced by an empty string when null.
        val resCode = screenSyncAction.getArg1()
        val deviceId = screenSyncAction.getObj() as String? ?: ""
        // Code 1 is treated as joining the group, with the hint used as the other device's name;
        // any other code is passed unchanged to onConnectFailed.
        if (resCode == 1) {
            val otherDeviceName = screenSyncAction.getHint()
            view.onJoinGroupSuccess(deviceId, otherDeviceName)
        } else {
            view.onConnectFailed(resCode, deviceId)
        }
    }

    /**
     * desc: 作为服务端发布时的结果
     * param: serviceStatus 服务状态
     */
    private fun onServicePublishResult(serviceStatus: Int) {
        // Passes the publish status to the view unchanged.
        view.onServiceStatus(serviceStatus)
    }

    /**
     * desc: 服务的列表更新时调用
     * param: isLost
     * param: serviceList
     * param: isMasterScreen
     */
    private fun onServiceBrowserResult(
        isLost: Boolean,
        serviceList: Set<ServiceInfo>,
        isMasterScreen: Boolean
    ) {
        logi(
            "ScreenSync",
            "onServiceBrowserResult isLost: $isLost isMasterScreen: $isMasterScreen \n serviceList: $serviceList"
        )
        // Only the service set reaches the view; isLost and isMasterScreen are used for logging
        // only.
        view.onServiceListUpdate(serviceList)
    }


    /**
     * desc: 桌面同步开始
     * param: isOnlyToMain 是否仅同步屏幕
     * param: ip 控制端的标识，为空时使用当前连接的主控 id
     */
    private fun onDesktopSyncStart(isOnlyToMain: Boolean, ip: String?) {
        // A null ip falls back to the master id held by the client sync logic, read at the time
        // the event is handled.
        view.onDesktopCopyStart(
            ip ?: AppContext.getApp().getScreenSyncClientLogic().connectedMasterId, isOnlyToMain
        )
    }

    /**
     * desc: 更新设备名称的处理
     * param: deviceName
     * viewMethod: updateDeviceName
     */
    private fun updateDeviceName(deviceName: String) {
        //重启广播的名称
        restartDiscovery()
        // restartDiscovery has only posted the stop and scheduled the start, so the view shows the
        // new name about 2000 ms before the delayed start_sync_another is posted.
        view.updateDeviceName(deviceName)
    }
}
