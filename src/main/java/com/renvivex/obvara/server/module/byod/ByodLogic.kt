/*
 * Runs the server side of a flow where a remote client, identified by its channel IP, lists this
 * device's cameras and microphones, asks to use one, and then receives the encoded stream.
 * Requests arrive as ByodAction events and are dispatched by commandId to the list, prepare and
 * control handlers. Every answer goes out through the command server as a ByodFunResponse, list or
 * stop message. A granted request starts ByodService; its boot-complete events open the video or
 * audio stream server, and the client is told the port only after the server reports it. Encoder
 * observers then push frames and samples into those servers, while stop requests or errors tear
 * the session down for one device or entirely.
 */
package com.renvivex.obvara.server.module.byod

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import app.AppContext
import app.screen.state.ScreenState
import precheck.BluetoothPrecheck
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.byod.AudioResult
import com.renvivex.obvara.protocol.byod.ByodDevice
import com.renvivex.obvara.protocol.byod.ByodDeviceType
import com.renvivex.obvara.protocol.byod.ByodFunResponse
import com.renvivex.obvara.protocol.byod.ByodPrepareRequest
import com.renvivex.obvara.protocol.byod.ByodStopRequest
import com.renvivex.obvara.protocol.byod.ControlRequest
import com.renvivex.obvara.protocol.byod.DeviceListRequest
import com.renvivex.obvara.protocol.byod.DeviceListResponse
import com.renvivex.obvara.protocol.byod.VideoResult
import com.renvivex.obvara.server.module.base.api.IByodLogic
import com.renvivex.obvara.server.module.base.api.network.IByodAudioServer
import com.renvivex.obvara.server.module.base.api.network.IByodVideoServer
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.HexUtils
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.byod.model.ByodSession
import com.renvivex.obvara.server.module.byod.utils.ByodManager
import com.renvivex.obvara.server.module.res.view.CustomToast
import com.renvivex.libmediacodec.model.AudioUnitDataPool
import com.renvivex.libscreencamera.base.EncoderCallback
import encoding.EncodeObserver
import action.ActionFilter
import action.EventBus
import log.Logger
import java.util.UUID
import kotlin.experimental.and
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds mutable session state with no locking except around the camera-stop wait. Handlers from
 * the first and third subscriptions, and stop requests, run on Schedulers.single(), which keeps
 * them from interleaving. Device-list refresh, camera-status changes and the debug receiver run on
 * other threads.
 */
class ByodLogic(val context: Context) : IByodLogic {

    /**
     * The only active session. While it is set, a prepare request with a different sessionId is
     * answered with FUNCTION_RESULT_IN_USE. It is created on the first prepare request and set
     * back to null by resetCurrentSession.
     */
    private var currentSession: ByodSession? = null
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Device count recorded when the last list reply was built; onDeviceListRefreshed compares the
     * live count with it to decide whether clients need a new list.
     */
    private var currentCameraNum = 0

    private val cameraManager: CameraManager by lazy {
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val debugReceiver: DebugReceiver = DebugReceiver()

    private val videoEncoderObserver = VideoEncoderObserver()
    private val audioEncoderObserver = AudioEncoderObserver()

    /**
     * Last status from onCameraStatusChanged. 10 is the only value treated as idle:
     * checkCameraStatus grants a camera request only when it reads 10, and waits on cameraStopLock
     * otherwise.
     */
    private var cameraStatus: Int = 10
    /**
     * Monitor for the hand-off between checkCameraStatus, which waits, and onCameraStatusChanged,
     * which calls notifyAll when the status becomes 10.
     */
    private val cameraStopLock = Object()

    /**
     * Lazily fetched, so the server manager is asked for the server only on first use.
     */
    private val byodVideoServer: IByodVideoServer by lazy { AppContext.getServerManager().getByodVideoServer() }
    private val byodAudioServer: IByodAudioServer by lazy { AppContext.getServerManager().getByodAudioServer() }

    /**
     * True from posting the show action until the dialog result arrives or cancelMasteringDialog
     * runs; the device-status handler uses it to close a dialog still open when the session's
     * device goes away.
     */
    private var isPermissionDialogShowing = false
    private var serviceIntent: Intent? = null

    /**
     * Type of the most recent prepare request (1 camera, 2 microphone, from requestingType); the
     * dialog and the toast read it later.
     */
    private var callDeviceType: Int = 0
    /**
     * Cached copy of the preference, read when a prepare request is verified and when a toast is
     * considered; updateControlMode refreshes it after the preference changes.
     */
    private var isMasteringMode = false

    /**
     * Registers the debug receiver and the USB receiver and loads the control mode. Event
     * subscriptions are not made here; command handling starts only after registerObserver is
     * called.
     */
    init {
        Logger.d("ByodFun", "ByodLogic construct register receiver")
        val filter = IntentFilter().apply {
            addAction(DEBUG_ACTION_GET_DEVICE_LIST)
            addAction(DEBUG_ACTION_REQUEST_SYNC)
            addAction(DEBUG_ACTION_REQUEST_CONTROL)
            addAction(DEBUG_SWITCH_CAMERA)
            addAction(DEBUG_SWITCH_MIC)
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these debug broadcasts. onReceive
        // runs on the main thread, so debug commands do not pass through the single scheduler.
        context.registerReceiver(debugReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        USBDeviceBroadcastReceiver.register()
        updateControlMode()
    }

    /**
     * Masks the low five bits of the byte at index 4, the first byte after a four-byte start code,
     * and compares them with 5. The array must hold at least five bytes, or the indexing throws.
     */
    private fun isKeyFrame(data: ByteArray): Boolean {
        return (data[4].and(31) == 5.toByte())
    }

    /**
     * Answers a camera request after making sure any earlier capture has stopped. It acts only
     * when the session holds a video device id; an audio-only session returns here with no
     * response. If the status is not 10, the calling thread blocks on cameraStopLock until
     * notified or until 10 seconds pass, and then the status is read again. A status of 10 gives
     * the internal accept, which starts the service; any other value sends FUNCTION_RESULT_IN_USE.
     */
    private fun checkCameraStatus() {
        currentSession?.videoDeviceId?.let {
            if (cameraStatus != 10) {
                // onCameraStatusChanged runs on a newThread subscription, so it can deliver
                // notifyAll while this wait holds up the single scheduler.
                synchronized(cameraStopLock) {
                    try {
                        //超时等待，收不到停止回调时不会一直阻塞
                        cameraStopLock.wait(10 * 1000)
                    } catch (de: Exception) {
                        Logger.d(
                            "ByodService",
                            "catch exception when wait stop finish\n" + Log.getStackTraceString(de)
                        )
                    }
                    Logger.i("ByodService", "camera stop finished continue create source ")
                }
            }

            // The internal accept code is never sent to the client; onFunResponseGet turns it into
            // onByodRequestAccept.
            onFunResponseGet(
                this@ByodLogic.currentSession!!.channelIp,
                ByodFunResponse().apply {
                    result = if (cameraStatus == 10) FUNCTION_INTERNAL_RESULT_PERMISSION_ACCEPT
                    else FUNCTION_RESULT_IN_USE
                }
            )
        }
    }

    /**
     * Asks the UI to show the permission prompt for this client. posX 0 selects showing here, and
     * posX 1 selects closing in cancelMasteringDialog. offsetX carries the requesting device type
     * from requestingType.
     */
    private fun showMasteringDialog(channelIp: String, message: Message, deviceType: Int) {
        //显示弹窗
        val action = ScreenSettingAction(
            "ConfigLogic.action_notify_mastering_tip",
            channelIp, message
        ).apply {
            posX = 0
            locked = false
            offsetX = deviceType
        }
        EventBus.getInstance().post(action)
        isPermissionDialogShowing = true
    }

    /**
     * Posts the close variant of the same action, addressed with the session's channel IP, so
     * currentSession must be non-null; both callers check this first.
     */
    private fun cancelMasteringDialog() {
        val message =
            Message().apply { commandType = 18 }
        //关闭当前弹窗
        val action = ScreenSettingAction(
            "ConfigLogic.action_notify_mastering_tip",
            currentSession!!.channelIp, message
        ).apply {
            posX = 1
            locked = false
        }
        EventBus.getInstance().post(action)
        isPermissionDialogShowing = false
    }

    /**
     * Registers a pending device message of commandType 18 for the client before deciding. In
     * mastering mode the user must answer a dialog; otherwise the request goes straight to
     * checkCameraStatus. onByodRequestAccept later updates this message, and resetCurrentSession
     * removes it.
     */
    private fun verifyForPermissionMode(channelIp: String) {
        Logger.d("ByodFun", "verify for permission mode: $isMasteringMode deviceType: $callDeviceType")
        val message =
            Message().apply { commandType = 18 }

        AppContext.getDeviceManager().addDeviceMessage(channelIp, message)
        if (isMasteringMode) {
            showMasteringDialog(channelIp, message, callDeviceType)
        } else {
            checkCameraStatus()
        }
    }

    /**
     * Handles a prepare request in three cases. With no session, the request becomes the session
     * and goes to verification. With the same sessionId, each non-empty device id is handled: a
     * new slot is granted at once, a different id becomes a switch, and a repeated id aborts. Any
     * other sessionId gets FUNCTION_RESULT_IN_USE and leaves the current session untouched.
     */
    private fun onRequestPrepareVerify(
        channelIp: String,
        prepareRequest: ByodPrepareRequest,
    ) {
        val videoDeviceId = prepareRequest.videoDeviceId
        val audioDeviceId = prepareRequest.audioDeviceId
        Logger.i(
            "ByodFun",
            "onRequestPrepareSync channelIp: $channelIp, request: $prepareRequest videId: $videoDeviceId audioId: $audioDeviceId",
        )

        // Set before the session check, so even a request refused as in use changes the type that
        // later toasts and dialogs read.
        callDeviceType = requestingType(prepareRequest)

        if (currentSession == null) {
            Logger.d("ByodFun", "current session null, first request")
            // The session copies the request's ids, then gets the channel IP and the device
            // manager's name for that channel; resetCurrentSession later removes the device
            // message by this name.
            currentSession = ByodSession.copyFrom(prepareRequest)
            currentSession!!.channelIp = channelIp
            currentSession!!.deviceIdentifier =
                AppContext.getDeviceManager().getDeviceName(channelIp)
            verifyForPermissionMode(channelIp)
            return
        }

        if (currentSession!!.sessionId == prepareRequest.sessionId) {

            // Example: with session camera "0", a request for camera "1" calls
            // pendingSwitchCamera("1") and sends no response here. A request for "0" again returns
            // at once, which also skips the audio check below.
            if (!TextUtils.isEmpty(prepareRequest.videoDeviceId)) {
                Logger.d("ByodFun", "video deviceId not null")
                if (TextUtils.isEmpty(currentSession!!.videoDeviceId)) {
                    currentSession!!.videoDeviceId = prepareRequest.videoDeviceId
                    // Filling an empty slot goes through the internal accept, which calls
                    // startForegroundService again with both stored ids.
                    onFunResponseGet(
                        currentSession!!.channelIp,
                        ByodFunResponse().apply { result = FUNCTION_INTERNAL_RESULT_PERMISSION_ACCEPT },
                    )
                } else if (currentSession!!.videoDeviceId != prepareRequest.videoDeviceId) {
                    pendingSwitchCamera(prepareRequest.videoDeviceId)
                } else {
                    Logger.e("ByodFun", "duplicate video request, just abort")
                    return
                }
            }

            // Same three cases for the microphone; for a request naming both devices, this runs
            // only if the video branch did not return.
            if (!TextUtils.isEmpty(prepareRequest.audioDeviceId)) {
                Logger.d("ByodFun", "audio deviceId not null")
                if (TextUtils.isEmpty(currentSession!!.audioDeviceId)) {
                    //第一次投这一路音源
                    Logger.d("ByodFun", "current session audioDeviceId null first cast")
                    currentSession?.audioDeviceId = prepareRequest.audioDeviceId
                    onFunResponseGet(
                        currentSession!!.channelIp,
                        ByodFunResponse().apply { result = FUNCTION_INTERNAL_RESULT_PERMISSION_ACCEPT },
                    )
                } else if (currentSession!!.audioDeviceId != prepareRequest.audioDeviceId) {
                    //换到另一路音源
                    pendingSwitchMic(prepareRequest.audioDeviceId)
                } else {
                    Logger.e("ByodFun", "duplicate audio request, just abort")
                    return
                }
            }
            // Same-session requests never fall through to the in-use reply below.
            return
        }

        //已有其他会话在使用
        Logger.d("ByodFun", "there is a device in byod type: ${requestingType(prepareRequest)}")
        // Sent to the requester's channel, but onFunResponseGet stamps it with the current
        // session's sessionId. As an in-use result, it leads only to the toast, not to a reset.
        onFunResponseGet(channelIp, ByodFunResponse().apply { result = FUNCTION_RESULT_IN_USE })
    }

    /**
     * Video wins: a request with both ids counts as 1. Only a request without a video id counts as
     * 2, even when its audio id is also empty.
     */
    private fun requestingType(request: ByodPrepareRequest): Int {
        if (!TextUtils.isEmpty(request.videoDeviceId)) {
            return 1
        }

        return 2
    }

    /**
     * Builds the reply to a list request. Filter 1 lists microphones, 2 lists cameras, and
     * anything else lists all devices. resultType is 100, or 101 with an empty array when the
     * lookup throws. The total device count is stored in currentCameraNum on every call, whatever
     * the filter, so onDeviceListRefreshed compares against the latest reply.
     */
    private fun onRequestDeviceList(channelIp: String, filter: Int) {
        Logger.d("ByodFun", "onRequestDeviceList: $filter")
        BluetoothPrecheck.refresh()
        var resultState = 100
        val deviceList: Array<ByodDevice> = when (filter) {
            1 -> try {
                ByodManager.getMicInfo(audioManager)
            } catch (e: Exception) {
                resultState = 101
                emptyArray()
            }

            2 -> try {
                ByodManager.getCameraInfo(cameraManager)
            } catch (e: Exception) {
                resultState = 101
                emptyArray()
            }

            else -> try {
                ByodManager.getAllByodDevice(cameraManager, audioManager)
            } catch (e: Exception) {
                e.printStackTrace()
                resultState = 101
                emptyArray()
            }
        }
        currentCameraNum = ByodManager.getByodDeviceCount(cameraManager, audioManager)
        Logger.d("ByodFun", "deviceList: ${deviceList.contentToString()}")

        val deviceListResponse = SystemUtil.buildMessageOfClass(
            DeviceListResponse::class.java,
            18,
            101
        ).apply {
            resultType = resultState
            devices = deviceList
            // Taken from the array, so a failed lookup reports 0 devices.
            deviceCount = deviceList.size
        }

        Logger.d("ByodFun", "byod response: $deviceListResponse")
        sendMessage(deviceListResponse, channelIp)
    }

    /**
     * Needs currentSession. The cameraId or micId extra may be null when only one device is
     * granted. key_start_for carries the same caller string that the first subscription in
     * registerObserver filters on.
     */
    private fun startCameraService() {
        Logger.d("ByodFun", "start Byod service: $currentSession")
        val intent = Intent(context, ByodService::class.java)
        intent.putExtra("current_session", currentSession!!.sessionId)
        intent.putExtra("cameraId", currentSession!!.videoDeviceId)
        intent.putExtra("micId", currentSession!!.audioDeviceId)
        intent.putExtra("key_start_for", "caller_talretec_share")
        serviceIntent = intent

        // On Android, a service started this way must call startForeground soon after, or the
        // system stops the app.
        context.startForegroundService(intent)
    }

    /**
     * Handles the dialog answer. The empty channel IP makes onFunResponseGet fall back to the
     * session's channel. Accept goes through the internal accept code to start the service. Reject
     * sends FUNCTION_RESULT_REFUSED, which drops the whole session.
     */
    private fun handleOnPermissionDialog(accept: Boolean) {
        Logger.d("ByodFun", "permission dialog accept: $accept")
        isPermissionDialogShowing = false

        if (accept) {
            onFunResponseGet("", ByodFunResponse().apply { result = FUNCTION_INTERNAL_RESULT_PERMISSION_ACCEPT })
            FridayUtil.trackEventMap(
                "server_message_Device_Sync_request",
                mapOf("result_str" to "Agree")
            )
        } else {
            onFunResponseGet("", ByodFunResponse().apply { result = FUNCTION_RESULT_REFUSED })
            FridayUtil.trackEventMap(
                "server_message_Device_Sync_request",
                mapOf("result_str" to "Reject")
            )
        }
    }

    /**
     * Sets the session status to 2, starts ByodService with the stored ids, and updates the
     * client's pending device message. The stream servers are not opened here; that waits for the
     * service's boot-complete events.
     */
    private fun onByodRequestAccept() {
        Logger.d("ByodFun", "onVerifySucceed===")

        currentSession!!.status = 2
        startCameraService()

        AppContext.getDeviceManager().apply {
            modifyDeviceMessageState(
                currentSession!!.channelIp, 18,
                2, false
            )
        }
    }

    /**
     * Central exit for every function result. The internal accept is intercepted and never sent.
     * Any other result gets the header fields and the current session's id, which needs a non-null
     * session. It goes to the given channel, or to the session's channel if that is empty. Then
     * FAILED keeps the session while either device id remains, REFUSED and NOT_SUPPORT drop it,
     * and the others only lead to the non-mastering toast.
     */
    private fun onFunResponseGet(channelIp: String, byodFunResponse: ByodFunResponse) {
        Logger.d("ByodFun", "onVerifyResultGet channelIp: $channelIp byodFunResponse: $byodFunResponse deviceType: $callDeviceType")
        if (byodFunResponse.result == FUNCTION_INTERNAL_RESULT_PERMISSION_ACCEPT) {
            onByodRequestAccept()
            return
        }

        byodFunResponse.apply {
            commandType = 18
            commandId = 103
            version = 71
            // Stamped before the cleanup below, so the reply still carries the session id even
            // when the reset then drops the session.
            sessionId = currentSession!!.sessionId
        }

        val targetIp = if (TextUtils.isEmpty(channelIp)) currentSession!!.channelIp else channelIp
        sendMessage(byodFunResponse, targetIp)

        // Example: a camera failure arrives with videoDeviceId already null. If the audio id is
        // still set, the FAILED reset keeps the session for the microphone.
        when (byodFunResponse.result) {
            FUNCTION_RESULT_FAILED -> {
                resetCurrentSession(isCheckInternalDeviceId = true)
            }

            FUNCTION_RESULT_REFUSED, FUNCTION_RESULT_NOT_SUPPORT -> {
                resetCurrentSession(false)
            }

            else -> showToastWarnForNotPermissionMode(channelIp)
        }
    }

    /**
     * removeDeviceMessage runs on every call, even when the session is kept. With
     * isCheckInternalDeviceId the session is dropped only when both device ids are empty; without
     * it, the session is always dropped. If removeDeviceMessage throws, the exception is logged and
     * the session stays.
     */
    private fun resetCurrentSession(isCheckInternalDeviceId: Boolean = false) {
        Logger.d("ByodFun", "stop current session $isCheckInternalDeviceId")
        if (currentSession == null) return

        try {
            AppContext.getDeviceManager().removeDeviceMessage(
                currentSession!!.deviceIdentifier, 18
            )
            if (isCheckInternalDeviceId) {
                if (TextUtils.isEmpty(currentSession?.videoDeviceId)) {
                    if (TextUtils.isEmpty(currentSession?.audioDeviceId)) {
                        currentSession = null
                    }
                }
            } else {
                currentSession = null
            }
        } catch (e: Exception) {
            Logger.e("ByodFun", "catch ex\n${Log.getStackTraceString(e)}")
        }
    }

    /**
     * An empty channel only adds an extra log line; the message is still passed to sendToClient.
     */
    private fun sendMessage(message: Message, channelIP: String?) {
        if (TextUtils.isEmpty(channelIP)) {
            Logger.d("ByodFun", "mock send $message")
        }
        Logger.d("ByodFun", "send $message channelIp: $channelIP")
        AppContext.getServerManager().getCommandServer().sendToClient(channelIP, message)
    }

    /**
     * Hands one encoded video buffer of the given size, with its timestamp, to the video stream
     * server.
     */
    private fun sendPackage(data: ByteArray, size: Int, timeStamp: Long) {
        byodVideoServer.sendMessage(data, size, timeStamp)
    }

    /**
     * Dispatches by commandId: 1 list, 2 prepare, 4 control; other ids are ignored. Each cast
     * assumes the message class matches its id and throws ClassCastException otherwise.
     */
    private fun handleCommand(channelIp: String, message: Message) {

        val threadName = Thread.currentThread().name
        Logger.d(
            "ByodFun",
            "ByodLogic handle command channelIp: $channelIp message: $message at thread: $threadName"
        )

        when (message.commandId.toInt()) {
            1 -> {
                val deviceListRequest = message as DeviceListRequest
                onRequestDeviceList(channelIp, deviceListRequest.filter)
            }
            2 -> {
                val prepareRequest = message as ByodPrepareRequest
                onRequestPrepareVerify(channelIp, prepareRequest)
            }
            4 -> {
                val controlRequest = message as ControlRequest
                onControlCommand(channelIp, controlRequest)
            }
            else -> {
            }
        }
    }

    /**
     * Type 9 cancels the dialog and drops the session, and is handled even when there is no
     * session. Every other type needs a session and becomes a ByodAction via
     * ByodAction.getActionFromType, with encoders attached when it starts recording. For type 2,
     * the action is posted first, and only then do the servers stop and the session reset.
     */
    private fun onControlCommand(channelIp: String, controlRequest: ControlRequest) {
        Logger.i("ByodFun", "onControlCommand $channelIp $controlRequest")

        //取消授权弹窗并结束当前会话
        if (controlRequest.type == 9) {
            // Closes the dialog whenever a session exists, whether or not the dialog is showing.
            if (currentSession != null) cancelMasteringDialog()
            resetCurrentSession()
            return
        }

        if (currentSession == null) return

        EventBus.getInstance().let {
            val action = ByodAction(
                ByodAction.getActionFromType(controlRequest.type),
                currentSession!!.sessionId,
                extraInfo = controlRequest.extraInfo
            )

            fillEncoder(action, controlRequest)
            Logger.d("ByodFun", "send: $action")
            it.post(action)


            if (controlRequest.type == 2) {
                internalStopByod(controlRequest)
            }
        }
    }

    /**
     * Attaches encoder callbacks only to start_record actions. Target 1 gets the video observer, 2
     * the audio observer, and 3 both. A missing extraInfo, or any other target, falls back to
     * video only; an unknown target is also logged as an error.
     */
    private fun fillEncoder(action: ByodAction, controlRequest: ControlRequest) {
        if (action.action == "ByodLogic.action_start_record") {
            if (controlRequest.extraInfo == null) {
                action.videoEncoderCallback = videoEncoderObserver
            } else {
                when (controlRequest.extraInfo.target) {
                    2 -> action.audioEncoderCallback =
                        audioEncoderObserver

                    1 -> action.videoEncoderCallback =
                        videoEncoderObserver

                    3 -> {
                        action.videoEncoderCallback = videoEncoderObserver
                        action.audioEncoderCallback = audioEncoderObserver
                    }

                    else -> {
                        Logger.e("ByodFun", "unknown target: " + action.extraInfo?.target.toString())
                        action.videoEncoderCallback = videoEncoderObserver
                    }
                }
            }
        }
    }

    /**
     * Stops by target. Example: with camera "0" and mic "m1", target 1 stops the video server and
     * clears the camera id, and the checked reset keeps the session because the mic id remains. A
     * later target 2 clears the mic too, and the session is dropped. Target 3, null or any other
     * value stops both servers and drops the session unconditionally.
     */
    private fun internalStopByod(controlRequest: ControlRequest) {
        Logger.d("ByodFun", "internalStopByod")

        when (controlRequest.extraInfo?.target) {
            1 -> {
                Logger.d("ByodFun", "stop camera")
                byodVideoServer.stop()
                currentSession?.videoDeviceId = null
                resetCurrentSession(isCheckInternalDeviceId = true)
            }

            2 -> {
                Logger.d("ByodFun", "stop mic")
                byodAudioServer.stop()
                currentSession?.audioDeviceId = null
                resetCurrentSession(isCheckInternalDeviceId = true)
            }

            else -> {
                Logger.d("ByodFun", "stop all")
                byodVideoServer.stop()
                byodAudioServer.stop()
                resetCurrentSession()
            }
        }
    }

    /**
     * Asks the capture side to move the session to another camera. The stored videoDeviceId is not
     * changed here; it is written only in onCameraStartResult.
     */
    private fun pendingSwitchCamera(videoId: String) {
        Logger.d("ByodFun", "pendingSwitchCamera: $videoId")
        EventBus.getInstance().let {
            val action = ByodAction("ByodLogic.action_switch_camera", currentSession!!.sessionId)
            action.obj = videoId
            it.post(action)
        }
    }

    /**
     * Same for the microphone; the stored audioDeviceId is written only in onMicStartResult.
     */
    private fun pendingSwitchMic(micId: String) {
        Logger.d("ByodFun", "pendingSwitchMic: $micId")
        EventBus.getInstance().let {
            val action = ByodAction("ByodLogic.action_switch_mic", currentSession!!.sessionId)
            action.obj = micId
            it.post(action)
        }
    }

    /**
     * Tells the session's client that the capture service is in use. Needs a current session;
     * IN_USE keeps the session and can show the toast.
     */
    private fun onByodServiceInUse() {
        Logger.d("ByodFun", "onByodServiceInUse, show dialog and close session")
        onFunResponseGet(currentSession!!.channelIp, ByodFunResponse().apply { result = FUNCTION_RESULT_IN_USE })
    }

    /**
     * Result 1 is reported as a mic start failure. The AudioResult of 103 is not 100, so
     * onMicStartResult sends FAILED and clears the mic id before the audio server stops. Other
     * results are ignored.
     */
    private fun onMicCaptureResult(result: Int) {
        Logger.d("ByodService", "onMicCaptureResult===")
        if (result == 1) {
            onMicStartResult(AudioResult().apply { resultType = 103 }, currentSession?.audioDeviceId)
            byodAudioServer.apply {
                stop()
            }
        }
    }

    /**
     * A device lost while open is reported as a start failure. Example: target 1 builds a
     * VideoResult of 104, which is neither 100 nor 900, so the client gets FUNCTION_RESULT_FAILED,
     * the camera id is cleared, and then the video server stops. Targets other than 1 and 2 do
     * nothing.
     */
    private fun onOpeningDeviceDisconnect(deviceId: String, target: Int) {
        Logger.d("ByodFun", "onOpeningDeviceDisconnect $deviceId target: $target")
        when (target) {
            1 -> {
                onCameraStartResult(VideoResult().apply { resultType = 104 }, deviceId)
                byodVideoServer.stop()
            }

            2 -> {
                onMicStartResult(AudioResult().apply { resultType = 104 }, deviceId)
                byodAudioServer.stop()
            }
        }
    }

    /**
     * Reports the camera start outcome. A resultType other than 100 answers NOT_SUPPORT for 900,
     * which drops the session, and FAILED otherwise, which keeps it while a mic remains. On
     * success, the reply carries the video server's port. An already open server answers at once;
     * otherwise the reply is sent from the server's address listener after start().
     */
    private fun onCameraStartResult(videoResult: VideoResult, cameraId: String) {
        Logger.d("ByodFun", "onCameraStartResult: $videoResult")
        if (currentSession == null) {
            return
        }

        if (videoResult.resultType != 100) {
            onFunResponseGet(
                currentSession!!.channelIp,
                SystemUtil.buildMessageOfClass(
                    ByodFunResponse::class.java,
                    18,
                    103
                ).apply {
                    sessionId = currentSession?.sessionId
                    result = if (videoResult.resultType == 900) {
                        FUNCTION_RESULT_NOT_SUPPORT
                    } else {
                        FUNCTION_RESULT_FAILED
                    }
                    video = videoResult
                    // Cleared inside apply, which runs while the argument is built and so before
                    // onFunResponseGet runs; the FAILED reset therefore already sees the camera
                    // slot empty.
                    currentSession!!.videoDeviceId = null
                },
            )
            return
        }

        val funResponse = SystemUtil.buildMessageOfClass(
            ByodFunResponse::class.java,
            18,
            103
        ).apply {
            sessionId = currentSession?.sessionId
            result = FUNCTION_RESULT_SUCCEED
            video = videoResult
        }

        // An open server keeps its port, so the reply can go out without waiting.
        if (byodVideoServer.isOpend()) {
            Logger.d("ByodFun", "byodVideoServer isOpend call back")
            currentSession!!.videoDeviceId = cameraId
            videoResult.serverPort = byodVideoServer.getPort()
            onFunResponseGet(currentSession!!.channelIp, funResponse)
            return
        }

        // The listener is added before start() and reads currentSession when the port arrives, so
        // the session must still exist at that point.
        byodVideoServer.addSocketAddressListener {
            Logger.i("ByodFun", "onByodVideoServer started: $it")
            videoResult.serverPort = it
            onFunResponseGet(currentSession!!.channelIp, funResponse)
        }
        currentSession!!.videoDeviceId = cameraId
        byodVideoServer.start()
    }

    /**
     * Same as the camera path, with two differences: any non-100 result gives FAILED, and there is
     * no already-open check. On success the listener is always added, start() is always called,
     * and the reply waits for the port.
     */
    private fun onMicStartResult(audioResult: AudioResult, micId: String?) {
        Logger.d("ByodFun", "onMicStartResult: $audioResult  （currentSession == null）: ${currentSession == null} micId: $micId")

        if (currentSession == null) {
            return
        }

        if (audioResult.resultType != 100) {
            onFunResponseGet(
                currentSession!!.channelIp,
                SystemUtil.buildMessageOfClass(
                    ByodFunResponse::class.java,
                    18,
                    103
                ).apply {
                    sessionId = currentSession?.sessionId
                    result = FUNCTION_RESULT_FAILED
                    audio = audioResult
                    currentSession!!.audioDeviceId = null
                },
            )
            return
        }

        val funResponse = SystemUtil.buildMessageOfClass(
            ByodFunResponse::class.java,
            18,
            103
        ).apply {
            sessionId = currentSession?.sessionId
            result = FUNCTION_RESULT_SUCCEED
            audio = audioResult
        }

        byodAudioServer.addSocketAddressListener {
            Logger.i("ByodFun", "onByodAudioServer started: $it")
            audioResult.serverPort = it
            onFunResponseGet(currentSession!!.channelIp, funResponse)
        }
        currentSession!!.audioDeviceId = micId
        byodAudioServer.start()
    }

    /**
     * Runs on a new thread from the second subscription. Status 10 wakes any checkCameraStatus
     * wait; other values only update the field.
     */
    private fun onCameraStatusChanged(status: Int) {
        Logger.d("ByodFun", "onCameraStatusChanged: $status")
        cameraStatus = status
        if (cameraStatus == 10) {
            //收到这个状态的时候camera应该已经释放了
            synchronized(cameraStopLock) {
                Logger.d("ByodService", "stop finished, release lock")
                cameraStopLock.notifyAll()
            }
        }
    }

    private fun onCameraCaptureResult(result: Int) {
    }

    /**
     * Stops streaming by feeding a synthetic type 2 control request into onControlCommand. That
     * posts the stop action and calls internalStopByod for the target, which is 3 (both devices)
     * by default. With isNotify, the client first gets a ByodStopRequest carrying the reason; this
     * needs a current session for its channel IP.
     */
    private fun stopByod(sessionId: String?, reason: Int, isNotify: Boolean, target: Int = 3) {
        Logger.d("ByodFun", "stop byod sessionId: $sessionId reason: $reason isNotify: $isNotify")
        if (isNotify) {
            val message = SystemUtil.buildMessageOfClass(
                ByodStopRequest::class.java,
                18,
                104
            ).apply {
                this.sessionId = sessionId
                this.reason = reason
            }
            sendMessage(message, currentSession!!.channelIp)
        }

        if (currentSession == null) return

        onControlCommand(
            currentSession!!.channelIp,
            ControlRequest().apply {
                type = 2
                extraInfo = ControlRequest.ExtraInfo().apply {
                    this.target = target
                }
            }
        )
    }

    /**
     * Example: the last list reply counted 3 devices and 4 are now present, so every connected
     * ScreenState address gets a full list (filter 3). That reply also stores 4 in
     * currentCameraNum, so the next refresh at 4 devices sends nothing.
     */
    private fun onDeviceListRefreshed() {
        Logger.d("ByodFun", "onDeviceListRefreshed")
        val size = ByodManager.getByodDeviceCount(cameraManager, audioManager)
        Logger.d("ByodFun", " size: $size currentCameraNum: $currentCameraNum")

        if (ByodManager.getByodDeviceCount(cameraManager, audioManager) != currentCameraNum) {
            //自动触发一次设备列表查询
            AppContext.getDeviceManager().deviceAddresses.filterIsInstance<ScreenState>().forEach {
                onRequestDeviceList(it.ip, 3)
            }
        }
    }

    /**
     * Feeds encoded video to the video stream server. An encoder error stops only the camera side,
     * with reason 4 and no message to the client.
     */
    inner class VideoEncoderObserver : EncodeObserver {
        override fun onError(errorCode: Int, errorMsg: String?) {
            Logger.d("ByodFun", "onError: $errorCode $errorMsg")
            if (currentSession == null) return
            stopByod(currentSession!!.sessionId, 4, false, 1)
        }

        override fun onFrame(data: ByteArray, size: Int, timeStamp: Long) {
            sendPackage(data, size, timeStamp)
        }

        /**
         * Splits the codec config buffer at the last start code, working on hex text. Example:
         * 00000001AABB00000001CCDD gives 00000001AABB, then 00000001CCDD, both sent with the same
         * timestamp. The hex text must contain PPS_PREFIX.
         */
        override fun onSpsPps(data: ByteArray, size: Int, timeStamp: Long) {
            Logger.d("ByodFun", "onSpsPps: $size  $timeStamp ${this.hashCode()}")

            // Only the first size bytes are converted, so they are copied out first.
            val temp = ByteArray(size)
            System.arraycopy(data, 0, temp, 0, size)

            val spsPps = HexUtils.bytesToHex(temp)

            //最后一个起始码之前为sps，之后为pps
            val headerSps = spsPps.substring(0, spsPps.lastIndexOf(PPS_PREFIX))
            val headerPps = spsPps.substring(spsPps.lastIndexOf(PPS_PREFIX))

            val spsBytes = HexUtils.hexToBytes(headerSps)
            val ppsBytes = HexUtils.hexToBytes(headerPps)

            sendPackage(spsBytes, spsBytes.size, timeStamp)
            sendPackage(ppsBytes, ppsBytes.size, timeStamp)
        }
    }

    /**
     * Receives encoded audio and sends each sample to the audio server. An encoder error stops
     * only the microphone side, with reason 4.
     */
    inner class AudioEncoderObserver : EncoderCallback {
        override fun onEncoderStart() {
            Logger.d("ByodFun", "onEncoderStart")
        }

        override fun onEncoderStop() {
            Logger.d("ByodFun", "onEncoderStop")

        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            Logger.e("ByodFun", "onError errorCode: $errorCode $errorMsg")
            if (currentSession == null) return
            stopByod(currentSession!!.sessionId, 4, false, 2)
        }

        override fun onSampleData(data: ByteArray, timeStamp: Long) {
            // Each sample is wrapped in a pooled audio unit sized to the whole array, with no
            // channel given.
            byodAudioServer.sendMessage(AudioUnitDataPool.obtainAudioUnit(data.size, timeStamp, data), null)

        }

    }

    /**
     * Builds synthetic requests for manual testing and sends them through handleCommand, addressed
     * with the first local device's IP. Each branch assumes its data exists: a ScreenState as the
     * first local device, two microphones for sync and mic switching, two cameras for camera
     * switching, and an active session for the switch and control branches.
     */
    inner class DebugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Logger.d("ByodFun", "receive action: ${intent.action}")

            when (intent.action) {
                DEBUG_ACTION_GET_DEVICE_LIST -> {
                    val allState = intent.getIntExtra("filter", 3)
                    handleCommand(
                        (AppContext.getDeviceManager().localDevices[0] as ScreenState).ip,
                        DeviceListRequest(allState).apply {
                            commandId = 1
                        },
                    )
                }

                DEBUG_ACTION_REQUEST_SYNC -> {
                    handleCommand(
                        (AppContext.getDeviceManager().localDevices[0] as ScreenState).ip,
                        ByodPrepareRequest().apply {
                            commandId = 2
                            // A fresh random session id, so while another session is active the
                            // reply is FUNCTION_RESULT_IN_USE.
                            this.sessionId = UUID.randomUUID().toString()
                            this.audioDeviceId = ByodManager.getMicInfo(audioManager)[1].deviceId
                        },
                    )
                }

                DEBUG_SWITCH_CAMERA -> {
                    handleCommand(
                        (AppContext.getDeviceManager().localDevices[0] as ScreenState).ip,
                        ByodPrepareRequest().apply {
                            commandId = 2
                            this.sessionId = currentSession!!.sessionId
                            // Toggles between the first two cameras: if the session uses the first
                            // one, the second is requested; otherwise the first.
                            this.videoDeviceId =
                                if (currentSession!!.videoDeviceId == cameraManager.cameraIdList[0]) cameraManager.cameraIdList[1] else cameraManager.cameraIdList[0]
                        },
                    )
                }

                DEBUG_SWITCH_MIC -> {
                    handleCommand(
                        (AppContext.getDeviceManager().localDevices[0] as ScreenState).ip,
                        ByodPrepareRequest().apply {
                            commandId = 2
                            this.sessionId = currentSession!!.sessionId
                            this.audioDeviceId =
                                if (currentSession!!.audioDeviceId == ByodManager.getMicInfo(
                                        audioManager
                                    )[0].deviceId
                                ) ByodManager.getMicInfo(audioManager)[1].deviceId
                                else ByodManager.getMicInfo(audioManager)[0].deviceId
                        },
                    )
                }

                DEBUG_ACTION_REQUEST_CONTROL -> {
                    handleCommand(
                        (AppContext.getDeviceManager().localDevices[0] as ScreenState).ip,
                        ControlRequest().apply {
                            commandId = 4
                            this.sessionId = currentSession!!.sessionId
                            // The type defaults to 1, and the target is fixed at 2, the
                            // microphone.
                            this.type =
                                intent.getIntExtra(
                                    "key_type",
                                    1,
                                )
                            this.extraInfo = ControlRequest.ExtraInfo().apply {
                                this.target = 2
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Sets up three subscriptions. The first takes commands and service reports carrying the
     * caller string set in startCameraService, and runs them one at a time on Schedulers.single().
     * The second uses new threads, so a camera-status change can release a waiting
     * checkCameraStatus; stop requests are moved back onto the single scheduler. The third stops
     * the session when its device reports status 2 or 3.
     */
    override fun registerObserver() {
        Logger.d("ByodFun", "ByodLogic registerObserver===")
        mCompositeDisposable.add(
            EventBus.subscribeAction(
                ByodAction::class.java, "ByodLogic.action_command",
                "ByodLogic.action_camera_boot_complete",
                "ByodLogic.action_prepare_request_result", "ByodLogic.action_camera_disconnect",
                "ByodLogic.action_mic_boot_complete", "ByodLogic.action_notify_service_in_use",
                "ByodLogic.action_mic_capture_result", "ByodLogic.action_camera_capture_result"
            ).filter { it.caller == "caller_talretec_share" }.observeOn(Schedulers.single()).subscribe {
                when (it.action) {
                    "ByodLogic.action_notify_service_in_use" -> onByodServiceInUse()
                    "ByodLogic.action_mic_capture_result" -> onMicCaptureResult(it.arg1)
                    "ByodLogic.action_command" -> handleCommand(it.channelIp, it.message)
                    "ByodLogic.action_prepare_request_result" -> handleOnPermissionDialog(it.obj as Boolean)
                    "ByodLogic.action_camera_disconnect" -> onOpeningDeviceDisconnect(
                        it.obj as String,
                        it.extraInfo!!.target
                    )

                    "ByodLogic.action_camera_boot_complete" -> onCameraStartResult(
                        it.obj as VideoResult,
                        it.identifier
                    )

                    "ByodLogic.action_mic_boot_complete" -> onMicStartResult(
                        it.obj as AudioResult,
                        it.identifier
                    )

                    "ByodLogic.action_camera_capture_result" -> onCameraCaptureResult(it.arg1)
                    else -> {
                        Logger.e("ByodFun", "ByodLogic unknown action: ${it.action}")
                    }
                }
            })

        mCompositeDisposable.add(
            EventBus.subscribeAction(
                ByodAction::class.java, "ByodLogic.action_stop_byod",
                "ByodLogic.action_device_list_refresh", "ByodLogic.action_camera_status_change"
            ).observeOn(Schedulers.newThread()).subscribe {
                when (it.action) {
                    "ByodLogic.action_stop_byod" -> {
                        // Moved onto the single scheduler so a stop never runs alongside a prepare
                        // or control command. obj decides whether the client is told, and arg1 is
                        // the reason.
                        Schedulers.single().scheduleDirect {
                            if (currentSession != null) {
                                stopByod(currentSession!!.sessionId, it.arg1, it.obj as Boolean)
                            }
                        }
                    }

                    "ByodLogic.action_device_list_refresh" -> onDeviceListRefreshed()

                    "ByodLogic.action_camera_status_change" -> onCameraStatusChanged(it.arg1)

                }
            })


        mCompositeDisposable.add(
            EventBus.getInstance().observeEvent(ConfigAction::class.java)
                .filter(ActionFilter("ConnectLogic.action_device_status"))
                .observeOn(Schedulers.single()).subscribe {
                    // retries carries the device status here; only 2 and 3 are acted on.
                    when (it.retries) {
                        2, 3 -> {
                            try {
                                // return@subscribe leaves only this event's handler.
                                if (currentSession == null || currentSession!!.deviceIdentifier != it.identifier) return@subscribe
                                if (isPermissionDialogShowing) cancelMasteringDialog()
                                // Stops both devices with reason 1 and no message to the client.
                                stopByod(currentSession!!.sessionId, 1, false, 3)
                            } catch (e: Exception) {
                                Logger.e("ByodFun", "catch ex\n${Log.getStackTraceString(e)}")
                            }
                        }
                        else -> Logger.e(
                            "ByodFun",
                            "didn't care status: ${it.retries}"
                        )
                    }
                })
    }

    /**
     * clear() disposes the subscriptions but keeps the container usable, so registerObserver can
     * be called again later.
     */
    override fun removeObserver() {
        mCompositeDisposable.clear()
    }

    override fun runOnUIThread(function: () -> Unit) {
        super.runOnUIThread(function)
    }

    /**
     * Also run from init; later calls pick up preference changes for the next request.
     */
    override fun updateControlMode() {
        isMasteringMode = PreferenceStore.isMasteringEnabled()
        Logger.d("ByodFun", "update control mode: $isMasteringMode")
    }

    /**
     * In non-mastering mode only, shows a toast naming the client and the device type. It fires
     * for any result reaching the last branch of onFunResponseGet, including success. The client
     * name is looked up by channel IP and falls back to an empty string.
     */
    private fun showToastWarnForNotPermissionMode(channelIp: String) {
        if (isMasteringMode) return
        runOnUIThread {
            if (ByodDeviceType.isByodDeviceType(callDeviceType)) {
                // Type 1 is named as camera; any other BYOD type is named as microphone.
                val deviceName = if (callDeviceType == 1) {
                    context.getString(R.string.common_string_camera)
                } else {
                    context.getString(R.string.common_string_microphone)
                }
                CustomToast.Builder(context).setText(
                    context.getString(
                        R.string.fun_byod_device_call_tips,
                        AppContext.getDeviceManager().getDeviceInfo(channelIp)?.deviceName ?: "",
                        deviceName
                    )
                ).build().show()
            }
        }
    }


    /**
     * 100 to 104 are results sent to clients. 1001 stays internal and becomes onByodRequestAccept
     * before anything is sent. PPS_PREFIX is the hex text of the four-byte start code used to
     * split codec config.
     */
    companion object {
        const val FUNCTION_RESULT_SUCCEED = 100
        const val FUNCTION_RESULT_FAILED = 101
        const val FUNCTION_RESULT_REFUSED = 102
        const val FUNCTION_RESULT_IN_USE = 103
        const val FUNCTION_RESULT_NOT_SUPPORT = 104
        private const val PPS_PREFIX = "00000001"
        const val FUNCTION_INTERNAL_RESULT_PERMISSION_ACCEPT = 1001
        const val DEBUG_ACTION_GET_DEVICE_LIST = "com.renvivex.byod.action.DEBUG_LIST"
        const val DEBUG_ACTION_REQUEST_SYNC = "com.renvivex.byod.action.REQUEST_SYNC"
        const val DEBUG_ACTION_REQUEST_CONTROL = "com.renvivex.byod.action.REQUEST_CONTROL"
        const val DEBUG_SWITCH_CAMERA = "com.renvivex.byod.action.SWITCH_CAMERA"
        const val DEBUG_SWITCH_MIC = "com.renvivex.byod.action.SWITCH_MIC"

    }
}
