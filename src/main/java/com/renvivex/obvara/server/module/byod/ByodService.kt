/*
 * Runs a started Android service that drives camera and microphone capture for one caller at a
 * time. onStartCommand rejects a different caller while one holds the service, cancels any pending
 * shutdown, and passes the requested camera and mic ids to ByodCameraManager and ByodMicManager.
 * Recording commands arrive as ByodAction events from EventBus, subscribed in onCreate and handled
 * on the computation scheduler, where they start, stop, pause or reconfigure capture. After a stop
 * that leaves both recording flags false, the control view is dismissed and the service stops
 * itself three seconds later unless a new start intent cancels it.
 */
package com.renvivex.obvara.server.module.byod

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import encoding.EncodeObserver
import com.renvivex.obvara.protocol.byod.ControlRequest
import com.renvivex.obvara.protocol.byod.Resolution
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.byod.audio.ByodMicManager
import com.renvivex.obvara.server.module.byod.model.CameraAbility
import com.renvivex.obvara.server.module.byod.utils.ByodManager
import com.renvivex.obvara.server.module.byod.video.ByodCameraManager
import com.renvivex.obvara.server.module.res.NotificationHelper
import com.renvivex.libscreencamera.base.EncoderCallback
import log.Logger
import action.EventBus
import action.ObserverOwner
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ByodService : Service(), ObserverOwner {

    /**
     * Source-only annotation that groups the integer camera state constants 10 to 15; it exists
     * only at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CameraStatus {
        companion object {
            const val INITIAL = 10
            const val OPENING = 11
            const val OPENED = 12
            const val RECORDING = 13
            const val RECORD_PAUSED = 14
            const val RECORD_STARTING = 15
        }
    }

    /**
     * Holds the EventBus subscription made in registerObserver; once disposed in removeObserver,
     * anything added later is disposed at once.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Set by checkCaller to the first non-empty caller and only ever reassigned to an accepted
     * value, so a different caller stays rejected for the life of this service instance.
     */
    private var currentCaller: String? = null
    private var currentSessionId: String = ""
    /**
     * Overwritten by each start intent; the extra falls back to the current value, so a start
     * without the extra keeps the last codec.
     */
    private var audioCodec: Int = 2
    private lateinit var byodCameraManager: ByodCameraManager
    private lateinit var byodMicManager: ByodMicManager
    /**
     * Handle of the pending three-second stop timer, stored in onSubscribe so onStartCommand can
     * cancel the shutdown.
     */
    private var stopDispose: Disposable? = null
    private lateinit var notifyManager: NotificationHelper

    /**
     * Built on first use, which only happens inside main-thread posts, so the view is always
     * created on the main thread.
     */
    private val controlView: ControlView by lazy { ControlView(this) }

    // 标记相应模块工作状态
    private var micRecording: Boolean = false
    /**
     * Together these flags decide whether the control view is shown and whether stopRecord
     * schedules shutdown; they are written on the computation thread and read inside main-thread
     * posts.
     */
    private var cameraRecording: Boolean = false

    companion object {
        const val TAG = "ByodService"
        /**
         * Intent extra keys read by onStartCommand; KEY_START_FOR carries the caller value that
         * checkCaller tests.
         */
        const val KEY_START_FOR = "key_start_for"
        const val KEY_CAMERA_ID = "cameraId"
        const val KEY_MIC_ID = "micId"
        const val KEY_AUDIO_CODEC = "audio_codec"
        const val KEY_CAMERA_CAPABILITY = "camera_capability"
        const val KEY_CURRENT_SESSION = "current_session"
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.i("ByodFun", "ByodCameraService onCreate===")
        notifyManager = NotificationHelper(this)
        byodCameraManager = ByodCameraManager(this)
        byodMicManager = ByodMicManager(this)

        // Must run after the managers are assigned, because event handlers dereference the
        // lateinit manager fields.
        registerObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("ByodFun", "ByodService onDestroy")
        stopForeground(true)
        removeObserver()
        notifyManager.cancelAll()
        // Exceptions while releasing the managers are logged instead of crashing the destroy.
        try {
            byodMicManager.destroy()
            byodCameraManager.destroy()
        } catch (e: Exception) {
            Logger.e(TAG, "catch ex when destroy: $e")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before any check, so every start, including rejected and null intents, posts the
        // foreground notification.
        startForeground(4, notifyManager.createNotification("Camera Service Started"))


        val wakeIntent: Intent? = intent

        if (wakeIntent == null) {
            // A null intent carries no caller, so the service stops straight away.
            stopSelf()
            return Service.START_NOT_STICKY
        }

        val caller = wakeIntent.getStringExtra(KEY_START_FOR)
        // A rejected caller returns before the pending stop timer or the managers are touched.
        if (!checkCaller(caller)) {
            Logger.i(TAG, "check caller not passed, abort this call")
            return Service.START_NOT_STICKY
        }


        //防止先收到关闭，还没进入关闭时间，又收到开启
        stopDispose?.apply {
            // Disposing the timer before its three seconds end means onNext never runs, so
            // stopSelf is not called.
            if (!isDisposed) {
                Logger.i("ByodFun", "cancel stop self")
                dispose()
            }
        }

        val cameraId = wakeIntent.getStringExtra(KEY_CAMERA_ID)
        val micId = wakeIntent.getStringExtra(KEY_MIC_ID)
        val audioEncode = wakeIntent.getIntExtra(KEY_AUDIO_CODEC, audioCodec)
        audioCodec = audioEncode
        val cameraCapability: CameraAbility? = wakeIntent.getParcelableExtra<CameraAbility>(KEY_CAMERA_CAPABILITY)
        currentCaller = if (caller.isNullOrEmpty()) "caller_talretec_share" else caller
        currentSessionId = wakeIntent.getStringExtra(KEY_CURRENT_SESSION) ?: ""
        // For this caller, a camera is forwarded only when both an id and a capability are
        // present; for any other caller, the id (empty if missing) and a possibly null capability
        // are always forwarded.
        if (caller == "caller_wt03") {
            // wt03 仅在给出摄像头 id 和能力时才指定摄像头
            if (!TextUtils.isEmpty(cameraId) && cameraCapability != null) {
                byodCameraManager.intentCameraId(cameraId ?: "", cameraCapability)
            }
        } else {
            byodCameraManager.intentCameraId(cameraId ?: "", cameraCapability)
        }

        // A mic id is forwarded only if ByodManager accepts it for the current audio manager;
        // otherwise it is ignored without logging. The non-null assertion holds because of the
        // emptiness check.
        if (!TextUtils.isEmpty(micId)) {
            val audioManager = byodMicManager.audioManager()
            if (ByodManager.isValidMicId(audioManager, micId!!)) {
                byodMicManager.intentMicId(micId, audioEncode)
            }
        }

        // Not sticky, so the system does not recreate the service with a null intent after killing
        // it.
        return Service.START_NOT_STICKY
    }

    // 目前存在一票否决，每次传入的caller不一样，就不参与下一步操作
    private fun checkCaller(caller: String?): Boolean {
        // A missing or empty caller is rejected without posting the in-use event.
        if (caller == null || caller.isEmpty()) {
            return false
        }

        // The first caller claims the service; repeated starts by the same caller are accepted and
        // push the caller to both managers again.
        if (TextUtils.isEmpty(currentCaller) || currentCaller == caller) {
            currentCaller = caller
            byodCameraManager.setCurrentCaller(caller)
            byodMicManager.setCurrentCaller(caller)
            return true
        }

        Logger.i(TAG, "service in running for: $currentCaller")
        // 通知调用方：服务已被其他调用方占用
        EventBus.getInstance().post(ByodAction("ByodLogic.action_notify_service_in_use").apply {
            this.caller = caller
        })
        return false
    }

    private fun pauseAudio() {
        Logger.i("ByodFun", "pause audio")
    }

    private fun resumeAudio() {
        Logger.i("ByodFun", "resume audio")
    }

    private fun scheduleStopSelf() {
        // 如果3秒内收不到开启指令，就停止服务释放资源
        Logger.i(TAG, "scheduleStopSelf")
        // The timer runs on the io scheduler, but its emission is observed on the main thread, so
        // stopSelf runs there.
        Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(t: Long) {
                        Logger.i(TAG, "execute StopSelf")
                        stopSelf()
                    }

                    override fun onComplete() {
                        Logger.i(TAG, "scheduleStopSelf complete")
                    }

                    override fun onError(e: Throwable) {
                        Logger.i(TAG, "scheduleStopSelf error: $e")
                    }

                    override fun onSubscribe(d: Disposable) {
                        stopDispose = d
                    }

                })
    }

    /**
     * extraInfo.target selects the module: null or 1 means camera, 2 means mic, and 3 means both.
     * For example, a null extraInfo with a video observer starts only the camera. A flag is
     * assigned only when its observer is non-null, so a null observer leaves the previous flag
     * value.
     */
    private fun startRecord(videEncoderObserver: EncodeObserver?, audioEncoderObserver: EncoderCallback?, extraInfo: ControlRequest.ExtraInfo?) {
        Logger.i("ByodFun", "start record")
        if (extraInfo == null || extraInfo.target == 1) {
            videEncoderObserver?.let {
                cameraRecording = byodCameraManager.startRecord(it)
                Logger.i("ByodFun", "camera start record result: $cameraRecording")
            }
        }

        if (extraInfo != null && extraInfo.target == 2) {
            audioEncoderObserver?.let {
                micRecording = byodMicManager.startRecord(it)
                Logger.i("ByodFun", "mic start record result: $micRecording")
            }
        }

        if (extraInfo != null && extraInfo.target == 3) {
            audioEncoderObserver?.let {
                micRecording = byodMicManager.startRecord(it)
            }
            videEncoderObserver?.let {
                cameraRecording = byodCameraManager.startRecord(it)
            }

        }

        // Posted to the main thread because this runs on the computation scheduler; the view is
        // shown if either module reported success, and the isShowing guard prevents a second show.
        Handler(Looper.getMainLooper()).post {
            if (micRecording || cameraRecording) {
                if (!controlView.isShowing()) {
                    controlView.show()
                }
            }
        }
    }

    /**
     * Target null or 1 stops the camera unconditionally, 2 stops the mic, and 3 stops only the
     * modules whose flag is set. For example, target 2 while the camera records leaves
     * cameraRecording true, so there is no dismiss and no shutdown.
     */
    private fun stopRecord(extraInfo: ControlRequest.ExtraInfo?) {
        Logger.i("ByodFun", "stop record: ${extraInfo == null} ${extraInfo?.toString()}")
        if (extraInfo == null || extraInfo.target == 1) {
            Logger.i(TAG, "camera stop record")
            byodCameraManager.stopCamera(false)
            cameraRecording = false
        }

        if (extraInfo != null) {
            if (extraInfo.target == 2) {
                Logger.i(TAG, "mic stop record")
                byodMicManager.stopRecord()
                micRecording = false
            } else if (extraInfo.target == 3) {
                Logger.i(TAG, "all stop record")
                if (cameraRecording) {
                    byodCameraManager.stopCamera(false)
                    cameraRecording = false
                }

                if (micRecording) {
                    byodMicManager.stopRecord()
                    micRecording = false
                }
            }
        }

        Logger.i(TAG, "micRecording: $micRecording cameraRecording: $cameraRecording")
        // Only when neither module is recording is the view dismissed and the delayed stop armed;
        // a later start intent can still cancel it.
        if (!micRecording && !cameraRecording) {
            Handler(Looper.getMainLooper()).post {
                if (controlView.isShowing()) {
                    controlView.dismiss()
                }
            }
            scheduleStopSelf()
        }
    }

    fun registerObserver() {
        // Only the listed action names reach the handler, and observeOn delivers them one at a
        // time on the computation scheduler, so handlers never run concurrently with each other.
        val obverse = EventBus.subscribeAction(ByodAction::class.java,
                "ByodLogic.action_start_record",
                "ByodLogic.action_end_record",
                "ByodLogic.action_request_key_frame",
                "ByodLogic.action_change_resolution",
                "ByodLogic.action_pause_record",
                "ByodLogic.action_resume_record",
                "ByodLogic.action_pause_audio",
                "ByodLogic.action_resume_audio",
                "ByodLogic.action_switch_camera",
                "ByodLogic.action_switch_mic",
                "ByodLogic.action_change_frame_rate")
                .observeOn(Schedulers.computation())
        mCompositeDisposable.add(obverse.subscribe { action: ByodAction ->
            Logger.i("ByodFun", "receive action: " + action + " thread: " + Thread.currentThread().name)
            when (action.action) {
                "ByodLogic.action_switch_camera" -> {
                    // obj must hold a String camera id here; the switch_mic branch uses the same
                    // contract for the mic id.
                    byodCameraManager.switchCamera(action.obj as String)
                }
                "ByodLogic.action_switch_mic" -> {
                    // Uses the audioCodec field, which holds the codec from the latest start intent.
                    byodMicManager.intentMicId(action.obj as String, audioCodec)
                }
                "ByodLogic.action_request_key_frame" -> {
                    byodCameraManager.requestKeyFrame()
                }
                "ByodLogic.action_change_resolution" -> {
                    // obj must be a Resolution for this action.
                    byodCameraManager.changeResolution(action.obj as Resolution)
                }
                "ByodLogic.action_pause_record" -> {
                    byodCameraManager.pauseRecord()
                }
                "ByodLogic.action_resume_record" -> {
                    byodCameraManager.resumeRecord()
                }
                "ByodLogic.action_pause_audio" -> {
                    pauseAudio()
                }
                "ByodLogic.action_start_record" -> {
                    startRecord(action.videoEncoderCallback, action.audioEncoderCallback, action.extraInfo)
                }
                "ByodLogic.action_end_record" -> {
                    stopRecord(action.extraInfo)
                }
                "ByodLogic.action_resume_audio" -> {
                    resumeAudio()
                }
                "ByodLogic.action_change_frame_rate" -> {
                    // The desired frame rate travels in arg1, not in obj.
                    byodCameraManager.setDesireFps(action.arg1)
                }
                else -> {
                    Logger.e("ByodFun", "ByodLogic unknown action: ${action.action}")
                }
            }
        })
    }

    override fun removeObserver() {
        // After disposal, a new registerObserver call would add its subscription to a disposed
        // container, which disposes it immediately.
        mCompositeDisposable.dispose()
    }

}
