/*
 * Runs one camera2 device on a private handler thread and sends its frames to an H.264 or MJPEG
 * encoder, posting each stage to the EventBus as a ByodAction tagged with currentCaller. A caller
 * first sets the caller string, and intentCameraId then fixes finalAbility, the preview size and
 * the encoder before queuing MSG_INIT_CAMERA, either at once or from the preview view's
 * onSurfaceCreated. openCamera opens the device, and startRecord queues MSG_START_RECORD, then
 * blocks until the capture session is configured or ten seconds pass. cameraStatus is the state
 * shared by all of this: 10 closed, 11 opening, 12 opened, 15 session starting, 13 recording, 14
 * paused. Encoded data comes back through the EncodeObserver callbacks and goes on to the current
 * observer, and optionally to a render view and a dump file.
 */
package com.renvivex.obvara.server.module.byod.video

import encoding.EncodeObserver
import app.AppContext
import com.renvivex.obvara.protocol.byod.ControlRequest
import com.renvivex.obvara.protocol.byod.Resolution
import com.renvivex.obvara.protocol.byod.VideoResult
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.isEmpty
import com.renvivex.obvara.server.module.byod.CameraEncoder
import com.renvivex.obvara.server.module.byod.LocalPreviewView
import com.renvivex.obvara.server.module.byod.LocalRenderView
import com.renvivex.obvara.server.module.byod.MJpegImageEncoder
import com.renvivex.obvara.server.module.byod.model.CameraAbility
import com.renvivex.obvara.server.module.byod.utils.ByodManager
import com.renvivex.libmediacodec.model.VideoFrame
import com.renvivex.libmediacodec.utils.FileWriter
import com.renvivex.vcommons.utils.BoardTypeUtils
import action.EventBus
import log.Logger
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraDevice.StateCallback.ERROR_CAMERA_DEVICE
import android.hardware.camera2.CameraDevice.StateCallback.ERROR_CAMERA_DISABLED
import android.hardware.camera2.CameraDevice.StateCallback.ERROR_CAMERA_IN_USE
import android.hardware.camera2.CameraDevice.StateCallback.ERROR_CAMERA_SERVICE
import android.hardware.camera2.CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.LogPrinter
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Observes its own encoders, so every frame passes through onFrame or onSpsPps here. It is also
 * the preview view's listener, so when showPreviewView is set the camera opens only once a preview
 * surface exists.
 */
class ByodCameraManager(val context: Context) : EncodeObserver,
    LocalPreviewView.InitialListener {

    /**
     * Must be set through setCurrentCaller before intentCameraId runs. Every posted ByodAction and
     * initCameraEncoder read it, and reading a lateinit before assignment throws.
     */
    private lateinit var currentCaller: String

    /**
     * Replaced on each intentCameraId call. openCamera and onCameraIdInvalid dereference it with
     * !!, so they require intentCameraId to have run first.
     */
    private var videoResult: VideoResult? = null

    private val cameraManager by lazy {
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    private var cameraDevice: CameraDevice? = null

    /**
     * Built once per innerStartRecord and reused by onSessionConfigured for each
     * setRepeatingRequest, including the one issued on resume.
     */
    private var captureRequestBuild: CaptureRequest.Builder? = null

    private var cameraCaptureSession: CameraCaptureSession? = null

    /**
     * Bound to the looper of cameraThreadHandler. Queued messages and all camera2 callbacks
     * registered here run on that single thread, one at a time.
     */
    private lateinit var cameraHandler: Handler

    private val cameraThreadHandler = HandlerThread("ByodFun_Camera")

    private lateinit var cameraEncoder: CameraEncoder
    private lateinit var mJpegImageEncoder: MJpegImageEncoder
    /**
     * 0x0 means no encoder is built for the current ability. intentCameraId builds an encoder only
     * when isEmpty() holds for this size, and a full stopRecord resets it to 0x0.
     */
    private var previewSize = Size(0, 0)

    private var dump2File = AppConfig.dumpMirrorVideo

    /**
     * Fixed at construction to follow dump2File, so fps and bitrate logging happen only when the
     * dump is on.
     */
    private var showFps = dump2File
    private lateinit var finalAbility: CameraAbility

    private var currentCameraId: String? = null
    /**
     * Starts at 10, the closed state, which makes innerStartRecord fail and stopCamera return
     * early until a camera is opened.
     */
    private var cameraStatus = 10

    private var currentEncoderObserver: EncodeObserver? = null
    private var showPreviewView = false
    private var showLocalRenderView = false
    /**
     * startRecord waits on this monitor, and the session's onConfigured callback notifies it.
     */
    private val startRecordLock = java.lang.Object()
    /**
     * Lazy, and its path reads finalAbility, so it must not be touched before intentCameraId. A
     * codec of "h264", for example, gives the file Byod.h264 in the app file directory.
     */
    private val fileWriter by lazy {
        FileWriter(SystemUtil.getFileDir() + File.separator + "Byod.${finalAbility.codec}")
    }

    /**
     * Set to true only in onConfigured and cleared in stopRecord. startRecord returns its value
     * after waking.
     */
    private var isRecording: Boolean = false

    /**
     * Lazy because it needs finalAbility.codec, which is set only in intentCameraId.
     */
    private val localRenderView: LocalRenderView by lazy {
        LocalRenderView(context, finalAbility.codec)
    }

    /**
     * Registers this manager as listener, so showing the view leads to onSurfaceCreated, which
     * opens the camera.
     */
    private val localPreviewView: LocalPreviewView by lazy {
        LocalPreviewView(context)
                .apply {
                    setInitialListener(this@ByodCameraManager)
                }
    }

    /**
     * Starts the camera thread at construction, so cameraHandler exists before any public method
     * posts to it.
     */
    init {
        initHandlerThread()
    }

    /**
     * Stops the repeating request before closing the session. Any exception is logged and
     * swallowed; if stopRepeating throws, close and the reset to null are skipped.
     */
    private fun closeCaptureSession() {
        try {
            cameraCaptureSession?.stopRepeating()
            cameraCaptureSession?.close()
            cameraCaptureSession = null
        } catch (e: Exception) {
            Logger.d("ByodFun", "catch exception when stop repeating or close\n" + Log.getStackTraceString(Throwable()))
        }
    }

    /**
     * Uses the preferred size if the camera lists it among SurfaceTexture output sizes, and
     * otherwise takes the last listed size. For example, a preferred 1280x720 against [1920x1080,
     * 1280x720, 640x480] stays 1280x720, while 1000x1000 becomes 640x480. It returns preferSize
     * when no camera id is set or the query fails.
     */
    private fun getPreviewSize(preferSize: Size): Size {
        if (TextUtils.isEmpty(currentCameraId)) {
            return preferSize
        }
        val outputSizes = try {
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(currentCameraId!!)
            val lensFacing = cameraCharacteristics[CameraCharacteristics.LENS_FACING]
            val level = cameraCharacteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL]
            Logger.d("ByodFun", "camera info: $lensFacing $level")
            val fpsRanges = cameraCharacteristics[CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES]
            Logger.d("ByodFun", "fps range: ${fpsRanges.contentToString()}")
            val map = cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            if (map == null) {
                // Thrown inside the try, so it ends in the catch below and returns preferSize.
                throw RuntimeException("StreamConfigurationMap is null. Should not happen.")
            }

            map.getOutputSizes(SurfaceTexture::class.java)
        } catch (e: Exception) {
            Logger.e("ByodFun", "catch exception \n ${Log.getStackTraceString(e)}")
            return preferSize
        }

        try {
            Logger.d("ByodFun", "outputSizes: ${outputSizes.contentToString()}")
            for (outputSize in outputSizes) {
                if (preferSize == outputSize) {
                    return preferSize
                }
            }
            // last() throws on an empty array. The catch then returns preferSize, because it
            // checks emptiness before indexing.
            return outputSizes.last()
        } catch (e: Exception) {
            Logger.e("ByodFun", "catch exception \n ${Log.getStackTraceString(e)}")
            return if (outputSizes.isEmpty()) preferSize else outputSizes[0]
        }
    }

    private fun initHandlerThread() {
        cameraThreadHandler.start()
        cameraHandler = object : Handler(cameraThreadHandler.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_INIT_CAMERA -> {
                        // A String obj comes from switchCamera and replaces the id; without it the
                        // id chosen by intentCameraId is kept. arg1 == 1 asks openCamera to start
                        // recording once the device opens.
                        if (msg.obj is String) {
                            currentCameraId = msg.obj as String
                        }
                        openCamera(msg.arg1 == 1)
                    }
                    MSG_DESTROY -> {
                        // Destroy performs a full stop, which stops the encoder, clears
                        // previewSize and forgets the camera id.
                        stopCamera(false)
                    }
                    MSG_STOP_CAMERA -> {
                        // arg1 == 1 marks a switch stop, which keeps the encoder, previewSize and
                        // camera id.
                        stopCamera(msg.arg1 == 1)
                    }
                    MSG_SWITCH -> {
                        // Toggles between ids "0" and "1". The message re-posts itself after 15000
                        // ms, so once sent it keeps alternating every 15 s.
                        if (currentCameraId == "0") {
                            switchCamera("1")
                        } else {
                            switchCamera("0")
                        }
                        sendEmptyMessageDelayed(MSG_SWITCH, 15000)
                    }

                    MSG_START_RECORD -> {
                        // obj must be an EncodeObserver, otherwise the cast throws on the camera
                        // thread.
                        innerStartRecord(msg.obj as EncodeObserver)
                    }

                    else -> {
                        Logger.e("ByodFun", "unknown msg: ${msg.what}")
                    }
                }
            }
        }
    }

    private fun initCameraEncoder() {
        Logger.d(TAG, "initCameraEncoder====")
        // Registers this manager as observer so encoded output arrives in onFrame and onSpsPps
        // before it is forwarded.
        cameraEncoder = CameraEncoder(previewSize.width, previewSize.height, currentCaller)
        cameraEncoder.addOnEncodeObserver(this)
    }

    private fun initMjpegEncoder() {
        // Receives cameraHandler and reports JPEG data back through this manager's observer
        // callbacks.
        mJpegImageEncoder = MJpegImageEncoder(previewSize.width, previewSize.height, cameraHandler)
        mJpegImageEncoder.setJpegDataListener(this)
    }

    /**
     * Runs on the camera thread. It returns true while a start is pending, already running or
     * being retried, and false after posting a CAPTURE_RESULT_FAILED event.
     */
    private fun innerStartRecord(encoderListener: EncodeObserver): Boolean {
        Logger.d(TAG, "startRecord: $cameraStatus dumpFile: $dump2File")
        when (cameraStatus) {
            10 -> {
                Logger.e("ByodFun", "start record failed for camera not opened")
                EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_capture_result").apply {
                    arg1 = CAPTURE_RESULT_FAILED
                    caller = currentCaller
                })
                return false
            }
            11 -> {
                // camera still opening: retry shortly
                Message.obtain().apply {
                    obj = encoderListener
                    what = MSG_START_RECORD
                    cameraHandler.sendMessageDelayed(this, 80)
                }
                return true
            }
        }
        // Both states return without replacing currentEncoderObserver. States 12 and 14 fall
        // through, so a paused camera gets a new session and request.
        when (cameraStatus) {
            15 -> {
                Logger.d("ByodFun", "camera is starting, return")
                return true
            }
            13 -> {
                Logger.d("ByodFun", "camera is recording, return")
                return true
            }
        }

        currentEncoderObserver = encoderListener
        // Set before the session is requested, so a second start arriving meanwhile returns early
        // at state 15.
        cameraStatus = 15
        try {
            captureRequestBuild = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            // A maxFps of 0 leaves the auto-exposure range at the template default. A value such
            // as 30 pins it to Range(30, 30).
            if (finalAbility.maxFps != 0) {
                captureRequestBuild?.set(
                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    Range.create(finalAbility.maxFps, finalAbility.maxFps)
                )
            }
        } catch (e: Exception) {
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_capture_result").apply {
                arg1 = CAPTURE_RESULT_FAILED
                caller = currentCaller
            })
            Logger.e("ByodFun", "catch exception when create capture request\n" + Log.getStackTraceString(e))
            // Falls back to the opened state, so a later start can try again.
            cameraStatus = 12
            return false
        }
        Logger.d("ByodFun", "start record=== finalAbility: $finalAbility")

        // The same surfaces are added to the request and passed as session outputs, because
        // camera2 accepts request targets only if they belong to the session. The preview surface
        // joins only when showPreviewView is set.
        val outputTargets = if (finalAbility.codec == "mjpeg") {
            captureRequestBuild!!.addTarget(mJpegImageEncoder.surface)
            if (showPreviewView)
                captureRequestBuild!!.addTarget(localPreviewView.getLocalPreviewSurface().holder.surface)

            if (showPreviewView)
                mutableListOf(mJpegImageEncoder.surface, localPreviewView.getLocalPreviewSurface().holder.surface)
            else mutableListOf(mJpegImageEncoder.surface)
        } else {
            val targets = try {
                captureRequestBuild!!.addTarget(cameraEncoder.encodeSurface)
                if (showPreviewView)
                    captureRequestBuild!!.addTarget(cameraEncoder.previewSurface)

                val targetList = mutableListOf(cameraEncoder.encodeSurface)
                if (showPreviewView)
                    targetList.add(cameraEncoder.previewSurface)
                targetList
            } catch (e: Exception) {
                Logger.d("ByodCameraManager", "catch exception when add target\n" + Log.getStackTraceString(e))
                emptyList()
            }
            targets
        }

        if (outputTargets.isEmpty()) {
            Logger.e("ByodFun", "outputTargets is empty, return")
            cameraStatus = 12
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_capture_result").apply {
                arg1 = CAPTURE_RESULT_FAILED
                caller = currentCaller
            })
            return false
        }

        cameraHandler.dump(LogPrinter(Log.VERBOSE, TAG), "cameraHandler")
        Logger.d(TAG, "cameraHandler: $Unit")
        try {
            // Session callbacks run on cameraHandler, so they are serialised with the message
            // handling above.
            cameraDevice!!.createCaptureSession(outputTargets, object : CameraCaptureSession.StateCallback() {
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Logger.e("ByodFun", "onConfigureFailed====")
                    // No failure event is posted and startRecordLock is not notified, so a blocked
                    // startRecord returns only after its 10 s wait, with isRecording still false.
                    if (cameraStatus == 15) cameraStatus = 12
                }

                override fun onConfigured(session: CameraCaptureSession) {
                    if (!onSessionConfigured(session)) return
                    // Only the H.264 encoder is started here, and only if it is not already
                    // running.
                    if (finalAbility.codec == "h264") {
                        Logger.d(
                            TAG,
                            "onSessionConfigure ${cameraEncoder.isEncoderStart} thread: ${Thread.currentThread().name}"
                        )
                        if (!cameraEncoder.isEncoderStart) {
                            cameraEncoder.start()
                        }
                    }
                    // Set before notifyAll, so the woken startRecord reads true.
                    isRecording = true
                    synchronized(startRecordLock) {
                        Logger.d(TAG, "start record, release lock")
                        startRecordLock.notifyAll()
                    }
                    notifyCameraStatusChange(13)
                    EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_capture_result").apply {
                        arg1 = CAPTURE_RESULT_SUCCEED
                        caller = currentCaller
                    })
                    AppContext.getApp().setCameraRecording(true)
                }
            }, cameraHandler)
        } catch (e: Exception) {
            Logger.e(TAG, "catch exception when createCaptureSession\n" + Log.getStackTraceString(e))
            cameraStatus = 12
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_capture_result").apply {
                arg1 = CAPTURE_RESULT_FAILED
                caller = currentCaller
            })
            return false
        }
        return true
    }

    private fun notifyCameraStatusChange(status: Int) {
        Logger.d(TAG, "notifyCameraStatusChange: $status")
        // Writes the state before posting, so listeners and later checks see the same value.
        cameraStatus = status
        EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_status_change").apply {
            arg1 = cameraStatus
        })
    }

    private fun onCameraIdInvalid() {
        // Reports result type 105 in a boot-complete event for an id that ByodManager rejects.
        videoResult!!.resultType = 105
        EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_boot_complete").apply {
            obj = videoResult
            caller = currentCaller
        })
    }

    /**
     * Maps camera2 error codes to result types: ERROR_CAMERA_DEVICE gives 104, ERROR_CAMERA_IN_USE
     * gives 102, and all others keep 101. The description simply appends text to the id, so id "1"
     * in use logs "1Camera in use".
     */
    private fun onCameraOpenError(camera: CameraDevice, error: Int) {
        val desc: String
        var errorCode: Int = 101

        desc = camera.id + when (error) {
            ERROR_CAMERA_DEVICE -> {
                errorCode = 104
                "Fatal (device)"
            }
            ERROR_CAMERA_DISABLED -> "Device policy"
            ERROR_CAMERA_IN_USE -> {
                errorCode = 102
                "Camera in use"
            }
            ERROR_CAMERA_SERVICE -> "Fatal (service)"
            ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
            else -> {
                "Unknown"
            }
        }

        Logger.i("ByodFun", "onCameraOpenError code: $error msg: $desc")

        // Before recording starts, the failure is reported as a boot result and the device is
        // closed. During recording it is reported as a disconnect with target 1. Both paths end in
        // a full stop.
        if (!isRecording) {
            EventBus.getInstance()
                .post(ByodAction("ByodLogic.action_camera_boot_complete", currentCameraId!!).apply {
                    val videoResult = VideoResult()
                    videoResult.resultType = errorCode
                    caller = currentCaller
                    obj = videoResult
                })
            camera.close()
            stopCamera(false)
        } else {
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_disconnect").apply {
                obj = camera.id
                extraInfo = ControlRequest.ExtraInfo().apply {
                    target = 1
                }
                caller = currentCaller
            })
            stopCamera(false)
        }


    }

    /**
     * Accepts the session when the state is 12 or 15, or when it is the current session and the
     * state is 13 or 14 (the resume path). It stores the session, enables preview stabilisation
     * and starts the repeating request on cameraHandler. It returns false only if
     * setRepeatingRequest throws IllegalStateException.
     */
    private fun onSessionConfigured(session: CameraCaptureSession): Boolean {
        if (cameraStatus != 12 && cameraStatus != 15 &&
            !(session === cameraCaptureSession && (cameraStatus == 13 || cameraStatus == 14))) {
            Logger.d(TAG, "onSessionConfigured but cameraStatus not opened, return")
            return false
        }
        Logger.d(TAG, "onSessionConfigured: $session")
        cameraCaptureSession = session
        captureRequestBuild?.set(
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION
        )
        // With no builder, nothing repeats and the method still returns true.
        captureRequestBuild?.build()?.apply {
            try {
                cameraCaptureSession?.setRepeatingRequest(this, null, cameraHandler)
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                Logger.e("ByodFun", "setRepeatingRequest IllegalStateException!!!!!")
                return false
            }
        }

        return true
    }


    @SuppressLint("MissingPermission")
    private fun openCamera(autoStartRecord: Boolean = false) {
        Logger.d("ByodFun", "openCamera===$currentCameraId at thread: ${Thread.currentThread().name}")
        // Without camera permission, a boot-complete event with result type 103 is posted and the
        // state stays unchanged.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Logger.d("ByodFun", "permission not granted")
            videoResult!!.resultType = 103
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_boot_complete", currentCameraId!!).apply {
                obj = videoResult
                caller = currentCaller
            })
            return
        }
        if (TextUtils.isEmpty(currentCameraId)) {
            Logger.d("ByodFun", "camera id empty, return")
            return
        }
        try {
            // State 11 is set before the asynchronous open, so innerStartRecord retries every 80
            // ms until onOpened moves it to 12.
            notifyCameraStatusChange(11)
            cameraManager.openCamera(currentCameraId!!, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    Logger.d(TAG, "onOpened===${camera.id}")
                    cameraDevice = camera
                    notifyCameraStatusChange(12)
                    // The boot result carries the current previewSize and result type 100.
                    videoResult!!.resolution = Resolution(previewSize.width, previewSize.height)
                    videoResult!!.resultType = 100
                    EventBus.getInstance()
                        .post(ByodAction("ByodLogic.action_camera_boot_complete", currentCameraId!!).apply {
                            obj = videoResult
                            caller = currentCaller
                        })
                    // Used by the switch path. It restarts recording with the observer from the
                    // previous start, queued behind this callback.
                    if (autoStartRecord) {
                        Message.obtain().apply {
                            obj = currentEncoderObserver
                            what = MSG_START_RECORD
                            cameraHandler.sendMessage(this)
                        }

                    }
                }

                override fun onDisconnected(camera: CameraDevice) {
                    Logger.i("ByodFun", "camera: $camera onDisconnect")
                    EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_disconnect").apply {
                        obj = camera.id
                        extraInfo = ControlRequest.ExtraInfo().apply {
                            target = 1
                        }
                        caller = currentCaller
                    })
                    stopCamera(false)
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    // Errors are ignored while the camera is opened but not recording; any other
                    // state goes to onCameraOpenError.
                    if (cameraStatus == 12) return
                    onCameraOpenError(camera, error)
                }
            }, cameraHandler)
        } catch (e: CameraAccessException) {
            Logger.e("ByodFun", "catch exception when open camera")
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_boot_complete", currentCameraId!!).apply {
                val videoResult = VideoResult()
                videoResult.resultType = 103
                caller = currentCaller
                obj = videoResult
            })
            stopCamera(false)
        }
    }

    private fun stopHandlerThread() {
        // With quitSafely, messages already due are still delivered, while delayed ones, such as
        // the 80 ms start retry, are dropped.
        cameraThreadHandler.quitSafely()
    }

    /**
     * With isStopEncoder false, used for switching, the encoder and previewSize stay, so the
     * reopened camera feeds the same encoder. In every case the session is closed and isRecording
     * cleared.
     */
    private fun stopRecord(isStopEncoder: Boolean = true) {
        Logger.d("ByodFun", "stop record: $isRecording $isStopEncoder")
        if (!isRecording) return
        if (isStopEncoder) {
            if (finalAbility.codec == "h264") {
                cameraEncoder.stop()
            } else {
                mJpegImageEncoder.stop()
            }
            AppContext.getApp().setCameraRecording(false)
            previewSize = Size(0, 0)
        }
        closeCaptureSession()
        isRecording = false
    }

    /**
     * Only logs the request; the resolution stays as set by intentCameraId.
     */
    fun changeResolution(resolution: Resolution) {
        Logger.d("ByodFun", "change resolution: $resolution")
    }

    fun destroy() {
        // Queued before quitSafely, so the stop is already due and runs before the looper exits.
        cameraHandler.sendEmptyMessage(MSG_DESTROY)
        stopHandlerThread()
        if (showPreviewView) {
            localPreviewView.dismiss()
            if (showLocalRenderView) {
                localRenderView.dismiss()
            }
        }
        if (dump2File) {
            fileWriter.release()
        }
    }

    /**
     * Chooses the ability, falling back to 1280x720 h264, and then either reports an error,
     * switches, does nothing, or prepares and opens the camera.
     */
    fun intentCameraId(
        cameraId: String,
        cameraAbility: CameraAbility?
    ) {
        Logger.d(TAG, "intentCameraId: $cameraId currentCameraId: $currentCameraId")
        videoResult = VideoResult()
        val ability = cameraAbility ?: CameraAbility(
            size720p.width, size720p.height,
            30, 16, "h264"
        )

        finalAbility = ability
        Logger.d(TAG, "finalAbility: $finalAbility")
        // On this board type, a camera that the app already records with is reported as result
        // type 900 and nothing is opened.
        if (BoardTypeUtils.isMtk9950() && AppContext.getApp().isCameraRecording()) {
            videoResult!!.resultType = 900
            EventBus.getInstance().post(ByodAction("ByodLogic.action_camera_boot_complete", cameraId).apply {
                obj = videoResult
                caller = currentCaller
            })
            return
        }
        if (cameraId.isNotEmpty()) {
            if (!ByodManager.isValidCameraId(cameraManager, cameraId)) {
                onCameraIdInvalid()
                return
            }
            // With a camera already chosen, the call does nothing when the id is the same or
            // nothing is recording. Only a different id during recording triggers a switch.
            if (!currentCameraId.isNullOrEmpty()) {
                if (cameraId.equals(currentCameraId) || !isRecording) {
                    return
                } else {
                    switchCamera(cameraId)
                    return
                }
            } else { //cameraId未打开,先打开
                currentCameraId = cameraId
            }
            // The encoder is built only when no size is set yet, so a switch that keeps
            // previewSize reuses it.
            if (previewSize.isEmpty()) {
                previewSize = getPreviewSize(Size(finalAbility.width, finalAbility.height))
                if (finalAbility.codec == "mjpeg") {
                    initMjpegEncoder()
                } else {
                    initCameraEncoder()
                }
            }

            // With the preview view, the open is deferred to onSurfaceCreated. Otherwise
            // MSG_INIT_CAMERA is sent with arg1 0, so no recording starts automatically.
            if (showPreviewView) {
                localPreviewView.show()
                if (showLocalRenderView) {
                    localRenderView.show()
                }
            } else {
                cameraHandler.sendEmptyMessage(MSG_INIT_CAMERA)
            }
        }
    }

    /**
     * Passes the encoder error on and closes the dump file when dumping.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        Logger.d(TAG, "onError===")
        currentEncoderObserver?.onError(errorCode, errorMsg)
        if (dump2File) {
            fileWriter.release()
        }
    }

    /**
     * Forwards each encoded frame and optionally renders and dumps it. fps counts frames and
     * bitrate sums bytes over windows longer than 1000 timestamp units. For example, with frames
     * at 100, 400 and 1200 after a start of 0, the frame at 1200 logs fps 2 and starts a new
     * window at 1200 with fps 1.
     */
    override fun onFrame(data: ByteArray, size: Int, timeStamp: Long) {
        if (showLocalRenderView) {
            localRenderView.inputVideoFrame(VideoFrame(size, timeStamp, data))
        }
        currentEncoderObserver?.onFrame(data, size, timeStamp)
        if (showFps) {
            if (timeStamp - startTimeStamp > 1000) {
                startTimeStamp = timeStamp
                if (fps != 0) {
                    Logger.d("ByodFun", "fps: $fps")
                }
                if (bitrate != 0) {
                    Logger.d("ByodFun", "bitrate: $bitrate")
                }
                fps = 1
                bitrate = size
            } else {
                fps++
                bitrate += size
            }
        }

        if (dump2File) {
            fileWriter.write2File(data, size)
        }
    }

    /**
     * Counters for the fps log in onFrame; they change only while showFps is set.
     */
    var startTimeStamp = 0L
    var fps = 0
    var bitrate = 0

    /**
     * Codec config data takes the same route as frames but is not counted in fps or bitrate.
     */
    override fun onSpsPps(data: ByteArray, size: Int, timeStamp: Long) {
        if (showLocalRenderView) {
            localRenderView.inputVideoFrame(VideoFrame(size, timeStamp, data))
        }

        currentEncoderObserver?.onSpsPps(data, size, timeStamp)
        if (dump2File) {
            fileWriter.write2File(data, size)
        }
    }

    /**
     * Called by the preview view once its surface exists. For h264 the surface becomes the
     * encoder's preview output before the camera opens, so innerStartRecord can add it as a
     * target.
     */
    override fun onSurfaceCreated(surface: Surface) {
        if (showPreviewView) {
            if (finalAbility.codec == "h264") {
                cameraEncoder.initPreviewSurface(surface)
            }
        }
        cameraHandler.sendEmptyMessage(MSG_INIT_CAMERA)
    }

    /**
     * Stops the repeating request but keeps the session, so resumeRecord can reuse it. This runs
     * on the caller's thread, not the camera thread.
     */
    fun pauseRecord() {
        Logger.d("ByodFun", "pause record")
        cameraCaptureSession?.stopRepeating()
        notifyCameraStatusChange(14)
    }

    fun requestKeyFrame() {
        Logger.d("ByodFun", "requestKeyFrame")
        // Touches the H.264 encoder only, which is initialised only when the codec is not "mjpeg".
        cameraEncoder.requestKeyFrame()
    }

    /**
     * Reissues the repeating request on the kept session. onSessionConfigured accepts it because
     * the session is current, and the state returns to 13 only from 14.
     */
    fun resumeRecord() {
        Logger.d("ByodFun", "resume record")
        cameraCaptureSession?.let {
            if (onSessionConfigured(it) && cameraStatus == 14) notifyCameraStatusChange(13)
        }
    }

    fun setCurrentCaller(caller: String) {
        currentCaller = caller
    }

    /**
     * Only the MJPEG encoder accepts a desired fps; for other codecs the call has no effect.
     */
    fun setDesireFps(desireFps: Int) {
        if (finalAbility.codec == "mjpeg") {
            mJpegImageEncoder.setDesireFps(desireFps)
        }
    }


    /**
     * Blocks the calling thread for up to 10 s until onConfigured notifies the lock. Any path that
     * skips the notify, such as a failure or an already running recording, waits the full time
     * before returning isRecording. Calling it on the camera thread would also wait out the
     * timeout, since the queued message cannot run until it returns.
     */
    fun startRecord(encoderListener: EncodeObserver): Boolean {
        Message.obtain().apply {
            obj = encoderListener
            what = MSG_START_RECORD
            cameraHandler.sendMessage(this)
        }
        synchronized(startRecordLock) {
            try {
                startRecordLock.wait(10_000)
            } catch (e: Exception) {
                Logger.d(TAG, "catch exception when wait stop finish\n${Log.getStackTraceString(e)}")
                return false
            }
            Logger.i(TAG, "camera start record finished ")
        }
        return isRecording
    }

    /**
     * The default true is the switch stop, which keeps the encoder and id. false is a full stop
     * that also clears currentCameraId. It returns at once when the state is already 10.
     */
    fun stopCamera(isForSwitch: Boolean = true) {
        Logger.d(TAG, "stop camera: $cameraStatus")
        if (cameraStatus == 10) return
        try {
            stopRecord(!isForSwitch)
            cameraDevice?.close()
            cameraDevice = null
            notifyCameraStatusChange(10)
            if (!isForSwitch) {
                currentCameraId = null
            }
        } catch (e: Exception) {
            Logger.e(TAG, "catch ex: ${Log.getStackTraceString(e)}")
        }
    }

    fun switchCamera(cameraId: String) {
        Logger.d("ByodFun", "CameraService receive action to switch camera: $cameraId")
        // A switch is ignored while the camera is closed or still opening.
        if (cameraStatus == 10 ||
            cameraStatus == 11
        ) return
        val stopMessage = Message().apply {
            what = MSG_STOP_CAMERA
            arg1 = 1
        }
        // The stop and init messages are queued in order on one looper, so the old device closes
        // before the new id opens with auto-start (arg1 1).
        cameraHandler.sendMessage(stopMessage)
        val initMessage = Message().apply {
            what = MSG_INIT_CAMERA
            arg1 = 1
            obj = cameraId
        }
        cameraHandler.sendMessage(initMessage)
    }

    companion object {
        /**
         * Message codes are consecutive from 10001, so each handler branch has a distinct what.
         */
        const val MSG_INIT_CAMERA = 10001
        const val MSG_DESTROY = MSG_INIT_CAMERA + 1
        const val MSG_STOP_CAMERA = MSG_DESTROY + 1
        const val MSG_SWITCH = MSG_STOP_CAMERA + 1
        const val MSG_START_RECORD = MSG_SWITCH + 1


        const val KEY_MIC_ID = "micId"
        const val KEY_CAMERA_ID = "cameraId"
        const val KEY_SHOW_PREVIEW = "show_preview"
        const val KEY_CURRENT_SESSION = "current_session"

        /**
         * Values placed in arg1 of action_camera_capture_result events.
         */
        const val CAPTURE_RESULT_FAILED = 1
        const val CAPTURE_RESULT_SUCCEED = 2

        const val TAG = "ByodCameraManager"

        val size1080p = Size(1920, 1080)
        /**
         * Default capture size used by intentCameraId when no ability is given.
         */
        val size720p = Size(1280, 720)
    }
}
