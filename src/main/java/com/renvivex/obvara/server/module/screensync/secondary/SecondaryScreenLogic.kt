/*
 * Drives this device's side of a screen group when it joins another screen as a secondary.
 * registerObserver subscribes five EventBus streams: discovery start and stop, server connection
 * events and commands, forwarded mirror-server and controlled-response messages, and
 * remote-desktop receipts. removeObserver disposes them all together. A connection success sends a
 * ConnectRequest; the ConnectResponse stores the master id, IP and control mode and posts a result
 * code. A mirror-info message (107) then starts mirroring through further EventBus actions, and a
 * stop command (2) or endCopying tears it down, while discovery results are deduplicated by a
 * listener and published with the full current browse list.
 */
package com.renvivex.obvara.server.module.screensync.secondary

import app.AppContext
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.SinglePort
import com.renvivex.obvara.protocol.connect.ConnectRequest
import com.renvivex.obvara.protocol.connect.ConnectResponse
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse
import com.renvivex.obvara.protocol.remotedesktop.MirrorServerInfo
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse
import com.renvivex.obvara.protocol.remotedesktop.ScreenGroupStartMessage
import com.renvivex.obvara.server.module.base.api.IScreenSyncClientLogic
import com.renvivex.obvara.server.module.base.component.action.FlagAction
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import com.renvivex.obvara.server.module.base.component.action.StateAction
import com.renvivex.obvara.server.module.base.component.action.ToggleAction
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.UUIDUtil
import com.renvivex.obvara.server.module.screensync.main.MouseController
import com.renvivex.obvara.server.module.screensync.main.ScreenGroupServiceManager
import com.renvivex.obvara.server.module.screensync.secondary.network.SocketClient
import com.renvivex.obvara.server.module.screensync.utils.Constants
import com.renvivex.obvara.server.module.screensync.utils.MessageSender
import com.renvivex.libdiscovery.DiscoveryManager
import com.renvivex.libdiscovery.IServiceBrowserListener
import com.renvivex.libdiscovery.ServiceInfo
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import java.util.concurrent.CopyOnWriteArraySet
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 管理副授权端屏幕组投屏业务流程
 */
class SecondaryScreenLogic : ObserverOwner, IScreenSyncClientLogic {

    /**
     * Set only by the forwarded mirror-server subscriber (true when its arg1 is 1) and cleared by
     * endCopying; while true, tryStartMirrorDirectly starts nothing and endCopying also sends a
     * stop command to the master IP.
     */
    private var isSharer = false

    /**
     * Id and IP are filled together on a successful same-network ConnectResponse and cleared
     * together by handleDisconnect.
     */
    private var mConnectedMasterId: String? = null
    private var mConnectedMasterIp: String? = null
    /**
     * The setter changes only the id; the stored IP and control mode stay as they were.
     */
    override var connectedMasterId: String?
        get() = mConnectedMasterId
        set(masterId) {
            this.mConnectedMasterId = masterId
        }

    /**
     * Copied from the ConnectResponse; 0 before any successful connect and again after
     * handleDisconnect.
     */
    private var mControlMode = 0
    override val controlMode: Int get() = mControlMode

    /**
     * Delegates on every read, so it reflects ScreenGroupServiceManager's current state rather
     * than a cached value.
     */
    override val isMasterScreen: Boolean get() = ScreenGroupServiceManager.isMasterScreen()

    /**
     * Holds every subscription made in registerObserver; once disposed by removeObserver, RxJava
     * disposes anything added later, so registering again on the same instance does not
     * resubscribe.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private fun handleConnectResponse(response: ConnectResponse, receiverIp: String) {
        Logger.info(TAG, "handleConnectResponse: $response ip: $receiverIp")
        // State and device registration happen only when resultType is 1 and the networks match,
        // but a result event is posted in every case.
        if (response.resultType == 1 && response.isInSameNetwork) {
            mControlMode = response.controlMode
            mConnectedMasterId = response.deviceUuid
            mConnectedMasterIp = receiverIp
            AppContext.getDeviceManager()
                .addDevice(
                    receiverIp,
                    response.deviceUuid,
                    13,
                    response.receiverName,
                    response.version,
                    response.receiverVersion,
                    false
                )
            AppContext.getApp().setScreenSyncRole(2)
        }

        // arg1 priority: a network mismatch wins, then a version below 65, then resultType itself;
        // e.g. same network, version 60 and resultType 1 stores the master yet reports
        // CODE_OLD_BOARD_RECEIVER.
        val result = CollectionAction("ScreenSyncLogic.action_connect_result")
        if (!response.isInSameNetwork) {
            // 不在同一网络
            result.arg1 = Constants.CODE_NOT_IN_SAME_NETWORK
        } else if (response.version < 65) {
            // 版本过低
            result.arg1 = Constants.CODE_OLD_BOARD_RECEIVER
        } else {
            result.arg1 = response.resultType
        }
        // obj carries the master uuid and hint its name for whoever consumes
        // action_connect_result.
        result.setObj(response.deviceUuid)
        result.setHint(response.receiverName)
        EventBus.getInstance().post(result)
    }

    /**
     * Any commandId other than 101 and 102 is ignored; the cast for 101 assumes a ConnectResponse,
     * otherwise a ClassCastException is thrown inside the subscriber.
     */
    private fun handleConnectTypeCommand(baseServerMessage: Message, receiverIp: String) {
        when (baseServerMessage.commandId.toInt()) {
            // 连接响应
            101 -> {
                handleConnectResponse(baseServerMessage as ConnectResponse, receiverIp)
            }
            // 退出屏幕组
            102 -> {
                // Posts only the exit-group action; the stored id, IP and control mode are left
                // for handleDisconnect to clear.
                EventBus.getInstance().post(CollectionAction("ScreenSyncLogic.action_exit_group"))
            }
        }
    }

    /**
     * Reached through the RemoteDesktopLogic.action_receive subscriber; every commandId other than
     * 107 is ignored.
     */
    private fun handleDesktopMessage(baseServerMessage: Message) {
        // 镜像服务信息
        if (baseServerMessage.commandId.toInt() == 107) {
            tryStartMirrorDirectly(baseServerMessage as MirrorServerInfo)
        }
    }

    /**
     * Runs for both the client-disconnect and disconnect-from-server actions: closes the socket,
     * tells the device manager only when a master id is known, and resets id, IP and control mode
     * to their initial values.
     */
    private fun handleDisconnect() {
        Logger.info(TAG, "handle disconnect")
        SocketClient.disConnect()
        if (mConnectedMasterId != null) {
            AppContext.getDeviceManager().disconnectDevice(mConnectedMasterId)
        }
        mConnectedMasterId = null
        mConnectedMasterIp = null
        mControlMode = 0
    }

    /**
     * Only ids 2 and 103 are handled; for 103 the message must be a SinglePort and is passed on
     * together with the sender IP.
     */
    private fun handleScreenGroupTypeCommand(baseServerMessage: Message, receiverIp: String) {
        when (baseServerMessage.commandId.toInt()) {
            // 停止投屏
            2 -> {
                endCopying()
            }
            // 控制请求
            103 -> {
                val controlRequest = baseServerMessage as SinglePort
                MouseController.onReceiveControlRequest(receiverIp, controlRequest)
            }
        }
    }

    /**
     * Entry point for messages arriving via action_command; commandType 1 and 19 are routed, and
     * all other types are only logged.
     */
    private fun handleServerCommand(baseServerMessage: Message, receiverIp: String) {
        Logger.info(TAG, "handleServerCommand: $baseServerMessage")
        when (baseServerMessage.commandType.toInt()) {
            // 连接类命令
            1 -> {
                handleConnectTypeCommand(baseServerMessage, receiverIp)
            }
            // 屏幕组命令
            19 -> {
                // 可能是停止、可能是控制
                handleScreenGroupTypeCommand(baseServerMessage, receiverIp)
            }
        }
    }

    /**
     * Runs on the Android main thread because its subscriber observes there; action_command
     * supplies the message in action.message and the sender IP in action.identifier.
     */
    private fun handleServerResponse(action: CollectionAction) {
        Logger.info("ScreenSync", "handle server response action: ${action.action}")
        when (action.action) {
            "ScreenSyncLogic.action_connect_succeed" -> {
                // 发送 connect-request
                startConnectRequest()
            }
            "ScreenSyncLogic.action_command" -> {
                val baseServerMessage = action.message
                val ip = action.identifier
                handleServerCommand(baseServerMessage, ip)
            }
            "ScreenSyncLogic.action_client_disconnect" -> {
                handleDisconnect()
            }
            "ScreenSyncLogic.action_disconnect_from_server" -> {
                handleDisconnect()
            }
        }
    }

    /**
     * Start browses the screen-group service type in the local. domain with this device's pin-net
     * IP; stop halts browsing and clears the listener's cache, so services seen before are
     * reported again on the next browse.
     */
    private fun handleSyncAction(action: CollectionAction) {
        Logger.info("ScreenSync", "handle sync action ${action.action} thread name: ${Thread.currentThread().name}")
        if ("ScreenSyncLogic.start_sync_another" == action.action) {
            DiscoveryManager.browser(
                "_screengroup._tcp.",
                "local.",
                AppContext.getApp().getPinNetInfo().ip,
                mServiceBrowserListener
            )
        } else if ("ScreenSyncLogic.stop_sync_another" == action.action) {
            DiscoveryManager.stopBrowser("_screengroup._tcp.")
            mServiceBrowserListener.clearServiceCache()
        } else {
            Logger.error("ScreenSync", "unknown action: ${action.action}")
        }
    }

    private fun handlerDisconnect() {
        EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.action_stop_copy", 2))
    }

    /**
     * Builds a screen-group start message (type 19, id 1) and posts it in a FlagAction keyed by
     * syncDevice under the MainPopupView start-screen action name.
     */
    private fun requestSyncStart(syncDevice: String, deviceNameStr: String, onlyToMain: Boolean) {
        val requestMessage = ScreenGroupStartMessage().apply {
            commandType = 19
            commandId = 1
            deviceName = deviceNameStr
            isOnlyToMain = onlyToMain
        }
        val action = FlagAction("MainPopupView.action_start_screen_activity", syncDevice)
        action.message = requestMessage
        action.setEnabled(false)
        EventBus.getInstance().post(action)
    }

    /**
     * Sent when action_connect_succeed arrives, through MessageSender with command type 1 and id
     * 1; the matching reply is dispatched by handleConnectTypeCommand.
     */
    private fun startConnectRequest() {
        val connectRequest = ConnectRequest().apply {
            deviceName = PreferenceStore.getString("device_name", "UNKNOWN")
            deviceType = 13
            pinCode = "66666666"
            connectType = 1
            deviceVersion = SystemUtil.getAppVersionName()
            functions = intArrayOf(4)
            deviceUuid = UUIDUtil.getId(AppContext.getApp().getContext())
            // originIp
            val serviceInfo = AppContext.getApp().getPinNetInfo()
            val ip: String = serviceInfo.ip
            val split = ip.split(":")
            originIp = split[0]
        }
        MessageSender.sendCommandWithMessage(
            1,
            1,
            connectRequest
        )
    }

    /**
     * 直接使用主屏发来的镜像服务地址启动镜像
     */
    private fun tryStartMirrorDirectly(mirrorServerInfo: MirrorServerInfo) {
        val syncDevice = mirrorServerInfo.deviceIdentifier
            ?: (mirrorServerInfo.videoIp + ":" + mirrorServerInfo.videoPort)
        Logger.info("ScreenGroup", "try start mirror directly isSharer: $isSharer syncDevice: $syncDevice")
        // While this device is marked as sharer, neither the start request nor the response is
        // posted.
        if (isSharer) {
            return
        }
        requestSyncStart(syncDevice, mirrorServerInfo.deviceName ?: syncDevice, mirrorServerInfo.isOnlyToMain)
        // The response is built locally with resultType 1 from the mirror info and posted sticky
        // under RemoteDesktopLogic.action_receive; its commandId is 101, so if it reaches
        // handleDesktopMessage it is not taken for mirror info (107).
        val response = RemoteDesktopResponse().apply {
            videoIp = mirrorServerInfo.videoIp
            videoPort = mirrorServerInfo.videoPort
            resultType = 1
            commandType = 4
            commandId = 101
        }
        Logger.info("ScreenGroup", "send remote desktop response to identifier: $syncDevice")
        val action = ToggleAction("RemoteDesktopLogic.action_receive", response)
        action.identifier = syncDevice
        EventBus.getInstance().postSticky(action)
    }

    /**
     * Always posts RemoteDesktopLogic.quit, hides the screen view and releases the mouse; only a
     * sharer also sends the built command to the stored master IP and clears isSharer.
     */
    override fun endCopying() {
        Logger.info(TAG, "ScreenSyncClientLogic endCopying isSharer: $isSharer")
        EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.quit"))
        if (isSharer) {
            Logger.info(TAG, "notify stop mirror")
            EventBus.getInstance().post(
                InfoAction(
                    "DesktopMirroringLogic.action_handle_command",
                    mConnectedMasterIp,
                    SystemUtil.buildMessageWithCommand(
                        0,
                        4,
                        3
                    )
                )
            )
            isSharer = false
        }

        // 隐藏投屏界面
        val action = StateAction("action_device_remote_stop_screen")
        action.setMode(19)
        action.setPaused(true)
        action.setVisible(false)
        EventBus.getInstance().post(action)
        MouseController.releaseOnSecondaryScreen()
    }

    /**
     * Must run before any events are expected; the first two subscribers hop to the main thread,
     * while the last three run on whatever thread posts the event.
     */
    fun registerObserver() {
        Logger.info("ScreenSync", "ScreenSyncLogic registerObserver")
        // 监听开始、停止搜索其他屏幕
        val subscribe1 = EventBus.getInstance()
            .observeEvent(CollectionAction::class.java)
            .filter(
                ActionFilter(
                    arrayOf("ScreenSyncLogic.start_sync_another", "ScreenSyncLogic.stop_sync_another")
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action ->
                handleSyncAction(action)
            }
        mCompositeDisposable.add(subscribe1)

        // 监听服务端的返回
        val subscribe2 = EventBus.getInstance()
            .observeEvent(CollectionAction::class.java)
            .filter(
                ActionFilter(
                    arrayOf(
                        "ScreenSyncLogic.action_connect_succeed",
                        "ScreenSyncLogic.action_command",
                        "ScreenSyncLogic.action_client_disconnect",
                        "ScreenSyncLogic.action_disconnect_from_server"
                    )
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action -> handleServerResponse(action) }
        mCompositeDisposable.add(subscribe2)

        // 转发镜像服务消息
        val subscribe3 = EventBus.getInstance()
            .observeEvent(CollectionAction::class.java)
            .filter(
                ActionFilter(
                    "ScreenSyncLogic.action_forward_mirror_server_msg"
                )
            )
            .subscribe { action ->
                Logger.info(TAG, "receive forward message: ${action.message}")
                // Runs on the posting thread; the sharer flag is recorded before the message goes
                // out, so later endCopying and tryStartMirrorDirectly calls see the role.
                isSharer = action.arg1 == 1
                SocketClient.sendMessage(action.message)
            }
        mCompositeDisposable.add(subscribe3)

        // 被控端接收控制信息, 比如 controlled-response
        val subscribe4 = EventBus.getInstance()
            .observeEvent(CollectionAction::class.java)
            .filter(
                ActionFilter(
                    "ScreenSyncLogic.action_forward_controlled_response"
                )
            )
            .subscribe { action ->
                Logger.info(TAG, "receive forward control message: ${action.message}")
                // The cast assumes the forwarded message is a RemoteControlResponse.
                MouseController.onControlledModuleReady(action.message as RemoteControlResponse)
            }
        mCompositeDisposable.add(subscribe4)

        // 处理远程桌面消息中的镜像服务信息
        val subscribe6 = EventBus.getInstance()
            .observeEvent(ToggleAction::class.java)
            .filter(ActionFilter("RemoteDesktopLogic.action_receive"))
            .subscribe { action -> handleDesktopMessage(action.message) }
        mCompositeDisposable.add(subscribe6)
    }

    /**
     * Ends all five subscriptions in one call.
     */
    override fun removeObserver() {
        mCompositeDisposable.dispose()
    }

    // region 发现其他屏幕
    private val mServiceBrowserListener =
        object : IServiceBrowserListener {
            // 缓存已通知过的服务，避免重复通知
            private val notifyServiceInfoSet = CopyOnWriteArraySet<ServiceInfo>()

            // Called when browsing stops, so a fresh browse reports every service again.
            fun clearServiceCache() {
                notifyServiceInfoSet.clear()
            }

            // Only the first sighting of a service, by ServiceInfo equality, triggers a
            // notification; the posted event carries the full current browse list, not this one
            // service.
            override fun onServiceFound(serviceInfo: ServiceInfo) {
                if (!notifyServiceInfoSet.contains(serviceInfo)) {
                    Logger.info(TAG, "onServiceFound: $serviceInfo")
                    notifyServiceBrowserResult(false)
                    notifyServiceInfoSet.add(serviceInfo)
                } else {
                    Logger.info(TAG, "duplicate service info, not notify")
                }
            }

            // A loss always notifies, even for a service never recorded, then drops it so a later
            // reappearance is reported as new.
            override fun onServiceLost(serviceInfo: ServiceInfo) {
                Logger.info(TAG, "onServiceLost: $serviceInfo")
                notifyServiceBrowserResult(true)
                notifyServiceInfoSet.remove(serviceInfo)
            }

            // Clearing on error means every service found afterwards notifies again.
            override fun onError(throwable: Throwable) {
                Logger.warn(TAG, "onError: ", throwable)
                notifyServiceInfoSet.clear()
            }
        }

    /**
     * obj is true for a loss and false for a find; enabled reflects whether this device is
     * currently the master screen.
     */
    internal fun notifyServiceBrowserResult(isLost: Boolean) {
        Logger.info("ScreenSync", "notifyServiceBrowserResult isLost: $isLost")
        val action =
            CollectionAction("ScreenSyncLogic.action_service_browser_result")
        action.setObj(isLost)
        action.setItems(DiscoveryManager.getCurrentBrowserList("_screengroup._tcp."))
        action.setEnabled(isMasterScreen)
        EventBus.getInstance().post(action)
    }

    companion object {
        const val TAG = "ScreenSyncLogic"
    }
    // endregion
}
