/*
 * Android sink that shows decoded mirror video on screen and plays AAC audio. The constructor
 * builds a render view, a render component with this object as its callback, and an audio decoder.
 * Video frames go through pushFrame to the render component, and audio packets go through
 * pushPacket to the decoder. Render callbacks drive the rest: a surface change starts video or
 * asks the manager for a key frame, decoder state updates track whether the codec is running, and
 * content size changes are forwarded to the manager and the frame callback. setSelvirelManager and
 * setDeviceIndex must be called before any callback that uses the manager.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import log.Logger;
import app.wifi.StorageUtils;

import com.ixlatro.libandroidrender.RenderComponent;
import com.ixlatro.libandroidrender.RenderView;
import com.ixlatro.libandroidrender.SimpleRenderCallback;
import com.renvivex.libmediacodec.AbsAudioDecoder;
import com.renvivex.libmediacodec.audio.AudioDecoderFactory;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

public class SelvirelRenderView extends SimpleRenderCallback implements DecodeSink {

    private RenderComponent renderComponent;
    private RenderView renderView;

    private FrameCallback frameCallback;
    /**
     * Used to request IDR key frames and to report the sink resolution for deviceIndex. Some paths
     * use it without a null check.
     */
    private SelvirelManager selvirelManager;
    /**
     * Set from onDecoderStateChanged (true only for state 2) and cleared by stopAudioDecoder. It
     * decides whether a surface change starts video or asks for a key frame.
     */
    private boolean codecRunning = false;
    private AbsAudioDecoder audioDecoder;
    private boolean muted;
    private int deviceIndex;
    /**
     * Set once the audio decoder has started and never cleared, so audio is started at most once
     * per instance.
     */
    private boolean decoderStarted = false;

    /**
     * 16:9 default (16 / 9), kept until a non-zero content size arrives.
     */
    private float ratio = 1.7777778f;

    public SelvirelRenderView(Context context) {
        initRender(context);

    }


    private void initRender(Context context) {
        renderView = new RenderView(context);
        // Reads the dump flag at construction, so SelvirelConfig.setDumpMirrorVideo only affects
        // views created after it is called.
        RenderComponent.Builder builder = new RenderComponent.Builder(context, this,
                "selvirel-app", SelvirelConfig.isDumpMirrorVideo(), StorageUtils.getStoragePath(context),
                false, 0);
        renderComponent = new RenderComponent(builder);
        renderComponent.setupRenderView();

        // The current time in the name gives each view's decoder a distinct name.
        audioDecoder = AudioDecoderFactory
                .createDecoderBuilder("Selvirel-decoder-" + System.currentTimeMillis(), MediaFormat.MIMETYPE_AUDIO_AAC)
                .bitDepth(2).adtsEnable(true).fileDir(StorageUtils.getStoragePath(context))
                .printDebugInfo(SelvirelConfig.isDumpMirrorVideo())
                .dumpPcmFile(SelvirelConfig.isDumpMirrorVideo())
                .build();
    }

    @Override
    public void onSurfaceChanged(Surface surface, int width, int height, int format) {
        if (!codecRunning) {
            // On the first surface, or after the codec has stopped, this starts video. When the
            // codec is already running, the new surface needs a fresh key frame, so an IDR is
            // requested instead.
            startDecoder();
        } else {
            if (selvirelManager != null) {
                selvirelManager.requestIdr(deviceIndex);
            }
        }

        // Covers the running-codec branch, where startDecoder is not called.
        if (!decoderStarted) {
            startAudioDecoder();
        }
    }

    private void startAudioDecoder() {
        if (audioDecoder != null) {
            Logger.info("SelvirelRenderView", "true start");
            audioDecoder.start();
            decoderStarted = true;
        }
    }

    private void startDecoder() {
        Logger.info("SelvirelRenderView", "startDecoder");
        if (!decoderStarted) {
            startAudioDecoder();
        }
        renderComponent.startVideo();
    }

    private void stopAudioDecoder() {
        if (audioDecoder != null) {
            audioDecoder.stop();
            // Nulled after stopping, so pushPacket, prepare, release and startAudioDecoder do
            // nothing afterwards on this instance.
            audioDecoder = null;
        }
        codecRunning = false;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener Listener) {

    }

    @Override
    public void pushFrame(byte[] data, long presentationTimeUs) {
        // Wraps the bytes in a pooled frame object sized to the whole array before handing it to
        // the renderer.
        renderComponent.onVideoReceived(VideoFrameDataPool.INSTANCE.obtainVideoFrame(data.length, presentationTimeUs, data));
    }

    @Override
    public Surface getDecodeSurface() {
        return renderComponent.getDecodeSurface();
    }

    @Override
    public int getDecoderUser() {
        return 1;
    }

    @Override
    public float getRatio() {
        return ratio;
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public int getVideoHeight() {
        return renderComponent.getSourceHeight();
    }

    @Override
    public int getVideoWidth() {
        return renderComponent.getSourceWidth();
    }

    @Override
    public void pushPacket(byte[] data, long presentationTimeUs) {
        if (audioDecoder != null) {
            audioDecoder.addAudioFrame(data, presentationTimeUs);
        }
    }

    @Override
    public void prepare() {
        // resume and pause pair with onStart and onStop, so audio follows the render lifecycle
        // without rebuilding the decoder.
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
        // Audio is stopped before the render component is destroyed.
        stopAudioDecoder();

        if (renderComponent != null) {
            renderComponent.destroy();
        }
    }

    @Override
    public View getView() {
        return renderView;
    }

    @Override
    public void setMute(boolean muted) {
        // Only stored. onStart reads it to skip resuming audio, and it does not pause audio that
        // is already playing.
        this.muted = muted;
    }

    @Override
    public void setVisibility(int visible){
        renderView.setVisibility(visible);
    }

    /**
     * A zero width or height keeps the previous ratio, but the size is still passed to the manager
     * and callback. Example: 1280x720 gives 1.7778. Requires setSelvirelManager to have been
     * called.
     */
    @Override
    public void onContentSizeChanged(int width, int height) {
        if(width !=0 && height!= 0){
            ratio = width / (float)height;
        }
        Logger.info("SelvirelRenderView", "onContentSizeChanged width: " + width + ", height: " + height + ", ratio: " + ratio);

        selvirelManager.setSinkResolution(deviceIndex, width, height);

        if (frameCallback != null) {
            frameCallback.onContentSizeChanged(width, height);
        }
    }

    @Override
    public void onStart() {
        // A muted view leaves audio paused when rendering starts.
        if (!muted) {
            prepare();
        }
    }

    @Override
    public void onStop() {
        release();
    }

    @Override
    public void onDecoderStateChanged(int state) {
        Logger.info("SelvirelRenderView", "selvirel decoder state change " + "state: " + state + " mIsCodecAlreadyRunning:" + codecRunning);
        // state 2: codec running
        boolean valid = state == 2;
        // A second "running" report while already running means the codec was reset, so it needs a
        // new key frame to decode from.
        if (valid && codecRunning) {
            if (selvirelManager != null) {
                Logger.warn("SelvirelRenderView", "codec already running, codec may reset, should requestIDR again");
                selvirelManager.requestIdr(deviceIndex);
            }
        }
        // Any other state clears the flag, so the next onSurfaceChanged calls startDecoder again.
        codecRunning = valid;
    }

    @Override
    public void onError(Exception e) {
        Logger.info("SelvirelRenderView", "onError===\n" + Log.getStackTraceString(e));
    }

    @Override
    public void onFirstFrameCome() {
        Logger.info("SelvirelRenderView", "onFirstFrameCome");
        if (frameCallback != null) {
            frameCallback.onFirstFrameCome();
        }
    }

    @Override
    public void onOutputNoFrame() {
        Logger.info("SelvirelRenderView", "onOutputNoFrame");
        // A lack of output is treated as a missing key frame. It goes through onRequestKeyFrame
        // and so needs the manager to be set.
        onRequestKeyFrame();
    }

    /**
     * Requires setSelvirelManager to have been called first.
     */
    @Override
    public void onRequestKeyFrame() {
        Logger.info("SelvirelRenderView", "request keyFrame");
        selvirelManager.requestIdr(deviceIndex);
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void setSelvirelManager(SelvirelManager selvirelManager) {
        this.selvirelManager = selvirelManager;
    }

    @Override
    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }
}
