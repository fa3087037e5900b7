/*
 * Feeds WebRTC a steady stream of frames without real capture. A Timer fires at the requested
 * frame rate, and each run wraps one shared TextureBufferImpl in a new VideoFrame stamped with the
 * current RTC time. initialize must come before startCapture, because the observer it stores
 * receives every frame and the start and stop notices. pushFrame and changeCaptureFormat do
 * nothing.
 */
package app.mirror4;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import log.Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.TimestampAligner;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public class VirtualCapturer implements PushVideoCapturer {

    /**
     * Created once in the constructor and reused by every frame; dispose releases it.
     */
    private final VideoFrame.Buffer buffer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CapturerObserver observer;
    /**
     * Volatile because the timer thread reads it while startCapture and stopCapture set it on the
     * caller's thread.
     */
    private volatile boolean isCapturing = false;
    private final Timer timer = new Timer();
    private final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (!isCapturing) {
                Logger.warn("VirtualCapturer", "Capturer was already stop");
                return;
            }
            deliverFrame();
        }
    };

    /*
    在Java中Timer的cancel()和purge()方法区别：
    cancel():终止此计时器，丢弃所有当前已安排的任务。这不干扰当前正在执行的任务(如果存在)。
    一旦终止了计时器，那么它的执行线程也会终止，并且无法根据它重新安排新的任务。
    purge():从此计时器的任务队列中移除所有已取消的任务（一般是cancel之后）。

    因为deliverFrame可能已经开始执行，但是cancel不会关闭执行的任务线程，所以deliverFrame可能会在release之后执行，
    因此deliverFrame中捕获异常。
     */

    public VirtualCapturer(int width, int height) {
        buffer = new TextureBufferImpl(width, height, VideoFrame.TextureBuffer.Type.RGB,
                0, new Matrix(), mainHandler, new YuvConverter(), null);
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
        Logger.log("VirtualCapturer", "initialize");
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        Logger.i("VirtualCapturer", "startCapture width:" + width + " height:" + height + " framerate:" + framerate);
        isCapturing = true;
        //入参1表示计时器被触发后在新线程中执行的动作，
        //入参2表示第一次被执行的时间，
        //入参3第二次开始被执行的时间间隔。
        timer.schedule(timerTask, 0, 1000/framerate);
        observer.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        isCapturing = false;
        timerTask.cancel();
        timer.cancel();
        observer.onCapturerStopped();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        buffer.release();
    }

    @Override
    public boolean isScreencast() {
        // Reported as a screencast, so WebRTC treats the content as screen content.
        return true;
    }

    @Override
    public void pushFrame(byte[] data, int length, long timestamp) {

    }

    public void deliverFrame() {
        try {
            // Rotation is 0, and the timestamp comes from WebRTC's RTC clock rather than from any
            // frame source.
            observer.onFrameCaptured(new VideoFrame(buffer, 0, TimestampAligner.getRtcTimeNanos()));
        } catch (Exception e) {
            Logger.e("VirtualCapturer", "onFrameCaptured fail: " + e.getMessage());
        }
    }
}
