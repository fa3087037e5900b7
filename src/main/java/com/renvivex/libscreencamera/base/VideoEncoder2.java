/*
 * Encodes frames drawn onto a MediaCodec input Surface as H.264 (AVC) and hands the resulting byte
 * arrays to a FrameListener. All codec work runs on a private HandlerThread. Public methods only
 * post messages, and the codec callback posts each ready output buffer back to that thread, so
 * configure, start, output draining, flush, restart and stop are serialized there.
 * VideoEncoderBuilder.build() posts a configure for the target size and blocks the caller for up
 * to 200 ms; start() then begins encoding, and stop() releases the codec and ends the thread for
 * good. Configure tries several sizes until the codec accepts one, and codec-config output is
 * cached so it can travel with key frames.
 */
package com.renvivex.libscreencamera.base;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import render.Size2;
import com.renvivex.libscreencamera.utils.CodecUtils2;
import com.renvivex.libscreencamera.utils.LogDispatcher;
import log.Logger;

/**
 * 基本流程：
 * 1.设置编码目标大小, 在{@link #setVideoSize(Size2)}后，才可进行图像压缩
 * 2.在{@link #initEncode(int, int)}中准备好编码器，若编码器参数设置不当数据将无法输出
 * 3.外部获取到inputSurface后便可直接向surface当中绘制图像
 * 4.外部在获取到图像数据之前可以通过调用{@link #start()}提前准备编码所需资源
 * 5.外部通过{@link #stop()}结束编码
 */

public class VideoEncoder2 {
    private static final String TAG = "com.renvivex.libscreencamera." + VideoEncoder2.class.getSimpleName();
    /**
     * Multiplied by the encoded width times height to give the bitrate; with the default of 3, a
     * 1280x720 encode asks for 2,764,800 bps.
     */
    private float bitrateFactor = 3;//码率系数，越大越清晰
    private FrameListener frameListener;
    private Size2 videoSize;//视频目标大小
    /**
     * Output buffer most recently fetched from the codec; it is only touched on the handler
     * thread.
     */
    ByteBuffer outputByteBuffer;
    private MediaCodec codec;
    /**
     * Reusable copy target for encoded output: 1024 bytes after a successful configure, then grown
     * to the largest frame seen, so onFrame may get an array longer than its length argument that
     * the next frame overwrites.
     */
    private byte[] frameBuffer;
    private Surface inputSurface;//编码surface
    /**
     * Once true, restart, flush and output writes are refused; markStopped sets it and nothing
     * clears it.
     */
    private boolean stopped;//是否永久关闭编码
    /**
     * False while configuring, flushing or restarting; parameter and output messages that arrive
     * then are dropped.
     */
    private boolean running;//非flushing状态
    private boolean useHardwareEncoder = true; //是否使用硬件编码，默认是true

    /**
     * Extra MediaFormat integer keys applied on every configure, after the defaults.
     */
    private HashMap formatOptions;//encoder额外参数
    /**
     * Rebuilt by every prepareEncoder call.
     */
    private MediaFormat format;//缓存format
    /**
     * Copy of the latest codec-config output (SPS and PPS for AVC), replaced whenever the codec
     * emits a new one.
     */
    private byte[] spsPpsData;
    /**
     * When true, key frames go out with the config bytes prepended in one onFrame call; when
     * false, onSpsPps is called just before each key frame.
     */
    private boolean sendSpsPps = false;
    /**
     * Set by configure, then overwritten by any nonzero dimensions from onOutputFormatChanged;
     * read by getEncodedSize.
     */
    private int encodeWidth, encodeHeight;
    /**
     * Requested output size, used for the first configure and again for every restart.
     */
    private Size2 targetSize;
    private byte[] keyFrameBuffer;
    /**
     * Defaults to variable bitrate; passing -1 to the builder keeps this default.
     */
    private int bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
    /**
     * Passed to CodecUtils2.scaleToFit to shrink each candidate size before alignment.
     */
    private int compressLevel;//压缩等级

    /**
     * Forwards codec events to the handler so that codec work stays on one thread; only
     * onOutputFormatChanged updates state directly.
     */
    private MediaCodec.Callback codecCallback = new MediaCodec.Callback() {

        // Nothing to do here: input arrives through the Surface, not through input buffers.
        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            // The buffer index and info ride the message, so copying and releasing happen on the
            // handler thread in the order the callbacks arrive.
            Message msg = Message.obtain();
            msg.what = MSG_WRITE_OUTPUT;
            msg.arg1 = index;
            msg.obj = info;
            handler.sendMessage(msg);
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            reportError(ERROR_MEDIA_CODEC_CALLBACK, "mediaCodec callback onError: " + e);
            // Pending output writes are removed before the stop is queued, so no more buffers from
            // the failed codec get written.
            handler.removeMessages(MSG_WRITE_OUTPUT);
            handler.sendEmptyMessage(MSG_STOP_ENCODER);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            int encW = format.getInteger(MediaFormat.KEY_WIDTH);
            int encH = format.getInteger(MediaFormat.KEY_HEIGHT);
            // A format reporting zero for either dimension keeps the size set by configure.
            if (encW != 0 && encH != 0) {
                encodeWidth = encW;
                encodeHeight = encH;
            }

            Logger.info(TAG, "onOutputFormatChanged: " + codec.getInputFormat());
        }
    };

    public interface EncoderMarker {
    }

    /**
     * Message codes handled in handleMessage on the encoder thread.
     */
    private static final int MSG_CONFIGURE = 290;
    private static final int MSG_START = 291;
    private static final int MSG_WRITE_OUTPUT = 292;
    private static final int MSG_STOP_ENCODER = 295;
    private static final int MSG_MEDIA_ERROR = 296;
    private static final int MSG_RESTART_MEDIA_CODEC = 297;
    private static final int MSG_SET_PARAMETERS = 304;

    //错误码
    private static final int ERROR_START = 1;
    /**
     * Error codes, starting with ERROR_START above, tell FrameListener.onError which step failed.
     */
    private static final int ERROR_FLUSH = 2;
    private static final int ERROR_CREATE_MEDIA_CODEC = 3;
    private static final int ERROR_MEDIA_CODEC_CALLBACK = 4;
    private static final int ERROR_MEDIA_CODEC_ROUTINE = 5;
    private static final int ERROR_MEDIA_CODEC_CONFIGURE = 6;


    // 初始化 启动handler线程
    private HandlerThread handlerThread;
    /**
     * Serializes all codec work on handlerThread; it is created in the constructor before anything
     * can post to it.
     */
    private Handler handler;

    /**
     * Private, so instances come only from VideoEncoderBuilder; the thread name includes the
     * current time to keep each encoder's thread name distinct.
     */
    private VideoEncoder2() {
        handlerThread = new HandlerThread(TAG + System.currentTimeMillis());
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                //不等于这些状态的 msg全部不处理
                switch (msg.what) {
                    case MSG_SET_PARAMETERS:
                        // Parameter updates that arrive before start, or during a flush or
                        // restart, are discarded rather than kept for later.
                        if (running && codec != null) {
                            try {
                                codec.setParameters((Bundle) msg.obj);
                            } catch (Exception e) {
                                Logger.error(TAG, "catch exception \n" + Log.getStackTraceString(e));
                            }
                        }
                        break;

                    case MSG_CONFIGURE:
                        configureSize(msg.arg1, msg.arg2);
                        // Wakes initEncode, which waits on this same monitor for configure to
                        // finish.
                        synchronized (VideoEncoder2.this) {
                            VideoEncoder2.this.notifyAll();
                        }
                        break;

                    case MSG_START:
                        // Set before codec.start so that any output which follows is written; it
                        // is set even when no codec exists.
                        running = true;
                        if (codec != null) {
                            try {
                                codec.start();
                                LogDispatcher.log(TAG, "encoder start");

                                // Only restartEncoder attaches the listener here. start and
                                // flushCodec send no obj, so they do not trigger
                                // onMediaCodecRestart.
                                if (msg.obj != null) {
                                    ((FrameListener) msg.obj).onMediaCodecRestart();
                                }
                            } catch (IllegalStateException e) {
                                reportError(ERROR_START, "MediaCodec start failed: " + e);
                            }
                        }

                        break;

                    case MSG_WRITE_OUTPUT:
                        // A negative index names no output buffer, so there is nothing to copy or
                        // release.
                        if (msg.arg1 < 0) {
                            break;
                        }
                        //start not finished
                        if (!running) {
                            break;
                        }
                        if (stopped) {
                            break;
                        }

                        writeOutputBuffer(msg.arg1, (MediaCodec.BufferInfo) msg.obj);

                        // Released only after the copy, because the codec may reuse the buffer as
                        // soon as it is released.
                        if (codec != null) {
                            codec.releaseOutputBuffer(msg.arg1, false);
                        }

                        break;

                    case MSG_STOP_ENCODER:
                        stopEncoder();
                        break;

                    case MSG_MEDIA_ERROR:
                        // A media error leads to a flush and a delayed restart, not a full
                        // reconfigure.
                        flushCodec();
                        break;

                    case MSG_RESTART_MEDIA_CODEC:
                        restartEncoder();
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Tears the codec down and rebuilds it at targetSize: configure is queued first, then a start
     * 100 ms later carrying frameListener, so onMediaCodecRestart fires once the new codec is
     * running. prepareEncoder creates a new input surface, so callers must fetch getInputSurface
     * again after that notice.
     */
    private void restartEncoder() {
        if (stopped) {
            return;
        }
        running = false;

        try {
            // Teardown failures are only logged, so the rebuild still gets queued.
            releaseCodec();
        } catch (Exception e) {
            LogDispatcher.log(TAG, "catch excetion\n" + Log.getStackTraceString(e));
        }

        Message setDimensionMsg = handler.obtainMessage(MSG_CONFIGURE);
        setDimensionMsg.arg1 = targetSize.width;
        setDimensionMsg.arg2 = targetSize.height;

        handler.sendMessage(setDimensionMsg);


        Message msg = handler.obtainMessage(MSG_START);
        msg.obj = frameListener;
        handler.sendMessageDelayed(msg, 100);
    }

    /**
     * Tries sizes in order until prepareEncoder succeeds. When the request is smaller than
     * videoSize, it tries the aligned request, then a fallback that divides videoSize by an
     * integer; otherwise, or if both fail, it tries the full videoSize. Example with videoSize
     * 1920x1080 and request 1280x720: if the aligned request is rejected, the fallback factor is
     * 1, which gives 1920x1080 again.
     */
    private void configureSize(int width, int height) {
        Size2 encodeSize = null;
        if (isSmallerThanSource(width, height)) {
            Size2 optimalSize = computeOptimalSize(width, height);
            encodeSize = tryConfigureSize(optimalSize);
            if (encodeSize == null) {
                Size2 fallBackSize = computeFallbackSize(width, height);
                encodeSize = tryConfigureSize(fallBackSize);
            }
        }

        if (encodeSize == null) {
            encodeSize = tryConfigureSize(getVideoSize());
        }
        if (encodeSize == null) {
            reportError(ERROR_MEDIA_CODEC_CONFIGURE, "mediaCodec configure error");
            return;
        }
        // Allocated only after a successful configure; writeOutputBuffer grows it when a frame is
        // larger.
        frameBuffer = new byte[1024];
    }

    /**
     * Scales the candidate by compressLevel, aligns the result and configures the codec at that
     * aligned size. It returns the scaled, unaligned size on success, or null if prepareEncoder
     * throws.
     */
    private Size2 tryConfigureSize(Size2 optimalSize) {
        Size2 compressSize = CodecUtils2.scaleToFit(optimalSize.width, optimalSize.height, compressLevel);
        Size2 optimalEncode = computeOptimalSize(compressSize.width, compressSize.height);
        String log = "tryEncodeSize:" + optimalSize + " compressSize:" + compressSize + " optimalSize:" + optimalEncode;
        LogDispatcher.log(TAG, log);

        try {
            prepareEncoder(optimalEncode.width, optimalEncode.height);
        } catch (Exception e) {
            LogDispatcher.log(TAG, "catch exception \n" + Log.getStackTraceString(e));
            return null;
        }
        return compressSize;
    }

    /**
     * Divides videoSize by the larger integer ratio of source to request, using only factors 1, 2
     * or 4: 3 becomes 2, and anything above 4 becomes 4. isSmallerThanSource guarantees that one
     * ratio is at least 1, so zoom is never 0. Example: videoSize 1920x1080 with request 640x360
     * gives ratio 3, reduced to 2, so the result is 960x540.
     */
    private Size2 computeFallbackSize(int width, int height) {
        int rw = videoSize.width / width;
        int rh = videoSize.height / height;
        int zoom = Math.max(rw, rh);
        if (zoom == 3) {
            zoom = 2;
        }
        if (zoom >= 4) {
            zoom = 4;
        }
        return new Size2(videoSize.width / zoom, videoSize.height / zoom);
    }

    /**
     * A zero in either dimension counts as no usable request, so configureSize goes straight to
     * the full videoSize.
     */
    private boolean isSmallerThanSource(int width, int height) {
        return width != 0 && height != 0 &&
                (width < videoSize.width || height < videoSize.height);
    }

    //初始化编码
    private void initEncode(int width, int height) {
        // Runs on the caller's thread: it posts configure and waits on this monitor for up to 200
        // ms. The handler's notifyAll ends the wait early; on timeout it just returns, and the
        // codec and input surface may not exist yet.
        LogDispatcher.log(TAG, "initEncode: " + width + ", " + height);

        Message setDimensionMsg = handler.obtainMessage(MSG_CONFIGURE);
        setDimensionMsg.arg1 = width;
        setDimensionMsg.arg2 = height;
        handler.sendMessage(setDimensionMsg);

        // 要等待handler线程中 configure 结果, 若超时则不做处理
        synchronized (VideoEncoder2.this) {
            try {
                this.wait(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 按给定宽高创建并配置编码器
     */
    private void prepareEncoder(int width, int height) {
        //宽高均不小于100
        while (width < 100 || height < 100) {
            // Doubles both sides together until each is at least 100, keeping the aspect ratio:
            // 40x90 becomes 80x180, then 160x360.
            width *= 2;
            height *= 2;
        }

        String log = "prepareEncoder: " + width + ", " + height + ", bitrateFactor: " + bitrateFactor;
        LogDispatcher.log(TAG, log);

        // 创建format
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // 码率 = bitrateFactor * width * height
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (bitrateFactor * width * height));
        // 30 fps, with a key frame every 15 seconds.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 15);
        // Caller options are applied after the defaults, so they can override bitrate, frame rate
        // or key-frame interval, but not color format or bitrate mode, which are set afterwards.
        applyFormatOptions();

        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities
                .COLOR_FormatSurface);

        format.setInteger(MediaFormat.KEY_BITRATE_MODE, bitrateMode);

        //编码器创建
        if (codec == null) {
            // A codec left from an earlier attempt is reconfigured; a new one is created only when
            // none exists.
            try {
                if (useHardwareEncoder) {//硬件编码器
                    codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                } else {//软件编码
                    codec = MediaCodec.createByCodecName("OMX.google.h264.encoder");
                }
            } catch (Exception e) {
                reportError(ERROR_CREATE_MEDIA_CODEC, "create mediaCodec fail: " + e);
                // A creation failure stops the whole encoder instead of trying another size.
                handler.sendEmptyMessage(MSG_STOP_ENCODER);
                return;
            }
        }
        LogDispatcher.log(TAG, "mediacodec created: " + codec.getName() + " mUseHardwareEncoder:" + useHardwareEncoder);
        // MediaCodec's asynchronous mode requires the callback to be set before configure.
        codec.setCallback(codecCallback);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // The input surface can only be created between configure and start; any earlier surface
        // is replaced.
        inputSurface = codec.createInputSurface();
        encodeWidth = width;
        encodeHeight = height;

    }


    private void releaseCodec() {
        if (codec != null) {
            tearDownCodec();
        }
    }

    /**
     * Entries are read as String keys and Integer values; a value of another type throws here and
     * makes that configure attempt fail.
     */
    private void applyFormatOptions() {
        if (formatOptions != null && formatOptions.size() > 0) {
            Set<Map.Entry<String, Integer>> formatSet = formatOptions.entrySet();
            for (Map.Entry<String, Integer> entry : formatSet) {
                format.setInteger(entry.getKey(), entry.getValue());
            }
        }
    }

    //===============================缓存区数据写出===============================
    private void writeOutputBuffer(int index, MediaCodec.BufferInfo info) {
        // Runs on the handler thread for each output buffer; the caller releases the buffer
        // afterwards.
        try {
            outputByteBuffer = codec.getOutputBuffer(index);
        } catch (Exception e) {
            Logger.info(TAG, "catch exception \n" + Log.getStackTraceString(e));
            return;
        }
        if (outputByteBuffer == null) {
            return;
        }
        int byteSize = info.size;
        // frameBuffer only grows, so its length can exceed byteSize, and listeners must rely on
        // the length argument.
        if (frameBuffer.length < byteSize) {
            frameBuffer = new byte[byteSize];
        }
        outputByteBuffer.get(frameBuffer, 0, byteSize);

        // codec config 帧即 sps & pps
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Config output is cached and never passed to onFrame; the listener gets it only
            // together with a key frame.
            spsPpsData = new byte[byteSize];
            System.arraycopy(frameBuffer, 0, spsPpsData, 0, byteSize);
            info.size = 0;
            LogDispatcher.log(TAG, "get sps & pps success");
            return;
        } else if (frameListener != null) {

            boolean keyframe = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;

            if (keyframe) {
                if (sendSpsPps) {
                    // Example: 30 config bytes and a 5000-byte key frame make a new 5030-byte
                    // array with the config first, reported with length 5030.
                    keyFrameBuffer = new byte[spsPpsData.length + byteSize];
                    System.arraycopy(spsPpsData, 0, keyFrameBuffer, 0, spsPpsData.length);
                    System.arraycopy(frameBuffer, 0, keyFrameBuffer, spsPpsData.length, byteSize);

                    // Timestamps are SystemClock.elapsedRealtime milliseconds at delivery, not the
                    // codec's presentation time.
                    frameListener.onFrame(keyFrameBuffer, byteSize + spsPpsData.length, SystemClock.elapsedRealtime());
                } else {
                    frameListener.onSpsPps(spsPpsData, spsPpsData.length, SystemClock.elapsedRealtime());
                    frameListener.onFrame(frameBuffer, byteSize, SystemClock.elapsedRealtime());
                }
            } else {//p帧 b帧
                frameListener.onFrame(frameBuffer, byteSize, SystemClock.elapsedRealtime());
            }

        }

        ((Buffer) outputByteBuffer).position(info.offset);
        ((Buffer) outputByteBuffer).limit(info.offset + info.size);
    }

    //队列输出回调接口
    public interface FrameListener {
        /**
         * onFrame's buffer may be overwritten by the next frame, so listeners copy any bytes they
         * keep.
         */
        void onError(int error, String msg);

        void onMediaCodecRestart();

        void onEncoderHelperStop();

        void onFrame(byte[] buffer, int length, long time);

        void onSpsPps(byte[] configs, int length, long time);
    }


    /**
     * codec is released and becomes null even if flush or reset fails.
     */
    private void tearDownCodec() {
        // Flush and reset return the codec to its uninitialized state; errors there are reported,
        // and release still runs in finally.
        try {
            LogDispatcher.log(TAG, "tryToStopMediaCodeC");
            codec.flush();
            codec.reset();
        } catch (Exception e) {
            reportError(ERROR_MEDIA_CODEC_ROUTINE, "stop MediaCodec error: " + e);
        } finally {
            codec.release();
            codec = null;
        }
    }


    /**
     * Final step: it releases the codec, drops queued output, ends the thread and marks the
     * encoder stopped.
     */
    private void stopEncoder() {
        releaseCodec();
        handler.removeMessages(MSG_WRITE_OUTPUT);
        // quit discards any messages still queued, and later posts from public methods are not
        // processed.
        handlerThread.quit();
        markStopped();

        LogDispatcher.log(TAG, "encoder stop: " + this.hashCode());
    }

    private void markStopped() {
        // The stopped check makes onEncoderHelperStop fire at most once.
        if (frameListener != null && !stopped) {
            frameListener.onEncoderHelperStop();
        }
        stopped = true;

        synchronized (VideoEncoder2.this) {
            notifyAll();
        }
    }

    /**
     * Recovers from a media error without reconfiguring: it requests a sync frame, flushes, and
     * posts a start 100 ms later with no listener, so onMediaCodecRestart does not fire. Because
     * running is false during that delay, a second request in the meantime is ignored.
     */
    private void flushCodec() {
        if (!running || stopped) {
            return;
        }

        try {
            running = false;

            Bundle b = new Bundle();
            // Asks for a sync frame so that the stream resumes with a key frame after the flush.
            b.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            codec.setParameters(b);
            codec.flush();

            handler.sendEmptyMessageDelayed(MSG_START, 100);
        } catch (Exception e) {
            reportError(ERROR_FLUSH, "flush error: " + e);
        }
    }

    /**
     * Reads frameListener once into a local, so a concurrent setFrameListener cannot change it
     * between the check and the call.
     */
    public void reportError(int error, String msg) {
        FrameListener listener = frameListener;
        if (listener != null) {
            listener.onError(error, msg);
        }
    }

    /**
     * If the thread is not alive yet, it sleeps once for 100 ms rather than looping, then posts
     * the restart.
     */
    public void requestRestart() {
        awaitHandlerThread();
        handler.sendEmptyMessage(MSG_RESTART_MEDIA_CODEC);
    }

    private void awaitHandlerThread() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks codec and running on the caller's thread; the handler checks both again before
     * applying the parameter.
     */
    public void requestKeyFrame() {
        if (codec != null && running) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            Message.obtain(handler, MSG_SET_PARAMETERS, params).sendToTarget();
        }
    }

    /**
     * Posted unconditionally; the handler applies it only while a codec is running, and a restart
     * recomputes the bitrate from bitrateFactor.
     */
    public void setVideoBitrate(int bitrate) {
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
        Message.obtain(handler, MSG_SET_PARAMETERS, params).sendToTarget();
    }

    public Size2 getVideoSize() {
        return videoSize;
    }

    /**
     * Alignment is done by CodecUtils2 against videoSize, which must already be set.
     */
    public Size2 computeOptimalSize(int width, int height) {
        return CodecUtils2.computeAlignedSize(videoSize.width, videoSize.height, width, height);
    }

    public void setVideoSize(Size2 videoSize) {
        this.videoSize = videoSize;
    }

    public void setTargetResolution(int width, int height) {
        setTargetSize(new Size2(width, height));
    }

    private void setTargetSize(Size2 targetSize) {
        this.targetSize = targetSize;
    }

    public void setCompressLevel(int compressLevel) {
        this.compressLevel = compressLevel;
    }

    public void setUseHardwareEncoder(boolean useHardwareEncoder) {
        this.useHardwareEncoder = useHardwareEncoder;
    }

    public void setBitrateFactor(float bitrateFactor) {
        this.bitrateFactor = bitrateFactor;
    }

    /**
     * Null until the first successful configure; replaced after every restart.
     */
    public synchronized Surface getInputSurface() {
        return inputSurface;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    //request encoder will start soon
    public void start() {
        LogDispatcher.log(TAG, "encoder start: " + this.hashCode());
        // Queued behind any pending configure, so it runs after the configure that build() posted.
        handler.sendEmptyMessage(MSG_START);
    }

    public void setFormatOptions(HashMap formatOptions) {
        this.formatOptions = formatOptions;
    }

    /**
     * Reflects the latest configure or output-format change.
     */
    public Size2 getEncodedSize() {
        return new Size2(encodeWidth, encodeHeight);
    }

    /**
     * Pending output, restart and start messages are removed first, so none of them runs before
     * the stop; the stop itself then ends the thread.
     */
    public void stop() {
        handler.removeMessages(MSG_WRITE_OUTPUT);
        handler.removeMessages(MSG_RESTART_MEDIA_CODEC);
        handler.removeMessages(MSG_START);

        handler.sendEmptyMessage(MSG_STOP_ENCODER);
    }

    /**
     * Goes through the media-error path, so it flushes only while the encoder is running.
     */
    public void requestFlush() {
        handler.sendEmptyMessage(MSG_MEDIA_ERROR);
    }

    /**
     * Creating the builder constructs the encoder and starts its handler thread at once.
     */
    public static class VideoEncoderBuilder {
        private VideoEncoder2 encoder;

        public VideoEncoderBuilder() {
            encoder = new VideoEncoder2();
        }

        public VideoEncoderBuilder setSendSpsPps(boolean send) {
            encoder.sendSpsPps = send;
            return this;
        }

        public VideoEncoderBuilder setVideoSize(Size2 size) {
            encoder.setVideoSize(size);
            return this;
        }

        public VideoEncoderBuilder setBitrateFactor(float bitrateFactor) {
            encoder.setBitrateFactor(bitrateFactor);
            return this;
        }

        public VideoEncoderBuilder setUseHardwareEncoder(boolean useHardwareEncoder) {
            encoder.setUseHardwareEncoder(useHardwareEncoder);
            return this;
        }

        /**
         * -1 leaves the default bitrate mode unchanged; any other value is stored as given.
         */
        public VideoEncoderBuilder setBitrateMode(int mode) {
            //EncoderCapabilities.BITRATE_MODE_CBR; EncoderCapabilities.BITRATE_MODE_VBR
            if (mode == -1) {
                return this;
            }
            encoder.bitrateMode = mode;
            return this;
        }

        public VideoEncoderBuilder setCompressLevel(int compressLevel) {
            encoder.setCompressLevel(compressLevel);
            return this;
        }

        public VideoEncoderBuilder setTargetSize(Size2 targetSize) {
            encoder.setTargetSize(targetSize);
            return this;
        }

        public VideoEncoderBuilder setFrameListener(FrameListener listener) {
            encoder.setFrameListener(listener);
            return this;
        }

        public VideoEncoderBuilder setFormatOptions(HashMap options) {
            encoder.setFormatOptions(options);
            return this;
        }

        /**
         * targetSize and videoSize must be set first; this posts the configure and blocks for up
         * to 200 ms before returning.
         */
        public VideoEncoder2 build() {
            encoder.initEncodeWithTargetSize();
            return encoder;
        }
    }

    private void initEncodeWithTargetSize() {
        initEncode(targetSize.width, targetSize.height);
    }
}
