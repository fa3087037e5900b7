package app.webrtc;

import app.AppContext;
import app.config.BitrateConfig;
import app.config.PeerConnectionClient;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.webrtc.Candidate;
import com.renvivex.obvara.protocol.webrtc.Sdp;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.component.action.PayloadAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.chrome.R;
import com.renvivex.obvara.server.module.res.view.LoadingView;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;
import obvara.screen.control.ScreenHost;
import action.ActionFilter;
import action.DecoderManager;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.io.IOException;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFileRenderer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Field initializers run after the super constructor and before the constructor body, so
 * rtcObserver and disposables are already set when initViews and registerObserver use them.
 */
public class WebRtcModule extends BaseModule implements ObserverOwner {
    private CompositeDisposable disposables = new CompositeDisposable();
    private PeerConnectionClient rtcManager;

    private SizeChangedRelativeLayout rootLayout;
    private SurfaceViewRenderer surfaceView;
    VideoFileRenderer fileRenderer;
    private LoadingView loadingView;
    EglBase eglBase;


    public WebRtcModule(Context context, String deviceId) {
        super(context, deviceId, (byte) 10);
        // Order matters: initViews creates eglBase, which setupRecording needs for the file
        // renderer's context.
        initViews(context);

        registerObserver();

        setupRecording();
    }


    private void setupRecording() {
        // Recording only happens when dumpMirrorVideo is on. Otherwise fileRenderer stays null and
        // only the surface view receives frames.
        if (!AppConfig.dumpMirrorVideo) {
            return;
        }
        try {
            // The millisecond suffix gives each session its own file instead of reusing an earlier
            // recording.
            File videoFile = new File(SystemUtil.getFileDir(), "WebRTCStreamRecord" + System.currentTimeMillis());

            File parent = videoFile.getParentFile();
            if (!parent.exists()) {
                // mkdir creates only the last directory level, and its result is logged but not
                // acted on.
                boolean mkdir = parent.mkdir();

                Logger.info(TAG, "WebRTC video path create："+mkdir);
            }
            if (!videoFile.exists()) {
                boolean newFile = videoFile.createNewFile();
                if(newFile){
                    Logger.info(TAG, "WebRTC video path："+videoFile.getPath());
                }
            }
            // Output is fixed at 1280x720 whatever the incoming stream size. If an IOException is
            // thrown before this line, fileRenderer stays null.
            fileRenderer = new VideoFileRenderer(videoFile.getPath(), 1280, 720, eglBase.getEglBaseContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViews(Context context) {
        rootLayout = (SizeChangedRelativeLayout) LayoutInflater.from(context).inflate(R.layout.module_webrtc, null);
        rootLayout.setOnSizeChangedListener((w, h, oldw, oldh) -> WebRtcModule.this.onSizeChanged(w, h, oldw, oldh));

        loadingView = rootLayout.findViewById(R.id.loading_view);

        initBaseView();
        initRenderer();
    }

    private void updateControllerVisibility(int width) {
        final boolean shouldHide = shouldHideControllerBtn(width);
        setWinModeIconVisibility(shouldHide ? View.GONE : View.VISIBLE);

        if (mMuteCb != null) {
            mMuteCb.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        }

    }

    private void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Posted so the visibility update runs on the view's thread after the size callback
        // returns.
        rootLayout.post(() -> {
            updateControllerVisibility(w);
        });
    }

    private void finishModule(boolean isQuickExit, boolean hasSetNextModule) {
        Logger.info(TAG, "onDestroyModule");

        ScreenHost screenActivity = getScreenActivity();
        if (screenActivity != null) {
            // The quick-exit flag only selects the mode value passed to showSession.
            screenActivity.showSession(this, hasSetNextModule, isQuickExit ? 3 : 1);
        }
    }

    private void onReceiveCandidate(Message msg) {
        Logger.info("WebRTCMirror", "onReceiveCandidate==");
        Candidate candidate = (Candidate) msg;
        IceCandidate cand = new IceCandidate(candidate.getSdpMid(), candidate.getSdpMLineIndex(), candidate.getCandidate());
        rtcManager.addIceCandidate(cand);
    }

    private void onReceiveSdp(Message msg) {
        Logger.info("WebRTCMirror", "onReceiveSDP===");
        Sdp sdpEntity = (Sdp) msg;
        // The attribute is removed from the remote SDP before it is applied.
        String sdp = BitrateConfig.removeSdpAttribute(sdpEntity.getSdp(), "a=extmap-allow-mixed");
        // Incoming SDP is always treated as an offer, so this side always answers.
        SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.fromCanonicalForm("offer"), sdp);

        rtcManager.setRemoteDescription(sessionDescription);

        rtcManager.createAnswerNow();
    }

    private void sendScreenShareResponse() {
        PayloadAction action = new PayloadAction("ChromeLogic.action_start_response", mIdentifier);
        action.setIndex(1);

        EventBus.getInstance().post(action);

        Logger.info("WebRTCMirror", "onScreenShareResponse: post webrtc action");
        PayloadAction rxAction = new PayloadAction("ChromeLogic.action_screen_size", mIdentifier);
        // Screen width travels in the kind field and height in the length field.
        rxAction.setKind(SystemUtil.getScreenWidth());
        rxAction.setLength(SystemUtil.getScreenHeight());
        EventBus.getInstance().rxPost(rxAction);

    }

    private void stopWebRtc() {
        // finishModule reaches the screen host, so it runs on the UI thread. This is never a quick
        // exit, and the next module counts as set.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info("WebRTCMirror", "STOP WebRTC module");
                finishModule(false, true);
            }
        });
    }

    private void initRenderer() {
        eglBase = EglBase.create();
        surfaceView = rootLayout.findViewById(R.id.surface_view_renderer);
        surfaceView.init(eglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                // Renderer events may arrive off the UI thread, so the hop is needed before
                // touching loadingView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            }
        });
        surfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        surfaceView.setZOrderMediaOverlay(true);

        surfaceView.setEnableHardwareScaler(true);

        // devices reporting type 8 prefer VP8 over H.264
        boolean preferVp8 = getDeviceInfo() != null && getDeviceInfo().getRetryCount() == 8;
        String codec = preferVp8 ? "video/x-vnd.on2.vp8" : "video/avc";

        // The decoder check uses the same MIME type as the chosen codec, so VP8 devices are asked
        // about VP8 decoding rather than H.264.
        boolean hardwareEnabled = DecoderManager.getInstance().isHwDecoderAvailable(5, codec);
        Logger.info(TAG, "WebRTCModule createVideoRenders hardwareEnabled:" + hardwareEnabled + " preferVp8:" + preferVp8);
        // The same EglBase is shared by the surface view, the file renderer and this client, so it
        // must outlive all of them.
        rtcManager = new PeerConnectionClient(
                eglBase, AppContext.getApp().getContext(), rtcObserver,
                true,
                hardwareEnabled, null, null);

        // Without this call the client keeps its own default codec preference.
        if (preferVp8) {
            rtcManager.setPreferredVideoCodec("VP8");
        }
    }

    @Override
    public View getScreenView() {
        return rootLayout;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Observers are removed first so no incoming command reaches a client that is closing.
        removeObserver();

        if(fileRenderer != null) {
            fileRenderer.release();
            fileRenderer = null;
        }

        rtcManager.close();

        if (surfaceView != null) {
            surfaceView.clearImage();
            surfaceView.release();
            surfaceView = null;
        }

        // The EGL context is released last, after every renderer that was created with it.
        eglBase.detachCurrent();
        eglBase.release();

        AppContext.getMasteringHelper().stopRemoteScreen(mIdentifier, (byte) 10);
    }

    @Override
    protected void finishFromServer(boolean isQuickExist, boolean hasSetNextModule) {
        Logger.info(TAG, "onFinishFromServer");
        PayloadAction action = new PayloadAction("ChromeLogic.action_stop_from_server", mIdentifier);
        // The quick-exit flag is carried in the compressed field.
        action.setCompressed(isQuickExist);
        EventBus.getInstance().post(action);

        finishModule(isQuickExist, hasSetNextModule);
    }

    @Override
    public boolean isCastingToScreen() {
        return true;
    }

    @Override
    protected void onActivityResume() {
        Logger.info(TAG, "onActivityResume");
        onResumeAudio();
    }

    @Override
    protected void onActivityStop() {
        Logger.info(TAG, "onActivityStop");
        onPauseAudio();
    }

    @Override
    public void onFirstCommand(Message msg) {
        Logger.info("WebRTCMirror", "WebRTCModule onFirstCommand");
        // The peer connection and its sinks are set up before the start response is sent.
        rtcManager.createPeerConnection(null, null, null, false);

        rtcManager.addRemoteSink(surfaceView);
        // The file sink is added only when recording was created and is still enabled.
        if(fileRenderer != null && AppConfig.dumpMirrorVideo) {
            rtcManager.addRemoteSink(fileRenderer);
        }

        sendScreenShareResponse();
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        Logger.info(TAG, "onPauseAudio");
        rtcManager.setAudioEnabled(false);
    }

    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        Logger.info(TAG, "onResumeAudio");
        // Audio stays off while the activity is stopped or the user has muted, so a resume never
        // overrides mute.
        if (mIsActivityStop) {
            return;
        }
        if (mIsMute) {
            return;
        }
        rtcManager.setAudioEnabled(true);
    }

    PeerConnectionClient.PeerConnectionEvents rtcObserver = new PeerConnectionClient.PeerConnectionEvents() {
        @Override
        protected void onLocalDescription(SessionDescription sdp) {
            super.onLocalDescription(sdp);

            PayloadAction payloadAction = new PayloadAction("ChromeLogic.action_response_sdp", mIdentifier);
            // The local SDP text is sent in the label field.
            payloadAction.setLabel(sdp.description);
            EventBus.getInstance().rxPost(payloadAction);

        }

        @Override
        protected void onIceCandidate(IceCandidate candidate) {
            super.onIceCandidate(candidate);
                Logger.info(TAG,
                        "Candidate set succesfully mRemoteIp:" + mIdentifier + "--" + Thread.currentThread());

            PayloadAction action = new PayloadAction("ChromeLogic.action_response_candidate", mIdentifier);
            action.setPayload(candidate);
            EventBus.getInstance().rxPost(action);

        }
    };

    public void registerObserver() {
        Disposable subscribe = EventBus.getInstance().observeEvent(PayloadAction.class).
                filter(new ActionFilter("ChromeLogic.action_handle_command", mIdentifier)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<PayloadAction>() {
                    @Override
                    public void accept(PayloadAction payloadAction) {
                        Logger.info("WebRTCMirror", "WebRTCModule receive handle command action: " + payloadAction.getMessage());

                        // 0x04 is a candidate, 0x03 is an SDP and 0x02 is a stop. Any other
                        // command id is ignored.
                        switch (payloadAction.getMessage().getCommandId()) {
                            case 0x04:
                                onReceiveCandidate(payloadAction.getMessage());
                                break;
                            case 0x03:
                                onReceiveSdp(payloadAction.getMessage());
                                break;
                            case 0x02:
                                stopWebRtc();
                                break;
                        }

                    }
                });
        disposables.add(subscribe);
        // The master disposable is held in the same container, so removeObserver also covers it.
        disposables.add(getMasterDisposable());
    }

    @Override
    public void removeObserver() {
        disposables.clear();
    }

    @Override
    public boolean isSupportMute() {
        return true;
    }


    @Override
    public void onMuteChange(boolean mute) {
        super.onMuteChange(mute);
        Logger.info(TAG, "onMuteChange:" + mute);
        // Unlike onResumeAudio, this does not check whether the activity is stopped.
        rtcManager.setAudioEnabled(!mute);
    }
}
