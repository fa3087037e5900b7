/*
 * A TextureView that decodes a mirrored stream. Frames from pushFrame go to an asynchronous video
 * decoder that renders onto this view's SurfaceTexture, and packets from pushPacket go to an
 * audio/mp4a-latm decoder. Both decoders are built in the constructor but start only when the
 * first SurfaceTexture becomes available. The view keeps that first texture and attaches it again
 * on later surface callbacks and in onStart. It asks the manager for an IDR frame when the surface
 * returns or the codec starts again. reset stops and drops both decoders and releases the kept
 * texture.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.renvivex.libmediacodec.AbsAudioDecoder;
import com.renvivex.libmediacodec.AbsVideoDecoder;
import com.renvivex.libmediacodec.AsyncVideoDecoder;
import com.renvivex.libmediacodec.audio.AudioDecoderFactory;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import java.util.Map;

import app.input.TouchHandler;
import app.input.TouchHandlerFactory;
import log.Logger;
import app.wifi.StorageUtils;

class SelvirelTextureView extends TextureView implements TextureView.SurfaceTextureListener, DecodeSink {
    private static final String TAG = "SelvirelRenderView";

    /**
     * Used by the decoder callbacks to report resolution and request IDR frames, and by isReady
     * and touch handling.
     */
    private SelvirelManager selvirelManager;
    private AbsAudioDecoder audioDecoder;
    private AsyncVideoDecoder videoDecoder;
    private int deviceIndex;
    /**
     * True from startDecoders until stopDecoders; it decides whether a new surface starts the
     * decoders or only requests an IDR frame.
     */
    private boolean decoderStarted = false;
    private TouchHandler touchHandler;
    /**
     * The texture this view keeps across surface callbacks; it is set by the first
     * onSurfaceTextureAvailable and cleared only by reset.
     */
    private SurfaceTexture surfaceTexture = null;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private boolean touchEnabled = true;
    /**
     * Read only in onStart, where it skips resuming audio; setMute does not pause audio that is
     * already playing.
     */
    private boolean muted = false;
    /**
     * Set the first time the decoder reports state 2; any later state 2 then counts as a restart
     * that needs a fresh IDR frame.
     */
    private boolean mIsCodecAlreadyRunning = false;

    public SelvirelTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDecoders(context);
    }

    public SelvirelTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDecoders(context);
    }

    private void initDecoders(Context context) {
        // Near-identity horizontal scale applied to the view
        this.setScaleX(1.00001f);
        this.setSurfaceTextureListener(this);

        // Each decoder name ends with the current time in milliseconds. Debug output and PCM dumps
        // go to the storage path only when SelvirelConfig.isDumpMirrorVideo is on.
        audioDecoder = AudioDecoderFactory
                .createDecoderBuilder("Selvirel-decoder-" + System.currentTimeMillis(), "audio/mp4a-latm")
                .bitDepth(2)
                .fileDir(StorageUtils.getStoragePath(context))
                .printDebugInfo(SelvirelConfig.isDumpMirrorVideo())
                .dumpPcmFile(SelvirelConfig.isDumpMirrorVideo())
                .build();
        videoDecoder = new AsyncVideoDecoder.Builder("Selvirel-decoder-" + System.currentTimeMillis())
                .setDecoderUser(1)
                .setIsDebug(SelvirelConfig.isDumpMirrorVideo())
                .setDebugFilePath(StorageUtils.getStoragePath(context))
                .setEventListener(new AbsVideoDecoder.DecoderEventListener() {
                    @Override
                    public void onFirstFrameCome() {
                    }

                    @Override
                    public void onContentSizeChanged(int width, int height) {
                        Logger.info(TAG, "contentSizeChanged--width: " + width + " height: " + height);
                        // Reports the decoded picture size to the manager for this deviceIndex,
                        // for example 1280 and 720 after the sender changes resolution.
                        selvirelManager.setSinkResolution(deviceIndex, width, height);
                    }

                    @Override
                    public void onCodecParams(Map params) {

                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.info(TAG, "onError===\n" + e.getMessage());
                    }

                    @Override
                    public void onDecoderStateChanged(int state) {
                        Logger.info(TAG, "selvirel decoder state change state: " + state + " mIsCodecAlreadyRunning:" + mIsCodecAlreadyRunning);
                        // State 2 counts as a start. The first start only sets the flag; each
                        // later one requests an IDR frame, so the restarted codec can begin from a
                        // key frame.
                        boolean isStart = state == 2;
                        if (isStart && mIsCodecAlreadyRunning && selvirelManager != null) {
                            Logger.warn(TAG, "codec already running, codec may reset, should requestIDR again");
                            selvirelManager.requestIdr(deviceIndex);
                        }
                        if (isStart) {
                            mIsCodecAlreadyRunning = true;
                        }
                    }

                    @Override
                    public void onOutputNoFrame() {
                        Logger.info(TAG, "onOutputNoFrame");
                    }
                })
                .build();
    }

    @Override
    public void prepare() {
        // prepare and release only resume and pause audio; video rendering is paused and resumed
        // in onStop and onStart.
        if (audioDecoder != null) {
            audioDecoder.resume();
        }
    }

    @Override
    public void release() {
        if (audioDecoder != null) {
            audioDecoder.pause();
        }
    }

    @Override
    public void reset() {
        // After reset both decoder fields are null. Every later decoder call checks for null and
        // is skipped, and startDecoders then only sets the flag.
        stopDecoders();
        if (surfaceTexture != null) {
            Logger.info(TAG, "SurfaceTexture release:");
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public boolean isReady() {
        return selvirelManager.isSinkStreaming(deviceIndex);
    }

    @Override
    public void pushPacket(byte[] packet, long pts) {
        if (audioDecoder != null) {
            audioDecoder.addAudioFrame(packet, pts);
        }
    }

    @Override
    public void pushFrame(byte[] data, long pts_ms) {
        if (videoDecoder != null) {
            videoDecoder.addVideoFrame(VideoFrameDataPool.INSTANCE.obtainVideoFrame(data.length, pts_ms, data));
        }
    }

    @Override
    public Surface getDecodeSurface() {
        return null;
    }

    @Override
    public float getRatio() {
        // Fixed 16:9 ratio, 1920/1080 ≈ 1.778, whatever size is actually decoded.
        return 1920.0f / 1080;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger.info(TAG, "onSizeChanged:" + w + " " + h + " old:" + oldw + " " + oldh);
        viewWidth = w;
        viewHeight = h;
        if (touchHandler != null) {
            touchHandler.setWidth(w);
            touchHandler.setHeight(h);
        }
    }

    @Override
    public void onStart() {
        // Audio resumes only when not muted, and the kept texture is attached again before video
        // rendering resumes.
        if (!muted) {
            prepare();
        }
        if (surfaceTexture != null) {
            setSurfaceTextureSafe(surfaceTexture);
        }
        if (videoDecoder != null) {
            videoDecoder.resumeRender();
        }
    }

    @Override
    public void onStop() {
        // Pauses audio, through release, and video rendering, but does not stop or release either
        // decoder.
        release();
        if (videoDecoder != null) {
            videoDecoder.pauseRender();
        }
    }

    private void startDecoders() {
        if (videoDecoder != null) {
            // Video gets the display surface and the default resolution before it starts; audio
            // starts after it.
            videoDecoder.setDisplaySurface(surfaceTexture);
            Resolution2 defaultResolution = Resolution2.ResolutionFactory.createDefault();
            videoDecoder.setConfigSize(defaultResolution.getWidth(), defaultResolution.getHeight());
            videoDecoder.start();
        }
        if (audioDecoder != null) {
            audioDecoder.start();
        }
        decoderStarted = true;
    }

    /**
     * Any exception from setSurfaceTexture is logged and swallowed, so the calling callback or
     * onStart carries on.
     */
    private void setSurfaceTextureSafe(SurfaceTexture surfaceTexture) {
        Logger.info(TAG, "setSurfaceTextureInner:" + surfaceTexture);
        try {
            setSurfaceTexture(surfaceTexture);
        } catch (Exception e) {
            Logger.error(TAG, "Error when setSurfaceTexture: " + e.getMessage());
        }
    }

    private void stopDecoders() {
        if (audioDecoder != null) {
            audioDecoder.stop();
            audioDecoder = null;
        }
        if (videoDecoder != null) {
            videoDecoder.release();
            videoDecoder = null;
        }
        decoderStarted = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        // The first texture is kept. On later calls the kept one is put back on the view in place
        // of the new one, so the decoder keeps rendering to the surface it was given at start.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surface;
        } else {
            setSurfaceTextureSafe(this.surfaceTexture);
        }

        Logger.info(TAG, "onSurfaceTextureAvailable inner texture:" + this.surfaceTexture + " param texture:" + surface + " width:" + width + " height:" + height);
        // The first surface starts the decoders; a surface that returns while they are running
        // only requests an IDR frame.
        if (!decoderStarted) {
            startDecoders();
        } else if (selvirelManager != null) {
            selvirelManager.requestIdr(deviceIndex);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Let the framework release the texture only when this view holds none of its own
        boolean shouldRelease = (this.surfaceTexture == null);
        Logger.info(TAG, "onSurfaceTextureDestroyed:" + surface + " shouldRelease:" + shouldRelease);
        return shouldRelease;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Logger.info(TAG, "onSurfaceTextureSizeChanged:" + surface + " width:" + width + " height:" + height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isReady()) {
            return false;
        }
        if (!touchEnabled) {
            return false;
        }
        // Touches are dropped until the view has a nonzero size, so the touch handler is never
        // built with zero dimensions.
        if (viewWidth == 0 || viewHeight == 0) {
            return false;
        }
        // Created once with the index and manager current at that time; afterwards only its size
        // changes, through onSizeChanged.
        if (touchHandler == null) {
            touchHandler = TouchHandlerFactory.createTouchHandler(selvirelManager, deviceIndex,
                    viewWidth, viewHeight);
        }
        return touchHandler.onTouchEvent(event);
    }

    @Override
    public void setDeviceIndex(int index) {
        Logger.info(TAG, "setDeviceIndex:" + index);
        // Only stored here; the decoder callbacks read it when they fire, and the touch handler
        // reads it when created.
        deviceIndex = index;
    }

    @Override
    public void setSelvirelManager(SelvirelManager selvirelManager) {
        this.selvirelManager = selvirelManager;
    }

    @Override
    public void setMute(boolean muted) {
        // Takes effect at the next onStart only.
        this.muted = muted;
    }
}
