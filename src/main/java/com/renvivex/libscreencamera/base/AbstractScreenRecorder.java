/*
 * Base recorder that ties a SurfaceDrawer draw task to a VideoEncoder2 and listens to both.
 * Encoded frames, SPS/PPS data and errors from either side are forwarded to every registered
 * EncodeObserver. Draw callbacks are passed to a single surface listener. Subclasses create the
 * pair through setupTask and setupVideoEncoder, and can change encoder settings through the
 * getBitrateMode and shouldAlwaysAssembleIDR hooks. start() runs the draw task on its own thread
 * only when frame-rate control is on. stop() tears both parts down and drops the observer list.
 */
package com.renvivex.libscreencamera.base;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;

import com.renvivex.libscreencamera.utils.LogDispatcher;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import render.Size2;

public abstract class AbstractScreenRecorder
        implements VideoEncoder2.FrameListener, SurfaceDrawer.TaskListener, SurfaceDrawer.DrawCallback {
    /**
     * Used both as the log tag and as the prefix of the capture thread's name in start().
     */
    private static final String TAG = "com.renvivex.libscreencamera." + AbstractScreenRecorder.class.getSimpleName();

    public static final int DEFAULT_DESIRE_FPS = 30;
    public static final int DEFAULT_DESIRE_FPS_CHROME_OS = 20;

    protected VideoEncoder2 mAsyncVideoEncoder;
    protected SurfaceDrawer mDrawTask;

    /**
     * Set by start() only when mControlFrameRate is true; isDrawTaskStart reports it in that mode.
     */
    private boolean mIsDrawTaskStart = false;

    /**
     * Reported by isDrawTaskStart when frame-rate control is off; here it is only cleared, by
     * stop().
     */
    protected boolean mIsRecodeStart = false;

    /**
     * Set when the encoder reports it has stopped and reset by setupTask. onTaskStart reads it to
     * release a draw task that starts after the encoder has already finished.
     */
    private boolean mIsEncoderStop;
    /**
     * Created on the first flush(). The no-argument Handler binds to the calling thread's Looper,
     * so that thread needs one.
     */
    private Handler mHandler;
    protected VideoEncoder2.EncoderMarker mEncoderStartListener;
    /**
     * Copy-on-write lets observers be added or removed while a notify loop is iterating. stop()
     * sets it to null, and every use checks for that.
     */
    protected List<encoding.EncodeObserver> mEncodeObservers = new CopyOnWriteArrayList<>();
    protected SurfaceDrawer.DrawCallback mSurfaceListener;
    /**
     * Decides whether start() spawns the draw thread and which flag isDrawTaskStart returns.
     */
    protected boolean mControlFrameRate = true;


    /**
     * Has no effect until a subclass has assigned mAsyncVideoEncoder.
     */
    public void configureMediaCodec(int width, int height) {
        if (mAsyncVideoEncoder != null) {
            mAsyncVideoEncoder.setTargetResolution(width, height);
        }
    }

    public void configureMediaCodec(HashMap<String, Integer> options) {
        if (mAsyncVideoEncoder != null) {
            mAsyncVideoEncoder.setFormatOptions(options);
        }
    }

    /**
     * Returns quietly once stop() has nulled the list; null entries in the list are skipped.
     */
    private void notifyFrame(byte[] outData, int length, long presentationTimeUs) {
        if (mEncodeObservers == null) {
            return;
        }
        for (encoding.EncodeObserver observer : mEncodeObservers) {
            if (observer != null) {
                observer.onFrame(outData, length, presentationTimeUs);
            }
        }
    }

    private void notifyError(int errorCode, String msg) {
        if (mEncodeObservers == null) {
            return;
        }
        for (encoding.EncodeObserver observer : mEncodeObservers) {
            if (observer != null) {
                observer.onError(errorCode, msg);
            }
        }
    }

    private void notifySpsPps(byte[] outData, int length, long presentationTimeUs) {
        if (mEncodeObservers == null) {
            return;
        }
        for (encoding.EncodeObserver observer : mEncodeObservers) {
            if (observer != null) {
                observer.onSpsPps(outData, length, presentationTimeUs);
            }
        }
    }

    /**
     * Add encode observer to receive encoded frame.
     */
    public void addOnEncodeObserver(encoding.EncodeObserver observer) {
        if (mEncodeObservers != null) {
            mEncodeObservers.add(observer);
        }
    }

    /**
     * Unlike the other setters, there is no null check, so the encoder must already exist.
     */
    public void adjustBitrate(int bitrate) {
        mAsyncVideoEncoder.setVideoBitrate(bitrate);
    }

    public void dropFrameMs(int ms) {
        if (mDrawTask != null) {
            mDrawTask.setDropFrameMs(ms);
        }
    }

    /**
     * Asks the encoder to flush, then asks the draw task for another frame after 300 ms. Nothing
     * happens if no encoder exists.
     */
    public void flush() {
        if (mAsyncVideoEncoder != null) {
            mAsyncVideoEncoder.requestFlush();
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDrawTask != null) {
                        mDrawTask.scheduleFrame();
                    }
                }
            }, 300);
        }
    }

    protected int getBitrateMode() {
        return -1;
    }

    /**
     * Reads the current GL framebuffer back into an RGBA bitmap.
     */
    public Bitmap getFrame() {
        final int width = mDrawTask.getWidth();
        final int height = mDrawTask.getHeight();
        final ByteBuffer stagingBuffer = ByteBuffer.allocateDirect(width * height * 4);
        stagingBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) stagingBuffer).clear();
        long start = System.currentTimeMillis();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, stagingBuffer);

        long cost = System.currentTimeMillis() - start;
        LogDispatcher.log(TAG, "glReadPixels cost: " + cost + " ms");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ((Buffer) stagingBuffer).clear();
        bitmap.copyPixelsFromBuffer(stagingBuffer);
        // The rows came bottom row first, so they are turned back upright.
        Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
    }

    /**
     * Accepts only 0, 90, 180 and 270; values such as 45 or -90 return false.
     */
    protected boolean isCheckRotation(int rotation) {
        return rotation == 0 || 90 == rotation || 180 == rotation || 270 == rotation;
    }

    public boolean isDrawTaskStart() {
        if (mControlFrameRate) {
            return mIsDrawTaskStart;
        } else {
            return mIsRecodeStart;
        }
    }

    @Override
    public void onAfterDraw(draw.DrawInfo info) {
        if (mSurfaceListener != null) {
            mSurfaceListener.onAfterDraw(info);
        }
    }

    @Override
    public void onBeforeDraw(draw.DrawInfo info) {
        if (mSurfaceListener != null) {
            mSurfaceListener.onBeforeDraw(info);
        }
    }

    @Override
    public void onEncoderHelperStop() {
        LogDispatcher.log(TAG, "Video record finished");
        mIsEncoderStop = true;
    }

    protected void onEncoderStart() {
    }

    @Override
    public void onError(int errorCode, String msg) {
        notifyError(errorCode, msg);
    }

    @Override
    public void onFrame(byte[] outData, int length, long presentationTimeUs) {
        notifyFrame(outData, length, presentationTimeUs);
    }

    protected void onHandleError(int errorCode, String msg) {
        notifyError(errorCode, msg);
    }

    @Override
    public void onSkip() {
        if (mSurfaceListener != null) {
            mSurfaceListener.onSkip();
        }
    }

    @Override
    public void onSpsPps(byte[] outData, int length, long presentationTimeUs) {
        notifySpsPps(outData, length, presentationTimeUs);
    }

    @Override
    public void onTaskError(int errorCode, String msg) {
        notifyError(errorCode, msg);
    }

    /**
     * If the encoder stopped before this task started, the task is released at once and the stop
     * hook runs.
     */
    @Override
    public void onTaskStart() {
        LogDispatcher.log(TAG, "on task start: " + mIsEncoderStop + ", " + (mDrawTask != null));
        if (mIsEncoderStop && mDrawTask != null) {
            mDrawTask.release();
            onTaskStop();
        }
    }

    @Override
    public void onTaskStop() {
    }

    /**
     * Remove encode observer
     */
    public void removeEncodeObserver(encoding.EncodeObserver observer) {
        if (mEncodeObservers != null) {
            mEncodeObservers.remove(observer);
        }
    }

    /**
     * Stores the marker and then calls the onEncoderStart hook, so a subclass can react to it.
     */
    public void setEncoderStartListener(VideoEncoder2.EncoderMarker encoderMarker) {
        mEncoderStartListener = encoderMarker;
        onEncoderStart();
    }

    /**
     * It has been deprecated, use addOnEncodeObserver instead.
     */
    @Deprecated
    public void setOnEncodeObserver(encoding.EncodeObserver observer) {
        if (mEncodeObservers != null) {
            mEncodeObservers.add(observer);
        }
    }

    public void setSurfaceListener(SurfaceDrawer.DrawCallback listener) {
        mSurfaceListener = listener;
    }

    /**
     * Clears mIsEncoderStop, so a stop left over from an earlier session does not make onTaskStart
     * release the new task.
     */
    protected SurfaceDrawer setupTask(int encW, int encH, int fps) {
        LogDispatcher.log(TAG, "encoder size: " + encW + ", " + encH);
        mIsEncoderStop = false;
        return new SurfaceDrawer(encW, encH, fps);
    }

    /**
     * Registers this object as the frame listener, so encoder output flows through onFrame,
     * onSpsPps and onError to the observers.
     */
    protected VideoEncoder2 setupVideoEncoder(Size2 srcSize, Size2 targetSize, float bitrateFactor, int compressLevel,
                                              HashMap<String, Integer> options, boolean useHardwareEncoder) {
        return new VideoEncoder2.VideoEncoderBuilder()
                .setVideoSize(srcSize)
                .setTargetSize(targetSize)
                .setCompressLevel(compressLevel)
                .setFormatOptions(options)
                .setBitrateFactor(bitrateFactor)
                .setFrameListener(this)
                .setSendSpsPps(shouldAlwaysAssembleIDR())
                .setUseHardwareEncoder(useHardwareEncoder)
                .setBitrateMode(getBitrateMode())
                .build();
    }

    protected boolean shouldAlwaysAssembleIDR() {
        return false;
    }

    /**
     * The flag check makes repeated calls start only one thread. With frame-rate control off, no
     * thread is started here.
     */
    public void start() {
        if (!mIsDrawTaskStart && mControlFrameRate) {
            new Thread(mDrawTask, TAG + "capture").start();
            mIsDrawTaskStart = true;
        }
    }

    protected void startEncoder() {
        if (mAsyncVideoEncoder != null) {
            mAsyncVideoEncoder.start();
        }
    }

    /**
     * Clears the surface listener before releasing anything, so no further draw callbacks are
     * forwarded. Nulling the observer list means later addOnEncodeObserver calls are ignored.
     */
    public void stop() {
        mIsDrawTaskStart = false;
        mIsRecodeStart = false;

        mSurfaceListener = null;

        if (mAsyncVideoEncoder != null) {
            mAsyncVideoEncoder.stop();
        }

        if (mDrawTask != null) {
            mDrawTask.release();
        }

        if (mEncodeObservers != null) {
            mEncodeObservers.clear();
            mEncodeObservers = null;
        }
    }
}
