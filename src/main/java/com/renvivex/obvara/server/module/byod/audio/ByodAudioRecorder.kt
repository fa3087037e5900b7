/*
 * Captures stereo 16-bit PCM from the microphone in 10 ms blocks and either hands each block
 * straight to the supplied listener or feeds it to an audio encoder that reports to the same
 * listener. initAudioRecord must run first. It picks the sample rate from targetMimeType, sizes
 * the shared read buffer, and builds the AudioRecord and, for encoded types, the encoder.
 * startRecording starts the encoder, the recorder and a worker thread whose loop reads blocks and
 * passes them through the internal callback. stopRecording signals and joins that thread, then
 * releases the recorder and encoder, and setPreferredDevice runs initialization lazily when no
 * recorder exists.
 */
package com.renvivex.obvara.server.module.byod.audio

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.byod.utils.ByodManager
import com.renvivex.libmediacodec.utils.FileWriter
import com.renvivex.libscreencamera.base.AudioEncoderFactory
import com.renvivex.libscreencamera.interfaces.IAudioEncoder
import com.renvivex.libscreencamera.utils.LogDispatcher
import log.Logger
import java.io.File
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.math.max

class ByodAudioRecorder(
    private val audioDataCallback: IAudioEncoder.AudioEncoderListener,
    var targetMimeType: String = MediaFormat.MIMETYPE_AUDIO_AAC
) {
    companion object {
        private const val TAG = "ByodAudioRecorder"
        private const val CALLBACK_BUFFER_SIZE_MS = 10
        /**
         * With 10 ms callbacks this is 100 reads per second, and dividing the sample rate by it
         * gives the frames per read, e.g. 48000 / 100 = 480.
         */
        private const val BUFFERS_PER_SECOND = 1000 / CALLBACK_BUFFER_SIZE_MS
        private const val BUFFER_SIZE_FACTOR = 2

        const val DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        const val DEFAULT_SAMPLE_RATE = 48000

        const val DEFAULT_CHANNEL_COUNT = 2

        const val KEY_CHANNEL = "key_channel"
        const val KEY_SAMPLE_RATE = "key_sample_rate"
        const val KEY_CODEC = "key_codec"
        const val KEY_BIT_DEPTH = "key_depth"
        const val KEY_SAMPLE_PER_PACKET = "key_sample_per_packet"


        /**
         * Maps an encoding constant to the bytes per sample of one channel. Here it is only called
         * with the 16-bit default, giving 2, and any encoding not listed, including
         * ENCODING_INVALID, throws IllegalArgumentException.
         */
        private fun getBytesPerSample(audioFormat: Int): Int {
            return when (audioFormat) {
                AudioFormat.ENCODING_PCM_16BIT,
                AudioFormat.ENCODING_IEC61937,
                AudioFormat.ENCODING_DEFAULT -> 2

                AudioFormat.ENCODING_PCM_FLOAT,
                AudioFormat.ENCODING_AAC_LC,
                AudioFormat.ENCODING_PCM_32BIT -> 4

                AudioFormat.ENCODING_PCM_8BIT -> 1

                AudioFormat.ENCODING_INVALID -> throw IllegalArgumentException("Bad audio format $audioFormat")

                else -> throw IllegalArgumentException("Bad audio format $audioFormat")
            }
        }
    }

    private val fileWriter: FileWriter by lazy {
        FileWriter(SystemUtil.getFileDir() + File.separator + "Byod.pcm")
    }

    /**
     * Read once at construction, so a later config change does not affect an existing recorder.
     * When true, every captured block is also appended to Byod.pcm under SystemUtil.getFileDir().
     */
    private var dump2File = AppConfig.dumpMirrorVideo

    private var audioThread: AudioRecordThread? = null

    /**
     * Set by initAudioRecord and cleared by releaseAudioResources, so null means initialization is
     * needed before recording.
     */
    private var audioRecorder: AudioRecord? = null
    private var audioEncoder: IAudioEncoder? = null

    /**
     * Reused for every read and assigned in initAudioRecord, so it must not be touched before
     * initialization.
     */
    private lateinit var byteBuffer : ByteBuffer

    /**
     * Both stay 0 until initAudioRecord runs, so getRecordParams reports 0 for them before that.
     */
    private var finalSampleRate : Int = 0
    private var framesPerBuffer : Int = 0

    interface IAudioRecorderCallback {
        fun onSampleData(data: ByteArray)
        fun onStop()
        fun onError(errorMsg: String)
    }

    private val audioRecorderCallback = object : IAudioRecorderCallback {
        override fun onError(errorMsg: String) {
            Logger.e(TAG, "onError: $errorMsg")
        }

        // In raw mode the block goes to the listener with an uptimeMillis timestamp, otherwise to
        // the encoder built with that same listener. The dump receives the unencoded PCM in both
        // cases.
        override fun onSampleData(data: ByteArray) {
            if (targetMimeType == MediaFormat.MIMETYPE_AUDIO_RAW) {
                audioDataCallback.onSampleData(data, SystemClock.uptimeMillis())
            } else {
                audioEncoder?.inputRawData(data)
            }
            if (dump2File) {
                fileWriter.write2File(data, data.size)
            }
        }

        // Called from the read thread after its loop ends, and it only closes the dump file when
        // dumping is on.
        override fun onStop() {
            Logger.i(TAG, "onStop")
            if (dump2File) {
                fileWriter.release()
            }
        }
    }

    private fun releaseAudioResources() {
        LogDispatcher.log(TAG, "releaseAudioResources")
        // Clearing the field lets setPreferredDevice see that no recorder exists and run
        // initAudioRecord again.
        audioRecorder?.let {
            it.release()
            audioRecorder = null
        }
    }

    /**
     * Channel count and bit depth are fixed values that match the stereo 16-bit capture, while
     * sample rate and samples per packet come from the last initAudioRecord.
     */
    fun getRecordParams(): Map<String, Any> {
        return mapOf(
            KEY_CHANNEL to 2,
            KEY_SAMPLE_RATE to finalSampleRate,
            KEY_CODEC to if (targetMimeType == MediaFormat.MIMETYPE_AUDIO_OPUS) {
                12
            } else if (targetMimeType == MediaFormat.MIMETYPE_AUDIO_AAC) {
                11
            } else {
                0
            },
            KEY_BIT_DEPTH to 16,
            KEY_SAMPLE_PER_PACKET to framesPerBuffer,
        )
    }

    @SuppressLint("MissingPermission")
    fun initAudioRecord(): Boolean {
        // Opus and raw capture run at 48 kHz and anything else at 44.1 kHz. With 4 bytes per
        // stereo frame this gives 480 frames and 1920 bytes per read at 48 kHz, or 441 frames and
        // 1764 bytes at 44.1 kHz.
        finalSampleRate = if (targetMimeType == MediaFormat.MIMETYPE_AUDIO_OPUS || targetMimeType == MediaFormat.MIMETYPE_AUDIO_RAW) {
            48000
        } else {
            44100
        }
        val channelConfig = AudioFormat.CHANNEL_IN_STEREO
        // Two bytes per 16-bit sample times two channels.
        val byteSizePerFrame = getBytesPerSample(DEFAULT_AUDIO_FORMAT) * 2
        framesPerBuffer = finalSampleRate / BUFFERS_PER_SECOND

        byteBuffer = ByteBuffer.allocateDirect(byteSizePerFrame * framesPerBuffer)
        if (!byteBuffer.hasArray()) {
            Logger.e(TAG, "ByteBuffer does not have backing array")
            return false
        }

        val minBufferSize = AudioRecord.getMinBufferSize(
            finalSampleRate,
            channelConfig,
            DEFAULT_AUDIO_FORMAT
        )

        // getMinBufferSize reports an unsupported parameter set through these negative codes
        // instead of throwing.
        if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Logger.e(TAG, "AudioRecord getMinBufferSize failed: $minBufferSize")
            return false
        }

        // At least twice the platform minimum and never smaller than one read block, and this size
        // is handed to the encoder.
        val bufferSizeInBytes = max(BUFFER_SIZE_FACTOR * minBufferSize, byteSizePerFrame * framesPerBuffer)
        Logger.i(TAG, "bufferSizeInBytes: $bufferSizeInBytes finalSampleRate: $finalSampleRate framesPerBuffer: $framesPerBuffer")

        try {
            audioRecorder =
                AudioRecord.Builder()
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setEncoding(DEFAULT_AUDIO_FORMAT)
                            .setSampleRate(finalSampleRate)
                            .setChannelMask(channelConfig)
                            .build()
                    )
                    .setAudioSource(MediaRecorder.AudioSource.MIC)
                    .setBufferSizeInBytes(minBufferSize)
                    .build()
        } catch (e: Exception) {
            Logger.e(TAG, "catch exception when create recorder" + "\n" + Log.getStackTraceString(e))
            return false
        }

        // A recorder returned by the builder can still be uninitialized, and it is released here
        // so no half-open instance stays in the field.
        if (audioRecorder?.state != AudioRecord.STATE_INITIALIZED) {
            Logger.i(TAG, "Creation or initialization of audio recorder failed.")
            releaseAudioResources()
            return false
        }
        // 创建编码器
        if (targetMimeType != MediaFormat.MIMETYPE_AUDIO_RAW) {
            // True for every non-Opus type, and for Opus only when the platform is below Android
            // 13 and the board is neither of the two checked types.
            var softCodec = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !BoardTypeUtils.isV982() && !BoardTypeUtils.isA1516())
                    || targetMimeType != MediaFormat.MIMETYPE_AUDIO_OPUS  //  if android system < 13 use soft codec
            audioEncoder = AudioEncoderFactory.createEncoder(
                targetMimeType,
                softCodec,
                audioDataCallback
            )
                .setBufferSize(bufferSizeInBytes)
                .setAddAdtsHeader(false)
                .setChannelCount(DEFAULT_CHANNEL_COUNT)
                .setSampleRate(finalSampleRate)
                .build()
        }

        return true
    }

    fun setPreferredDevice(
        targetDeviceInfo: AudioDeviceInfo
    ): Boolean {
        // When the UDI mic interface is in use, routing goes through ByodManager and that result
        // is returned. Otherwise result starts false and is replaced by the recorder's own
        // setPreferredDevice below, which needs a recorder, hence the lazy init.
        var result = if (ByodManager.useUdiMicInterface())
            ByodManager.setMic(targetDeviceInfo) else false
        if (audioRecorder == null){
            val initResult = initAudioRecord()
            Logger.i(TAG, "init record result: $initResult")
            if (!initResult){
                Logger.e(TAG, "init record failed, return")
                return false
            }
        }

        if (!ByodManager.useUdiMicInterface()) {
            result = audioRecorder!!.setPreferredDevice(targetDeviceInfo)
        }
        return result
    }

    fun startRecording(): Boolean {
        Logger.i(
            TAG,
            "start recording dumpFile: $dump2File recordingState:${audioRecorder?.recordingState}"
        )
        // The encoder is started before the recorder so it is ready for the first block.
        // Exceptions are only logged, and success is judged by the recording state check below,
        // which also fails when no recorder exists.
        try {
            audioEncoder?.startEncode()
            audioRecorder?.startRecording()
        } catch (e: Exception) {
            Logger.i(TAG, "catch exception when start recording")
        }

        if (audioRecorder?.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            Logger.e(TAG, "AudioRecord start recording failed: " + audioRecorder?.recordingState)
            return false
        }

        Logger.i(
            TAG,
            "AudioRecord start recording success: ${audioRecorder?.recordingState}"
        )

        // A Thread can be started only once, so startRecording must not be called again before
        // stopRecording, which clears this field so the next start builds a new thread.
        if (audioThread == null) {
            audioThread = AudioRecordThread("ByodAudioRecorder-" + SystemClock.elapsedRealtime())
        }
        audioThread!!.start()
        return true
    }

    fun stopRecording() {
        Logger.i(TAG, "stop recording")
        // Does nothing unless capture is running. The thread is signalled and joined before the
        // recorder and encoder are released.
        if (audioRecorder?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            // Joining first makes sure the thread has left its read loop before the recorder it
            // reads from is released, and a stop may wait for the current blocking read of about
            // 10 ms.
            audioThread?.let {
                it.stopThread()
                it.join()
            }
            audioThread = null
            releaseAudioResources()
            audioEncoder?.releaseEncode()
        }
    }

    inner class AudioRecordThread(name: String) : Thread(name) {
        /**
         * Volatile because stopThread writes it from the caller's thread while run reads it on
         * this one.
         */
        @Volatile
        private var keepAlive = true
        override fun run() {
            // Raised to audio priority to keep the 10 ms reads on time.
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
            if (audioRecorder == null) {
                return
            }
            while (keepAlive) {
                // Blocking read of exactly one 10 ms buffer. Short or failed reads are dropped.
                // Any error code ends the loop.
                val bytesRead = audioRecorder!!.read(byteBuffer, byteBuffer.capacity())
                if (bytesRead == byteBuffer.capacity()) {
                    // Copying from arrayOffset to capacity plus arrayOffset takes exactly the
                    // bytes just read, e.g. 1920 at 48 kHz, so the callback owns data that the
                    // next read cannot overwrite.
                    val data = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.capacity() + byteBuffer.arrayOffset())
                    audioRecorderCallback.onSampleData(data)
                } else {
                    val errorMessage = "AudioRecord.read failed: $bytesRead"
                    Logger.i(TAG, "errorMsg: $errorMessage")
                    if (bytesRead < 0) {
                        keepAlive = false
                        audioRecorderCallback.onError(errorMessage)
                    }
                }
            }

            try {
                Logger.i(TAG, "recorder state: ${audioRecorder?.state}")
                // The recorder is released here on the read thread once the loop ends, whether by
                // stopThread or by a read error, and then onStop closes any dump file.
                if (audioRecorder?.state == AudioRecord.STATE_INITIALIZED) {
                    audioRecorder?.release()
                }
                audioRecorderCallback.onStop()
            } catch (e: Exception) {
                Logger.e(TAG, "AudioRecord stop failed: " + Log.getStackTraceString(e))
            }
        }

        /**
         * Only sets the flag, and the loop sees it after the current read returns, so callers join
         * the thread to wait for the end.
         */
        fun stopThread() {
            Logger.i(TAG, "stop AudioRecordThread")
            keepAlive = false
        }
    }
}
