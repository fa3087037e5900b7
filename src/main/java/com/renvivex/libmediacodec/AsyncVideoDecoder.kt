/*
 * Decodes a stream of compressed video frames into a display Surface with an asynchronous
 * MediaCodec. The default type is AVC; otherwise the type comes from a codec name. Public calls
 * such as start, stop, release, addVideoFrame and setDisplaySurface mostly post messages to a
 * private HandlerThread, where the codec is created, configured, started, stopped and released in
 * message order. Incoming frames and free input-buffer indices meet in two concurrent queues:
 * whichever arrives first waits for its partner, and doOnInputBufferAvailable then copies the
 * frame into the codec. Errors go through onError, which retries a limited number of times,
 * sometimes on a software codec, before telling the event listener. A companion-level
 * DecoderPolicy decides whether a hardware decoder slot may be used.
 */
package com.renvivex.libmediacodec

import log.Logger
import decoder.DecoderPolicy
import com.renvivex.libmediacodec.AbsVideoDecoder.State.Companion.STATE_CONFIGURED
import com.renvivex.libmediacodec.AbsVideoDecoder.State.Companion.STATE_CONFIGURING
import com.renvivex.libmediacodec.AbsVideoDecoder.State.Companion.STATE_IDLE
import com.renvivex.libmediacodec.AbsVideoDecoder.State.Companion.STATE_RELEASED
import com.renvivex.libmediacodec.AbsVideoDecoder.State.Companion.STATE_RUNNING
import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import com.renvivex.libmediacodec.analyze.IAnalyticsListener
import com.renvivex.libmediacodec.analyze.IDecoderObserver
import com.renvivex.libmediacodec.model.VideoFrame
import com.renvivex.libmediacodec.model.VideoFrameDataPool
import com.renvivex.libmediacodec.utils.BoardUtils
import com.renvivex.libmediacodec.utils.CodecUtils
import com.renvivex.libmediacodec.utils.FileWriter
import com.renvivex.libmediacodec.utils.H264Utils
import com.renvivex.libmediacodec.utils.H264Utils.NaluType
import com.renvivex.libmediacodec.utils.IVFUtils
import com.renvivex.libmediacodec.utils.LogUtils
import com.renvivex.libmediacodec.utils.Utils
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Instances are normally made through the companion build helper or Builder, which push their
 * settings into the setters below; the constructor by itself only starts the handler thread.
 */
class AsyncVideoDecoder(private val decoderName: String) : AbsVideoDecoder() {

    /**
     * startTime and decoderCount only feed the once-per-second decode log in doOnOutputStream when
     * mPrintDecodeInfo is on.
     */
    var startTime: Long = 0
    var decoderCount = 0

    companion object {

        /**
         * Upper bound for retry(); mRetryTime counts attempts and is set back to zero only in
         * onFirstFrameCome.
         */
        private const val MAX_RETRY_TIME = 3
        /**
         * Once mFrameQueue holds this many AVC frames, dropGOPIfNecessary trims it back to the
         * next IDR frame before the new frame is handled.
         */
        private const val MAX_CACHE_SIZE = 750
        private const val TAG = "AsyncVideoDecoder"

        private const val TYPE_DECODER_AVC = 1
        private const val TYPE_DECODER_VP8 = 2

        /**
         * Passed as the flags argument of MediaCodec.configure; configDecoder picks the quick
         * value only under its board and scheduler conditions.
         */
        private const val MEDIA_CODEC_CONFIGURE_FLAG_DECODE = 0

        private const val MEDIA_CODEC_CONFIGURE_FLAG_QUICK_DECODE = 2

        /**
         * Watchdog delay in ms: if no frame is rendered for 5000 ms after the last one,
         * MSG_NO_OUTPUT_STREAM reaches handleNoOutputStream.
         */
        private const val NO_FRAME_DELAY: Long = 5000
        private const val DECODER_USER_CHROMECAST = 2

        /**
         * Message codes handled by the handler built in initHandler; any other code makes
         * handleMessage throw.
         */
        private const val MSG_CONFIG_MEDIA_CODEC = 1

        private const val MSG_START_MEDIA_CODEC = 2

        private const val MSG_STOP_MEDIA_CODEC = 3

        private const val MSG_RELEASE_MEDIA_CODEC = 4

        private const val MSG_NO_OUTPUT_STREAM = 5

        private const val MSG_FRAME_AVAILABLE = 6

        private const val MSG_SET_DISPLAY_SURFACE = 7

        private const val MSG_CLEAN_CACHE = 8

        /**
         * Shared by every instance; Builder.build refuses to run while it is null, and
         * configDecoder and getMediaFormat dereference it with !!.
         */
        var sDecoderScheduler: DecoderPolicy? = null

        /**
         * Lets callers configure a Builder in a lambda and returns its build() result, so the same
         * scheduler check applies.
         */
        fun build(decoderName: String, block: Builder.() -> Unit): AsyncVideoDecoder {
            val builder = Builder(decoderName)
            block.invoke(builder)
            return builder.build()
        }
    }

    /**
     * Both are replaced by initHandler, which runs in init and again from start() once a release
     * has quit the thread.
     */
    private lateinit var mHandler: Handler
    private lateinit var mHandlerThread: HandlerThread
    /**
     * Null until initMediaCodec creates a codec, and null again after releaseMediaCodec, which
     * makes the next start build a fresh one.
     */
    private var mMediaCodec: MediaCodec? = null
    /**
     * Frames waiting for an input buffer; filled on the handler thread and drained there and from
     * the codec's input-buffer callback, hence a concurrent queue.
     */
    private var mFrameQueue = ConcurrentLinkedQueue<VideoFrame>()
    /**
     * Input buffer indices the codec offered while no frame was waiting; cleared on reset because
     * old indices are no longer valid.
     */
    private var mIndices = ConcurrentLinkedQueue<Int>()
    /**
     * Render target passed to configure; start() does nothing while it is null.
     */
    private var mSurface: Surface? = null
    /**
     * Surface created here from a SurfaceTexture, released once it is replaced.
     */
    private var mTextureSurface: Surface? = null
    private var mConfigWidth = 0
    private var mConfigHeight = 0
    /**
     * Only when true and both config sizes are non-zero does configMediaCodec use mConfigWidth and
     * mConfigHeight instead of 1920x1080.
     */
    private var mUseCustomSize = false
    private var mIsAllowAutoAdjustSize = true
    /**
     * Set after the first successful configure; before that, frames arriving while idle are kept
     * instead of recycled.
     */
    private var mFinishFirstInit = false
    /**
     * Set when a surface change arrives before the codec is running, so startMediaCodec reapplies
     * mSurface afterwards.
     */
    private var mSetDisplaySurfaceOnRunning = false
    private var mCodecName = ""
    private var mRetryTime = 0
    /**
     * Written by pauseRender and resumeRender on the caller's thread and read while queueing input
     * and releasing output, hence volatile.
     */
    @Volatile
    private var mIsNeedRender = true
    private var mVideoMineType = MediaFormat.MIMETYPE_VIDEO_AVC
    private var mFrameCount = 0
    /**
     * mDecoderUser and mDeviceType are passed unchanged to the DecoderPolicy calls.
     */
    private var mDecoderUser = 6
    private var mDecoderType = TYPE_DECODER_AVC
    private var mDebugFileDir = ""
    /**
     * Created only by initFileWriter; onFrameHandled appends each frame to it.
     */
    private var mFileWriter: FileWriter? = null
    private var mIsDebug = false
    private var mIsUseSoftDecoder = false
    private var mRotation = 0
    private var mKeyFrameRate = 0
    private var mPrintDecodeInfo = false
    /**
     * True only while this instance holds a hardware slot from the scheduler, so
     * releaseMediaCodecResource gives the slot back at most once.
     */
    private var mConsumeHwDecoder = false
    /**
     * Guards the one-time onCodecParams report of the first queued input; nothing in this class
     * sets it back to false.
     */
    private var mIsFirstFrameEnqueue = false
    private var mMaxBitrate = 0
    /**
     * When set, every input buffer is queued with presentation time 0.
     */
    private var mIgnorePTS = false
    private var mDeviceType = 100

    /**
     * The handler thread must exist before any public call posts a message.
     */
    init {
        initHandler()
    }

    /**
     * Asynchronous codec callbacks, attached in configMediaCodec only after configure succeeds;
     * one object serves the decoder for its whole life.
     */
    private val mMediaCodecCallback = object : MediaCodec.Callback() {

        var videoFrame: VideoFrame? = null
        // Lives in the single callback object, so onFirstFrameCome fires once per decoder
        // instance, not once per restart.
        var isFirstFrameCome = false

        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
            if (mState != STATE_IDLE && mState != STATE_RELEASED) {
                // With no frame waiting, the index is parked in mIndices for inputFrame2Codec;
                // otherwise the oldest waiting frame goes straight into this buffer. Indices
                // offered while idle or released are dropped.
                if (mFrameQueue.isEmpty()) {
                    mIndices.add(index)
                } else {
                    videoFrame = mFrameQueue.poll()
                    videoFrame?.let { frame ->
                        doOnInputBufferAvailable(codec, index, frame)
                    }
                }
            } else {
                LogUtils.w(
                    TAG,
                    "$decoderName onInputBufferAvailable error, codec not running, ignore index: $index"
                )
            }
        }

        override fun onOutputBufferAvailable(
            codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo
        ) {
            // Output is released only in RUNNING; in other states the buffer is left alone.
            if (mState == STATE_RUNNING) {
                doOnOutputStream(info, codec, index)
            }
            if (!isFirstFrameCome) {
                onFirstFrameCome()
                isFirstFrameCome = true
            }
        }

        // Codec errors always take the retry path of onError.
        override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
            this@AsyncVideoDecoder.onError(e, true)
        }

        // Format changes are handed to the base class through onFormatChanged.
        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
            LogUtils.d("$decoderName onOutputFormatChanged---format: $format")
            onFormatChanged(format)
        }
    }

    fun setConfigSize(width: Int, height: Int) {
        mConfigWidth = width
        mConfigHeight = height
        Logger.info(
            TAG, "setConfigSize " +
                    "width: $width " +
                    "height: $height"
        )
    }

    internal fun setAutoAdjustSize(isAutoAdjustSize: Boolean) {
        mIsAllowAutoAdjustSize = isAutoAdjustSize
    }

    internal fun setIsDebug(isDebug: Boolean) {
        mIsDebug = isDebug
    }

    /**
     *
     * @param keyFrameRate Integer
     */
    internal fun setFrameRate(keyFrameRate: Int) {
        mKeyFrameRate = keyFrameRate
    }

    /**
     *
     * @param maxBitrate Integer
     */
    internal fun setMaxBitrate(maxBitrate: Int) {
        mMaxBitrate = maxBitrate
    }

    internal fun setCodecName(codecName: String) {
        mCodecName = codecName
    }

    internal fun setDebugFilePath(debugFileDir: String) {
        mDebugFileDir = debugFileDir
    }

    internal fun setDecoderUser(decoderUser: Int) {
        this.mDecoderUser = decoderUser
    }

    internal fun setDeviceType(deviceType: Int) {
        mDeviceType = deviceType
    }

    internal fun setPrintDecodeInfo(printDecodeInfo: Boolean) {
        this.mPrintDecodeInfo = printDecodeInfo
    }

    /**
     * Wraps the texture in a new Surface and passes it to the Surface overload. If the overload
     * adopted it, it is remembered in mTextureSurface so it is released when replaced; otherwise
     * it is released at once.
     */
    override fun setDisplaySurface(surface: SurfaceTexture?) {
        LogUtils.i("$decoderName setDisplaySurface tex: $surface")
        val tex = surface ?: return
        val newSurface = Surface(tex)
        setDisplaySurface(newSurface)
        if (mSurface === newSurface) {
            mTextureSurface = newSurface
        } else {
            newSurface.release()
        }
    }

    /**
     * A null, invalid or unchanged surface is ignored. A new one replaces mSurface and releases
     * any surface previously made here from a SurfaceTexture. While idle it is only stored for the
     * next configure; otherwise setDisplaySurfaceInner applies it on the handler thread.
     */
    override fun setDisplaySurface(surface: Surface?) {
        LogUtils.i(
            "$decoderName " +
                    "setDisplaySurface sur: " +
                    "$surface " +
                    "mSurface: $mSurface"
        )
        if (surface != null && surface.isValid) {
            if (mSurface != surface) {
                mTextureSurface?.release()
                mTextureSurface = null
                mSurface = surface
            } else {
                return
            }
        } else {
            return
        }
        if (mState == STATE_IDLE) {
            return
        }
        mHandler.obtainMessage(MSG_SET_DISPLAY_SURFACE, surface).sendToTarget()
    }

    override fun start() {
        this.start(false)
    }

    /**
     * isFallbackSoftDecoder selects the software path in initMediaCodec. The state moves to
     * CONFIGURING on the caller's thread, so a second start before the config message runs is
     * ignored.
     */
    override fun start(isFallbackSoftDecoder: Boolean) {
        // After release() the thread has quit; a fresh one lets the decoder be started again.
        if (!mHandlerThread.isAlive) {
            initHandler()
        }
        if ((mState == STATE_IDLE || mState == STATE_RELEASED) && mSurface != null) {
            LogUtils.i("decoder: $decoderName start config")
            mState = STATE_CONFIGURING
            mHandler.obtainMessage(MSG_CONFIG_MEDIA_CODEC, isFallbackSoftDecoder).sendToTarget()
        } else {
            Logger.info(
                TAG, "try start but state is: $mState " +
                        "(mSurface == null): ${mSurface == null} " +
                        "just return"
            )
        }
    }

    override fun addVideoFrame(videoFrame: VideoFrame) {
        //无效帧丢弃处理
         val length = videoFrame.data.size
        // Example: a 4-byte frame goes back to the pool and never reaches the codec.
        if (length < 5) {
            LogUtils.i("$decoderName add video frame but length < 5, drop it")
            VideoFrameDataPool.recycle(videoFrame)
            return
        }
        //解码线程已死
        if (!mHandlerThread.isAlive) {
            // After release() the frame is not posted, because the handler thread has quit.
            LogUtils.w("$decoderName Inner thread dead, return.")
            return
        }
        // Frames move to the handler thread so that type marking, dropping and queueing happen in
        // arrival order on one thread.
        Message.obtain(mHandler, MSG_FRAME_AVAILABLE, videoFrame).sendToTarget()
    }

    override fun cleanVideoCache() {
        // Posted, so frames already posted before this call are handled before the queue is
        // cleared.
        Message.obtain(mHandler, MSG_CLEAN_CACHE).sendToTarget()
    }

    private fun cleanVideoCacheInner() {
        Logger.info(TAG, "$decoderName cleanVideoCache mFrameQueue size: ${mFrameQueue.size}")
        if (!mFrameQueue.isEmpty()) {
            mFrameQueue.clear()
        }
    }

    /**
     * Runs on the handler thread for MSG_CONFIG_MEDIA_CODEC: create or reuse a codec, choose a
     * size and configure. Success leads to MSG_START_MEDIA_CODEC; failure goes to the retry path.
     */
    internal fun configMediaCodec(isFallback: Boolean) {
        initMediaCodec(isFallback)
        LogUtils.i("$decoderName configMediaCodec at thread: ${Thread.currentThread().name}")
        if (mSurface == null) {
            Logger.error(TAG, "you should set surface before call config===")
            mState = STATE_IDLE
            return
        }
        var width = mConfigWidth
        var height = mConfigHeight
        //如果设置了自定义大小，且不为 0 就使用
        if (!mUseCustomSize || width == 0 || height == 0) {
            // Example: custom size on with 1280x720 configures 1280x720; custom size off, or
            // either dimension 0, gives 1920x1080.
            width = 1920
            height = 1080
        }
        LogUtils.i(
            "$decoderName " +
                    "final config width: " +
                    "$width height: " +
                    "$height, mUseCustomSize:$mUseCustomSize"
        )
        val isConfigureSuccess: Boolean = configDecoder(width, height)

        if (isConfigureSuccess) {
            LogUtils.i("$decoderName config decoder succeed")
            // State becomes CONFIGURED and MSG_START_MEDIA_CODEC is queued, so startMediaCodec
            // runs after this message returns.
            mMediaCodec?.setCallback(mMediaCodecCallback)
            mState = STATE_CONFIGURED
            mEventListener?.onDecoderStateChanged(mState)
            mFinishFirstInit = true
            mHandler.sendEmptyMessage(MSG_START_MEDIA_CODEC)
            decoderObserver.onDecoderInit(mMediaCodec?.name ?: "", mIsUseSoftDecoder)
        } else {
            LogUtils.e("$decoderName config decoder failed===")
            // Leaving CONFIGURING first matters: onError ignores errors while CONFIGURING, so with
            // IDLE the failure reaches handleErrorOnConfigOrStart and its release-and-retry.
            if (mState == STATE_CONFIGURING) {
                mState = STATE_IDLE
            }
            onError(Exception("decoder config failed"), true)
        }
    }

    /**
     * Returns false if the state is no longer CONFIGURING, the surface is missing or invalid, the
     * size is below 1x1, or configure throws one of the two caught exceptions; other exception
     * types are not caught here.
     */
    @SuppressLint("WrongConstant")
    private fun configDecoder(width: Int, height: Int): Boolean {
        LogUtils.i("$decoderName start config decoder====width: $width height: $height")
        if (mState != STATE_CONFIGURING) {
            LogUtils.i("$decoderName wrong state: $mState config decoder abort")
            return false
        }
        if (mSurface == null || !mSurface!!.isValid || width < 1 || height < 1) {
            LogUtils.i("$decoderName wrong arguments config decoder abort")
            return false
        }
        // The quick-decode flag needs three things: the BoardUtils board check passes, the
        // scheduler allows quick decoding for this user, device type and MIME type, and a hardware
        // codec is in use. Otherwise flag 0 is used.
        val decodeFlag = when {
            BoardUtils.isHisiBoard() -> {
                // 海思板卡快速解码
                if (Companion.sDecoderScheduler!!.isQuickDecoderSupported(
                        mDecoderUser,
                        mDeviceType,
                        mVideoMineType
                    ) && !mIsUseSoftDecoder
                ) { //如果使用了软解，走普通的解码流程
                    LogUtils.i("$decoderName hisi board use quick decode")
                    MEDIA_CODEC_CONFIGURE_FLAG_QUICK_DECODE
                } else {
                    MEDIA_CODEC_CONFIGURE_FLAG_DECODE
                }
            }
            else -> {
                MEDIA_CODEC_CONFIGURE_FLAG_DECODE
            }
        }

        val mediaFormat = getMediaFormat(width, height, mVideoMineType)
        return try {
            LogUtils.i("$decoderName start config--" + mMediaCodec?.name)
            mMediaCodec?.configure(mediaFormat, mSurface, null, decodeFlag)
            LogUtils.i("$decoderName new decoder $decoderName config")
            true
        } catch (e: IllegalStateException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun createCodecWithCodecName() {
        // The MIME type comes from the codec name. A granted slot gives a hardware decoder for
        // that type, which may itself fall back to software; a refused slot gives a software
        // codec. Without a scheduler, mMediaCodec is left as it was.
        mVideoMineType = Utils.getMineTypeFromCodecName(mCodecName)
        val mimeType = mVideoMineType
        val scheduler = Companion.sDecoderScheduler ?: return
        if (scheduler.acquireDecoder(mDecoderUser, mimeType)) {
            mConsumeHwDecoder = true
            mMediaCodec = createHardCodec(mimeType)
        } else {
            mMediaCodec = CodecUtils.createSoftwareCodec(mimeType)
            mIsUseSoftDecoder = true
        }
    }

    /**
     * A hardware codec that cannot be created gives its scheduler slot back and a software codec
     * is used instead.
     */
    private fun createHardCodec(mimeType: String): MediaCodec = try {
        MediaCodec.createDecoderByType(mimeType)
    } catch (e: Exception) {
        LogUtils.i("$decoderName create hard decoder failed, use soft decoder: $e")
        releaseMediaCodecResource()
        mIsUseSoftDecoder = true
        CodecUtils.createSoftwareCodec(mimeType)
    }

    /**
     * Used for every fallback start: the current codec and any hardware slot are released first.
     * mIsUseSoftDecoder stays true afterwards, which turns off quick decode in configDecoder and
     * getMediaFormat.
     */
    private fun createCodecWithFallback() {
        LogUtils.i("$decoderName fallback to soft decoder===mVideoMineType: $mVideoMineType")
        releaseMediaCodecResource()
        mMediaCodec = CodecUtils.createSoftwareCodec(mVideoMineType)
        mIsUseSoftDecoder = true
    }

    private fun createCodecWithoutCodecName() {
        val hardMine = MediaFormat.MIMETYPE_VIDEO_AVC
        val scheduler = Companion.sDecoderScheduler ?: return
        // The slot is asked for with the current mVideoMineType, while the codec created and the
        // MIME type stored afterwards are AVC in both branches.
        if (scheduler.acquireDecoder(mDecoderUser, mVideoMineType)) {
            LogUtils.i("$decoderName use hard decoder")
            mConsumeHwDecoder = true
            mMediaCodec = createHardCodec(hardMine)
            mVideoMineType = hardMine
        } else {
            LogUtils.i("$decoderName use soft decoder")
            mMediaCodec = CodecUtils.createSoftwareCodec(hardMine)
            mIsUseSoftDecoder = true
        }
        mDecoderType = TYPE_DECODER_AVC
    }

    /**
     * Removes frames from the head until the queue is empty or its head is an IDR frame, always
     * removing at least one. Example: [P, P, IDR, P] loses one P per pass and stops at [IDR, P],
     * so decoding resumes at a key frame.
     */
    private fun dropGOP() {
        LogUtils.i("$decoderName dropGOP")
        while (!mFrameQueue.isEmpty()) {
            mFrameQueue.poll()
            if (mFrameQueue.peek() == null) {
                mFrameQueue.poll()
            }
            if (mFrameQueue.peek() == null) {
                return
            }
            //peek 并不会移除queue中的元素
            if (mFrameQueue.peek() == null || mFrameQueue.peek().dataType == NaluType.NALU_TYPE_IDR) {
                return
            }
        }
    }

    private fun dropGOPIfNecessary() {
        if (mFrameQueue.size >= MAX_CACHE_SIZE) {
            dropGOP()
        }
    }

    override fun getSurface(): Surface? {
        return mSurface
    }

    /**
     * Every format carries MIME type, size and rotation. VP8 also gets a frame rate and, where
     * supported, low latency; the max bitrate is set only when non-zero. Quick-decode keys are
     * added only when the scheduler allows it and a hardware codec is in use.
     */
    private fun getMediaFormat(width: Int, height: Int, mineType: String): MediaFormat {
        LogUtils.i(
            "$decoderName getMediaFormat: " +
                    "width: $width " +
                    "height: $height " +
                    "mineType: " +
                    "$mineType mKeyFrameRate: " +
                    "$mKeyFrameRate maxBitrate: " +
                    "$mMaxBitrate"
        )
        val mediaFormat = MediaFormat()
        mediaFormat.setString(MediaFormat.KEY_MIME, mineType)
        mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width)
        mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height)
        mediaFormat.setInteger(MediaFormat.KEY_ROTATION, mRotation)
        if (mineType == MediaFormat.MIMETYPE_VIDEO_VP8) {
            if (supportLowLatency(mediaFormat)) {
                mediaFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1)
            }
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mKeyFrameRate)
        }
        if (mMaxBitrate != 0) {
            mediaFormat.setInteger(MediaFormat.KEY_MAX_BIT_RATE, mMaxBitrate)
        }

        if (Companion.sDecoderScheduler!!.isQuickDecoderSupported(
                mDecoderUser,
                mDeviceType,
                mVideoMineType
            ) && !mIsUseSoftDecoder
        ) {
            // Each board family detected by BoardUtils gets its own set of keys, and boards
            // matching none get the same key as the fourth branch. The first branch also sets
            // mIgnorePTS, so all later input is queued with time 0.
            when {
                BoardUtils.is3588Board() -> {
                    LogUtils.i("$decoderName 3588 set quick decode")
                    mIgnorePTS = true
                    mediaFormat.setInteger("low-latency", 1)
                }
                BoardUtils.isRKBoard() -> {
                    LogUtils.i("$decoderName rk board set quick decode")
                    mediaFormat.setInteger("rk-immediate-out", 1)
                }
                BoardUtils.is9950Board() -> {
                    LogUtils.i("$decoderName mtk board use quick decode")
                    mediaFormat.setInteger("VideoPath", 1 shl 10)
                    mediaFormat.setInteger("lowlatency", 1)
                }
                BoardUtils.isZenvaRelBoard() || BoardUtils.isAMLogicBoard() -> {
                    LogUtils.i("$decoderName zenvarel board use quick decode")
                    mediaFormat.setInteger("vendor.low-latency.enable", 1)
                }
                else -> {
                    mediaFormat.setInteger("vendor.low-latency.enable", 1)
                }
            }
            // On this board the standard low-latency key is also set, after any feature of that
            // name is removed.
            if (BoardUtils.is982TBoard()) {
                mediaFormat.removeFeature(MediaFormat.KEY_LOW_LATENCY)
                mediaFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1)
            }
        }
        LogUtils.i("$decoderName config media format: $mediaFormat")
        return mediaFormat
    }

    private fun handleErrorOnConfigOrStart(exception: Exception) {
        // Releases the codec but keeps the thread, so the posted retry still has a handler to run
        // on.
        releaseInner(false)
        // The retry runs after the queued release, so start() sees STATE_RELEASED.
        mHandler.post {
            if (!retry(true)) {
                mEventListener?.onError(exception)
            }
        }
    }

    private fun handleErrorOnRunning(exception: Exception) {
        // reset returns the codec to its uninitialized state, so parked indices are cleared. IDLE
        // lets retry's start() proceed: without fallback, initMediaCodec reuses this reset codec
        // because it is non-null and not RELEASED.
        mMediaCodec?.reset()
        mIndices.clear()
        mState = STATE_IDLE
        mEventListener?.onDecoderStateChanged(mState)
        // Only on the boards shouldFallbackSoftDecoder names is the hardware codec released;
        // exceptions from that release are logged and ignored so the retry still runs.
        val fallback = shouldFallbackSoftDecoder()
        if (fallback) {
            Logger.info(
                TAG,
                "$decoderName fallback to soft decoder release hard decoder"
            )
            try {
                releaseMediaCodecResource()
            } catch (e: Exception) {
                Logger.error(
                    TAG,
                    "catch exception when release hard decoder: ${e.message} ignore it"
                )
            }
        }
        LogUtils.i(
            "$decoderName " +
                    "handleErrorOnRunning: codec reset, fallback: " +
                    "$fallback"
        )
        if (!retry(fallback)) {
            mEventListener?.onError(exception)
        }
    }

    private fun initHandler() {
        // One thread per start cycle, named after decoderName and run at video priority; every
        // codec state change runs in message order here.
        mHandlerThread = HandlerThread("AsyncVideoDecoder-$decoderName", Process.THREAD_PRIORITY_VIDEO)
        mHandlerThread.start()
        val looper = mHandlerThread.looper
        mHandler = object : Handler(looper) {

            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_CONFIG_MEDIA_CODEC -> {
                        configMediaCodec(msg.obj as Boolean)
                    }
                    MSG_START_MEDIA_CODEC -> {
                        startMediaCodec()
                    }
                    MSG_STOP_MEDIA_CODEC -> {
                        stopMediaCodec()
                    }
                    MSG_RELEASE_MEDIA_CODEC -> {
                        releaseMediaCodec(msg.obj as Boolean)
                    }
                    MSG_NO_OUTPUT_STREAM -> {
                        handleNoOutputStream()
                    }
                    MSG_FRAME_AVAILABLE -> {
                        onVideoFrameAvailable(msg.obj as VideoFrame)
                    }
                    MSG_SET_DISPLAY_SURFACE -> {
                        setDisplaySurfaceInner(msg.obj as Surface)
                    }
                    MSG_CLEAN_CACHE -> {
                        cleanVideoCacheInner()
                    }
                    else -> {
                        throw IllegalArgumentException("unknown msg what: ${msg.what}")
                    }
                }
            }
        }
    }

    private fun initMediaCodec(isFallback: Boolean) {
        LogUtils.i(
            "$decoderName " +
                    "init mediacodec name: " +
                    "$mCodecName decoder name: " +
                    "$decoderName isFallback: $isFallback"
        )
        // Branch order matters. A fallback always rebuilds as software; otherwise an existing
        // codec that was not released is reused, for a restart after reset. Otherwise a new codec
        // is chosen by whether a codec name was set.
        when {
            isFallback -> createCodecWithFallback()
            mMediaCodec != null && mState != STATE_RELEASED -> {
                //说明是重新开始解码
                return
            }
            TextUtils.isEmpty(mCodecName) -> createCodecWithoutCodecName()
            else -> createCodecWithCodecName()
        }
        if (mMediaCodec != null) {
            mEventListener?.onDecoderStateChanged(mState)
        }
        val mime = mVideoMineType
        val name = mMediaCodec?.codecInfo?.name
        LogUtils.i(
            "$decoderName " +
                    "final mineType: " +
                    "$mime, name: $name"
        )

    }

    /**
     * 本次解码是否需要输入给 mediacodec 还是存储
     * @param videoFrame VideoFrame
     */
    private fun inputFrame2Codec(videoFrame: VideoFrame) {
        // Frames arriving while idle or released are recycled only after the first configure has
        // succeeded; before that they are queued for the coming first start.
        if (mState == STATE_IDLE || mState == STATE_RELEASED) {
            if (mFinishFirstInit) {
                VideoFrameDataPool.recycle(videoFrame)
                return
            }
            Log.w(
                TAG,
                "inputFrame2Codec: Not finish first init, don't recycle"
            )
        }
        // A parked index, if any, takes the frame at once; otherwise the frame waits in
        // mFrameQueue for onInputBufferAvailable.
        if (mIndices.isEmpty()) {
            mFrameQueue.add(videoFrame)
        } else {
            val index = mIndices.poll()
            if (index != null) {
                mMediaCodec?.let { doOnInputBufferAvailable(it, index, videoFrame) }
            } else {
                mFrameQueue.add(videoFrame)
            }
        }
    }

    private fun onFrameHandled(videoFrame: VideoFrame) {
        if (mIsDebug && mFileWriter != null) {
            // With codec name "vp8" an IVF frame header is written before each frame, so the dump
            // stays a playable IVF stream after the header from initFileWriter.
            if (mCodecName == "vp8") {
                val header = IVFUtils.getFrameHeader(videoFrame.data, videoFrame.timeStamp)
                mFileWriter?.write2File(header, header.size)
            }
            mFileWriter?.write2File(videoFrame.data, videoFrame.length)
        }
        inputFrame2Codec(videoFrame)
    }

    private fun releaseInner(isDestroyThread: Boolean) {
        LogUtils.i("$decoderName decoder: $decoderName release isDestroyThread: $isDestroyThread")
        // Dropping a release that is already queued keeps only one pending; the flag decides
        // whether releaseMediaCodec also shuts the thread down.
        mHandler.removeMessages(MSG_RELEASE_MEDIA_CODEC)
        mHandler.obtainMessage(MSG_RELEASE_MEDIA_CODEC, isDestroyThread).sendToTarget()
    }

    private fun releaseMediaCodecResource() {
        mMediaCodec?.release()
        // The slot goes back only if this instance acquired it; without a scheduler the method
        // returns before clearing mConsumeHwDecoder.
        if (mConsumeHwDecoder) {
            val scheduler = Companion.sDecoderScheduler ?: return
            scheduler.releaseDecoder(mDecoderType, mIsUseSoftDecoder)
            mConsumeHwDecoder = false
        }
    }

    private fun retry(fallbackSoftDecoder: Boolean): Boolean {
        LogUtils.i("$decoderName catch exception, retry=== mRetryTime: $mRetryTime")
        // Example: after three retries mRetryTime is 3, so the fourth failure returns false and
        // the caller reports the exception. start() may still ignore the request if the state or
        // surface does not allow it.
        if (mRetryTime < MAX_RETRY_TIME) {
            mRetryTime++
            this.start(fallbackSoftDecoder)
            return true
        }
        return false
    }

    private fun setDisplaySurfaceInner(surface: Surface) {
        // setOutputSurface is tried only while running, and its exceptions are only logged; in
        // other states the change is deferred to startMediaCodec.
        if (mState == STATE_RUNNING) {
            try {
                mMediaCodec?.setOutputSurface(surface)
                LogUtils.i("$decoderName setOutputSurface: $surface")
            } catch (e: Exception) {
                LogUtils.i("$decoderName catch exception when set output surface===\n $e")
            }
        } else {
            Logger.info(
                TAG,
                "$decoderName setDisplaySurfaceInner " +
                        "state: $mState " +
                        "failed setOutputSurface, will set again after running"
            )
            this.mSetDisplaySurfaceOnRunning = true
        }
    }

    private fun shouldDropFrame(
        info: MediaCodec.BufferInfo,
        codec: MediaCodec,
        index: Int
    ): Boolean {
        // Drops only on the board checked here, and only for software decoding or for the decoder
        // user equal to the companion's user constant. On that board input times are
        // elapsedRealtime in µs, so delta is roughly how long the frame spent decoding.
        if (BoardUtils.is982TBoard()) {
            // 延迟超过 150ms 的帧不渲染，直接丢弃
            if (mIsUseSoftDecoder || mDecoderUser == DECODER_USER_CHROMECAST) {
                val presentationTimeUs = info.presentationTimeUs
                val frameTimeMs = presentationTimeUs / 1000
                val delta = SystemClock.elapsedRealtime() - frameTimeMs
                // Example: PTS 10,000,000 µs gives 10,000 ms; at elapsedRealtime 10,200 the delta
                // is 200 > 150, so the buffer is released unrendered.
                if (delta > 150) {
                    codec.releaseOutputBuffer(index, false)
                    return true
                }
            }
        }
        return false
    }

    private fun shouldFallbackSoftDecoder(): Boolean {
        return BoardUtils.is1516Board() || BoardUtils.is9950Board()
    }

    /**
     * Below API 30 support is assumed. From API 30 on, the low-latency feature is set only for the
     * MediaCodecList query and removed again, so the caller's format is unchanged. No matching
     * decoder name means unsupported.
     */
    private fun supportLowLatency(mediaFormat: MediaFormat): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaFormat.setFeatureEnabled(MediaFormat.KEY_LOW_LATENCY, true)
            val decoder =
                MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(mediaFormat)
            LogUtils.i("$decoder supportLowLatency")
            mediaFormat.removeFeature(MediaFormat.KEY_LOW_LATENCY)
            if (TextUtils.isEmpty(decoder)) {
                result = false
            }
        }
        return result
    }

    /**
     * 解码触发
     * @param index Int
     * @param videoFrame VideoFrame
     */
    internal fun doOnInputBufferAvailable(codec: MediaCodec, index: Int, videoFrame: VideoFrame) {
        // Only in RUNNING does this copy the frame into the input buffer, pick time and flags,
        // return the frame to the pool and queue the buffer. Any exception goes to the retry path
        // of onError.
        if (mState != STATE_RUNNING) {
            LogUtils.i("$decoderName mState != STATE_RUNNING=====")
            return
        }
        try {
            val inputBuffer: ByteBuffer? = codec.getInputBuffer(index)
            inputBuffer?.let {
                it.clear()
                val bufferLen = videoFrame.length
                // Example: timeStamp 40 becomes 40,000 µs. With mIgnorePTS the time is 0, and on
                // the checked board it is the current elapsedRealtime in µs.
                val sampleTime = when {
                    mIgnorePTS -> 0L
                    BoardUtils.is982TBoard() -> SystemClock.elapsedRealtime() * 1000
                    else -> videoFrame.timeStamp * 1000
                }

                it.put(videoFrame.data, 0, bufferLen)
                // While rendering, an IDR frame gets the key-frame flag, SPS/PPS/SEI/AUD frames
                // get the codec-config flag and MIX frames none. Software VP8 gets codec-config
                // either way, and while paused all other frames get no flag.
                val flag = if (mIsNeedRender) {
                    when {
                        videoFrame.dataType == NaluType.NALU_TYPE_IDR -> MediaCodec.BUFFER_FLAG_KEY_FRAME
                        videoFrame.dataType == NaluType.NALU_TYPE_SPS ||
                                videoFrame.dataType == NaluType.NALU_TYPE_PPS ||
                                videoFrame.dataType == NaluType.NALU_TYPE_SEI ||
                                videoFrame.dataType == NaluType.NALU_TYPE_AUD -> MediaCodec.BUFFER_FLAG_CODEC_CONFIG
                        videoFrame.dataType == NaluType.NALU_TYPE_MIX -> 0
                        mVideoMineType == MediaFormat.MIMETYPE_VIDEO_VP8 && mIsUseSoftDecoder -> MediaCodec.BUFFER_FLAG_CODEC_CONFIG
                        else -> 0
                    }

                } else {
                    if (mVideoMineType == MediaFormat.MIMETYPE_VIDEO_VP8 && mIsUseSoftDecoder) {
                        MediaCodec.BUFFER_FLAG_CODEC_CONFIG
                    } else {
                        0
                    }
                }
                // The frame goes back to the pool right after its bytes are copied; bufferLen was
                // read before, so queueing no longer needs the frame.
                VideoFrameDataPool.recycle(videoFrame)
                decoderObserver.onFrameQueued(sampleTime, SystemClock.uptimeMillis())
                if (!mIsFirstFrameEnqueue) {
                    mIsFirstFrameEnqueue = true
                    mEventListener?.onCodecParams(
                        mapOf(
                            Pair(
                                "queue_first_frame_timestamp", System.currentTimeMillis()
                            )
                        )
                    )
                }
                codec.queueInputBuffer(index, 0, bufferLen, sampleTime.toLong(), flag)
            }
        } catch (e: Exception) {
            LogUtils.i("$decoderName catch exception when handle input buffer==\n$e")
            onError(e, true)
        }
    }

    /**
     * 渲染触发
     * @param info BufferInfo
     */
    internal fun doOnOutputStream(info: MediaCodec.BufferInfo, codec: MediaCodec, index: Int) {
        // At end of stream, stop() queues MSG_STOP_MEDIA_CODEC before start is posted on the same
        // handler. So the reset to IDLE happens before start() checks the state, and the reset
        // codec is then configured again.
        val flag = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM
        if (flag != 0) {
            LogUtils.i("$decoderName Reach the end of stream")
            stop()
            mHandler.post { start() }
            mHandler.removeMessages(MSG_NO_OUTPUT_STREAM)
            return
        }
        try {
            if (shouldDropFrame(info, codec, index)) {
                return
            }
            // Rendering with the current System.nanoTime() shows the frame at once; while paused,
            // buffers are released without rendering.
            if (mIsNeedRender) {
                codec.releaseOutputBuffer(index, System.nanoTime())
            } else {
                codec.releaseOutputBuffer(index, false)
            }

            // The third argument is the timestamp span from the oldest to the newest waiting
            // frame, or 0 when none wait.
            decoderObserver.onFrameDecoded(
                info.presentationTimeUs,
                SystemClock.uptimeMillis(),
                if (mFrameQueue.isEmpty()) 0 else mFrameQueue.last().timeStamp - mFrameQueue.first().timeStamp
            )

            if (mPrintDecodeInfo) {
                // Example: with a frame every 16 ms, decoderCount grows for about one second, then
                // the count is logged and restarted at 1.
                if (SystemClock.uptimeMillis() - startTime >= 1000) {
                    if (decoderCount > 0) {
                        LogUtils.i("$decoderName decoder count $decoderCount cache size: ${mFrameQueue.size}")
                        decoderCount = 1
                    }
                    startTime = SystemClock.uptimeMillis()
                } else {
                    decoderCount++
                }
            }
            // The watchdog is pushed back after each released frame; while rendering is paused it
            // is cancelled and not re-armed, so pausing never triggers onOutputNoFrame.
            mHandler.removeMessages(MSG_NO_OUTPUT_STREAM)
            if (mIsNeedRender) {
                mHandler.sendEmptyMessageDelayed(MSG_NO_OUTPUT_STREAM, NO_FRAME_DELAY)
            }

        } catch (e: Exception) {
            onError(e, false)
        }
    }

    internal fun getState(): Int {
        return mState
    }

    internal fun handleNoOutputStream() {
        mEventListener?.onOutputNoFrame()
    }

    internal fun initFileWriter() {
        LogUtils.i("$decoderName mDebugFileDir: $mDebugFileDir")
        // Called by Builder.build. The file name is decoderName with ':' and '.' turned into '-':
        // "cam:1.a" becomes "cam-1-a.h264". For codec name "vp8" an IVF file header with the
        // config size is written once.
        if (!mIsDebug || TextUtils.isEmpty(mDebugFileDir)) {
            return
        }
        val suffix = if (mCodecName == "vp8") {
            ".ivf"
        } else {
            ".h264"
        }
        mFileWriter = FileWriter(
            "$mDebugFileDir${File.separator}${
                decoderName.replace(":", "-").replace(".", "-")
            }${suffix}"
        )
        if (mCodecName == "vp8") {
            val ivfHeader = IVFUtils.getIVFHeader(mConfigWidth, mConfigHeight)
            mFileWriter?.write2File(ivfHeader, ivfHeader.size)
        }
    }

    fun isRunning(): Boolean {
        return mState == STATE_RUNNING
    }

    override fun isUseSoftDecoder(): Boolean {
        return mIsUseSoftDecoder
    }

    internal fun onError(exception: Exception, isRetry: Boolean) {
        // Without retry, the listener gets the error directly. With retry, errors while
        // CONFIGURING are ignored; other non-running states take the config/start path, and
        // RUNNING takes the running path.
        if (!isRetry) {
            mEventListener?.onError(exception)
            return
        }
        LogUtils.d(
            "$decoderName catch error on running state: $mState \n${Log.getStackTraceString(exception)}",
            TAG
        )
        if (mState == STATE_CONFIGURING) {
            LogUtils.d("$decoderName catch error when configuring, ignore")
        } else if (mState != STATE_RUNNING) {
            handleErrorOnConfigOrStart(exception)
        } else {
            handleErrorOnRunning(exception)
        }
    }

    fun onFirstFrameCome() {
        if (mEventListener != null) {
            mEventListener?.onFirstFrameCome()
        }
        // Each first output restores the full retry budget.
        mRetryTime = 0
    }

    internal fun onVideoFrameAvailable(videoFrame: VideoFrame) {
        // Runs on the handler thread. AVC frames get their NAL type from H264Utils and are trimmed
        // and counted, then pass the first-frame and filler checks.
        if (mVideoMineType == MediaFormat.MIMETYPE_VIDEO_AVC) {
            H264Utils.markVideoFrame(videoFrame)
            dropGOPIfNecessary()
            mFrameCount++
            val isFirstFrameNotConfig = mFrameCount == 1 && videoFrame.dataType != NaluType.NALU_TYPE_SPS
                    && videoFrame.dataType != NaluType.NALU_TYPE_PPS
                    && videoFrame.dataType != NaluType.NALU_TYPE_IDR
                    && videoFrame.dataType != NaluType.NALU_TYPE_MIX
            // True when the first AVC frame since the last release is
            // none of types 7, 8, 5 or 101, and such a frame is dropped. Only frame number 1 is
            // checked, so after a drop the next frame passes.
            if (isFirstFrameNotConfig) {
                LogUtils.i("$decoderName first frame is not config frame, drop it")
                return
            }
            if (videoFrame.dataType == NaluType.NALU_TYPE_FILL) {
                LogUtils.i("onVideoFrameAvailable: filler data drop it")
                return
            }
        }
        // SPS and PPS frames are not reported to the observer; every frame that survives goes on
        // to onFrameHandled.
        if (videoFrame.dataType != NaluType.NALU_TYPE_SPS
            && videoFrame.dataType != NaluType.NALU_TYPE_PPS
        ) {
            //减少 config 上报
            decoderObserver.onFrameReceived(
                SystemClock.uptimeMillis(), videoFrame.length
            )
        }
        onFrameHandled(videoFrame)
    }

    /**
     * Decoding continues; output buffers are released without rendering until resumeRender.
     */
    override fun pauseRender() {
        LogUtils.i("decoder: $decoderName pauseRender")
        mIsNeedRender = false
    }

    override fun release() {
        // Releases the codec and quits the thread; a later start() builds a new thread.
        releaseInner(true)
    }

    /**
     * Runs on the handler thread: stop, release the codec and slot, drop the codec reference, then
     * report RELEASED.
     */
    internal fun releaseMediaCodec(isDestroyThread: Boolean) {
        // Resetting mFrameCount makes the next AVC stream go through the first-frame check again.
        mFrameCount = 0
        stopMediaCodec()
        releaseMediaCodecResource()
        // A later start() builds a new codec instead of configuring the released one.
        mMediaCodec = null
        mState = STATE_RELEASED
        mEventListener?.onDecoderStateChanged(mState)
        if (isDestroyThread) {
            // With thread shutdown, frames and commands still pending are discarded, the thread
            // quits, the listener is detached and the dump file closed.
            mHandler.removeCallbacksAndMessages(null)
            mHandlerThread.quit()
            mEventListener = null
            mFileWriter?.release()
        }
        LogUtils.i("$decoderName decoder: $decoderName release end")
    }

    override fun resumeRender() {
        LogUtils.i("decoder: $decoderName resumeRender")
        mIsNeedRender = true
    }

    internal fun startMediaCodec() {
        LogUtils.i("$decoderName startMediaCodec:")
        try {
            mMediaCodec?.start()
            // Success sets RUNNING, and a surface change deferred by setDisplaySurfaceInner is
            // reapplied 30 ms later on the handler.
            mState = STATE_RUNNING
            mEventListener?.onDecoderStateChanged(mState)
            if (mSetDisplaySurfaceOnRunning) {
                Logger.info(
                    TAG,
                    "mState turn to running and need to set display surface, now do it"
                )
                mSetDisplaySurfaceOnRunning = false
                val surface: Surface = mSurface ?: return
                mHandler.postDelayed(Runnable { setDisplaySurfaceInner(surface) }, 30)
            }
        } catch (e: Exception) {
            LogUtils.d("catch exception when start mediacodec, fallback to soft decoder" + "\n" + Log.getStackTraceString(e))
            // If start throws, the state is forced back to CONFIGURING so configDecoder's check
            // passes. The config is resent with fallback true, which replaces the codec with a
            // software one.
            mState = STATE_CONFIGURING
            mHandler.obtainMessage(MSG_CONFIG_MEDIA_CODEC, true).sendToTarget()
        }
    }

    override fun stop() {
        LogUtils.i("decoder: $decoderName stop")
        // Removing a pending stop keeps at most one queued.
        mHandler.removeMessages(MSG_STOP_MEDIA_CODEC)
        mHandler.sendEmptyMessage(MSG_STOP_MEDIA_CODEC)
    }

    internal fun stopMediaCodec() {
        if (mState != STATE_IDLE && mState != STATE_RELEASED) {
            LogUtils.i("$decoderName stopMediaCodec state $mState")
            // Only a running codec is reset and moved to IDLE; in CONFIGURING or CONFIGURED the
            // state stays, while both queues are still cleared.
            if (mState == STATE_RUNNING) {
                try {
                    mMediaCodec?.reset()
                    LogUtils.d(TAG, "mediacodec reset")
                    mState = STATE_IDLE
                    mEventListener?.onDecoderStateChanged(mState)
                } catch (e: Exception) {
                    LogUtils.i("$decoderName catch exception when stop mediacodec: $decoderName + \n $e")
                }
            }
            mFrameQueue.clear()
            mIndices.clear()
        }
    }

    /**
     * Collects settings and applies them to a new decoder in build. With the default 1x1 size and
     * custom size off, configure uses 1920x1080; with custom size on it configures at 1x1, since
     * only zero picks the default.
     */
    class Builder(private val decoderName: String) {
        private var decodeEventListener: DecoderEventListener? = null
        private var width=1
        private var height=1
        private var useCustomSize = false
        private var isAllowAutoAdjustSize = true
        private var codecName: String = ""
        private var debugFileDir: String = ""
        private var isDebug = false
        private var frameRate = 0
        private var maxBitrate = 0
        private var decoderUser = 0
        private var deviceType = 100
        private var printDecodeInfo = false
        private var decoderObserver: IDecoderObserver? = null
        private var analyticsListener: IAnalyticsListener? = null

        fun setEventListener(decoderEventListener: DecoderEventListener): Builder {
            this.decodeEventListener = decoderEventListener
            return this
        }

        fun setConfigSize(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        fun setUseCustomSize(useCustomSize: Boolean): Builder {
            this.useCustomSize = useCustomSize
            return this
        }

        fun setAutoAdjustSize(isAutoAdjustSize: Boolean): Builder {
            this.isAllowAutoAdjustSize = isAutoAdjustSize
            return this
        }

        fun setCodecName(codecName: String): Builder {
            this.codecName = codecName
            return this
        }

        fun setDebugFilePath(debugFileDir: String): Builder {
            this.debugFileDir = debugFileDir
            return this
        }

        fun setIsDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setFrameRate(frameRate: Int): Builder {
            this.frameRate = frameRate
            return this
        }

        fun setMaxBitrate(maxBitrate: Int): Builder {
            this.maxBitrate = maxBitrate
            return this
        }

        fun setDecoderUser(decoderUser: Int): Builder {
            this.decoderUser = decoderUser
            return this
        }

        fun setDeviceType(deviceType: Int): Builder {
            this.deviceType = deviceType
            return this
        }

        fun setPrintDecodeInfo(printDecodeInfo: Boolean): Builder {
            this.printDecodeInfo = printDecodeInfo
            return this
        }

        fun setDecoderObserver(decoderObserver: IDecoderObserver): Builder {
            this.decoderObserver = decoderObserver
            return this
        }

        fun setAnalyticsListener(analyticsListener: IAnalyticsListener): Builder {
            this.analyticsListener = analyticsListener
            return this
        }

        fun build(): AsyncVideoDecoder {
            // Throws IllegalArgumentException unless AsyncVideoDecoder.sDecoderScheduler was set
            // first.
            if (Companion.sDecoderScheduler == null) {
                throw IllegalArgumentException("please set DecoderScheduler first")
            }
            return AsyncVideoDecoder(decoderName).also {
                it.setEventListener(decodeEventListener)
                // The config size is applied before initFileWriter, so the IVF header uses it.
                it.setConfigSize(width, height)
                it.mUseCustomSize = useCustomSize
                it.setAutoAdjustSize(isAllowAutoAdjustSize)
                it.setCodecName(codecName)
                it.setIsDebug(isDebug)
                it.setDebugFilePath(debugFileDir)
                it.setFrameRate(frameRate)
                it.setMaxBitrate(maxBitrate)
                it.setDecoderUser(decoderUser)
                it.setDeviceType(deviceType)
                it.setPrintDecodeInfo(printDecodeInfo)
                decoderObserver?.let { ob ->
                    it.decoderObserver = ob
                }
                analyticsListener?.let { ob ->
                    it.setAnalyticsListener(ob)
                }
                // A dump file is opened only when debug is on and a directory was given.
                if (isDebug && debugFileDir.isNotEmpty()) {
                    it.initFileWriter()
                }
            }
        }
    }

}
