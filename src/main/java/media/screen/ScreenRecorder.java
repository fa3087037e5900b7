package media.screen;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.util.Log;
import android.view.Surface;

import draw.DrawInfo;
import render.Size2;

import com.renvivex.libscreencamera.MediaCodecInitException;
import com.renvivex.libscreencamera.base.AbstractScreenRecorder;
import com.renvivex.libscreencamera.utils.LogDispatcher;

import log.Logger;

import java.util.HashMap;

public class ScreenRecorder extends AbstractScreenRecorder {

    private static final String TAG = "com.renvivex.libscreencamera." + ScreenRecorder.class.getSimpleName();

    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private Surface inputSurface;
    private DrawInfo videoSink;

    private DrawInfo previewSink;

    public ScreenRecorder(MediaProjection mediaProjection, int localWidth, int localHeight,
                          int remoteWidth, int remoteHeight, int bitRate, HashMap params,
                          boolean controlFrameRate, float qualityPercent, boolean useHardwareEncoder,
                          int desireFPS) throws MediaCodecInitException {
        super();
        LogDispatcher.log(TAG, "init ScreenRecorder remote: " + remoteWidth + ", " + remoteHeight + " local:" + localWidth + ", " + localHeight + " useHardwareEncoder:" + useHardwareEncoder + " desireFps:" + desireFPS + " controlFrameRate: " + controlFrameRate);
        this.mediaProjection = mediaProjection;
        // The encoder gets both the local and the remote size. A null encoder
        // aborts construction with MediaCodecInitException. The draw task is sized to the local
        // size.
        this.mAsyncVideoEncoder = setupVideoEncoder(new Size2(localWidth, localHeight), new Size2(remoteWidth, remoteHeight), qualityPercent, bitRate, params, useHardwareEncoder);
        if (this.mAsyncVideoEncoder != null) {
            this.mDrawTask = setupTask(localWidth, localHeight, desireFPS);
            this.mDrawTask.setTaskListener(this);
            this.mControlFrameRate = controlFrameRate;
            return;
        }
        throw new MediaCodecInitException();
    }

    /**
     * Polls for the encoder's input surface up to 50 times, 10 ms apart. That is about 500 ms at
     * most, and it may still return null. An interrupt is logged and polling continues.
     */
    private Surface obtainCodecSurface() {
        Surface surface = null;
        for (int i = 0; i < 50; i++) {
            surface = this.mAsyncVideoEncoder.getInputSurface();
            if (surface != null) {
                break;
            }
            LogDispatcher.log(TAG, "Can't get codec surface, try again later, current times:" + i);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return surface;
    }

    private void setupVirtualDisplay(Surface surface, int width, int height) {
        LogDispatcher.log(TAG, "setupVirtualDisplay: " + width + ", " + height + " mMediaProjection:" + this.mediaProjection);
        // Virtual display callbacks run on the draw task's handler.
        this.virtualDisplay = this.mediaProjection.createVirtualDisplay(TAG, width, height, 1, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, this.mDrawTask.getDrawHandler());
    }

    public DrawInfo getPreviewSink() {
        return this.previewSink;
    }

    public void stopEncoding() {
        this.mDrawTask.removeTarget(this.videoSink);
        this.mAsyncVideoEncoder.stop();
    }

    public void resumeSink() {
        DrawInfo drawInfo = this.videoSink;
        if (drawInfo != null) {
            drawInfo.setEnabled(true);
        }
    }

    @Override
    public void onEncoderHelperStop() {
        super.onEncoderHelperStop();
        VirtualDisplay display = this.virtualDisplay;
        if (display != null) {
            display.release();
            this.virtualDisplay = null;
        }
    }

    @Override
    public synchronized void onMediaCodecRestart() {
        // Acts only when the display, draw task, its texture and the video sink all exist.
        // Otherwise the restart is ignored.
        if (!(this.virtualDisplay == null || this.mDrawTask == null || this.mDrawTask.getSurfaceTexture() == null)) {
            if (this.videoSink != null) {
                // Display and draw surface follow the encoder's new output size before a fresh
                // Surface over the texture is attached.
                this.virtualDisplay.resize(this.mAsyncVideoEncoder.getEncodedSize().width, this.mAsyncVideoEncoder.getEncodedSize().height, 1);
                this.mDrawTask.setSurfaceSize(this.mAsyncVideoEncoder.getEncodedSize().width, this.mAsyncVideoEncoder.getEncodedSize().height);
                this.inputSurface = new Surface(this.mDrawTask.getSurfaceTexture());
                this.virtualDisplay.setSurface(this.inputSurface);
                this.videoSink.setSurface(this.mAsyncVideoEncoder.getInputSurface());
                this.videoSink.setEnabled(true);
                // Waits until the sink is attached, so onEncoderStart fires only once frames can
                // reach the new codec surface.
                this.mDrawTask.addTargetAndWait(this.videoSink);
                onEncoderStart();
            }
        }
    }

    @Override
    public void onTaskStart() {
        // A zero width reports error 8 and builds nothing, but super.onTaskStart still runs.
        if (this.mDrawTask.getWidth() != 0) {
            try {
                // Without frame-rate control the display draws at the encoder's input size
                // directly onto the codec surface. With it, the display draws into the draw task's
                // texture at the task's size.
                if (!this.mControlFrameRate) {
                    this.inputSurface = obtainCodecSurface();
                    setupVirtualDisplay(this.inputSurface, this.mAsyncVideoEncoder.getVideoSize().width, this.mAsyncVideoEncoder.getVideoSize().height);
                } else {
                    this.inputSurface = new Surface(this.mDrawTask.getSurfaceTexture());
                    setupVirtualDisplay(this.inputSurface, this.mDrawTask.getWidth(), this.mDrawTask.getHeight());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the recorder stops, error 7 is reported and super.onTaskStart is
                // skipped.
                stop();
                onHandleError(7, "create virtual display error: " + e);
                return;
            }
            this.videoSink = new DrawInfo();
            this.videoSink.setSurface(obtainCodecSurface());
            LogDispatcher.log(TAG, "onTaskStart:" + this.videoSink.getSurface());
            this.videoSink.setRotation(0);
            this.videoSink.setEnabled(true);
            this.videoSink.setDrawCallback(this);
            this.mDrawTask.addTarget(this.videoSink);
            // The preview sink starts disabled at the draw task's size until enabled elsewhere.
            this.previewSink = new DrawInfo();
            this.previewSink.setRotation(0);
            this.previewSink.setEnabled(false);
            this.previewSink.setDrawCallback(this);
            this.previewSink.setWidth(this.mDrawTask.getWidth());
            this.previewSink.setHeight(this.mDrawTask.getHeight());
            this.previewSink.setPreview(true);
            this.mDrawTask.addTarget(this.previewSink);
            startEncoder();
        } else {
            onHandleError(8, "surface width is 0");
        }
        super.onTaskStart();
    }

    @Override
    public void onTaskStop() {
        super.onTaskStop();
        // The surface is released before the display that draws into it.
        Surface surface = this.inputSurface;
        if (surface != null) {
            surface.release();
            this.inputSurface = null;
        }
        VirtualDisplay display = this.virtualDisplay;
        if (display != null) {
            display.release();
            this.virtualDisplay = null;
        }
    }

    public void requestKeyFrame() {
        try {
            Logger.info(TAG, "requestKeyFrame==");
            this.mAsyncVideoEncoder.requestKeyFrame();
        } catch (IllegalStateException e) {
            LogDispatcher.log(TAG, "catch exception\n " + Log.getStackTraceString(e));
            // An encoder in an illegal state ends encoding instead of propagating the exception.
            stopEncoding();
        }
    }

    @Override
    public void start() {
        super.start();
        // Only in this mode does start run onTaskStart itself and mark recording started.
        if (!this.mControlFrameRate) {
            onTaskStart();
            this.mIsRecodeStart = true;
        }
    }

    @Override
    public synchronized void stop() {
        super.stop();
        // Cleared sinks make resumeSink and onMediaCodecRestart do nothing after stop.
        this.videoSink = null;
        this.previewSink = null;
    }

}
