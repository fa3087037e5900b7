/*
 * Acts as a WebRTC VideoEncoder that does no encoding of its own. encode() only queues each
 * frame's capture time, size and rotation, while ready H.264 data arrives through onFrame from the
 * registered encoder callback dispatcher. onFrame copies each buffer and posts it to a
 * video-priority HandlerThread. There, the NAL type decides whether the buffer is cached as SPS or
 * PPS or wrapped with the oldest queued metadata into an EncodedImage for WebRTC's callback.
 * release() only schedules teardown 100 ms later, and initEncode can cancel that or rebuild the
 * thread. Handler message 1 carries data, 2 releases and 3 requests a key frame.
 */
package app.mirror4;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import app.AppContext;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;
import com.renvivex.libmediacodec.utils.H264Utils;

import log.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.webrtc.EncodedImage;
import org.webrtc.TimestampAligner;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

public class CustomVideoEncoder implements VideoEncoder, VideoEncoder2.Callback2 {

    private static final String TAG = "CustomVideoEncoder";

    private final String mEncoderName;
    /**
     * FIFO of metadata from encode(). Each delivered picture takes the oldest entry, so pairing
     * relies on pictures arriving in the same order and number as encode calls.
     */
    private final BlockingDeque<EncodedImage.Builder> outputBuilders = new LinkedBlockingDeque<>();
    /**
     * Most recently queued builder, reused when the queue is empty so a picture still gets real
     * dimensions and a timestamp.
     */
    private EncodedImage.Builder lastBuilder;

    /**
     * Latest SPS and PPS buffers. They are written only on the working thread and prepended to
     * every key frame.
     */
    private byte[] spsData;
    private byte[] ppsData;
    private int frameCount = 0;
    private long lastFpsTimeMs = 0;
    private Callback callback;
    /**
     * Volatile because onFrame and release() read these from caller threads while initEncode and
     * releaseInternal change the thread.
     */
    private volatile HandlerThread workingThread;
    private volatile Handler workingHandler;

    public CustomVideoEncoder(String encoderName) {
        Logger.log("CustomVideoEncoder", "CustomVideoEncoder: " + encoderName + " instance:" + this);
        mEncoderName = encoderName;
        if(AppContext.getApp().getEncoderCallbackDispatcher() != null) {
            AppContext.getApp().getEncoderCallbackDispatcher().registerCallback(this);
        }
        startWorkingThread();
    }

    private void startWorkingThread() {
        workingThread = new HandlerThread("WorkingThread", Process.THREAD_PRIORITY_VIDEO);
        workingThread.start();
        workingHandler = new Handler(workingThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        dispatchData(CustomVideoEncoder.this, (byte[]) msg.obj);
                        break;
                    case 2:
                        dispatchRelease(CustomVideoEncoder.this);
                        break;
                    case 3:
                        dispatchKeyFrameRequest(CustomVideoEncoder.this);
                        break;
                }
            }
        };
    }

    private static void dispatchData(CustomVideoEncoder videoEncoder, byte[] image) {
        videoEncoder.deliverEncodedImage(image);
    }

    private static void dispatchRelease(CustomVideoEncoder videoEncoder) {
        videoEncoder.releaseInternal();
    }

    private static void dispatchKeyFrameRequest(CustomVideoEncoder videoEncoder) {
        videoEncoder.requestKeyFrame();
    }

    /**
     * 将原始输出推送到编码器中的下一步
     */
    private void deliverEncodedImage(byte[] buffer) {
        if (buffer == null) {
            return;
        }
        int frameType = H264Utils.INSTANCE.parseNaluType(buffer);
        // A buffer that begins with SEI or SPS but is longer than 200 bytes is handled as an IDR.
        // It therefore takes the key-frame path with the cached SPS/PPS instead of replacing
        // spsData or being logged as unknown.
        if ((frameType == 0x6 || frameType == 0x7) && buffer.length > 200) {
            Log.w(TAG, "deliverEncodedImage: sps/sei to IDR");
            frameType = 0x5;
        }
        handleData(buffer, frameType);
    }

    private void handleData(byte[] buffer, int frameType) {
        if (callback == null) {
            Log.w(TAG, "handleData: mCallback is null");
            return;
        }
        // Once a release is queued, data is dropped during the 100 ms before teardown.
        if(workingHandler.hasMessages(2)){
            Log.w(TAG, "handleData: release is called");
            return;
        }
        if (frameType == 0x7) {
            spsData = buffer;
        } else if(frameType == 0x8){
            ppsData = buffer;
        } else if (frameType == 0x5 || frameType == 0x1) {
            boolean isKeyframe = frameType == 0x5;
            ByteBuffer byteBuffer = null;
            // Key frames carry SPS and PPS in front. For example, 20 + 8 bytes of config and a
            // 5000-byte IDR give a 5028-byte direct buffer. Without both parts cached, the IDR is
            // dropped and the stream waits for the next one.
            if (isKeyframe) {
                if (spsData == null) {
                    Log.w(TAG, "handleData: sps or pps is null, wait for next IDR");
                    return;
                }
                if (ppsData == null) {
                    Log.w(TAG, "handleData: sps or pps is null, wait for next IDR");
                    return;
                }
                int configSize = spsData.length + ppsData.length;
                Log.d(TAG, "Prepending config frame of size " + configSize
                        + " to output buffer with size " + buffer.length);
                byteBuffer = ByteBuffer.allocateDirect(configSize + buffer.length);
                byteBuffer.put(spsData);
                byteBuffer.put(ppsData);
                byteBuffer.put(buffer);
                ((Buffer) byteBuffer).rewind();
            } else {
                // Delta frames are copied as they are. Like the key-frame buffer, this one is
                // rewound after the put so readers start at byte 0.
                byteBuffer = ByteBuffer.allocateDirect(buffer.length);
                byteBuffer.put(buffer);
                ((Buffer) byteBuffer).rewind();
            }
            EncodedImage.FrameType fileType = isKeyframe
                    ? EncodedImage.FrameType.VideoFrameKey
                    : EncodedImage.FrameType.VideoFrameDelta;
            // Fallback order: the oldest queued metadata, then the last one seen, then a made-up
            // 1920x1080, rotation 0 builder stamped with the current RTC time.
            EncodedImage.Builder builder = outputBuilders.poll();
            if (builder == null) {
                Log.w(TAG, "Can't find builder from outputBuilders.");
                builder = lastBuilder;
                if (builder == null) {
                    Log.w(TAG, "Can't find lastBuilder for the frame.");
                    builder = EncodedImage.builder();
                    builder.setCaptureTimeNs(TimestampAligner.getRtcTimeNanos());
                    builder.setEncodedWidth(1920);
                    builder.setEncodedHeight(1080);
                    builder.setRotation(0);
                }
            }
            // The release callback is a no-op because each picture owns a freshly allocated
            // buffer.
            EncodedImage frame = builder
                    .setBuffer(byteBuffer, () -> onBufferReleased())
                    .setFrameType(fileType)
                    .createEncodedImage();
            CodecSpecificInfo codecInfo = new VideoEncoder.CodecSpecificInfo();
            callback.onEncodedFrame(frame, codecInfo);

            // Drops this reference after the synchronous callback, so a consumer that keeps the
            // frame must have retained it.
            frame.release();
        } else {
            Log.e(TAG, "Unknown NAL unit type: " + frameType);
        }
    }

    private static void onBufferReleased() {
    }

    /**
     * Synchronized with initEncode's block, so a new thread cannot be started in the middle of
     * teardown. The handler field is kept; onFrame relies on the null thread to stop posting.
     */
    private synchronized void releaseInternal(){
        Logger.log(TAG, "releaseInternal");
        if(workingThread!=null){
            workingThread.quit();
            workingThread = null;
        }
        workingHandler.removeCallbacksAndMessages(null);
        if(AppContext.getApp().getEncoderCallbackDispatcher() != null) {
            AppContext.getApp().getEncoderCallbackDispatcher().unregisterCallback(this);
        }
    }

    @Override
    public void onFrame(byte[] data, int length, long timestamp) {
        if (workingThread == null || !workingThread.isAlive()) {
            Log.w(TAG, "Can't encode data, thread was stop");
            return;
        }
        if (workingHandler == null){
            Log.w(TAG, "Can't encode data, handler is null");
            return;
        }
        // The array is copied because it is processed later on the working thread and the caller
        // may reuse it after this returns.
        byte[] newData = new byte[length];
        System.arraycopy(data,0,newData,0,length);
        Message message = Message.obtain(workingHandler,1, newData);
        message.sendToTarget();
    }

    @Override
    public VideoCodecStatus encode(VideoFrame videoFrame, EncodeInfo encodeInfo) {
        // Counts encode calls within windows of at least 1000 ms and logs the count when a window
        // closes.
        if (SystemClock.uptimeMillis() - lastFpsTimeMs >= 1000) {
            if (frameCount > 0) {
                Log.d(TAG, "encode fps: " + frameCount);
                frameCount = 1;
            }
            lastFpsTimeMs = SystemClock.uptimeMillis();
        } else {
            frameCount++;
        }
        EncodedImage.Builder builderObj = EncodedImage.builder()
                .setCaptureTimeNs(videoFrame.getTimestampNs())
                .setEncodedWidth(videoFrame.getBuffer().getWidth())
                .setEncodedHeight(videoFrame.getBuffer().getHeight())
                .setRotation(videoFrame.getRotation());
        // Only metadata is queued here; the bitstream for this frame arrives separately through
        // onFrame.
        outputBuilders.offer(builderObj);
        lastBuilder = builderObj;
        return VideoCodecStatus.OK;
    }

    @Override
    public String getImplementationName() {
        return mEncoderName;
    }

    @Override
    public ScalingSettings getScalingSettings() {
        Log.d(TAG, "getScalingSettings");
        // OFF turns off WebRTC's quality-based resolution scaling for this encoder.
        return ScalingSettings.OFF;
    }

    @Override
    public VideoCodecStatus initEncode(Settings settings, Callback encodeCallback) {
        Logger.log(TAG, "initEncode, name: " + mEncoderName + " " + settings.width + " x " + settings.height + ". @ " + settings.startBitrate
                + "kbps. Fps: " + settings.maxFramerate);
        // Stored before the thread check so data posted from now on finds a callback.
        callback = encodeCallback;
        // Removing a pending release lets an initEncode within 100 ms of release() keep the
        // thread; a completed release is undone by starting a new thread and registering again.
        // The key frame request makes the new stream start decodable.
        synchronized (this) {
            if (workingThread == null) {
                startWorkingThread();
                if(AppContext.getApp().getEncoderCallbackDispatcher() != null) {
                    AppContext.getApp().getEncoderCallbackDispatcher().registerCallback(this);
                }
            }
            workingHandler.removeMessages(2);
            workingHandler.sendEmptyMessage(3);
        }
        return VideoCodecStatus.OK;
    }

    @Override
    public void onError(int errorCode, String msg) {
        Log.e(TAG, "onError: " + errorCode + ", " + msg);
    }

    @Override
    public VideoCodecStatus release() {
        Logger.log(TAG, "release");
        outputBuilders.clear();
        // Pending metadata is cleared now and teardown is deferred by 100 ms. While message 2 is
        // queued, handleData drops incoming data.
        workingHandler.sendEmptyMessageDelayed(2, 100);
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus setRateAllocation(BitrateAllocation bitrateAllocation, int i) {
        Log.d(TAG, "setRateAllocation: " + bitrateAllocation.toString() + ", " + i);
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus setRates(RateControlParameters rateControlParameters) {
        // Rate changes are accepted without changing anything here.
        return VideoCodecStatus.OK;
    }

    private void requestKeyFrame() {
        // Key frames are requested from the mirroring helper's screen source; nothing happens if
        // it is null.
        VideoEncoder2 videoEncoder2 = AppContext.getMirroringHelper().getScreenSource();
        Logger.log(TAG, "requestKeyFrame:" + videoEncoder2);
        if (videoEncoder2 != null) {
            videoEncoder2.requestKeyFrame();
        }
    }
}
