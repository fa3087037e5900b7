/*
 * Exposes a local camera and microphone as data sources for a ByodServer registered on a Crcp.
 * When the server asks for a source, the returned source starts ByodService with a camera or mic
 * id. It then blocks on a lock until an EventBus status or result event arrives or 10 seconds
 * pass. Events come through two subscriptions made in registerObserver: one runs on the main
 * thread and is filtered to this producer's caller tag, the other runs on an io thread. Encoded
 * frames and audio samples come back through the encoder observers and go into the senders the
 * server installed, and accepted sessions are kept in maps so they can be stopped later.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.byod

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.AppContext
import com.evrebex.maxhub.crcp.Crcp
import com.evrebex.maxhub.crcp.byod.server.ByodServer
import com.evrebex.maxhub.crcp.byod.server.ErrorNotifier
import com.evrebex.maxhub.crcp.byod.server.IByodServerListener
import com.evrebex.maxhub.crcp.byod.server.camera.CameraCapability
import com.evrebex.maxhub.crcp.byod.server.camera.CameraDataSender
import com.evrebex.maxhub.crcp.byod.server.camera.CameraSession
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSessionListener
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSource
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSessionListener
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSource
import com.evrebex.maxhub.crcp.byod.server.mic.MicDataSender
import com.evrebex.maxhub.crcp.byod.server.mic.MicSession
import com.renvivex.obvara.protocol.byod.AudioResult
import com.renvivex.obvara.protocol.byod.ControlRequest
import com.renvivex.obvara.protocol.byod.VideoResult
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.byod.ByodService
import com.renvivex.obvara.server.module.byod.model.CameraAbility
import com.renvivex.obvara.server.module.byod.utils.ByodManager
import com.renvivex.obvara.server.module.dongle.R
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.libmediacodec.utils.LogUtils
import com.renvivex.libscreencamera.base.EncoderCallback
import encoding.EncodeObserver
import action.EventBus
import action.ObserverOwner
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Byod 相机/麦克风数据源提供者
 *
 */
class UniformByodProducer(private val context: Context) : ObserverOwner, IByodProducer {

    /**
     * Holds both EventBus subscriptions from registerObserver, so removeObserver can drop them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    // camera
    private val cameraSourceManager = CameraSourceManager(context, this)
    /**
     * Both managers get this producer and call back into getCameraSource and getMicSource when the
     * server needs a source.
     */
    private val micSourceManager = MicSourceManager(context, this)

    /**
     * Set only by registerCrcp, so destroy throws if it runs before registerCrcp.
     */
    private lateinit var byodServer: ByodServer
    private val byodServerListener = ByodServerListener()

    /**
     * Keyed by session id and filled by ByodServerListener. Entries are removed by the session
     * listeners and read by handlers on the main and io threads, so a concurrent map is used.
     */
    internal val cameraSessionMap: MutableMap<String, CameraSession> = ConcurrentHashMap()
    internal val micSessionMap: MutableMap<String, MicSession> = ConcurrentHashMap()

    /**
     * Starts at 10, the idle value. onCameraStatusChanged sets it, and the waits in
     * getCameraSource and CameraSourceImp compare it against 10, 12 (opened) and 13 (recording).
     */
    private var cameraStatus: Int = 10 // 相机状态

    // 数据接收器
    private var cameraDataSender: CameraDataSender? = null
    /**
     * Installed by the current camera source and cleared by its stop. Encoder and disconnect
     * errors are reported through it, and nothing happens while it is null.
     */
    private var cameraErrorNotifier: ErrorNotifier? = null
    private lateinit var cameraSourceImp: ICameraSource

    private var micDataSender: MicDataSender? = null
    private var micErrorNotifier: ErrorNotifier? = null
    private lateinit var micSourceImp: IMicSource

    /**
     * The last mic start result, which MicSourceImp reads for its audio format; until it arrives,
     * the getters return default values.
     */
    private var audioResult: AudioResult? = null

    /**
     * Stops registerObserver from adding duplicate subscriptions; removeObserver sets it back to
     * false.
     */
    private var isObserverRegistered = false

    /**
     * Each lock pairs a blocking wait with the callback that notifies it: stop with status 10,
     * camera start with status 13, open with status 12, mic start with the mic boot result, and
     * mic stop with the encoder stop.
     */
    private val cameraStopLock = Object()
    private val cameraStartLock = Object()
    private val cameraOpenLock = Object()
    private val micStartLock = Object()
    private val micStopLock = Object()

    /**
     * Set only from the mic start result (true when resultType is 100) and read by
     * MicSourceImp.start after its wait.
     */
    private var isMicReadyRecord = false
    private var isMicCapturing = false

    /**
     * One instance is reused for every camera start, so its per-second send statistics carry
     * across sessions.
     */
    private val videoEncodeObserver: VideoEncoderObserver by lazy {
        VideoEncoderObserver()
    }

    private val audioEncodeObserver: AudioEncoderObserver by lazy {
        AudioEncoderObserver()
    }

    override fun getCameraSource(
        cameraManager: CameraManager,
        cameraId: Long,
        cameraCapability: CameraCapability,
    ): ICameraSource? {
        Logger.debug(
            TAG,
            "getCameraSource cameraId: $cameraId cameraStatus: $cameraStatus cameraCapability: ${cameraCapability.codec} ${cameraCapability.maxFps} ${cameraCapability.width} ${cameraCapability.height}"
        )
        // 上一次的相机没有关闭，等待上一次的相机关闭
        synchronized(cameraStopLock) {
            // A previous camera is still active when the status is not idle. The wait ends when
            // onCameraStatusChanged calls notifyAll at status 10, or after 10 seconds. On a
            // timeout, creation still goes on; only an exception from wait returns null.
            if (cameraStatus != 10) {
                try {
                    cameraStopLock.wait(10000L)
                } catch (e: Exception) {
                    Logger.debug(TAG, "catch exception when wait stop finish\n${Log.getStackTraceString(e)}")
                    return null
                }
                Logger.info(TAG, "camera stop finished continue create source ")
            }
        }

        // The id is a Long here, and the looked-up device supplies the string deviceId that
        // CameraSourceImp passes to ByodService.
        val device = ByodManager.getCameraDeviceByLongId(cameraManager, cameraId)
        Logger.info(TAG, "device: ${device?.name} start open")

        val deviceId = device!!.deviceId
        cameraSourceImp = CameraSourceImp(deviceId, cameraCapability)
        return cameraSourceImp
    }

    override fun getMicSource(audioManager: AudioManager, micId: Long, codec: Int): IMicSource {
        Logger.debug(TAG, "getMicSource micId: $micId codec: $codec")
        // The Long id is narrowed to Int for the lookup, and the device's own id is what is later
        // sent to ByodService.
        val device = ByodManager.getAudioDeviceById(audioManager, micId.toInt(), true)
        Logger.debug(TAG, "device: ${device?.productName} id: ${device?.id}")
        micSourceImp = MicSourceImp(device!!.id, codec)
        return micSourceImp
    }

    /**
     * 注册 class crcp 对象，用户进行 crcp 服务管理
     *
     * @param crcp
     */
    fun registerCrcp(crcp: Crcp) {
        // The server gets both source managers, so its camera and mic requests end up in
        // getCameraSource and getMicSource.
        byodServer = ByodServer(crcp, cameraSourceManager, micSourceManager)
        crcp.addService(byodServer)
        // set listener, to listen onRequest
        byodServer.setListener(byodServerListener)
    }

    /**
     * Copies the capability fields into CameraAbility so they can travel as an intent extra to
     * ByodService.
     */
    private fun fromCameraCapability(cameraCapability: CameraCapability): CameraAbility {
        return CameraAbility(
            cameraCapability.width,
            cameraCapability.height,
            cameraCapability.maxFps,
            cameraCapability.pixelFormat,
            cameraCapability.codec,
        )
    }

    /**
     * Runs on the main thread when the service reports another user. Only the first session in
     * each map is stopped, and then the whole map is cleared.
     */
    private fun onByodServiceInUse() {
        Logger.debug(TAG, "onByodServiceInUse, show dialog and close session")
        showServiceInUseDialog()
        if (micSessionMap.isNotEmpty()) {
            micSessionMap.values.first().stop()
            micSessionMap.clear()
        }
        if (cameraSessionMap.isNotEmpty()) {
            // 关闭 camera session
            cameraSessionMap.values.first().stop()
            cameraSessionMap.clear()
        }
    }

    /**
     * The result is stored before the notify, so MicSourceImp.start sees the sample rate and the
     * ready flag once it wakes.
     */
    private fun onMicStartResult(audioResult: AudioResult, micId: String) {
        Logger.debug(TAG, "onMicStartResult: $audioResult micId: $micId")
        this.audioResult = audioResult
        this.isMicReadyRecord = audioResult.resultType == 100
        synchronized(micStartLock) {
            Logger.debug(TAG, "mic start finished, release lock")
            micStartLock.notify()
        }
    }

    private fun onCameraStartResult(videoResult: VideoResult, cameraId: String) {
        Logger.debug(TAG, "onCameraStartResult: $videoResult cameraId: $cameraId")
    }

    private fun onCameraCaptureResult(result: Int) {

    }

    /**
     * Runs on an io thread. The status is written before any notify, so a woken waiter reads the
     * new value.
     */
    private fun onCameraStatusChanged(cameraStatus: Int) {
        Logger.info(TAG, "onCameraStatusChanged: $cameraStatus")
        this.cameraStatus = cameraStatus
        // 当状态改变为IDLE, 说明相机关闭, 解锁 cameraLock
        if (cameraStatus == 10) {
            synchronized(cameraStopLock) {
                Logger.debug(TAG, "stop finished, release lock")
                // notifyAll, because both getCameraSource and CameraSourceImp.stop may be waiting
                // on this lock at once.
                cameraStopLock.notifyAll()
            }
        }

        // 开启录像
        if (cameraStatus == 13) {
            synchronized(cameraStartLock) {
                Logger.debug(TAG, "start camera finished, release lock")
                cameraStartLock.notify()
            }
        }

        // 相机开启了，解锁相机 open 等待的锁
        if (cameraStatus == 12) {
            synchronized(cameraOpenLock) {
                Logger.debug(TAG, "open camera finished, release lock")
                cameraOpenLock.notify()
            }
        }
    }

    /**
     * 已打开的相机断开时，通过 cameraErrorNotifier 通知错误
     */
    private fun onOpenedCameraDisconnect(cameraId: String) {
        Logger.debug(TAG, "onOpeningCameraDisconnect: $cameraId")
        // Reports the error to the server only while a camera source has an error notifier
        // installed.
        cameraErrorNotifier?.occurError()
    }

    private fun showServiceInUseDialog() {
        val action = {
            CommonDialog.Builder(AppContext.getApp().context)
                .setAutoConfirm(5, TimeUnit.SECONDS)
                .setCancelable(true)
                .setTitle(R.string.fun_byod_device_occupied_title)
                .setContent(R.string.fun_byod_device_occupied_content)
                .setPositiveButton(R.string.common_string_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
        // The dialog is built on the main looper, because this method is reached from event
        // handlers. It confirms itself after 5 seconds.
        Handler(Looper.getMainLooper()).post(action)
    }

    /**
     * Runs on an io thread. Sessions are stopped but not removed here; their onStopped listeners
     * take them out of the maps. An end-record event with target 3 is posted even if stopping a
     * session threw.
     */
    private fun stopByod() {
        try {
            if (cameraSessionMap.isNotEmpty()) {
                // 关闭 camera session
                cameraSessionMap.values.first().stop()
            }

            if (micSessionMap.isNotEmpty()) {
                micSessionMap.values.first().stop()
            }
        } catch (e: Exception) {
            Logger.debug(TAG, "catch ex when stop session")
        }
        val action = ByodAction("ByodLogic.action_end_record")
        val extraInfo = ControlRequest.ExtraInfo()
        extraInfo.target = 3
        action.extraInfo = extraInfo
        EventBus.getInstance().post(action)
        isMicCapturing = false
    }

    /**
     * Observers are removed first, so no status or result event can reach the notifiers, the
     * server or the sender after they are released.
     */
    fun destroy() {
        Logger.debug(TAG, "destroy")
        removeObserver()
        cameraErrorNotifier?.release()
        micErrorNotifier?.release()
        byodServer.release()
        cameraSessionMap.clear()
        cameraDataSender?.release()
    }

    fun registerObserver() {
        Logger.debug(TAG, "register observer")
        // Makes repeated calls from each source's start harmless.
        if (isObserverRegistered) {
            return
        }
        // default class type is ByodAction
        var action = arrayOf(
            "ByodLogic.action_camera_boot_complete",
            "ByodLogic.action_camera_disconnect",
            "ByodLogic.action_camera_capture_result",
            "ByodLogic.action_mic_capture_result",
            "ByodLogic.action_mic_boot_complete",
            "ByodLogic.action_notify_service_in_use",
        )
        compositeDisposable.add(
            EventBus.subscribeAction(ByodAction::class.java, *action)
                .filter {
                    // Only events tagged with the same caller string that startByodService puts in
                    // key_start_for are handled here.
                    it.caller == "caller_wt03"
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { byodAction ->
                    Logger.debug(TAG, "receive action: ${byodAction.action}")
                    // Each branch casts obj to the type its action carries. For example, the mic
                    // boot event must carry an AudioResult.
                    when (byodAction.action) {
                        "ByodLogic.action_camera_boot_complete" -> {
                            onCameraStartResult(byodAction.obj as VideoResult, byodAction.getIdentifier())
                        }
                        "ByodLogic.action_camera_capture_result" -> {
                            onCameraCaptureResult(byodAction.arg1)
                        }
                        "ByodLogic.action_camera_disconnect" -> {
                            onOpenedCameraDisconnect(byodAction.obj as String)
                        }
                        "ByodLogic.action_mic_boot_complete" -> {
                            onMicStartResult(
                                byodAction.obj as AudioResult,
                                byodAction.getIdentifier()
                            )
                        }
                        "ByodLogic.action_notify_service_in_use" -> {
                            onByodServiceInUse()
                        }
                        else -> {
                            Logger.error("ByodFun", "ByodLogic unknown action: ${byodAction.action}")
                        }
                    }
                }
        )

        // Unlike the first subscription, these two actions are not filtered by caller. They are
        // handled on an io thread, so status changes can notify the locks even while the main
        // thread is busy.
        action = arrayOf(
            "ByodLogic.action_stop_byod",
            "ByodLogic.action_camera_status_change",
        )
        compositeDisposable.add(
            EventBus.subscribeAction(ByodAction::class.java, *action)
                .observeOn(Schedulers.io())
                .subscribe { byodAction ->
                    if ("ByodLogic.action_stop_byod" == byodAction.action) {
                        stopByod()
                    } else if ("ByodLogic.action_camera_status_change" == byodAction.action) {
                        onCameraStatusChanged(byodAction.arg1)
                    }
                })
        this.isObserverRegistered = true
    }

    override fun removeObserver() {
        Logger.debug(TAG, "remove observer")
        // clear disposes the subscriptions but leaves the container usable, so registerObserver
        // can subscribe again later.
        compositeDisposable.clear()
        this.isObserverRegistered = false
    }

    /**
     * Created per request by getCameraSource and driven by the ByodServer through start and stop;
     * each call blocks until the matching status event or its 10-second timeout.
     */
    inner class CameraSourceImp(
        private val cameraId: String,
        private val cameraCapability: CameraCapability,
    ) : ICameraSource {
        /**
         * CameraSource 接口实现
         */
        override fun changeFrameRate(frameRate: Int) {
            Logger.debug(TAG, "changeFrameRate: $frameRate")
        }

        override fun requestKeyFrame() {
            Logger.debug(TAG, "requestKeyFrame")
            // Asks the encoder for a key frame through the EventBus; no reply is awaited.
            EventBus.getInstance().post(ByodAction("ByodLogic.action_request_key_frame"))
        }

        override fun setErrorNotifier(errorNotifier: ErrorNotifier?) {
            Logger.debug(TAG, "set error notifier")
            cameraErrorNotifier = errorNotifier
        }

        override fun setSender(sender: CameraDataSender?) {
            Logger.debug(TAG, "set data sender")
            cameraDataSender = sender
        }

        /**
         * Trace: the service starts and the camera reaches 12, then start_record moves it to 13
         * and start returns true. If it stays at 12 after the second wait, the camera is stopped
         * and start returns false.
         */
        override fun start(): Boolean {
            Logger.info(TAG, "start capture")
            // The service is started while the lock is held. The notify in onCameraStatusChanged
            // needs the same monitor, so it cannot slip in before wait begins and be missed.
            synchronized(cameraOpenLock) {
                startByodService(cameraId)
                try {
                    cameraOpenLock.wait(10000L)
                } catch (e: Exception) {
                    Logger.debug(TAG, "catch exception when wait camera start\n${Log.getStackTraceString(e)}")
                }
                Logger.info(TAG, "camera open finished cameraStatus: $cameraStatus")
            }
            // 打开相机之后，开始启动录像
            if (cameraStatus == 12) {
                val action = ByodAction("ByodLogic.action_start_record")
                // The encoder reports its frames and errors to this observer, which forwards them
                // to cameraDataSender.
                action.videoEncoderCallback = videoEncodeObserver
                val extraInfo = ControlRequest.ExtraInfo()
                // Target 1 is the value used for the video stream, as in stop.
                extraInfo.target = 1
                action.extraInfo = extraInfo
                synchronized(cameraStartLock) {
                    EventBus.getInstance().post(action)
                    try {
                        cameraStartLock.wait(10000L)
                    } catch (e: Exception) {
                        Logger.debug(TAG, "catch exception when wait camera start\n${Log.getStackTraceString(e)}")
                    }
                    Logger.info(TAG, "camera start finished cameraStatus: $cameraStatus")
                }
                if (cameraStatus == 12) {
                    Logger.error(TAG, "start record timeout, just close camera")
                    stop()
                }
            }

            return cameraStatus == 13
        }

        override fun stop() {
            Logger.info(TAG, "stop capture")
            val action = ByodAction("ByodLogic.action_end_record")
            // 表示关闭视频流
            val extraInfo = ControlRequest.ExtraInfo()
            extraInfo.target = 1
            action.extraInfo = extraInfo
            // The sender and notifier are dropped first, so frames and errors the encoder still
            // emits while it shuts down go nowhere.
            cameraDataSender = null
            cameraErrorNotifier = null

            // The event is posted under the lock, and it is handled on an io thread. The status-10
            // notifyAll therefore waits until this thread has entered wait, and getCameraSource
            // can proceed once the camera is idle.
            synchronized(cameraStopLock) {
                EventBus.getInstance().post(action)
                try {
                    cameraStopLock.wait(10000L)
                } catch (e: Exception) {
                    Logger.debug(TAG, "catch exception when wait stop finish\n${Log.getStackTraceString(e)}")
                    return
                }
                Logger.info(TAG, "camera stop finished ")
            }
        }

        /**
         * Also makes sure the observers are subscribed, so the status events that start waits for
         * will be received.
         */
        private fun startByodService(cameraId: String) {
            registerObserver()
            Logger.debug("ByodFun", "start camera service: $cameraId")
            val intent = Intent (context, ByodService::class.java)
            intent.putExtra("cameraId", cameraId)
            intent.putExtra("camera_capability", fromCameraCapability(cameraCapability))
            intent.putExtra("key_start_for", "caller_wt03")
            context.startForegroundService(intent)
        }
    }

    /**
     * Created per request by getMicSource. The audio format getters read the last AudioResult and
     * fall back to 48000 Hz, 480 samples, 16 bits and 2 channels. With those defaults, 480 / 48000
     * gives 10 ms of audio per packet.
     */
    inner class MicSourceImp(private val micId: Int, private val codec: Int) : IMicSource {
        /**
         * 获取采样率
         *
         * @return
         */
        override fun getSampleRate(): Int {
            Logger.debug(TAG, "getSmapleRate audioResult != null: ${audioResult != null}")
            return audioResult?.sampleRate ?: 48000
        }

        /**
         * 获取一帧的采样点数
         *
         * @return
         */
        override fun getSampleCountPerPacket(): Int {
            Logger.debug(TAG, "getSampleCountPerPacket====${audioResult?.samplePerPacket}")
            return audioResult?.samplePerPacket ?: 480
        }

        /**
         * 获取采样位数(PCM格式的采样位数)
         *
         * @return
         */
        override fun getBitDepth(): Int {
            return audioResult?.bitDepth ?: 16
        }

        /**
         * 获取声道数
         *
         * @return
         */
        override fun getChannelCount(): Int {
            return audioResult?.channel ?: 2
        }

        /**
         * 获取编码
         *
         * @return
         */
        override fun getCodec(): Int {
            return 1
        }

        override fun setErrorNotifier(errorNotifier: ErrorNotifier?) {
            Logger.debug(TAG, "MicSource set errorNotifier: ${errorNotifier.hashCode()}")
            micErrorNotifier = errorNotifier
        }

        override fun setSender(sender: MicDataSender?) {
            this@UniformByodProducer.micDataSender = sender
        }

        /**
         * The ready flag is reset before the service starts, so a result left over from an earlier
         * start cannot make this one succeed.
         */
        override fun start(): Boolean {
            Logger.debug(TAG, "MicSource start")
            isMicReadyRecord = false
            synchronized(micStartLock) {
                // As with the camera, the start request is made while holding the lock, so the
                // notify from onMicStartResult cannot be missed.
                startByodService(micId.toString(), codec)
                try {
                    // On a timeout isMicReadyRecord stays false.
                    micStartLock.wait(10000L)
                } catch (e: Exception) {
                    Logger.debug(TAG, "catch exception when wait camera start\n${Log.getStackTraceString(e)}")
                }
                Logger.info(TAG, "mic start finished isMicReadyRecord: $isMicReadyRecord")
            }
            // Recording is requested only after a ready result. The call returns without waiting
            // for the encoder to actually start.
            return if (isMicReadyRecord) {
                val action = ByodAction("ByodLogic.action_start_record")
                action.audioEncoderCallback = audioEncodeObserver
                val extraInfo = ControlRequest.ExtraInfo()
                // Target 2 is the value used for the mic stream in both start and stop.
                extraInfo.target = 2
                action.extraInfo = extraInfo
                EventBus.getInstance().post(action)
                true
            } else {
                false
            }
        }

        override fun stop() {
            Logger.debug(TAG, "MicSource stop")
            isMicCapturing = false
            val action = ByodAction("ByodLogic.action_end_record")
            val extraInfo = ControlRequest.ExtraInfo()
            extraInfo.target = 2
            action.extraInfo = extraInfo
            // AudioEncoderObserver.onEncoderStop notifies this lock. If that callback does not
            // come, the wait ends after 10 seconds.
            synchronized(micStopLock) {
                EventBus.getInstance().post(action)
                try {
                    micStopLock.wait(10000L)
                } catch (e: Exception) {
                    Logger.debug(TAG, "catch exception when wait mic stop finish\n${Log.getStackTraceString(e)}")
                    return
                }
                Logger.info(TAG, "mic stop finished ")
            }
        }

        private fun startByodService(micId: String, codec: Int) {
            Logger.debug("ByodFun", "start camera service: $micId")
            registerObserver()
            val intent = Intent (context, ByodService::class.java)
            intent.putExtra("micId", micId)
            intent.putExtra("key_start_for", "caller_wt03")
            intent.putExtra("audio_codec", codec)
            context.startForegroundService(intent)
        }

    }

    /**
     * Handles incoming camera and mic session requests from the ByodServer. Each session's
     * listener is attached before the session is stored and accepted, so an error or stop after
     * acceptance removes its entry by session id.
     */
    inner class ByodServerListener : IByodServerListener {
        /**
         * 相机请求到来时回调，保存 session 并接受请求
         *
         */
        override fun onRequest(sessionId: String, cameraSession: CameraSession, errorCode: Int) {
            Logger.debug(TAG, "onRequest camera: $sessionId errorCode: $errorCode")
            cameraSession.setListener(object : ICameraSessionListener {
                override fun onError(errorCode: Int) {
                    Logger.debug(TAG, "camera session onError: $errorCode")
                    cameraSessionMap.remove(sessionId)
                }

                override fun onStarted() {
                    Logger.debug(TAG, "camera session onStarted")
                }

                override fun onStopped() {
                    Logger.debug(TAG, "camera session onStopped")
                    cameraSessionMap.remove(sessionId)
                }
            })
            cameraSessionMap[sessionId] = cameraSession

            cameraSession.acceptRequest(0)
        }

        /**
         * Close requests are received here but take no action; sessions leave the maps through
         * their own listeners.
         */
        override fun onCloseRequest(sessionId: String?, deviceId: Long) {

        }

        override fun onRequest(sessionId: String, micSession: MicSession, errorCode: Int) {
            Logger.debug(TAG, "onRequest mic: $sessionId errorCode: $errorCode")
            micSession.setListener(object : IMicSessionListener {
                override fun onError(errorCode: Int) {
                    Logger.debug(TAG, "mic session onError: $errorCode")
                    micSessionMap.remove(sessionId)
                }

                override fun onStarted() {
                    Logger.debug(TAG, "mic session onStarted")
                }

                override fun onStopped() {
                    Logger.debug(TAG, "mic session onStopped")
                    micSessionMap.remove(sessionId)
                }
            })
            micSessionMap[sessionId] = micSession

            micSession.acceptRequest(0)
        }
    }

    /**
     * Receives encoded video from the encoder that the camera start_record event sets up. Both
     * SPS/PPS and frame data go the same way into cameraDataSender.
     */
    inner class VideoEncoderObserver : EncodeObserver {
        private var startTime = 0L
        private var sendCount = 0
        private var sendBytes = 0L

        override fun onError(errorCode: Int, errorMsg: String?) {
            Logger.error(TAG, "onError $errorCode $errorMsg")
            cameraErrorNotifier?.occurError()
        }

        override fun onFrame(cameraData: ByteArray?, size: Int, timeStamp: Long) {
            sendPackage(cameraData, size, timeStamp)
        }

        override fun onSpsPps(cameraData: ByteArray?, size: Int, timeStamp: Long) {
            sendPackage(cameraData, size, timeStamp)
        }

        /**
         * Logs throughput in one-second windows. Example: once a window is open, three 1024-byte
         * frames arrive within it. The next frame, at least a second after the window opened, logs
         * "send count: 3 sendBytes: 3KB", becomes the first frame of the new window and resets the
         * bytes to its size. The frame that opens the very first window is not counted.
         */
        private fun sendPackage(data: ByteArray?, size: Int, timeStamp: Long) {
            if (SystemClock.uptimeMillis() - startTime >= 1000) {
                if (sendCount > 0) {
                    LogUtils.i("send count: $sendCount sendBytes: ${sendBytes / 1024}KB")
                    sendCount = 1
                    sendBytes = size.toLong()
                }
                startTime = SystemClock.uptimeMillis()
            } else {
                sendCount++
                sendBytes += size
            }
            // Data is dropped silently when no sender is installed, for instance after
            // CameraSourceImp.stop.
            cameraDataSender?.sendData(data, size, timeStamp)
        }
    }

    /**
     * Receives the audio encoder's lifecycle and data. Its stop callback is what releases the wait
     * in MicSourceImp.stop.
     */
    inner class AudioEncoderObserver : EncoderCallback {
        override fun onEncoderStart() {
            Logger.debug(TAG, "onEncoderStart")
            this@UniformByodProducer.isMicCapturing = true
        }

        override fun onEncoderStop() {
            Logger.debug(TAG, "onEncoderStop")
            isMicCapturing = false
            synchronized(micStopLock) {
                Logger.debug(TAG, "mic stop finished, release lock")
                micStopLock.notify()
            }
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            Logger.error(TAG, "onError code: $errorCode errorMsg: $errorMsg")
            micErrorNotifier?.occurError()
        }

        override fun onSampleData(sampleData: ByteArray, timestamp: Long) {
            // 音频包
            micDataSender?.sendData(sampleData, sampleData.size, timestamp)
        }
    }

    companion object {
        const val TAG = "UniformByodProducer"
    }
}
