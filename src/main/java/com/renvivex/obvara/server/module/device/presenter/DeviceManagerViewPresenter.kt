/*
 * Presenter for the server's device list screen. It turns event-bus actions into view refreshes
 * and dialog changes, and turns user choices (admin grant, touch permission, viewing a client,
 * accepting or rejecting a request, sending a file) into posted actions or messages sent to the
 * client. File sharing is a chain of steps. onSendFile stores the target in
 * mWaitingFileDeviceInfo, starts the file server and opens the chooser. The chooser's result comes
 * back as a NameAction, and the file is checked and offered to the client. The client's sticky
 * response then starts the upload to the port it reports, with mWaitingClientFile linking each
 * client IP to its pending path. start must run before any event can reach the presenter, and stop
 * ends every subscription and stops the file server.
 */
package com.renvivex.obvara.server.module.device.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Base64
import app.AppContext
import app.screen.state.ScreenInfo
import app.screen.state.ScreenState
import precheck.BluetoothPrecheck
import com.google.gson.Gson
import com.renvivex.obvara.protocol.file.FileTransferMessage
import com.renvivex.obvara.protocol.flexible.CancelMessage
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import com.renvivex.obvara.server.module.base.component.action.NameAction
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.SettingsAction
import com.renvivex.obvara.server.module.base.component.action.StateAction
import com.renvivex.obvara.server.module.base.component.action.WidelyFileShareAction
import com.renvivex.obvara.server.module.base.database.DatabaseAdmin
import com.renvivex.obvara.server.module.base.util.ActivityUtils
import com.renvivex.obvara.server.module.base.util.AppConfig
import app.common.FileUtils2
import com.renvivex.commons.utils.ChecksumUtils
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.DevicesManagerViewContract
import com.renvivex.obvara.server.module.device.FileChooseActivity
import com.renvivex.obvara.server.module.device.FilePrepareActivity
import com.renvivex.obvara.server.module.device.R
import com.renvivex.obvara.server.module.device.view.FileSharePrepareView
import com.renvivex.obvara.server.module.res.view.CustomToast
import action.ActionFilter
import action.ActionMatcher
import action.EventBus
import action.ObserverOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import log.Logger
import pin.ToastUtils2
import java.io.File

class DeviceManagerViewPresenter : DevicesManagerViewContract.Presenter(), ObserverOwner {
    /**
     * Target of the file share in progress. It is set when the chooser opens and cleared by
     * prepareSharedFile, onFileOversize and onGetFileCanceled.
     */
    private var mWaitingFileDeviceInfo: ScreenState? = null
    private var mCompositeDisposable = CompositeDisposable()
    /**
     * ScreenState.retryCount values for which handleUnSupportDevice refuses file sending.
     */
    private val mUnSupportDevice = arrayOf(6)
    /**
     * Maps a client ip to the absolute path offered to it. handleClientResponse removes the entry
     * when that client accepts. The 3 is only the initial capacity.
     */
    private val mWaitingClientFile = ArrayMap<String, String>(3)
    private val fileSharePrepareView: FileSharePrepareView by lazy {
        FileSharePrepareView(view.viewContext)
    }

    override fun start() {
        registerObserver()
    }

    /**
     * Subscriptions are cleared before the file server stops, so no file-share event arrives to
     * find the server already down.
     */
    override fun stop() {
        removeObserver()
        stopFileServer()
    }

    override fun reset() {
        Logger.info(TAG, "DeviceManagerViewPresenter reset")
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a later start
     * can add new ones to it.
     */
    override fun removeObserver() {
        mCompositeDisposable.clear()
    }

    /**
     * Every subscription goes into mCompositeDisposable so that removeObserver can end them all.
     * Calling this twice without removeObserver in between would handle each event twice.
     */
    fun registerObserver() {
        var disposable = EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter("ConfigLogic.action_notify_device_list_info"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onDeviceListInfo()
                }
        mCompositeDisposable.add(disposable)

        // One subscription routes three file-share actions. obj is cast to ScreenState or Uri
        // according to the action name, and name carries the file path when the chooser knows it.
        disposable = EventBus.getInstance().observeEvent(NameAction::class.java)
                .filter(ActionMatcher("FileShareAction.file_get_succeed", "FileShareAction.file_choose_cancel",
                        "FileShareAction.recovery_file_share_state"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    when (action.action) {
                        "FileShareAction.recovery_file_share_state" -> {
                            recoveryFileShareState(action.obj as ScreenState)
                        }

                        "FileShareAction.file_get_succeed" -> {
                            onGetFileSucceed(action.obj as Uri, action.name)
                        }

                        "FileShareAction.file_choose_cancel" -> {
                            onGetFileCanceled()
                        }
                    }
                }
        mCompositeDisposable.add(disposable)

        // Sticky observation also delivers a share response posted before this subscription
        // existed. The sticky is removed before handling so it is not delivered again. Source 102
        // matches the value constructShareRequest sets. There is no observeOn here, so handling
        // runs on whatever thread the bus emits on.
        disposable = EventBus.getInstance().observeStickyEvent(NameAction::class.java)
                .filter(ActionFilter("FileShareAction.handle_share_response"))
                .filter { action ->
                    (action.message as FileTransferMessage).getSource() == 102
                }
                .subscribe { action ->
                    EventBus.getInstance().removeSticky(NameAction::class.java)
                    handleClientResponse(action)
                }
        mCompositeDisposable.add(disposable)

        disposable = EventBus.getInstance()
                .observeEvent(ConfigAction::class.java)
                .filter(ActionMatcher("ConnectLogic.action_client_disconnect_tip"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    view.hideDialog(action.obj as ScreenState)
                }
        mCompositeDisposable.add(disposable)

        disposable = EventBus.getInstance().observeEvent(InfoAction::class.java)
                .filter(ActionFilter("DesktopMirroringLogic.action_desktop_mirroring_destroy"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    if (null != action.obj) {
                        view.hideDeviceTouchDialog(action.obj as ScreenState)
                    }
                }
        mCompositeDisposable.add(disposable)

        // Every StateAction reaches this subscriber. Only action_device_auth_touch is acted on,
        // and the rest are ignored.
        disposable = EventBus.getInstance().observeEvent(StateAction::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    if (action.action == "action_device_auth_touch") {
                        Logger.info(TAG, "auth touch notify view");
                        view.onDeviceListInfo()

                        FridayUtil.trackEventWithValue("server_touch_authority", "switch_state", "on");
                    }
                }
        mCompositeDisposable.add(disposable)

        disposable = EventBus.getInstance()
                .observeEvent(WidelyFileShareAction::class.java)
                .filter {
                    it.action == "WidelyFileShareLogic.file_state_update"
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.onSendFileStateUpdate()
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * The grant or revoke flag travels in the action through setDebug. The device manager's admin
     * record is updated after the post.
     */
    override fun handleGrantedAdmin(isGranted: Boolean, ip: String?) {
        val action = ConfigAction("ConnectLogic.action_granted_client", ip)
        action.setDebug(isGranted)
        EventBus.getInstance().post(action)
        AppContext.getDeviceManager().setAdmin(ip, isGranted)
    }

    /**
     * The current admin, if any, is revoked first. If ip is already the admin it still ends up
     * granted, because the grant comes last.
     */
    override fun handleChangeAdmin(ip: String?) {
        val oldAdminIp = AppContext.getDeviceManager().getAdminIp()
        oldAdminIp?.let { handleGrantedAdmin(false, it) }
        handleGrantedAdmin(true, ip)
    }

    /**
     * An unknown client is logged and skipped. Enabling sends result 1 and disabling sends -100,
     * which sendDeviceTouchResponse also maps to the touch state and admin notice.
     */
    override fun executeDeviceTouch(enable: Boolean, clientIp: String?) {
        val deviceInfo = AppContext.getDeviceManager().getDeviceInfo(clientIp) ?: return Logger.error(TAG, "executeDeviceTouch deviceInfo null")
        deviceInfo.setReady(enable)
        view.onDeviceListInfo()
        sendDeviceTouchResponse(clientIp, if (enable) 1 else -100)
        FridayUtil.trackEventWithValue("server_touch_authority", "switch_state", if (enable) "on" else "off");
        if (AppConfig.isAlwaysTrue()) runOnIoThread {
            DatabaseAdmin.insertDeviceInfo(deviceInfo)
        }
    }

    /**
     * Callers must pass an ip the device manager knows, because the lookup result is forced
     * non-null. The two early exits post the same tip with different posX: 2 with deviceType in
     * offsetX when the screen limit is reached, and 6 when protocolVersion is below 5.
     */
    override fun onViewClient(clientIp: String?, deviceType: Int) {

        FridayUtil.trackEvent("server_devices_view");
        if (AppContext.getMasteringHelper().isScreenLimitReached()) {
            val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", clientIp)
            action.message = SystemUtil.buildMessage(1)
            action.offsetX = deviceType
            action.posX = 2
            EventBus.getInstance().post(action)
            return
        }
        val deviceInfo = AppContext.getDeviceManager().getDeviceInfo(clientIp)
        if (deviceInfo!!.protocolVersion < 5) {
            val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", clientIp)
            action.message = SystemUtil.buildMessage(1)
            action.posX = 6
            EventBus.getInstance().post(action)
            return
        }
        // codec depends on the client's device type
        var codecType = 6
        // Example: deviceType 7 gives codec 5, 8 gives 10, and any other type such as 3 keeps 6.
        when (deviceType) {
            2, 7 -> codecType = 5
            8 -> codecType = 10
        }
        val action = ConfigAction("ConnectLogic.action_view_client", clientIp)
        action.codec = codecType.toByte()
        EventBus.getInstance().post(action)
    }


    /**
     * Routes by command type. 12 posts a request accepted with true. 13 dismisses dialog type 10
     * and posts the global request with true. 14 dismisses type 11 and posts the request with
     * retries 1 and the message. Any other type, or a null message, shows the tip with posX 1 and
     * accepts through the mastering helper.
     */
    override fun onAuthorized(ip: String?, deviceMessageInfo: ScreenInfo?) {
        if (null == deviceMessageInfo) {
            return Logger.error(TAG, "onAccept deviceMessageInfo（ip:" + ip + "）is null")
        }
        Logger.info(TAG, "onAuthorized ip: $ip DeviceMessageInfo: $deviceMessageInfo")
        val message = deviceMessageInfo.message
        if (null != message && message.getCommandType() == 12.toByte()) {
            val action = ObjectAction("ChromecastLogic.action_request", message, ip, true, 1)
            EventBus.getInstance().post(action)
        } else if (null != message && message.getCommandType() == 13.toByte()) {
            dismissDialog(ip, deviceMessageInfo, 10)
            val action = ExtraDataAction("AirPlayLogic.action_global_request", ip)
            action.obj = true
            EventBus.getInstance().post(action)
        } else if (null != message && message.getCommandType() == 14.toByte()) {
            dismissDialog(ip, deviceMessageInfo, 11)
            val action = SettingsAction("DongleLogic.action_request", ip)
            action.obj = true
            action.retries = 1
            action.message = message
            EventBus.getInstance().post(action)
        } else {
            val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip)
            action.message = message
            action.posX = 1
            EventBus.getInstance().post(action)
            AppContext.getMasteringHelper().acceptRequest(view.viewContext,
                    ip, deviceMessageInfo, "devices")
        }
    }

    /**
     * Mirrors onAuthorized with false. For 13 and 14 the request is posted before the dialog is
     * dismissed, which is the reverse of onAuthorized. deviceMessageInfo must not be null, because
     * it is forced.
     */
    override fun onNotAuthorized(ip: String?, deviceMessageInfo: ScreenInfo?) {
        Logger.info(TAG, "onNotAuthorized ip: $ip DeviceMessageInfo: $deviceMessageInfo")
        val state = deviceMessageInfo!!.state
        val message = deviceMessageInfo.message
        if (null != message && message.getCommandType() == 12.toByte()) {
            val action = ObjectAction("ChromecastLogic.action_request", message, ip, false, 1)
            EventBus.getInstance().post(action)
        } else if (null != message && message.getCommandType() == 13.toByte()) {
            val action = ExtraDataAction("AirPlayLogic.action_global_request", ip)
            action.obj = false
            EventBus.getInstance().post(action)

            dismissDialog(ip, deviceMessageInfo, 10)
        } else if (null != message && message.getCommandType() == 14.toByte()) {
            val action = SettingsAction("DongleLogic.action_request", ip)
            action.obj = false
            EventBus.getInstance().post(action)
            dismissDialog(ip, deviceMessageInfo, 11)
        } else {
            AppContext.getMasteringHelper().rejectRequest(ip,
                    message, "devices")
            // The tip is posted only for state 0 or 1. Any other state rejects silently.
            if (state == 0 || state == 1) {
                val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip)
                action.message = message
                action.posX = 1

                EventBus.getInstance().post(action)
            }
        }
    }

    /**
     * Unlike the other tip posts, the message goes into the constructor. offsetX carries the
     * dialog type, which callers pass as 10 or 11.
     */
    private fun dismissDialog(ip: String?, deviceMessageInfo: ScreenInfo,
                              dialogType: Int) {
        val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip, deviceMessageInfo.message)
        action.posX = 1
        action.offsetX = dialogType
        EventBus.getInstance().post(action)
    }

    /**
     * Both the info and its message must be present. Command 4 also stops the screen of command 3
     * for the same ip.
     */
    override fun onTermination(ip: String?, deviceMessageInfo: ScreenInfo?) {
        val cmd = deviceMessageInfo!!.message!!.getCommandType()
        AppContext.getMasteringHelper().stopRemoteScreen(ip, cmd)
        if (cmd == 4.toByte()) {
            AppContext.getMasteringHelper().stopRemoteScreen(ip, 3.toByte())
        }
    }

    /**
     * An unsupported device returns false before any state changes. FLAG_ACTIVITY_NEW_TASK lets
     * the start work even when viewContext is not an Activity. The target is stored and the server
     * started before the chooser's result can come back through the bus.
     */
    override fun onSendFile(deviceInfo: ScreenState): Boolean {
        Logger.info("FILE_SHARE", "onSendFile clicked deviceInfo: $deviceInfo")
        if (handleUnSupportDevice(deviceInfo)) {
            return false
        }
        BluetoothPrecheck.check()
        hideHomeView()
        val intent = Intent(view.viewContext, FileChooseActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        view.viewContext.startActivity(intent)
        mWaitingFileDeviceInfo = deviceInfo
        startFileServer()
        return true
    }

    override fun onSendFileToDevice() {
        Logger.info("WidelyFile", "onSendFileToDevice")
        ActivityUtils.startActivitySafely(view.viewContext, Intent(view.viewContext, FilePrepareActivity::class.java ))
    }

    /**
     * Reattaches the view's send listener to the file server for this device.
     */
    private fun recoveryFileShareState(deviceInfo: ScreenState) {
        Logger.info("FILE_SHARE", "recoveryFileShareStat===")
        AppContext.getServerManager().fileServer.setSendCallback(deviceInfo, view.getFileSendListener(deviceInfo))
    }

    /**
     * The client is told first, and then the local send to that ip is stopped.
     */
    override fun interruptSendFile(deviceInfo: ScreenState) {
        Logger.info("FILE_SHARE", "interrupt send file")
        sendCancelMessage(deviceInfo)
        stopSendFile(deviceInfo)
    }

    /**
     * Serialized with Gson into a flexible message, with messageClass set to the class's qualified
     * name. It is addressed by deviceInfo.password, the same key sendShareRequest uses.
     */
    private fun sendCancelMessage(deviceInfo: ScreenState) {
        val cancelMessage = CancelMessage(105.toByte(), 11.toByte(),
                1, "click cancel button")
        cancelMessage.messageId = 2
        cancelMessage.messageClass = CancelMessage::class.java.name
        val request = Gson().toJson(cancelMessage)
        Logger.info("FILE_SHARE", "send cancel message: $request")
        val message = SystemUtil.buildFlexibleMessage(request)
        AppContext.getServerManager().commandServer.sendToClient(deviceInfo.password, message)
    }

    private fun stopSendFile(deviceInfo: ScreenState) {
        Logger.info("FILE_SHARE", "stopSendFile===")
        AppContext.getServerManager().fileServer.stopSending(deviceInfo.ip)
    }

    /**
     * State 0 (refused) and 1 (accepted) each decrement the file server's waiting-answer count.
     * States 2 and 3 only log. An unknown device returns before the count is touched.
     */
    private fun handleClientResponse(fileShareAction: NameAction) {
        val receivedMessage = fileShareAction.message as FileTransferMessage
        val clientIp = fileShareAction.identifier
        Logger.info("FILE_SHARE", "${this}receivedMessage from: $clientIp$receivedMessage")
        val deviceInfo = fileShareAction.identifier?.let { AppContext.getDeviceManager().getDeviceInfo(it) } ?: return
        val ip = deviceInfo.ip
        // Drops any port, so "host:5000" becomes "host". The client's own port is appended later.
        val clientHost = if (ip.contains(":")) Regex(":").split(ip)[0] else ip
        when (receivedMessage.getState()) {
            0 -> {
                Logger.info("FILE_SHARE", "client refuse you share file")
                AppContext.getServerManager().fileServer.decreaseWaitingAnswerCount()
                view.onClientRefuseShareFile(deviceInfo)
            }
            1 -> {
                Logger.info("FILE_SHARE", "client agree you share file")
                AppContext.getServerManager().fileServer.decreaseWaitingAnswerCount()
                // remove() both reads and forgets the path, so a repeated acceptance finds it
                // empty and aborts.
                val fileName = mWaitingClientFile.remove(deviceInfo.ip)

                if (TextUtils.isEmpty(fileName)) {
                    Logger.info("FILE_SHARE", "empty file name just return")
                    mWaitingFileDeviceInfo?.let { view.onSharedFileAbort(it) }
                    return
                }

                val file = File(fileName!!)
                val clientAddress = clientHost + ":" + receivedMessage.getClientPort()
                // The address and send listener are set before uploadFile, so the listener is in
                // place when the upload begins.
                AppContext.getServerManager().fileServer.setClientAddress(deviceInfo.ip, clientAddress)
                AppContext.getServerManager().fileServer.setSendCallback(deviceInfo, view.getFileSendListener(deviceInfo))
                AppContext.getServerManager().fileServer.uploadFile(clientAddress, file, deviceInfo)
            }
            2 -> {
                Logger.info("FILE_SHARE", "client save your shared file succeed")
            }
            3 -> {
                Logger.info("FILE_SHARE", "client save your shared file failed")
            }
            else -> {
            }
        }
    }

    /**
     * The waiting-answer count rises after each request is sent and falls in handleClientResponse
     * on state 0 or 1.
     */
    private fun sendShareRequest(deviceInfo: ScreenState, filePath: String) {
        val msg = constructShareRequest(filePath)
        AppContext.getServerManager().commandServer.sendToClient(deviceInfo.password, msg)
        AppContext.getServerManager().fileServer.increaseWaitingAnswerCount()
    }

    /**
     * The file name is Base64-encoded from its Kotlin default UTF-8 bytes. The MD5 reads the whole
     * file on the calling thread. The model name falls back to Build.MODEL when no device_name
     * preference is stored.
     */
    private fun constructShareRequest(shareFilePath: String): FileTransferMessage {
        val msg = SystemUtil.buildMessageOfClass(FileTransferMessage::class.java, 11.toByte(), 105.toByte()) as FileTransferMessage
        msg.setServerPort(AppContext.getServerManager().fileServer.port)
        val file = File(shareFilePath)
        msg.run {
            setFileSize(file.length())
            setMimeType(FileUtils2.getMimeTypeFromUrl(shareFilePath))
            setFileMd5(ChecksumUtils.getFileMD5(file))
            setFileName(Base64.encodeToString(file.name.toByteArray(), Base64.DEFAULT))
            setModelName(PreferenceStore.getString("device_name", Build.MODEL))
            setSource(102)
        }
        return msg
    }

    /**
     * No scheduler is given, so the chain runs synchronously on the caller's thread, which is the
     * main thread for the chooser result. An empty path or missing file emits nothing and calls
     * neither handler.
     */
    @SuppressLint("CheckResult")
    private fun prepareSharedFile(filePath: String) {
        Observable.just(filePath)
                .filter { path -> !TextUtils.isEmpty(path) }
                .map { path -> File(path) }
                .filter { file ->
                    val exists = file.exists()
                    if (exists) {
                        // files above 100 MB are rejected
                        if (file.length() > 104857600L) {
                            onFileOversize()
                        } else {
                            return@filter true
                        }
                        false
                    } else {
                        false
                    }
                }
                .subscribe(
                        { file ->
                            mWaitingFileDeviceInfo?.let {
                                // The stored key is the ip that handleClientResponse looks up. The
                                // request itself is built from the original filePath.
                                mWaitingClientFile[mWaitingFileDeviceInfo!!.ip] = file.absolutePath
                                sendShareRequest(it, filePath)
                                view.onSharedFilePrepared(it, file)
                            }
                            // Cleared even when no target was set, so each chooser result is used
                            // at most once.
                            mWaitingFileDeviceInfo = null
                        },
                        { error ->
                            Logger.error("FILE_SHARE", "catch exception when prepare send file\n$error")
                        }
                )
    }

    /**
     * The 100 passed to the message string matches the size limit checked in prepareSharedFile.
     */
    private fun onFileOversize() {
        CustomToast.Builder(view.viewContext).setIconRes(R.drawable.icon_tips_error)
                .setText(view.viewContext.getString(R.string.device_file_share_over_size, 100))
                .show()
        mWaitingFileDeviceInfo?.let {
            view.onSharedFileAbort(it)
        }
        mWaitingFileDeviceInfo = null
    }

    /**
     * The file is only sent when the target's deviceStatus is 1. Otherwise the list is refreshed
     * and the target stays set. The path given with the action is preferred, then one resolved
     * from the uri. If both are empty the choice is treated as canceled.
     */
    private fun onGetFileSucceed(uri: Uri, filePath: String?) {
        val status: Int? = mWaitingFileDeviceInfo?.deviceStatus
        Logger.info("FILE_SHARE", "onGetFileSucceed: $uri status: $status")
        if (mWaitingFileDeviceInfo?.deviceStatus == 1) {
            var realPath = filePath
            if (TextUtils.isEmpty(realPath)) {
                realPath = FileUtils2.getFilePathFromUri(view.viewContext, uri)
            }
            if (TextUtils.isEmpty(realPath)) {
                onGetFileCanceled()
            } else {
                Logger.info("FILE_SHARE", "get file path from uri: $realPath")
                prepareSharedFile(realPath!!)
            }
            return
        }
        view.onDeviceListInfo()
    }


    /**
     * Returns true after posting the posX 5 tip when protocolVersion is below 5, so the caller can
     * stop. The ip must belong to a known device.
     */
    override fun handleOldVersionAdminAuthority(ip: String?): Boolean {
        val info = AppContext.getDeviceManager().getDeviceInfo(ip)
        if (info!!.protocolVersion < 5) {
            val action = ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", ip)
            action.message = SystemUtil.buildMessage(1)
            action.posX = 5

            EventBus.getInstance().post(action)
            return true
        }
        return false
    }

    private fun onGetFileCanceled() {
        Logger.info("FILE_SHARE", "File choose was canceled")
        mWaitingFileDeviceInfo?.let {
            view.onSharedFileAbort(it)
        }
        mWaitingFileDeviceInfo = null
    }

    private fun startFileServer() {
        Logger.info("FILE_SHARE", "start file server")
        AppContext.getServerManager().fileServer.start()
    }

    private fun stopFileServer() {
        Logger.info("FILE_SHARE", "stop file server")
        AppContext.getServerManager().fileServer.stop()
    }

    /**
     * The device type is read from retryCount and checked against mUnSupportDevice. A match shows
     * a fixed toast and blocks the send.
     */
    private fun handleUnSupportDevice(deviceInfo: ScreenState): Boolean {
        val deviceType = deviceInfo.retryCount
        if (mUnSupportDevice.contains(deviceType)) {
            ToastUtils2.showToastText(view.viewContext, "暂不支持此设备进行文件传输，敬请期待")
            return true
        }
        return false
    }

    /**
     * obj false is the requested state for the home view.
     */
    private fun hideHomeView() {
        val action = ScreenSettingAction("action_change_home_view_state")
        action.obj = false
        EventBus.getInstance().post(action)
    }

    /**
     * The response goes only to clients that support touch control, and it carries the UDP touch
     * server's port. Touch state is 3 when the driver must be hidden, otherwise 1 for result 1 and
     * 2 for anything else. So -100 gives 2, or 3 when hidden.
     */
    private fun sendDeviceTouchResponse(clientIp: String?, resultType: Int) {
        Logger.info("DeviceManagerViewPresenter", "sendDeviceTouchResponse clientIp: $clientIp, resultType: $resultType")
        if (AppContext.getDeviceManager().isSupportTouchControl(clientIp)) {
            val msg = SystemUtil.buildMessageWithType(RemoteControlResponse::class.java,
                    0, 3.toByte(), 101.toByte()) as RemoteControlResponse
            msg.setPort(AppContext.getServerManager().touchActionUdpServer.port)
            msg.setResultType(resultType)
            msg.setFailReason("")
            if (SystemUtil.needHideTouchDriver()) {
                msg.setTouchState(3)
            } else {
                msg.setTouchState(if (resultType == 1)
                    1
                else
                    2)
            }
            AppContext.getServerManager().commandServer.sendToClient(clientIp, msg)
        }
        // The admin is notified whether or not the client supports touch. fps is 3 on success and
        // 0 otherwise.
        if (AppContext.getDeviceManager().hasAdmin()) {
            val action = ScreenSettingAction("ConfigLogic.action_notify_function_state_to_admin")
            action.hint = clientIp
            action.locked = true
            action.zoom = 3
            action.fps = if (resultType == 1) 3 else 0
            EventBus.getInstance().post(action)
        }
    }

    companion object {
        private const val TAG = "DeviceManagerViewPresenter"
    }
}
