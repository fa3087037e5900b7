/*
 * Manages one BYOD microphone capture session: it resolves a requested mic id to an
 * AudioDeviceInfo, builds a ByodAudioRecorder for the chosen codec, and reports the outcome and
 * recording parameters on the EventBus. Encoded samples come back through the AudioEncoderListener
 * callbacks and are forwarded to whatever EncoderCallback startRecord registered, and are
 * optionally dumped to a file. A main-thread subscription to device-list refresh events checks
 * that the current mic still exists and, if it does not, posts a disconnect and stops recording.
 * setCurrentCaller must run before any event is posted, and intentMicId must create the recorder
 * before startRecord is called.
 */
package com.renvivex.obvara.server.module.byod.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.text.TextUtils
import com.renvivex.obvara.protocol.byod.AudioResult
import com.renvivex.obvara.protocol.byod.ControlRequest
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.byod.utils.ByodManager
import com.renvivex.libmediacodec.utils.FileWriter
import com.renvivex.libscreencamera.base.EncoderCallback
import com.renvivex.libscreencamera.interfaces.IAudioEncoder
import action.EventBus
import action.ObserverOwner
import java.io.File
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ByodMicManager(val context: Context) : IAudioEncoder.AudioEncoderListener, ObserverOwner {
    companion object {
        private const val TAG = "ByodMicManager"
    }

    /**
     * Created only in initAudioRecorder, so startRecord needs a prior successful intentMicId;
     * stopRecord tolerates the uninitialized case because it catches the exception.
     */
    private lateinit var byodAudioRecorder: ByodAudioRecorder
    /**
     * Must be set before any post or the first dump, because reading an unset lateinit throws.
     */
    private lateinit var currentCaller: String
    private val compositeDisposable = CompositeDisposable()

    /**
     * Null means no mic is selected; every failure path and stopRecord reset it, so the next
     * intentMicId takes the first-selection branch.
     */
    private var currentMic: AudioDeviceInfo? = null
    private var audioResult: AudioResult? = null

    private var currentEncoderObserver: EncoderCallback? = null
    /**
     * Read once when the manager is constructed, so later config changes do not toggle dumping for
     * this instance.
     */
    private var dump2File = AppConfig.dumpMirrorVideo
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * The name is fixed on first use from currentCaller; a later caller change does not rename the
     * dump file.
     */
    private val fileWriter: FileWriter by lazy {
        val filePath = SystemUtil.getFileDir() + File.separator +
                if (currentCaller == "caller_talretec_share") "Byod.aac" else "Byod.opus"
        FileWriter(filePath)
    }

    init {
        registerObserver()
    }

    /**
     * For example, codec 2 falls through to the AAC LATM MIME type, as does any value other than 0
     * or 1.
     */
    private fun getMimetypeFromCodec(codecType: Int): String {
        return when (codecType) {
            0 -> "audio/opus"
            1 -> "audio/raw"
            else -> "audio/mp4a-latm"
        }
    }

    /**
     * Both outcomes post the same boot-complete action keyed by mic id: resultType 101 with no
     * parameters on failure, or 100 with the recorder's channel, rate, codec, depth and packet
     * size on success.
     */
    private fun initAudioRecorder(codec: Int, autoStartWhenSucceed: Boolean) {
        val mimeType = getMimetypeFromCodec(codec)
        byodAudioRecorder = ByodAudioRecorder(this, mimeType)

        audioResult = AudioResult()
        val ret = byodAudioRecorder.setPreferredDevice(currentMic!!)
        if (!ret) {
            Logger.info(TAG, "recorder init failed")
            // 发布一个回调
            val bootCompleteAction = ByodAction(
                "ByodLogic.action_mic_boot_complete",
                currentMic!!.id.toString()
            )
            audioResult!!.resultType = 101
            bootCompleteAction.obj = audioResult
            bootCompleteAction.caller = currentCaller
            EventBus.getInstance().post(bootCompleteAction)
            // Clearing the mic lets a retry with the same id proceed instead of being treated as
            // already current.
            currentMic = null
            return
        }

        Logger.info(TAG, "recorder init succeed")
        audioResult!!.let {
            it.resultType = 100
            val params = byodAudioRecorder.getRecordParams()
            it.channel = params["key_channel"] as Int
            it.sampleRate = params["key_sample_rate"] as Int
            it.codec = params["key_codec"] as Int
            it.bitDepth = params["key_depth"] as Int
            it.samplePerPacket = params["key_sample_per_packet"] as Int
            // 发布一个回调
            val bootCompleteAction = ByodAction(
                "ByodLogic.action_mic_boot_complete",
                currentMic!!.id.toString()
            )
            bootCompleteAction.obj = audioResult
            bootCompleteAction.caller = currentCaller
            EventBus.getInstance().post(bootCompleteAction)
        }
        Logger.info(TAG, "init audio recorder succeed shouldAutoStart: $autoStartWhenSucceed")
        // Auto-start happens only on a switch and only if an observer is still registered from the
        // earlier session, which pendingSwitchMic leaves in place.
        if (autoStartWhenSucceed) {
            currentEncoderObserver?.let { startRecord(it) }
        }
    }


    private fun onDeviceListRefreshed() {
        if(currentMic == null) {
            return
        }
        // Runs on the main thread because the subscription observes there.
        val currentMicAvailable = ByodManager.isValidMicId(
            audioManager,
            currentMic!!.id.toString()
        )
        Logger.info(TAG, "currentMicAvailable: $currentMicAvailable")
        if (!currentMicAvailable) {
            onMicRemoved()
        }
    }

    private fun onMicRemoved() {
        val action = ByodAction("ByodLogic.action_camera_disconnect")
        action.obj = currentMic?.id.toString()
        val extra = ControlRequest.ExtraInfo()
        // The target value and the mic id as the payload are what distinguish a mic loss on the
        // shared disconnect action.
        extra.target = 2
        action.extraInfo = extra
        action.caller = currentCaller
        EventBus.getInstance().post(action)
        stopRecord()
    }

    // 切换当前麦克风
    private fun pendingSwitchMic(micId: Int) {
        Logger.info("ByodFun", "pendingSwitchMic: $micId")
        try {
            // The old recorder is stopped before the lookup, so if the new id does not resolve,
            // the manager ends with no mic and no running recorder.
            byodAudioRecorder.stopRecording()
        } catch (ex: Exception) {
            Logger.error(TAG, "catch ex: $ex")
        }
        currentMic = ByodManager.getAudioDeviceById(audioManager, micId)
    }

    /**
     * Passing false keeps the refresh subscription, so the manager still reacts to device changes
     * after recording stops.
     */
    fun destroy(removeObserver: Boolean = true) {
        if (removeObserver) {
            removeObserver()
        }
        stopRecord()
    }


    @SuppressLint("NewApi")
    fun intentMicId(micId: String?, codec: Int) {
        Logger.info("ByodFun", "intentMicId: $micId")
        // An empty or null id is ignored, and any current session is left running.
        if (TextUtils.isEmpty(micId)) {
            return
        }
        var trySwitchMic = false
        if (currentMic == null) {
            ByodManager.getAudioDeviceById(audioManager, micId!!.toInt())?.let {
                currentMic = it
            }
        } else {
            // Example: current id 5 and request "7" switches with auto-start, while request "5"
            // returns without reinitialising.
            if (currentMic!!.id.toString() == micId) {
                Logger.info(TAG, "intent mic is current one, just return")
                return
            } else {
                trySwitchMic = true
                pendingSwitchMic(micId!!.toInt())
            }
        }
        if (currentMic == null) {
            return
        }
        // trySwitchMic doubles as the auto-start flag, so a first selection only reports
        // parameters and waits for startRecord.
        initAudioRecorder(codec, trySwitchMic)
    }

    override fun onEncoderStart() {
        Logger.info(TAG, "onEncoderStart")
        currentEncoderObserver?.onEncoderStart()
    }

    override fun onEncoderStop() {
        Logger.info(TAG, "onEncodeStop")
        currentEncoderObserver?.onEncoderStop()
        // The dump file is closed when the encoder stops.
        if (dump2File) {
            fileWriter.release()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        Logger.error(TAG, "onError errorCode: $errorCode errorMsg: $errorMsg")
        currentEncoderObserver?.onError(errorCode, errorMsg)
    }

    override fun onSampleData(data: ByteArray, timestamp: Long) {
        currentEncoderObserver?.onSampleData(data, timestamp)
        if (dump2File) {
            fileWriter.write2File(data, data.size)
        }
    }

    fun registerObserver() {
        EventBus.subscribeAction(
            ByodAction::class.java, "ByodLogic.action_device_list_refresh"
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { t ->
            when (t.action) {
                "ByodLogic.action_device_list_refresh" -> onDeviceListRefreshed()
            }
        }.also { compositeDisposable.add(it) }
    }

    override fun removeObserver() {
        compositeDisposable.clear()
    }

    fun audioManager() = audioManager

    fun setCurrentCaller(caller: String) {
        currentCaller = caller
    }

    /**
     * The callback is stored only after the recorder starts; on failure a capture-result action
     * with arg1 1 is posted and the mic is cleared.
     */
    fun startRecord(encoderCallback: EncoderCallback): Boolean {
        val ret = byodAudioRecorder.startRecording()
        Logger.info("ByodMicManager", "start record ret: $ret")
        if (ret) {
            currentEncoderObserver = encoderCallback
        } else {
            EventBus.getInstance().post(ByodAction("ByodLogic.action_mic_capture_result").apply {
                this.arg1 = 1
                this.caller = currentCaller
            })
            currentMic = null
        }
        return ret
    }

    fun stopRecord() {
        try {
            byodAudioRecorder.stopRecording()
        } catch (ex: Exception) {
            Logger.error(TAG, "catch ex: $ex")
        } finally {
            currentMic = null
            currentEncoderObserver = null
        }
    }

}
