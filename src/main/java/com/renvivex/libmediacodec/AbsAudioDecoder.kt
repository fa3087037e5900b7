/*
 * Abstract base for audio decoders, set up through a nested Builder whose concrete subclass
 * produces the decoder in build(). setup() copies the builder's values into protected fields. It
 * also starts a dedicated audio-priority HandlerThread whose Handler passes every message to the
 * subclass's handlerInternalMessage, so that work runs off the caller's thread. Subclasses supply
 * start/stop/pause/resume, volume and frame input, and report progress through
 * IAudioDecoderCallback using the ERROR_* codes. The thread and handler are lateinit, so setup()
 * must run before anything touches them.
 */
package com.renvivex.libmediacodec

import android.content.Context
import android.media.MediaCodecInfo
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import android.os.SystemClock

import com.renvivex.libmediacodec.model.AudioUnit
import com.renvivex.libmediacodec.player.AudioTrackPlayer

abstract class AbsAudioDecoder {
    protected  lateinit var audioTrackPlayer: AudioTrackPlayer
    protected var context: Context ? = null
    /**
     * Created and started in initHandlerThread during setup(); reading it before setup() throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var audioDecoderThread: HandlerThread
    /**
     * Bound to audioDecoderThread's looper, so messages sent here are handled on the decoder
     * thread, never on the sender's.
     */
    protected lateinit var audioHandler: Handler
    /**
     * Taken from builder.getDecoderType() in setup(); the name is used as it stands.
     */
    protected lateinit var decodeMineType: String

    /**
     * 采样率，通常为48000
     */
    protected  var sampleRate = DEFAULT_SAMPLE_RATE

    /**
     * 通道数, 单音色为1，双音道为2
     */
    protected  var channelCount = DEFAULT_CHANNEL_COUNT

    /**
     * 比特率，取决于编码码率
     */
    protected  var bitrate = DEFAULT_BITRATE

    protected  var bitPerSample = DEFAULT_BIT_PER_SAMPLE

    /**
     * Starts as STATE_UNINITIALIZED; nothing in this class changes it, so subclasses drive the
     * transitions.
     */
    protected var codecState: State =
        State.STATE_UNINITIALIZED

    /**
     * Default width of 2 is replaced by builder.bitDepth in setup().
     */
    protected var bitDepth = 2
    protected var playOnDecoded = true
    protected var fileDir : String = ""
    protected var adtsEnabled = false
    protected  var identifier : String =""
    protected var dumpPcmFile = false
    protected var useCacheQueue = false
    /**
     * Lifecycle stages for codecState, listed in the order a decoder normally passes through them.
     */
    enum class State {
        STATE_UNINITIALIZED, STATE_CONFIGURED, STATE_RUNNING, STATE_STOPPING, STATE_STOPPED, STATE_RELEASED
    }

    abstract fun start()

    abstract fun stop()

    abstract fun pause()

    abstract fun resume()

    abstract fun setVolume(volume: Float)

    abstract fun handlerInternalMessage(msg: Message)

    abstract fun addAudioFrame(audioUnit: AudioUnit)

    abstract fun addAudioFrame(data: ByteArray, timeStamp: Long)

    /**
     * Each call creates and starts a new HandlerThread before copying any values. Not every
     * builder field is copied here: aacProfile, framePerPacket, printDebugInfo and
     * audioDecoderCallback stay on the builder.
     */
    open fun setup(builder: Builder) : AbsAudioDecoder{
        initHandlerThread()
        // A sample rate of 0 keeps the current value, e.g. builder.sampleRate(0) leaves 48000.
        // Channel count and bitrate below are copied unconditionally, so a 0 there is passed
        // through as 0.
        if (builder.sampleRate != 0){
            this.sampleRate = builder.sampleRate
        }
        channelCount = builder.channelCount
        bitrate = builder.bitrate
        dumpPcmFile = builder.dumpPcmFile
        playOnDecoded = builder.playOnDecoded
        context = builder.context
        fileDir = builder.fileDir
        bitDepth = builder.bitDepth
        adtsEnabled = builder.adtsEnabled
        // Goes through the open getter, so a subclass builder can override the type it reports.
        decodeMineType = builder.getDecoderType()
        bitPerSample = builder.bitsPerSample
        identifier = builder.getIdentifier()
        useCacheQueue = builder.useCacheQueue
        return this
    }

    /**
     *初始化AudioHandler
     */
    private fun initHandlerThread() {
        // The elapsedRealtime suffix gives each decoder's thread a distinct name, and
        // THREAD_PRIORITY_AUDIO gives the thread audio scheduling priority.
        audioDecoderThread =
            HandlerThread("AudioDecoderThread-" + SystemClock.elapsedRealtime(), Process.THREAD_PRIORITY_AUDIO)
        audioDecoderThread.start()
        // Read after start(); HandlerThread.getLooper() waits until the started thread has
        // prepared its looper.
        val audioLooper = audioDecoderThread.looper
        audioHandler = object : Handler(audioLooper) {
            override fun handleMessage(msg: Message) {
                // The base Handler.handleMessage does nothing, so all real handling happens in the
                // subclass's handlerInternalMessage.
                super.handleMessage(msg)
                handlerInternalMessage(msg)
            }
        }
    }

    /**
     * 音频解码回调接口
     */
    interface IAudioDecoderCallback {
        /** 已经开始的回调，可以添加帧 */
        fun onDecoderStart()

        /**
         * 音频解码结果回调
         * @param data pcm数据
         * @param timeStamp 显示时间戳
         */
        fun onPcmData(data: ByteArray, timeStamp: Long)

        /** 已经停止的回调 */
        fun onDecoderStop()

        /** 错误回调
         * @param errorCode 待定
         * @param errorMsg 错误信息
         */
        fun onError(errorCode: Int, errorMsg: String)

        /**
         * Error codes passed as errorCode to onError.
         */
        companion object {
            /** 音频解码器配置失败  */
            const val ERROR_CONFIG_FAILED = 1

            /** 不合理的状态引起的错误  */
            const val ERROR_ILLEGAL_STATE = 2

            /** MediaCodec内部的异常  */
            const val ERROR_MEDIACODEC_EX = 3
        }
    }

    /**
     * 创建音频解码器
     */
    abstract class Builder constructor(
        private val identifier: String,
        private val decoderType: String
    ) {
        /** 采样率  */
        var sampleRate = DEFAULT_SAMPLE_RATE
        /** 通道数，1=单声道，2=双声道  */
        var channelCount = DEFAULT_CHANNEL_COUNT
        /** 码率  */
        var bitrate = DEFAULT_BITRATE
        /**debug 用 dump pcm数据  */
        var dumpPcmFile = false
        /** 解码出来直接播放  */
        var playOnDecoded = true

        /** 文档存储目录  */
        var fileDir = ""

        /** 位宽  */
        var bitDepth = 2
        /**
         * Defaults to the AAC Low Complexity profile.
         */
        var aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC
        var bitsPerSample = 16
        var adtsEnabled = false
        var context: Context? = null
        var audioDecoderCallback: IAudioDecoderCallback? = null
        /**
         * Stays 0 unless framePerPacket() is called.
         */
        var framePerPacket = 0
        var printDebugInfo = false
        var useCacheQueue = false
        /**
         * 采样率，通常为48000
         * @param sampleRate 采样率
         */
        fun sampleRate(sampleRate: Int): Builder {
            this.sampleRate = sampleRate
            return this
        }

        /**
         * 通道数, 单音色为1，双音道为2
         * @param channelCount 通道数，1=单声道，2=双声道
         */
        fun channelCount(channelCount: Int): Builder {
            this.channelCount = channelCount
            return this
        }

        /**
         * 比特率，取决于编码码率
         * @param bitrate 码率
         */
        fun bitRate(bitrate: Int): Builder {
            this.bitrate = bitrate
            return this
        }

        /**
         * dump pcm 数据，非debug模式不应该使用此接口
         *
         * @param dump 是否dump pcm数据
         */
        fun dumpPcmFile(dump: Boolean): Builder {
            this.dumpPcmFile = dump
            return this
        }

        fun playOnDecoded(play: Boolean): Builder {
            this.playOnDecoded = play
            return this
        }

        fun context(context: Context): Builder {
            this.context = context
            return this
        }

        fun audioDecoderCallback(audioDecoderCallback: IAudioDecoderCallback): Builder {
            this.audioDecoderCallback = audioDecoderCallback
            return this
        }

        /**
         * 设置dump文件存储目录
         *
         * @param path 文件储存目录
         */
        fun fileDir(path: String): Builder {
            this.fileDir = path
            return this
        }

        /**
         * 设置音频位宽
         *
         * @param bitWidth 音频位宽
         */
        fun bitDepth(bitWidth: Int): Builder {
            this.bitDepth = bitWidth
            return this
        }

        fun printDebugInfo(printDebugInfo: Boolean): Builder {
            this.printDebugInfo = printDebugInfo
            return this
        }

        fun aacProfile(aacProfile: Int): Builder {
            this.aacProfile = aacProfile
            return this
        }

        fun bitPerSample(bitPerSample: Int): Builder {
            this.bitsPerSample = bitPerSample
            return this
        }

        fun adtsEnable(enable: Boolean): Builder {
            this.adtsEnabled = enable
            return this
        }

        fun framePerPacket(framePerPacket: Int): Builder {
            this.framePerPacket = framePerPacket
            return this
        }

        fun useCacheQueue(useCacheQueue: Boolean): Builder {
            this.useCacheQueue = useCacheQueue
            return this
        }

        /**
         * Concrete builders create the decoder here, typically followed by setup(this).
         */
        abstract fun build(): AbsAudioDecoder

        /**
         * Returns the identifier given to the constructor unless a subclass overrides it; setup()
         * copies it into the decoder.
         */
        open fun getIdentifier(): String {
            return identifier
        }

        open fun getDecoderType(): String {
            return decoderType
        }
    }

    /**
     * Shared defaults used by both the decoder fields and the Builder, so an unset builder
     * produces matching values.
     */
    companion object{
        const val DEFAULT_SAMPLE_RATE = 48000
        const val DEFAULT_CHANNEL_COUNT = 2
        const val DEFAULT_BITRATE = 192000
        const val DEFAULT_BIT_PER_SAMPLE = 16
    }
}
