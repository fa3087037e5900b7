/*
 * Encodes raw audio buffers to Opus on the base class's audio handler thread and passes each
 * encoded packet to the encoder callback. setup reads the base settings, picks a frame size from
 * the sample rate and initialises the codec, which leaves the encoder CONFIGURED. startEncode
 * moves it to RUNNING, and only from then on are queued buffers encoded. inputRawData only posts a
 * message, which handleInternalMessage routes to encodeData, and releaseEncode stops and frees the
 * codec under the same lock that encoding uses.
 */
package com.renvivex.libscreencamera.base

import android.os.Message
import android.os.SystemClock
import com.renvivex.libscreencamera.interfaces.IAudioEncoder
import com.renvivex.libscreencamera.utils.LogDispatcher
import com.theeasiestway.opus.Constants
import com.theeasiestway.opus.Opus

/**
 * @comp com.renvivex.libscreencamera.base
 * @desc 音频编码器
 */
open class OpusSoftAudioEncoder : BaseAudioEncoder() {

    companion object {
        private const val MSG_DATA_AVAILABLE = 1
    }

    private val opusCodec = Opus()
    private lateinit var encodeFrameSize: Constants.FrameSize

    override fun setup(builder: BaseAudioEncoder.Builder): OpusSoftAudioEncoder {
        super.setup(builder)
        mEncoderMineType = "audio/opus"
        initEncoder()
        return this
    }

    private fun encodeData(data: ByteArray) {
        // Checking the state while holding the codec lock keeps a buffer from being encoded after
        // releaseEncode has freed the codec; buffers that arrive while stopped or released are
        // dropped.
        synchronized(opusCodec) {
            if (mState == IAudioEncoder.State.STATE_RUNNING) {
                val encoded = opusCodec.encode(data, encodeFrameSize)
                // The timestamp is taken when encoding runs, not when the buffer was captured.
                mAudioEncoderCallback?.onSampleData(encoded, SystemClock.elapsedRealtime())
            }
        }
    }

    /**
     * Only 12, 16, 24 and 48 kHz are accepted, each mapped to a frame size one hundredth of the
     * rate (48000 to 480); any other rate throws and makes setup fail.
     */
    private fun getDefaultFrameSize(sampleRate: Int): Constants.FrameSize {
        return when (sampleRate) {
            12000 -> Constants.FrameSize._120()
            16000 -> Constants.FrameSize._160()
            24000 -> Constants.FrameSize._240()
            48000 -> Constants.FrameSize._480()
            else -> throw IllegalArgumentException()
        }
    }

    private fun initEncoder() {
        val frameSize = getDefaultFrameSize(mSampleRate)
        val channelCount = Constants.Channels.fromInt(mChannelCount)
        // This is a round trip. For 48000 Hz with two channels, 480 * 2 * 2 = 1920, then 1920 / 2
        // / 2 = 480, so encodeFrameSize equals the frame size chosen above.
        val frameSizeByte = frameSize.v * channelCount.v * 2
        this.encodeFrameSize =
            Constants.FrameSize.fromValue((frameSizeByte / 2) / channelCount.v)
        LogDispatcher.log(
            TAG, "sampleRate: ${Constants.SampleRate.fromInt(mSampleRate).v} " +
                    "channelCount: ${Constants.Channels.fromInt(mChannelCount).v}frameSize: ${frameSize.v}"
        )
        val ret = opusCodec.encoderInit(
            Constants.SampleRate.fromInt(mSampleRate),
            Constants.Channels.fromInt(mChannelCount),
            Constants.Application.audio()
        )
        LogDispatcher.log(TAG, "initEncoder ret: $ret")
        // The result of encoderInit is only logged, and the state becomes CONFIGURED whatever it
        // returned.
        mState = IAudioEncoder.State.STATE_CONFIGURED
    }

    override fun handleInternalMessage(msg: Message) {
        when (msg.what) {
            MSG_DATA_AVAILABLE -> encodeData(msg.obj as ByteArray)
            else -> {
                // Nothing
            }
        }
    }

    override fun inputRawData(data: ByteArray) {
        mAudioHandler.sendMessage(
            Message.obtain().apply {
                what = MSG_DATA_AVAILABLE
                // The array is passed by reference, so the caller must not refill it before the
                // handler has encoded it.
                obj = data
            }
        )
    }

    override fun releaseEncode() {
        // stopEncode runs first, so the stop callback fires before the codec is freed.
        stopEncode()
        synchronized(opusCodec) {
            mState = IAudioEncoder.State.STATE_RELEASED
            opusCodec.encoderRelease()
        }
    }

    override fun startEncode() {
        mState = IAudioEncoder.State.STATE_RUNNING
        mAudioEncoderCallback.onEncoderStart()
    }

    open fun stopEncode() {
        mState = IAudioEncoder.State.STATE_STOPPED
        mAudioEncoderCallback.onEncoderStop()
    }

    protected class Builder(audioEncoderCallback: IAudioEncoder.AudioEncoderListener?) :
        BaseAudioEncoder.Builder(audioEncoderCallback) {
        override fun build(): OpusSoftAudioEncoder {
            return OpusSoftAudioEncoder().setup(this)
        }
    }
}
