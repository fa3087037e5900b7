package com.renvivex.obvara.server.module.webcast;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.mirror4.PushVideoCapturer;
import log.Logger;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * The web cast capturer for boards without the pass-through encoder (WebcastConfig.supported is
 * false): the desktop's H.264 frames pushed in are decoded with MediaCodec onto the
 * SurfaceTextureHelper's surface, and its frames go on to WebRTC's own encoder.
 */
public class WebcastCapturer implements PushVideoCapturer, VideoSink {

    private static final String TAG = "WebcastCapturer";

    private SurfaceTextureHelper textureHelper;
    private CapturerObserver observer;
    private Surface surface;
    private MediaCodec decoder;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int width = 1920;
    private int height = 1080;
    private volatile boolean capturing;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.textureHelper = surfaceTextureHelper;
        this.observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        Logger.i(TAG, "startCapture width:" + width + " height:" + height + " framerate:" + framerate);
        this.width = width;
        this.height = height;
        textureHelper.setTextureSize(width, height);
        surface = new Surface(textureHelper.getSurfaceTexture());
        textureHelper.startListening(this);
        capturing = true;
        observer.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        capturing = false;
        textureHelper.stopListening();
        releaseDecoder();
        observer.onCapturerStopped();
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        textureHelper.setTextureSize(width, height);
    }

    @Override
    public synchronized void dispose() {
        releaseDecoder();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public boolean isScreencast() {
        return true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        observer.onFrameCaptured(frame);
    }

    /**
     * Decodes one encoded frame (SPS/PPS travel in-band) and renders what the decoder has ready.
     */
    @Override
    public synchronized void pushFrame(byte[] data, int length, long timestamp) {
        if (!capturing) {
            return;
        }
        try {
            if (decoder == null) {
                decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                decoder.configure(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height), surface, null, 0);
                decoder.start();
            }
            int input = decoder.dequeueInputBuffer(10_000L);
            if (input >= 0) {
                ByteBuffer buffer = decoder.getInputBuffer(input);
                buffer.clear();
                buffer.put(data, 0, length);
                decoder.queueInputBuffer(input, 0, length, timestamp, 0);
            }
            int output;
            while ((output = decoder.dequeueOutputBuffer(bufferInfo, 0L)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (output >= 0) {
                    decoder.releaseOutputBuffer(output, true);
                }
            }
        } catch (IOException | IllegalStateException e) {
            Logger.e(TAG, "decode fail: " + e.getMessage());
            releaseDecoder();
        }
    }

    private void releaseDecoder() {
        if (decoder != null) {
            try {
                decoder.stop();
            } catch (IllegalStateException ignored) {
                // Already stopped by an error.
            }
            decoder.release();
            decoder = null;
        }
    }
}
