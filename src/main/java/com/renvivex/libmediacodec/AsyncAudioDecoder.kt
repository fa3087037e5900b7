/*
 * Decodes a stream of compressed audio frames with an asynchronous MediaCodec and plays the
 * decoded PCM through an AudioTrackPlayer. Callers push frames through addAudioFrame, which posts
 * them to the base class's handler thread. There, onAudioFrameAvailable drops frames that drift
 * from wall-clock time and pairs each remaining frame with a free codec input index, or queues it
 * until one arrives. The codec callback pulls from that queue when it offers an index and forwards
 * every output buffer to the player. Start, pause, resume and stop also travel as handler
 * messages, so codec state changes run in the order callers post them.
 */
package com.renvivex.libmediacodec

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.renvivex.libmediacodec.model.AudioUnit
import com.renvivex.libmediacodec.model.AudioUnitDataPool
import com.renvivex.libmediacodec.player.AudioTrackPlayer
import com.renvivex.libmediacodec.utils.BoardUtils
import com.renvivex.libmediacodec.utils.CodecUtils
import com.renvivex.libmediacodec.utils.FileWriter
import com.renvivex.libmediacodec.utils.LogUtils
import log.Logger
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.abs

/**
 * The constructor is private, so instances come from Builder.build(), which calls setup before
 * returning the decoder.
 */
class AsyncAudioDecoder private constructor(private val mDecoderType: String) : AbsAudioDecoder() {

    /**
     * Set false by pause() and true by resume(); while false, incoming frames are dropped before
     * they reach the handler.
     */
    private var mIsAudioReceive = true

    private var mAudioMediaFormat: MediaFormat? = null
    private var mAudioMediaCodec: MediaCodec? = null
    /**
     * Frames waiting for a codec input buffer, and mIndices below holds input indices waiting for
     * a frame; each side first tries to take from the other queue, so at most one of them normally
     * holds entries.
     */
    private val mDataQueue = ConcurrentLinkedQueue<AudioUnit>()
    private var mIndices = ConcurrentLinkedQueue<Int>()
    /**
     * Volatile because it is read inside doOnInputBufferAvailable, which the codec callback can
     * also call.
     */
    @Volatile private var mIsStart = false
    /**
     * True only while the codec is configured and running; pause clears it while mIsStart stays
     * true, and that combination makes doOnInputBufferAvailable drop frames.
     */
    private var mIsResume = false

    private var pcmWriter: FileWriter? = null
    private var aacWriter: FileWriter? = null
    private val dateFormat = SimpleDateFormat("", Locale.getDefault())
    private var mAdtsEnabled = false
    private var mBitDepth = 2
    private var aacProfile = 2
    private var printDebugInfo = false
    private var receiveCount = 0
    private var startTime = 0L
    private var lastReceiveTime = 0L
    private var lastFrameTime = 0L
    private var frameInterval = 0L
    private var systemInterval = 0L

    /**
     * Registered through setCallback in both startMediacodec and resumeMediacodec, because a
     * stopped codec must be configured again before it starts.
     */
    private val mCallback = object : MediaCodec.Callback() {

        private var decodeCount = 0
        private var decodeStartTime = 0L

        // A free input index is stored when no frame is waiting, so the next frame from
        // onAudioFrameAvailable can use it at once.
        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
            if (mDataQueue.isEmpty()) {
                mIndices.add(index)
            } else {
                val payload = mDataQueue.poll()
                if (payload != null) {
                    doOnInputBufferAvailable(index, payload)
                } else {
                    mIndices.add(index)
                    LogUtils.e(TAG, "Can't get payload when onInputBufferAvailable()")
                }
            }
        }

        // Copies each decoded buffer out before releasing it, because once released the codec may
        // reuse that memory.
        override fun onOutputBufferAvailable(
            codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo
        ) {
            try {
                val outputBuffer = mAudioMediaCodec?.getOutputBuffer(index)

                if (outputBuffer == null) {
                    LogUtils.e("empty outputBuffer with index: $index, just return", TAG)
                    return
                }

                // The copy is info.size bytes read from the buffer's current position.
                val byteArray = ByteArray(info.size)
                outputBuffer.get(byteArray)
                outputBuffer.clear()
                mAudioMediaCodec?.releaseOutputBuffer(index, false)
                audioTrackPlayer?.onPCMDataAvailable(byteArray)
                pcmWriter?.write2File(byteArray, byteArray.size)

                // Counts buffers per one-second window; when a window ends the count goes back to
                // 1, not 0, and the first call opens a window at once because decodeStartTime
                // starts at 0.
                if (printDebugInfo) {
                    if (SystemClock.uptimeMillis() - decodeStartTime >= 1000) {
                        if (decodeCount > 0) {
                            Logger.log(TAG, "decode audio count $decodeCount cache size: ${mDataQueue.size}")
                            decodeCount = 1
                        }
                        decodeStartTime = SystemClock.uptimeMillis()
                    } else {
                        ++decodeCount
                    }
                }
            } catch (e: IllegalStateException) {
                // Reached when the codec is stopped by pause or stop while a callback is still
                // being handled.
                LogUtils.e("AudioMediaCodec was not in the Executing state, try again later", TAG)
            }
        }

        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        }

        override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        }
    }

    /**
     * The default identifier adds the elapsedRealtime reading to the name, so builders made at
     * different moments get different identifiers.
     */
    class Builder(
        identifier: String = "audioDecoder-${SystemClock.elapsedRealtime()}",
        decoderType: String
    ) : AbsAudioDecoder.Builder(identifier, decoderType) {
        override fun build(): AsyncAudioDecoder {
            return AsyncAudioDecoder(getDecoderType()).setup(this)
        }
    }

    /**
     * Requires a builder of this class's Builder type; any other AbsAudioDecoder.Builder makes the
     * cast below throw ClassCastException.
     */
    override fun setup(builder: AbsAudioDecoder.Builder): AsyncAudioDecoder {
        super.setup(builder)
        with(builder as Builder) {
            mAdtsEnabled = adtsEnabled
            mBitDepth = bitDepth
            this@AsyncAudioDecoder.printDebugInfo = printDebugInfo
            this@AsyncAudioDecoder.dumpPcmFile = dumpPcmFile
            this@AsyncAudioDecoder.aacProfile = aacProfile
        }
        // Runs after the builder values are copied, because the player is built from mBitDepth and
        // sampleRate.
        initAudioTrack()
        Log.d(
            TAG, "setup mAdtsEnabled: $mAdtsEnabled" +
                    ", mBitDepth: $mBitDepth" +
                    ", dumpPcmFile: $dumpPcmFile"
        )
        return this@AsyncAudioDecoder
    }

    override fun addAudioFrame(data: ByteArray, timeStamp: Long) {
        if (!mIsAudioReceive) {
            return
        }
        addAudioFrame(
            AudioUnitDataPool.obtainAudioUnit(data.size, timeStamp, data)
        )
    }

    /**
     * Once stopMediacodec has quit the decoder thread and it has exited, frames are refused here
     * instead of being posted to a dead looper.
     */
    override fun addAudioFrame(audioUnit: AudioUnit) {
        if (!audioDecoderThread.isAlive) {
            LogUtils.w("Inner thread dead, return.")
            return
        }
        audioHandler.obtainMessage(MSG_FRAME_AVAILABLE, audioUnit).sendToTarget()
    }

    private fun doOnInputBufferAvailable(index: Int, payload: AudioUnit) {
        try {
            //校验，当mediacodec不是在执行中时，这时要丢掉数据
            if (mIsStart && !mIsResume) {
                // The payload goes back to the pool on this path as well, so no dropped frame is
                // lost from the pool.
                LogUtils.e("Audio decoder is pause, drop payload size: ${payload.length}", TAG)
                AudioUnitDataPool.recycle(payload)
                return
            }

            val inputBuffer = mAudioMediaCodec?.getInputBuffer(index)

            if (inputBuffer == null) {
                LogUtils.e("empty inputBuffer with index: $index, just return", TAG)
                return
            }

            val data = payload.data
            val timestamp = payload.timeStamp
            val length = payload.length
            // The buffer is cleared before the put so writing begins at position 0, which matches
            // the offset 0 passed to queueInputBuffer.
            inputBuffer.clear()
            inputBuffer.put(data, 0, payload.length)
            // The pooled unit is recycled right after its bytes are copied, so the timestamp and
            // length have to be read into locals first.
            AudioUnitDataPool.recycle(payload)
            mAudioMediaCodec?.queueInputBuffer(
                index,
                /* offset = */ 0,
                length,
                timestamp,
                /* flags = */ 0
            )
        } catch (e: IllegalStateException) {
            LogUtils.e(
                "AudioMediaCodec was not in the Executing state, try again later\n"
                        + Log.getStackTraceString(e), TAG
            )
        }
    }

    private fun initAudioTrack() {
        Logger.log(TAG, "initAudioTrack sampleRate: $sampleRate, mBitDepth: $mBitDepth")
        audioTrackPlayer = AudioTrackPlayer(sampleRate, mBitDepth)
    }

    /**
     * Called only from startMediacodec, and only when no codec exists yet; it builds the format
     * first because configure needs it.
     */
    private fun initMediaCodec() {
        try {
            mAudioMediaFormat = MediaFormat.createAudioFormat(mDecoderType, sampleRate, channelCount)
            mAudioMediaFormat?.run {
                setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile)
            }
            if (mDecoderType == MediaFormat.MIMETYPE_AUDIO_AAC) {
                initMediaFormatAAC()
            } else {
                val opusHeader = ByteArray(8)
                val pcm = ByteArray(8)
                val byteBuffer0: ByteBuffer = ByteBuffer.wrap(opusHeader)
                mAudioMediaFormat?.run {
                    setByteBuffer("", ByteBuffer.wrap(byteArrayOf()))
                }
                mAudioMediaFormat?.run {
                    setByteBuffer("", byteBuffer0)
                }
                val byteBuffer1: ByteBuffer = ByteBuffer.wrap(pcm)
                mAudioMediaFormat?.run {
                    setByteBuffer("", byteBuffer1)
                }
            }

            // AAC streams whose profile is not ELD get a codec created by name when
            // BoardUtils.is8386Board() is true; all other cases create a decoder by MIME type.
            mAudioMediaCodec = if (BoardUtils.is8386Board()
                && mDecoderType == MediaFormat.MIMETYPE_AUDIO_AAC
                && aacProfile != MediaCodecInfo.CodecProfileLevel.AACObjectELD
            ) {
                MediaCodec.createByCodecName("")
            } else {
                MediaCodec.createDecoderByType(mDecoderType)
            }
            Logger.log(TAG, "create audio mediaCodec:" + mAudioMediaCodec?.name)
        } catch (e: Exception) {
            LogUtils.e("Init MediaCodec error: ${e.message}", TAG)
            // If format setup or creation throws, for example because the sample rate is missing
            // from the index map, a plain decoder for the MIME type is tried once more.
            try { //尝试重新创建实例
                mAudioMediaCodec = MediaCodec.createDecoderByType(mDecoderType)
                Logger.log(TAG, "create audio mediaCodec:" + mAudioMediaCodec?.name)
            } catch (e: Exception) {
                LogUtils.e("Init MediaCodec error: ${e.message}", TAG)
            }
        }
    }

    /**
     * Sets the ADTS flag and codec-specific data in the AAC format; ELD gets an empty buffer
     * instead of the computed two bytes.
     */
    private fun initMediaFormatAAC() {
        mAudioMediaFormat?.setInteger(MediaFormat.KEY_IS_ADTS, if (mAdtsEnabled) 1 else 0)
        val aacCsd: ByteBuffer
        if (aacProfile == MediaCodecInfo.CodecProfileLevel.AACObjectELD) {
            aacCsd = ByteBuffer.wrap(ByteArray(0))
        } else {
            // Packs the standard two-byte AAC AudioSpecificConfig: 5 bits of object type, 4 bits
            // of sample-rate index split over both bytes, then 4 bits of channel count.
            val bytes = ByteArray(2)
            //b1代表着aac.profile,b2和b3代表着采样率的index,b4则表示channel
            val b1 = aacProfile
            // For example, profile 2 with a map index of 4 gives b2 = 2 and bytes[0] = 2 shl 3 or
            // 2 = 0x12; if the sample rate has no map entry, the !! throws.
            val b2 = CodecUtils.getSampleRateIndexMap()[sampleRate]!! shr 1
            bytes[0] = (b1 shl 3 or b2).toByte()
            val b3 = CodecUtils.getSampleRateIndexMap()[sampleRate]!! and 0x01
            val b4 = channelCount
            // Continuing that example, b3 = 4 and 1 = 0, and 2 channels give bytes[1] = 2 shl 3 =
            // 0x10.
            bytes[1] = (b3 shl 7 or (b4 shl 3)).toByte()
            Logger.log(TAG, "calculate: ${bytes.toHexString()}")
            aacCsd = ByteBuffer.wrap(bytes)
        }
        mAudioMediaFormat?.setByteBuffer("", aacCsd)
        // A bit depth of 4 asks the decoder for float PCM, which matches the 4-byte samples the
        // player was created for.
        if (mBitDepth == 4) {
            mAudioMediaFormat?.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_FLOAT)
        }
        Logger.log(TAG, "initMediaFormatAAC: $mAudioMediaFormat")
    }

    /**
     * Runs on the handler thread for each posted frame.
     */
    private fun onAudioFrameAvailable(audioUnit: AudioUnit) {
        if (!mIsAudioReceive) {
            return
        }
        if (dumpPcmFile) {
            aacWriter?.write2File(audioUnit.data, audioUnit.length)
        }
        if (printDebugInfo) {
            if (SystemClock.uptimeMillis() - startTime >= 1000) {
                if (receiveCount > 0) {
                    Logger.log(TAG, "receive audio count $receiveCount cache size: ${mDataQueue.size}")
                    receiveCount = 1
                }
                startTime = SystemClock.uptimeMillis()
            } else {
                ++receiveCount
            }
        }
        // The first frame only sets the baselines, so both intervals come out as 0 for it.
        if (lastFrameTime == 0L) {
            lastReceiveTime = SystemClock.uptimeMillis()
            lastFrameTime = audioUnit.timeStamp
        }
        systemInterval = SystemClock.uptimeMillis() - lastReceiveTime
        frameInterval = audioUnit.timeStamp - lastFrameTime
        // Treats timeStamp as being in the same units as uptimeMillis: a frame received 500 ms
        // after the last one but stamped only 40 later differs by 460, which is 200 or more, so it
        // is dropped and the baselines move to it, provided frames are already queued.
        if (abs(systemInterval - frameInterval) >= ALLOW_DELAY && !mDataQueue.isEmpty()) {
            Logger.log(TAG, "systemInterval - frameInterval bigger than $ALLOW_DELAY, aborting unit frame")
            lastReceiveTime = SystemClock.uptimeMillis()
            lastFrameTime = audioUnit.timeStamp
            AudioUnitDataPool.recycle(audioUnit)
            return
        }
        lastReceiveTime = SystemClock.uptimeMillis()
        lastFrameTime = audioUnit.timeStamp
        // Once more than 20 frames are waiting, every queued frame is recycled before the new one
        // is added, so latency stays bounded.
        if (mDataQueue.size > 20) {
            Logger.log(TAG, "cache bigger than 20, clear it")
            removeDataQueue()
        }
        if (mIndices.isEmpty()) {
            mDataQueue.add(audioUnit)
        } else {
            val index = mIndices.poll()

            if (index != null) {
                doOnInputBufferAvailable(index, audioUnit)
            } else {
                mDataQueue.add(audioUnit)
                LogUtils.e("$TAG", "Can't get index: $index when addAudioFrame()")
            }
        }
    }

    /**
     * Stopping the codec puts it back in an uninitialized state, so the stored input indices and
     * queued frames are no longer valid and are cleared.
     */
    private fun pauseMediacodec() {
        LogUtils.d("pauseMediacodec", TAG)
        if (!mIsResume) {
            LogUtils.e("Already pause, just return", TAG)
            return
        }
        mIsResume = false
        try {
            audioTrackPlayer.pause()
            audioTrackPlayer.flush()
            mAudioMediaCodec?.stop()
            mIndices?.clear()
            removeDataQueue()
        } catch (e: IllegalStateException) {
            LogUtils.e("Error when pause AudioTrack!")
        }
    }

    private fun playAudioTrack() {
        try {
            audioTrackPlayer.play()
        } catch (e: IllegalStateException) {
            LogUtils.e("Error when play AudioTrack!")
        }
    }

    /**
     * Every removed unit goes back to AudioUnitDataPool; the predicate returns true so that each
     * element is removed.
     */
    private fun removeDataQueue() {
        mDataQueue.removeAll {
            AudioUnitDataPool.recycle(it)
            true
        }
    }

    /**
     * Has to call configure again before start because pauseMediacodec stopped the codec;
     * mIsResume is set even when that throws.
     */
    private fun resumeMediacodec() {
        LogUtils.d("resumeMediacodec", TAG)
        if (mIsResume) {
            LogUtils.e("Already resume, just return", TAG)
            return
        }
        if (mAudioMediaCodec == null) {
            LogUtils.e("AudioMediaCodec null, can't resume", TAG)
            return
        }
        try {
            mAudioMediaCodec!!.setCallback(mCallback)
            mAudioMediaCodec!!.configure(mAudioMediaFormat, null, null, 0)
            mAudioMediaCodec!!.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            LogUtils.e("Error when resumeMediacodec", TAG)
        }
        playAudioTrack()
        mIsResume = true
    }

    /**
     * Runs once per start; a second MSG_START_MEDIACODEC is ignored while mIsStart is true.
     */
    private fun startMediacodec() {
        LogUtils.d("startMediacodec", TAG)
        if (mIsStart) {
            LogUtils.e("Already start, just return", TAG)
            return
        }
        if (mAudioMediaCodec == null) {
            initMediaCodec()
        }

        try {
            mAudioMediaCodec?.setCallback(mCallback)
            mAudioMediaCodec?.configure(mAudioMediaFormat, null, null, 0)
            mAudioMediaCodec?.start()
            Logger.log(TAG, "audioMediaCodec started")
            playAudioTrack()
            mIsStart = true
            mIsResume = true
            // Both dump writers are opened only when the codec started without throwing, and are
            // named after the current time.
            if (dumpPcmFile) {
                pcmWriter = FileWriter(
                    fileDir + File.separator + "PCM-" + dateFormat.format(Date()) + ".pcm"
                )
                aacWriter = FileWriter(
                    fileDir + File.separator + "" + dateFormat.format(Date()) + ""
                )
            }
        } catch (e: Exception) {
            LogUtils.e("Error when startMediacodec\n" + Log.getStackTraceString(e), TAG)
        }
    }

    /**
     * Quitting the decoder thread means messages that arrive after this one are not handled.
     */
    private fun stopMediacodec() {
        LogUtils.d("stopMediacodec", TAG)
        if (!mIsStart) {
            LogUtils.e("Already stop, just return", TAG)
            return
        }
        mIsStart = false
        if (audioDecoderThread.isAlive) {
            audioDecoderThread.quit()
        }
        if (audioTrackPlayer.isAlive()) {
            audioTrackPlayer.stop()
            audioTrackPlayer.release()
        }
        try {
            mAudioMediaCodec?.stop()
        } catch (e: IllegalStateException) {
            LogUtils.e("Error when stop AudioTrack!")
        }
        mAudioMediaCodec?.release()
        pcmWriter?.release()
        aacWriter?.release()
        // Queued frames are recycled and the stored indices cleared only after the codec is
        // released, so the callback stops adding indices first.
        removeDataQueue()
        mIndices?.clear()
        mIsResume = false
    }

    private fun ByteArray.toHexString(): String = this.fold(StringBuilder()) { acc, byte ->
        acc.append("".format(byte))
    }.toString()

    /**
     * Runs on the decoder thread, which serializes state changes with frame handling.
     */
    override fun handlerInternalMessage(msg: Message) {
        when (msg.what) {
            MSG_START_MEDIACODEC -> startMediacodec()
            MSG_RESUME_MEDIACODEC -> resumeMediacodec()
            MSG_PAUSE_MEDIACODEC -> pauseMediacodec()
            MSG_STOP_MEDIACODEC -> stopMediacodec()
            MSG_FRAME_AVAILABLE -> onAudioFrameAvailable(msg.obj as AudioUnit)
            else -> LogUtils.e("Can't handle unknown msg: $msg", TAG)
        }
    }

    /**
     * The receive flag changes at once on the caller's thread, so new frames stop before the
     * queued pause message runs.
     */
    override fun pause() {
        mIsAudioReceive = false
        audioHandler.sendEmptyMessage(MSG_PAUSE_MEDIACODEC)
    }

    override fun resume() {
        mIsAudioReceive = true
        audioHandler.sendEmptyMessage(MSG_RESUME_MEDIACODEC)
    }

    override fun setVolume(volume: Float) {
        audioTrackPlayer.setVolume(volume)
    }

    /**
     * After a pause, start resumes the existing codec instead of sending a start message that
     * would be ignored while mIsStart is true.
     */
    override fun start() {
        if (!mIsAudioReceive) {
            resume()
        } else {
            audioHandler.sendEmptyMessage(MSG_START_MEDIACODEC)
        }
    }

    override fun stop() {
        audioHandler.sendEmptyMessage(MSG_STOP_MEDIACODEC)
    }

    companion object {
        private const val TAG = "AsyncAudioDecoder"

        private const val MSG_START_MEDIACODEC = 1
        private const val MSG_RESUME_MEDIACODEC = 2
        private const val MSG_PAUSE_MEDIACODEC = 3
        private const val MSG_STOP_MEDIACODEC = 4
        private const val MSG_FRAME_AVAILABLE = 5

        /**
         * Largest allowed gap, compared with uptimeMillis differences, between wall-clock and
         * timestamp intervals before a frame is dropped.
         */
        private const val ALLOW_DELAY = 200
    }
}
