/*
 * Coordinates group screen syncing on this device by listening on the EventBus for sync, mirroring
 * and network actions and driving the command server to send screen-size, start and stop messages.
 * It tracks either one target that receives the screen for every member (toAllDeviceInfo) or a
 * list of targets that receive it only on the main screen (toMainScreenList). A sync request
 * stores its target and a fresh snapshot of the device list in memberList. Later "ready to sync
 * others" events strip reporting members off that list, and recording starts only once it is empty
 * and the admin flag is set. registerObserver must run before any of this, removeObserver clears
 * every subscription, and the handlers reached from new-thread subscriptions are @Synchronized.
 */
package com.renvivex.obvara.server.module.screensync.main

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.AppContext
import com.renvivex.obvara.protocol.WindowSize
import com.renvivex.obvara.protocol.remotedesktop.CastStartRequest
import com.renvivex.obvara.protocol.remotedesktop.MirrorServerInfo
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse
import com.renvivex.obvara.server.module.base.api.IScreenSyncServerLogic
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import com.renvivex.obvara.server.module.base.component.action.StateAction
import com.renvivex.obvara.server.module.base.component.action.ToggleAction
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.UUIDUtil
import com.renvivex.obvara.server.module.screensync.R
import com.renvivex.obvara.server.module.screensync.utils.Constants
import com.renvivex.libdiscovery.IServicePublisherListener
import com.renvivex.libdiscovery.PublisherType
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import log.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Serves both the observer lifecycle and the sync queries of IScreenSyncServerLogic. All state
 * below lives in memory: toAllDeviceInfo is cleared in endCopying, and entries leave
 * toMainScreenList in endShareToMain.
 */
class MainScreenLogic : ObserverOwner, IScreenSyncServerLogic {
    companion object {
        private const val TAG = "ScreenGroup"
    }
    
    /**
     * Null until the first sync. isAllMembersReadyToSync removes entries as members report ready,
     * so an empty list marks the point where recording can start.
     */
    private var memberList: MutableList<ScreenState>? = null
    /**
     * When its password equals uniqueIdentifier, this device itself is the broadcaster; see
     * isBroadcasting.
     */
    private var toAllDeviceInfo: ScreenState? = null // 投屏到所有成员的设备信息，用户建立通道, 新加入的设备也接收这个设备投屏的信息
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Set by syncAdminDevice, or by onReadyToSyncOthers when the request comes from this device
     * acting as role 1; cleared by endCopying. isAllMembersReadyToSync needs it true as well as an
     * empty member list.
     */
    private var isAdminReadySync = false

    /**
     * While main-screen targets exist, membership uses ScreenState equality on the list; otherwise
     * only the broadcast target counts, matched by password rather than by the whole object.
     */
    override fun isCurrentSyncMemberDevice(deviceInfo: ScreenState): Boolean {
        return if (toMainScreenList.isNotEmpty()) {
            toMainScreenList.contains(deviceInfo)
        } else {
            toAllDeviceInfo != null && (toAllDeviceInfo!!.password == deviceInfo.password)
        }
    }

    override fun isCurrentSyncMemberDevice(ip: String): Boolean {
        return if (toMainScreenList.isNotEmpty()) {
            toMainScreenList.any { it.ip == ip || it.password == ip }
        } else {
            toAllDeviceInfo != null && (toAllDeviceInfo!!.ip == ip || toAllDeviceInfo!!.password == ip)
        }
    }

    // 本次只投屏到主屏的设备列表
    private var toMainScreenList = mutableListOf<ScreenState>()

    /**
     * This device's own id, compared against device passwords to recognise the local device as the
     * broadcast target.
     */
    private val uniqueIdentifier = UUIDUtil.getId(AppContext.getApp().getContext())
    
    /**
     * The main looper runs the delayed re-registration in restartService and holds the
     * MSG_REMOTE_DESKTOP_TIMEOUT messages that failure responses cancel.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Maps each publisher callback to a ServiceStatus code; notifyServicePublishResult both posts
     * the code and updates the registered flag.
     */
    private val mServicePublishListener: IServicePublisherListener = object : IServicePublisherListener {
        override fun onServiceRegister(type: PublisherType) {
            notifyServicePublishResult(Constants.ServiceStatus.SERVICE_REGISTER)
        }

        override fun onServiceUnRegistered(type: PublisherType) {
            notifyServicePublishResult(Constants.ServiceStatus.SERVICE_UNREGISTER)
        }

        // The errorCode is dropped, so every error reports the same SERVICE_REGISTER_ERROR status.
        override fun onError(type: PublisherType, errorCode: Int) {
            notifyServicePublishResult(Constants.ServiceStatus.SERVICE_REGISTER_ERROR)
        }
    }

    /**
     * Runs on a new thread. Starting registers the publish service and sets sync role 1, the role
     * onReadyToSyncOthers checks for.
     */
    private fun handleSyncThisAction(action: CollectionAction) {
        Logger.i("ScreenSync", "handle sync this action: ${action.action} thread name: ${Thread.currentThread().name}")
        if ("ScreenSyncLogic.start_sync_this" == action.action) {
            registerService()
            AppContext.getApp().setScreenSyncRole(1)
        } else if ("ScreenSyncLogic.stop_sync_this" == action.action) {
            // Stopping does not unregister the service; it only asks the matching mirroring
            // sessions to close.
            stopDesktopMirror()
        } else {
            Logger.e("ScreenSync", "unknown action: ${action.action}")
        }
    }

    /**
     * Returns true at once when main-screen targets exist or when no sync has set memberList.
     * Otherwise it removes each member whose password equals the request's deviceId and requires
     * an empty list plus a ready admin. Example: for [A, B], a request from A leaves [B] and
     * returns false; a later request from B leaves [] and returns isAdminReadySync.
     */
    private fun isAllMembersReadyToSync(castStartRequest: CastStartRequest): Boolean {
        memberList?.run {
            if (toMainScreenList.isNotEmpty()) {
                return true
            }
            // 遍历的时候清除所有反馈成功的投屏设备
            val iterator = iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                Logger.i(TAG, "member uuid: ${next.password} deviceId: ${castStartRequest.deviceId}")
                if (next.password == castStartRequest.deviceId) {
                    iterator.remove()
                }
            }
            return isEmpty() && isAdminReadySync
        }
        return true
    }

    /**
     * Rewrites the caller's request object in place to commandType 4 and commandId 2, then sends
     * it to the device's ip.
     */
    private fun notifyStartSendData(castStartRequest: CastStartRequest, deviceInfo: ScreenState) {
        Logger.i(TAG, "notifyStartSendData: $deviceInfo")
        castStartRequest.run {
            commandType = 4
            commandId = 2
        }
        AppContext.getServerManager().commandServer.sendToClient(deviceInfo.ip, castStartRequest)
    }

    /**
     * 本次投屏的录屏端和视频服务都准备好了，此时可以通知所有投屏的设备，开始录制并发送数据
     */
    @Synchronized
    private fun onReadyToSyncOthers(castStartRequest: CastStartRequest, identifierStr: String) {
        // The admin's own readiness is detected by role 1 plus a deviceId equal to this device's
        // id. In main-screen mode, that alone sends the start command to the matched target and
        // skips the member-list check.
        Logger.i(TAG, "onReadyToSyncOthers: $castStartRequest identifierStr: $identifierStr")
        // 判断请求投屏的是否是管理员本机
        if (AppContext.getApp().getScreenSyncRole() == 1 && castStartRequest.deviceId == UUIDUtil.getId(AppContext.getApp().getContext())) {
            isAdminReadySync = true
            Logger.i(TAG, "Admin is ready to sync device")
            if (toMainScreenList.isNotEmpty()) {
                Logger.i(TAG, "toMainScreenList is not empty, Admin is ready to sync device, notify secondary sync to main screen only")
                // identifierStr may be a password or an ip, the same two fields
                // isCurrentSyncMemberDevice(String) accepts.
                val first = toMainScreenList.first { it.password == identifierStr || it.ip == identifierStr }
                notifyStartSendData(castStartRequest, first)
                return
            }
        }
        // Any other request, including the admin's in broadcast mode, waits until every member has
        // reported.
        val allMembersReadyToSync = isAllMembersReadyToSync(castStartRequest)
        if (allMembersReadyToSync) {
            Logger.i(TAG, "all members ready to sync, start record")
            // 判断本机是否为管理员且正在向所有成员投屏
            if (AppContext.getApp().getScreenSyncRole() == 1 && toAllDeviceInfo != null && toAllDeviceInfo!!.password == uniqueIdentifier) {
                // 本地录屏，转发给自己，开启本地录制
                EventBus.getInstance().post(InfoAction(
                    "DesktopMirroringLogic.action_handle_command"
                ).apply {
                    identifier = uniqueIdentifier
                    message = castStartRequest.apply {
                        commandType = 4
                        commandId = 2
                    }
                })
            } else {
                // 通知设备开始录制
                Logger.i(TAG, "notify device to start record")
                // Does nothing when no broadcast target is set.
                toAllDeviceInfo?.let { notifyStartSendData(castStartRequest, it) }
            }
        } else {
            Logger.i(TAG, "there are ${memberList?.size} devices not ready, just wait")
        }
    }

    /**
     * Branches on resultType. A value of 1 builds a MirrorServerInfo with the video address, -101
     * reports the limit, -102 a refusal, -100 a recorder start failure, and any other value a
     * generic or server-supplied failure. Every failure branch except -101 cancels the pending
     * timeout message. isLocalJoin is true for responses from the bus and false when the local
     * recorder reports ready.
     */
    @Synchronized
    private fun onReceiveSyncResponse(remoteDesktopResponse: RemoteDesktopResponse, identifier: String = "", isLocalJoin: Boolean = true) {
        Logger.i(TAG, "receive sync response $remoteDesktopResponse identifier: $identifier isLocalJoin $isLocalJoin")
        if (remoteDesktopResponse.resultType == 1) { // 管理员设备准备就绪
            MirrorServerInfo().run {
                videoIp = (remoteDesktopResponse.videoIp)
                videoPort = (remoteDesktopResponse.videoPort)
                commandType = 4
                commandId = 107

                // Posts to the remote desktop logic for the broadcast target first; the
                // main-screen branch is reached only when no broadcast target is set.
                if (isLocalJoin) {
                    when {
                        toAllDeviceInfo != null -> { // 发送给当前群控管理设备
                            EventBus.getInstance().post(ToggleAction(
                                "RemoteDesktopLogic.action_receive",
                                this.apply {
                                    deviceIdentifier = toAllDeviceInfo?.password ?: ""
                                    deviceName = toAllDeviceInfo?.deviceName ?: ""
                                    isOnlyToMain = false
                                }
                            ))
                        }
                        toMainScreenList.isNotEmpty() -> {
                            // Picks the main-screen target whose password or ip equals the
                            // identifier that came with the response.
                            toMainScreenList.first {
                                // 在设备列表中查找匹配的设备
                                it.password == identifier || it.ip == identifier
                            }.let { device ->
                                EventBus.getInstance().post(ToggleAction(
                                    "RemoteDesktopLogic.action_receive",
                                    apply {
                                        // apply is called on the implicit MirrorServerInfo
                                        // receiver of run, so this same object is stamped with the
                                        // device and posted with isOnlyToMain true.
                                        deviceIdentifier = device.password
                                        deviceName = device.deviceName
                                        isOnlyToMain = true
                                    }
                                ))
                            }
                        }
                    }
                }

                Logger.i(TAG, "toMainScreenList size: ${toMainScreenList.size}")
                // Reached for both local and forwarded responses. In broadcast mode, the info is
                // also restamped with the broadcast target and sent through the command server
                // with sendMessage rather than to a single ip.
                if (toMainScreenList.isEmpty() && toAllDeviceInfo != null) {
                    // 给发起投屏的设备发送ServerInfo消息
                    AppContext.getServerManager().commandServer.apply {
                        // this@run names the MirrorServerInfo, because inside apply a plain this
                        // is the command server.
                        this@run.run {
                            deviceIdentifier = toAllDeviceInfo?.password ?: ""
                            deviceName = toAllDeviceInfo?.deviceName ?: ""
                            isOnlyToMain =false
                        }
                        sendMessage(this@run)
                    }
                }
            }
        } else if (remoteDesktopResponse.resultType == -101) {
            // No timeout message is cancelled on this branch.
            EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.out_of_limitation"))
        } else if (remoteDesktopResponse.resultType == -102) { // 这里暂且认为是录屏请求被拒绝的消息
            mHandler.removeMessages(Constants.MSG_REMOTE_DESKTOP_TIMEOUT)
            // isSyncMemberDevice(true) means main-screen targets exist. The refusing device is
            // then looked up by identifier and attached with toggled true.
            if (isSyncMemberDevice(true)) {
                EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.action_server_deny").apply {
                    toggled = true
                    obj = toMainScreenList.first { it.password == identifier || it.ip == identifier}
                })
            } else {
                // Responses with version below 2 get a plain fail string; newer ones get a deny
                // action carrying the broadcast target with toggled false.
                if (remoteDesktopResponse.version < 2) {
                    // 老版本
                    EventBus.getInstance().post(ToggleAction(
                        "RemoteDesktopLogic.fail",
                        R.string.string_desktop_sync_refuse
                    ))
                } else {
                    EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.action_server_deny").apply {
                        toggled = false
                        obj = toAllDeviceInfo
                    })
                }
            }
        } else if (remoteDesktopResponse.resultType == -100) { // 录屏端启动失败，无法实现录屏
            mHandler.removeMessages(Constants.MSG_REMOTE_DESKTOP_TIMEOUT)
            EventBus.getInstance().post(ToggleAction(
                "RemoteDesktopLogic.fail",
                R.string.string_desktop_sync_failed
            ))
        } else { // 未知失败原因
            mHandler.removeMessages(Constants.MSG_REMOTE_DESKTOP_TIMEOUT)
            // A non-empty failReason is shown as sent. TextUtils.isEmpty is true for null or zero
            // length, and either case falls back to the generic string resource.
            val failReason = remoteDesktopResponse.failReason
            if (TextUtils.isEmpty(failReason)) {
                EventBus.getInstance().post(ToggleAction(
                    "RemoteDesktopLogic.fail",
                    R.string.string_desktop_sync_unknown_failure
                ))
            } else {
                EventBus.getInstance().post(
                    ToggleAction("RemoteDesktopLogic.fail", failReason)
                )
            }
        }
    }

    /**
     * 录屏端和视频服务端都已准备就绪，把视频服务信息发送给组成员
     */
    private fun onRecorderAndServerReady(desktopResponse: RemoteDesktopResponse) {
        Logger.i(TAG, "local recorder and mirror server ready, send info to group members")
        // isLocalJoin false skips the remote desktop posts, so only the command-server send in
        // broadcast mode remains.
        onReceiveSyncResponse(desktopResponse, isLocalJoin = false)
    }

    private fun registerService() {
        // Registration results come back through mServicePublishListener.
        ScreenGroupServiceManager.registerSyncService(mServicePublishListener)
    }

    private fun restartService() {
        Logger.i("ScreenSyncLogic", "restartService")
        // Unregisters now and registers again 2000 ms later on the main looper.
        unregisterService()
        mHandler.postDelayed (
            { registerService() },
            2000L,
        )
    }

    private fun stopDesktopMirror() {
        Logger.i("ScreenSync", "stop desktop mirror")
        // Keeps only snapshot entries whose retryCount is 13 and posts one close request for each,
        // keyed by its password; the cast expects the snapshot to hold ScreenState.
        val filter = (AppContext.getDeviceManager().getDeviceSnapshot() as List<ScreenState>).filter { it.retryCount == 13 }
        filter.map {
            Logger.i("ScreenSync", "stop ${it.ip} device type: ${it.retryCount}")
            EventBus.getInstance().post(InfoAction(
                "DesktopMirroringLogic.action_close_desktop_mirroring",
                it.password
            ))
        }
    }

    /**
     * 转发管理员自己本端准备同步
     */
    @Synchronized
    private fun syncAdminDevice() {
        Logger.i(TAG, "start sync admin device")
        // The list is fetched before the local device entry is added below.
        memberList = AppContext.getDeviceManager().getDeviceListAll() as MutableList<ScreenState>
        // 更新本次投屏的设备列表状态
        AppContext.getDeviceManager().setMirroring(
            uniqueIdentifier,
            true
        )
        // Adds this device under its own id with the pin-net ip and stored name. Reading it back
        // as toAllDeviceInfo then makes isBroadcasting true.
        AppContext.getDeviceManager().addDevice(
            AppContext.getApp().getPinNetInfo().ip,
            uniqueIdentifier,
            13, PreferenceStore.getString(
                "device_name",
                ""
            ),
            71, android.os.Build.MODEL, false
        )
        toAllDeviceInfo = AppContext.getDeviceManager().getDeviceInfo(uniqueIdentifier)
        // 转发自己投屏消息，然后开始准备录屏
        EventBus.getInstance().post(
            InfoAction(
                "DesktopMirroringLogic.action_command",
                uniqueIdentifier
            ).apply {
                // This is the same WindowSize payload (commandType 4, commandId 1, version 71)
                // that syncMemberDevice sends to members, here delivered to the local mirroring
                // logic.
                message = WindowSize().apply {
                    screenWidth = SystemUtil.getScreenWidth()
                    screenHeight = SystemUtil.getScreenHeight()
                    commandType = 4
                    commandId = 1
                    version = 71
                }
            })
        // Set after the command is posted.
        isAdminReadySync = true
    }

    /**
     * - 把需要投屏的成员记录下来
     * - 向该成员发送本机屏幕尺寸，通知其开始同屏
     */
    @Synchronized
    private fun syncMemberDevice(member: ScreenState, onlyToMainScreen: Boolean = false) {
        Logger.i(TAG, "start sync member device $member onlyToMainScreen $onlyToMainScreen")
        // Each call replaces memberList with a fresh device list, so readiness tracking restarts
        // with every sync.
        memberList = AppContext.getDeviceManager().getDeviceListAll() as MutableList<ScreenState>
        WindowSize().apply {
            screenWidth = (SystemUtil.getScreenWidth())
            screenHeight = (SystemUtil.getScreenHeight())
            commandType = 4
            commandId = 1
            version = 71
            // Main-screen mode accumulates targets. Broadcast mode replaces the single target and
            // drops it from memberList, so isAllMembersReadyToSync does not wait for it.
            if (onlyToMainScreen) {
                // A device already in the list is not added again.
                if (!toMainScreenList.contains(member)) {
                    toMainScreenList.add(member)
                }
                Logger.i(TAG, "sync member device only to main screen current toMainScreenList size $toMainScreenList")
            } else {
                toAllDeviceInfo = member
                // 从原始的列表中，删除当前投屏的设备
                memberList?.remove(member)
            }
            // In both modes, the WindowSize goes to the member's ip.
            val commandServer = AppContext.getServerManager().commandServer
            // 转发给子屏设备准备就绪的通知
            commandServer.sendToClient(member.ip, this)
        }
    }

    private fun unregisterService() {
        ScreenGroupServiceManager.unRegisterService()
    }

    /**
     * When broadcasting itself, this device stops the local mirror directly; otherwise it posts a
     * stop command (0, 19, 2) addressed to its own pin-net ip. In both cases the same stop is then
     * sent with sendMessage and broadcast state is reset, while toMainScreenList and memberList
     * are left as they are.
     */
    override fun endCopying() {
       val isAdminSharing = toAllDeviceInfo != null && toAllDeviceInfo!!.password == uniqueIdentifier
        Logger.i(TAG, "ScreenServerLogic endCopying, isAdminSharing: $isAdminSharing")
        if (isAdminSharing) {
            AppContext.getMirroringHelper().stopMirror(uniqueIdentifier)
        } else {
            EventBus.getInstance().post(
                CollectionAction(
                    "ScreenSyncLogic.action_command",
                    AppContext.getApp().getPinNetInfo().ip,
                    SystemUtil.buildMessageWithCommand(
                        0,
                        19,
                        2
                    )
                ))
        }

        val stopMessage = SystemUtil.buildMessageWithCommand(
            0,
            19,
            2
        )
        AppContext.getServerManager().commandServer.sendMessage(stopMessage)
        toAllDeviceInfo = null
        isAdminReadySync = false
    }

    /**
     * Ends sharing for this one main-screen target. The stop goes to that device alone, a
     * StateAction marks it paused and hidden under its password, and broadcast state is untouched.
     */
    override fun endShareToMain(deviceInfo: ScreenState) {
        toMainScreenList.remove(deviceInfo)
        Logger.i(TAG, "endShareToMain: $deviceInfo current toMainScreenList: $toMainScreenList")
        val stopMessage = SystemUtil.buildMessageWithCommand(
            0,
            19,
            2
        )
        AppContext.getServerManager().commandServer.run {
            sendToClient(deviceInfo.ip, stopMessage)
        }
        EventBus.getInstance().post(StateAction("action_device_remote_stop_screen",
            deviceInfo.password
        ).apply {
            mode = 19
            paused = true
            visible = false
        })
    }

    override fun getSharedToMainDeviceCount(): Int {
       return toMainScreenList.size
    }

    /**
     * True only when the broadcast target is this device itself.
     */
    override fun isBroadcasting(): Boolean {
        return toAllDeviceInfo != null && toAllDeviceInfo?.password == uniqueIdentifier
    }

    override fun isServiceRegistered(): Boolean {
        return ScreenGroupServiceManager.isServiceRegistered()
    }

    /**
     * null asks whether any remote sharing is active, meaning main-screen targets or a broadcast
     * target other than this device; true and false each check one mode alone.
     */
    override fun isSyncMemberDevice(onlyToMain: Boolean?): Boolean {
        return if (onlyToMain == null) {
            toMainScreenList.isNotEmpty() || (toAllDeviceInfo != null && toAllDeviceInfo!!.password != uniqueIdentifier)
        } else if (onlyToMain) {
            toMainScreenList.isNotEmpty()
        } else {
            toAllDeviceInfo != null && toAllDeviceInfo?.password != uniqueIdentifier
        }
    }

    /**
     * The shared registered flag becomes true only for SERVICE_REGISTER, so both unregister and
     * error clear it.
     */
    internal fun notifyServicePublishResult(serviceStatus: Int) {
        Logger.i("ScreenSync", "notifyServicePublishResult status: $serviceStatus")
        EventBus.getInstance().post(
            CollectionAction("ScreenSyncLogic.action_service_publish_result")
                .apply { arg1 =  serviceStatus })
        ScreenGroupServiceManager.mIsServiceRegistered = serviceStatus == Constants.ServiceStatus.SERVICE_REGISTER
    }

    override fun removeObserver() {
        // clear disposes the subscriptions but leaves the CompositeDisposable reusable, so
        // registerObserver can subscribe again afterwards.
        mCompositeDisposable.clear()
    }

    /**
     * Each call adds a new set of subscriptions, so calling it twice without removeObserver
     * delivers every event twice.
     */
    fun registerObserver() {
        Logger.i(TAG, "ScreenSyncServerLogic registerObserver")
        // Each sync event is handled on a new thread. obj carries the member, and locked selects
        // main-screen-only mode.
        var mCurSyncDisposable =  EventBus.getInstance().observeEvent(CollectionAction::class.java).filter(ActionFilter(arrayOf(
            "ScreenSyncLogic.action_sync_member_device",
            "ScreenSyncLogic.action_sync_admin_device"
        ))).observeOn(Schedulers.newThread()).subscribe {
                 if ("ScreenSyncLogic.action_sync_admin_device" == it.action) {
                    syncAdminDevice()
                 } else {
                     syncMemberDevice(it.obj as ScreenState, it.locked)
                 }
            }
        mCompositeDisposable.add(mCurSyncDisposable)

        mCurSyncDisposable = EventBus.getInstance().observeEvent(CollectionAction::class.java).filter(ActionFilter(
            "ScreenSyncLogic.action_forward_mirror_server_msg_local"
        )).subscribe {
            Logger.i(TAG, "receive message from desktop mirroring logic: ${it.message}")
            // Subscriptions without observeOn run on the thread that posts the event. Only
            // resultType 1 goes on; any other result posts the broadcasting-status action without
            // details.
            val message = it.message as RemoteDesktopResponse
            if (message.resultType == 1) {
                onRecorderAndServerReady(message)
            } else {
                // 录屏服务端失败
                EventBus.getInstance().post(
                    CollectionAction("ScreenSyncLogic.action_change_broadcasting_status")
                )
            }
        }
        mCompositeDisposable.add(mCurSyncDisposable)

        mCurSyncDisposable = EventBus.getInstance().observeEvent(CollectionAction::class.java).filter(ActionFilter(
            "ScreenSyncLogic.action_ready_to_sync_others"
        )).subscribe {
            Logger.i(TAG, "receive message from desktop mirroring logic: ${it.message}")
            val message = it.message as CastStartRequest
            // This identifier, a password or an ip, is what onReadyToSyncOthers matches against
            // main-screen targets.
            val identifierStr = it.identifier
            onReadyToSyncOthers(message, identifierStr)
        }
        mCompositeDisposable.add(mCurSyncDisposable)

        mCurSyncDisposable = EventBus.getInstance().observeEvent(CollectionAction::class.java)
            .filter(ActionFilter("ScreenSyncLogic.action_receive_sync_response")).subscribe{
                val remoteDesktopResponse = it.message as RemoteDesktopResponse
                val identifier = it.identifier
                onReceiveSyncResponse(remoteDesktopResponse, identifier, true)
            }
        mCompositeDisposable.add(mCurSyncDisposable)

        // Start and stop are also moved to a new thread, so they can run at the same time as sync
        // handling.
        mCurSyncDisposable =  EventBus.getInstance().observeEvent(CollectionAction::class.java).filter(ActionFilter(arrayOf(
            "ScreenSyncLogic.stop_sync_this",
            "ScreenSyncLogic.start_sync_this"
        ))).observeOn(Schedulers.newThread()).subscribe {
            handleSyncThisAction(it)
        }
        mCompositeDisposable.add(mCurSyncDisposable)

        mCurSyncDisposable = EventBus.getInstance().observeEvent(ObjectAction::class.java).filter(
            ActionFilter("ChromecastLogic.action_update_cast_name")).subscribe {
            // The new name is only logged here; the restart below happens only when
            // PreferenceStore reports a created group.
            val deviceName = it.obj as String
            Logger.i("ScreenSyncLogic", "Update device name and restart screen sync discover: $deviceName")
            // 如果成组投屏,那么更新设备后，需要重新注册服务
            if (PreferenceStore.isCreateGroup()) {
                restartService()
            }
        }
        mCompositeDisposable.add(mCurSyncDisposable)


        mCurSyncDisposable = EventBus.getInstance().observeEvent(ConfigAction::class.java).filter(
            ActionFilter("ConnectLogic.action_network_enabled")).subscribe {
            Logger.i(TAG, "ACTION_NETWORK_ENABLED: ${it.identifier}")
            // 如果成组投屏,那么网络恢复后，需要重新注册服务
            if (PreferenceStore.isCreateGroup()) {
                restartService()
            }
        }
        mCompositeDisposable.add(mCurSyncDisposable)
    }
}
