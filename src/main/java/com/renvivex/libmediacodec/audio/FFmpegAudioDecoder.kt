/*
 * Decodes compressed audio packets with a native FFmpeg-based library and plays the PCM output
 * through an AudioTrackPlayer. Packets enter through addAudioFrame and either go straight to
 * decode or through an FFmpegDecoderProxy that buffers and paces them. decode posts each packet as
 * MSG_DATA_RECEIVED, and handlerInternalMessage copies it into a direct ByteBuffer for
 * nativeDecode. Decoded samples come back through onAudioData or onAudioFloatData, and native log
 * lines through onLog. setup must run before start, because it sets framePerPacket and creates the
 * player and the native decoder.
 */
package com.renvivex.libmediacodec.audio

import android.media.AudioFormat
import android.media.MediaFormat
import android.os.Message
import android.util.Log

import androidx.annotation.Keep

import com.renvivex.libmediacodec.AbsAudioDecoder
import com.renvivex.libmediacodec.helper.FFmpegDecoderProxy
import com.renvivex.libmediacodec.helper.IFFmpegDecoderOp
import com.renvivex.libmediacodec.model.AbsPayload
import com.renvivex.libmediacodec.model.AudioUnit
import com.renvivex.libmediacodec.model.AudioUnitDataPool
import com.renvivex.libmediacodec.player.AudioTrackPlayer
import com.renvivex.libmediacodec.utils.FileWriter

import log.Logger

import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FFmpegAudioDecoder(private val mineType: String) : AbsAudioDecoder(), IFFmpegDecoderOp<AudioUnit> {
    companion object {
        private const val TAG = "FFmpegAudioDecoder"
        private const val NATIVE_TAG = "FFmpegNativeCodec"
        private const val SHOULD_RESAMPLE = false
        private const val MSG_DATA_RECEIVED = 1
        private const val MSG_START = 2

        /**
         * Runs once, when the class is first initialized, so the library is loaded before any
         * external function is called.
         */
        init {
            // 加载FFmpeg库
            System.loadLibrary("native-codec")
        }
    }

    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    private var pcmWriter: FileWriter? = null
    private var encodedDataWriter: FileWriter? = null
    /**
     * Reused input buffer for nativeDecode, starting at 614400 bytes; a packet that does not fit
     * replaces it with a larger one, so it never shrinks.
     */
    private var audioBuffer = ByteBuffer.allocateDirect(1024 * 600)
    @Keep
    private var nativeDecoder: Long = 0
    private var continueReceiveData = true
    private var framePerPacket = 0

    /**
     * Built on first use from the current sampleRate and framePerPacket, so it must not be touched
     * before setup assigns framePerPacket.
     */
    @Suppress("UNCHECKED_CAST")
    private val decoderProxy: FFmpegDecoderProxy by lazy {
        FFmpegDecoderProxy(this as IFFmpegDecoderOp<AbsPayload>, sampleRate, framePerPacket)
    }

    override fun addAudioFrame(data: ByteArray, timeStamp: Long) {
        addAudioFrame(AudioUnit(data.size, timeStamp, data))
    }

    /**
     * With the cache queue, the proxy calls decode later on its own thread; otherwise decode runs
     * on the caller's thread.
     */
    override fun addAudioFrame(audioUnit: AudioUnit) {
        if (useCacheQueue) {
            decoderProxy.add(audioUnit)
        } else {
            decode(audioUnit)
        }
    }

    override fun decode(payload: AudioUnit) {
        // Packets are dropped while pause or stop has cleared the flag, and they are then not
        // dumped either.
        if (!continueReceiveData) return
        encodedDataWriter?.write2File(payload.data, payload.data.size)
        audioHandler.obtainMessage(MSG_DATA_RECEIVED, payload).sendToTarget()
    }

    override fun getName(): String {
        return identifier
    }

    override fun pause() {
        continueReceiveData = false
        audioTrackPlayer.pause()
        // Flushing after pausing discards PCM already handed to the player.
        audioTrackPlayer.flush()
        nativePause()
    }

    override fun resume() {
        continueReceiveData = true
        audioTrackPlayer.play()
        nativeResume()
    }

    override fun setVolume(volume: Float) {
        audioTrackPlayer.setVolume(volume)
    }

    override fun setup(builder: AbsAudioDecoder.Builder): FFmpegAudioDecoder {
        // Base setup runs first so inherited fields such as sampleRate and bitDepth are set, and
        // framePerPacket is assigned before init passes it to nativeInitialize.
        super.setup(builder)
        framePerPacket = builder.framePerPacket
        init()
        return this
    }

    override fun start() {
        continueReceiveData = true
        audioTrackPlayer.play()
        audioHandler.obtainMessage(MSG_START).sendToTarget()
    }

    override fun stop() {
        continueReceiveData = false
        // Removes pending packets before the native decoder is released.
        audioHandler.removeMessages(MSG_DATA_RECEIVED)
        nativeRelease()
        audioBuffer.clear()
        if (useCacheQueue) decoderProxy.release()
        pcmWriter?.release()
        encodedDataWriter?.release()
    }

    private fun init() {
        Logger.d(TAG,
            "start init native decoder channelCount: $channelCount, sampleRate: $sampleRate, bitrate: $bitrate, bitDepth: $bitDepth, mineType: $mineType adtsEnabled: $adtsEnabled framePerPacket: $framePerPacket useCacheQueue: $useCacheQueue")
        // A bitDepth of 4 selects 32-bit output with 4 bytes per sample; any other value gives
        // 16-bit output with 2 bytes per sample.
        val realBitDepth = if (bitDepth == 4) 32 else 16
        val bytePerSample = if (realBitDepth == 32) 4 else 2
        // This local shadows the field: the player gets an AudioFormat channel mask, while
        // nativeInitialize receives the raw this.channelCount.
        val channelCount = if (channelCount == 2) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
        audioTrackPlayer = AudioTrackPlayer(sampleRate, bytePerSample, channelCount)
        nativeInitialize(this.channelCount, sampleRate, bitrate, realBitDepth, mineType, SHOULD_RESAMPLE, framePerPacket)
        if (dumpPcmFile) {
            pcmWriter =
                FileWriter("${fileDir}${File.separator}PCM-${dateFormat.format(Date())}")
            // AAC gives .aac, "audio/alac" gives .alac, and any other type gives .opus, all with
            // the same AAC- prefix and a yyyyMMddHHmmss stamp.
            val encodedDataFilePath = when (mineType) {
                MediaFormat.MIMETYPE_AUDIO_AAC -> "${fileDir}${File.separator}AAC-${dateFormat.format(Date())}.aac"
                "audio/alac" -> "${fileDir}${File.separator}AAC-${dateFormat.format(Date())}.alac"
                else -> "${fileDir}${File.separator}AAC-${dateFormat.format(Date())}.opus"
            }
            encodedDataWriter = FileWriter(encodedDataFilePath)
        }
    }

    override fun handlerInternalMessage(msg: Message) {
        when (msg.what) {
            MSG_DATA_RECEIVED -> {
                val audioUnit = msg.obj as AudioUnit
                // Rejects empty data and units whose declared length differs from the array size.
                if (audioUnit.data.isEmpty() || audioUnit.length != audioUnit.data.size) {
                    Logger.e(
                        TAG,
                        "Invalid audio data received: data is null, empty, or size mismatch"
                    )
                    return
                }
                // A 2048-byte packet reuses the 614400-byte buffer, while a 700000-byte packet
                // replaces it with a 700000-byte one.
                if (audioBuffer.capacity() >= audioUnit.data.size) {
                    audioBuffer.clear()
                } else {
                    audioBuffer = ByteBuffer.allocateDirect(audioUnit.data.size)
                }
                audioBuffer.put(audioUnit.data)
                audioBuffer.flip() // 准备从缓冲区读取数据
                nativeDecode(audioBuffer, audioUnit.data.size, audioUnit.timeStamp)
                // The bytes were already copied into audioBuffer, so the unit goes back to the
                // pool only after nativeDecode returns.
                AudioUnitDataPool.recycle(audioUnit)
            }

        }
    }


    private external fun nativeDecode(data: ByteBuffer, size: Int, timeStamp: Long)

    private external fun nativeInitialize(
        channelCount: Int,
        sampleRate: Int,
        bitRate: Int,
        audioFormat: Int,
        mineType: String,
        shouldResample: Boolean,
        frameLength: Int
    )

    private external fun nativeRelease()
    private external fun nativePause()
    private external fun nativeResume()

    /**
     * 将解码后的PCM音频数据输出到AudioTrack中
     * @param audioData
     */
    @Keep
    fun onAudioData(audioData: ByteArray) {
        if (dumpPcmFile) {
            pcmWriter?.write2File(audioData, audioData.size)
        }
        audioTrackPlayer.onPCMDataAvailable(audioData)
    }

    fun onAudioFloatData(audioData: FloatArray) {
        if (dumpPcmFile) {
            pcmWriter?.write2File(audioData, audioData.size)
        }
        audioTrackPlayer.onPCMFloatDataAvailable(audioData)
    }

    /**
     * native日志回调
     * @param level
     * @param message
     */
    @Keep
    fun onLog(level: Int, message: String) {
        // Maps android.util.Log levels to Logger; unknown levels, such as VERBOSE, fall back to
        // debug.
        when (level) {
            Log.DEBUG -> {
                Logger.d(NATIVE_TAG, "message: ${message}")
            }

            Log.INFO -> {
                Logger.i(NATIVE_TAG, "message: ${message}")
            }

            Log.WARN -> {
                Logger.w(NATIVE_TAG, "message: ${message}")
            }

            Log.ERROR -> {
                Logger.e(NATIVE_TAG, "message: ${message}")
            }

            else -> {
                Logger.d(NATIVE_TAG, "message: ${message}")
            }
        }
    }

    @Keep
    fun onStateChanged(state: Int) {
        Logger.d(TAG, "onState() state: ${state}")
    }

    class Builder constructor(
        identifier: String,
        decoderType: String
    ) : AbsAudioDecoder.Builder(identifier, decoderType) {
        /**
         * The decoder type becomes the mime type, and setup runs at once, so a built decoder
         * already has its player and its native decoder.
         */
        override fun build(): FFmpegAudioDecoder {
            return FFmpegAudioDecoder(getDecoderType()).setup(this)
        }
    }
}
