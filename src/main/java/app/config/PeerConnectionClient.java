/*
 * Wraps one WebRTC peer connection for an Android app: it builds the factory, local audio and
 * video tracks, SDP offers and answers, ICE candidates and a text data channel, and reports
 * results through PeerConnectionEvents and small callback interfaces. Almost every public method
 * only queues a task on one single-thread executor. The constructor's factory setup is therefore
 * always the first task, and later calls run strictly in the order they were made. Callbacks from
 * the library arrive on the library's own threads, and most of them are posted back onto the
 * executor before they touch shared fields or notify the caller. close tears everything down,
 * including the factory, so a closed client cannot build another connection.
 */
package app.config;

import android.content.Context;
import android.media.AudioAttributes;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.Size;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.WrappedVideoDecoderFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * WebRTC的对外接口
 * Peer connection client implementation.
 * <p>Most work is routed to a single-thread executor.
 */
public class PeerConnectionClient {
    private static final String TAG = "PeerConnectionClient";
    /**
     * Ids for the local video and audio tracks; both tracks are added under the single stream id
     * "ARDAMS" returned by createStreamIds.
     */
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Must not be null: ICE, candidate and remote stream callbacks call it without a null check,
     * unlike the data channel and SDP paths.
     */
    private final PeerConnectionEvents events;
    private final Context appContext;//上下文
    private PeerConnection peerConnection;//WebRTC的核心类
    /**
     * Single worker thread, so queued tasks never overlap and run in submission order. Fields are
     * meant to be touched from here, except where a method below notes otherwise.
     */
    private final ExecutorService executor;//线程

    /**
     * Built only by the constructor's queued task and disposed in close; nothing here creates it
     * again, so after close createPeerConnectionInternal returns early.
     */
    private PeerConnectionFactory peerConnectionFactory;//创建PeerConnection的工厂类
    /**
     * Rebuilt by createMediaConstraints before every offer or answer, so each creation gets a
     * fresh constraints object.
     */
    private MediaConstraints sdpConstraints;//媒体约束
    private MediaConstraints audioConstraints;//音频约束

    private AudioSource audioSource;//音频源
    private VideoSource videoSource;//视频源

    /**
     * Set only by handlePeerError and never cleared. Once true, SDP, ICE and remote-stream steps
     * return early, while data channel and capture methods still run.
     */
    private boolean isError = false;

    /**
     * Holds the codec-adjusted copy made by processLocalDescription, written on the library's
     * callback thread and cleared only by close. While it is non-null, SDPObserver treats another
     * creation as an error.
     */
    private SessionDescription localSessionDescription;//本地会话描述此字段包含三种：offer,answer,pranswer

    // Implements the WebRTC interface for video and audio capturing.
    private VideoCapturer videoCapturer;
    // Implements the WebRTC interface for <strong>data</strong> channels.
    private DataChannel dataChannel;

    /**
     * Updated by the data channel observer and by onDataChannel, and read on the ICE callback
     * thread so onIceDisconnected can report whether the channel was OPEN.
     */
    private DataChannel.State dataChannelState = DataChannel.State.CLOSED;//数据通道状态

    private final boolean audioEnabled;//是否启动媒体
    /**
     * Starts true, so the first startVideoCapture really starts capture. Start and stop each act
     * only on a real transition, so repeated calls do nothing.
     */
    private boolean videoCapturerStopped = true;//录像机是否停止
    private final int videoFps = 30;
    /**
     * Defaults of 720x1280, replaced only when createPeerConnection is given a non-null
     * renderSize.
     */
    private int videoWidth = 720;

    private int videoHeight = 1280;

    private AudioTrack localAudioTrack;//音频轨道
    private VideoTrack localVideoTrack;//视频轨
    /**
     * Assigned on the caller's thread in createPeerConnection, attached to each new local video
     * track, and released in close.
     */
    private VideoFileRenderer localRenderer;
    /**
     * Sinks are attached to the remote video track only when onAddStream handles a stream. A sink
     * added after that is not attached to the current track. The list becomes null in close, after
     * which addRemoteSink drops new sinks.
     */
    private List<VideoSink> remoteSinks;
    private AudioTrack remoteAudioTrack;
    private VideoTrack remoteVideoTrack;
    private final EglBase eglBase;//绘制上下文
    private SurfaceTextureHelper surfaceTextureHelper;
    private RtpTransceiver videoTransceiver;
    /**
     * Defaults to false and is written only by createAnswerNow (to false).
     * SDPObserver.onSetSuccess uses it to decide when a local description is reported.
     */
    private boolean isInitiator;
    private final PeerConnectionClient.PCObserver pcObserver = new PCObserver();//peer连接观察者
    private final PeerConnectionClient.SDPObserver sdpObserver = new SDPObserver();//Sdp观察者
    /**
     * Read by processLocalDescription at each offer or answer, so a change takes effect at the
     * next creation.
     */
    private String preferredVideoCodec = "H264";


    /**
     * Used by createOffer and createAnswer and called on the library's callback thread. Success
     * receives the codec-adjusted description before setting it locally has finished, because that
     * step is still queued.
     */
    public interface CreateSdpCallback {
        void onCreateFailure(String error);

        void onCreateSuccess(SessionDescription description);
    }

    /**
     * Used only by setRemoteDescriptionWithObserver. It is never called when there is no
     * connection, an error is flagged or the description is empty.
     */
    public interface SetSdpCallback {
        void onSetFailure(String error);

        void onSetSuccess();
    }

    /**
     * Called on the executor thread by addVideoTrack and removeVideoTrack. It must not be null,
     * since both paths call it without a check.
     */
    public interface BoolCallback {
        void onResult(boolean res);
    }

    /**
     * Peer connection events.
     */
    public abstract static class PeerConnectionEvents {

        /**
         * Callback fired once a remote stream is added.
         */
        protected void onRemoteStream(final MediaStream stream) {

        }

        /**
         * Callback fired once a text message is received over the data channel.
         */
        protected void onDataChannelMessage(final String message) {

        }

        /**
         * Callback fired once local Ice candidate is generated.
         */
        protected void onIceCandidate(final IceCandidate candidate) {

        }

        /**
         * Callback fired once local ICE candidates are removed.
         */
        protected void onIceCandidatesRemoved(final IceCandidate[] candidates) {

        }

        /**
         * Callback fired once connection is established (IceConnectionState is
         * CONNECTED).
         */
        protected void onIceConnected() {

        }

        /**
         * Callback fired once connection is closed (IceConnectionState is
         * DISCONNECTED).
         */
        protected void onIceDisconnected(boolean isDataChannelOpen) {

        }

        /**
         * Callback fired once the local description has been set.
         */
        protected void onLocalDescription(final SessionDescription sdp) {

        }

        /**
         * Empty defaults, like the other events, so a subclass overrides only what it needs. This
         * one is reached through the executor whenever ICE switches its selected candidate pair.
         */
        protected void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {

        }
    }

    /**
     * 构造函数，在线程中初始化并创建PeerConnectionFactory
     *
     * @param eglBase               绘制上下文
     * @param appContext            上下文
     * @param events                回调
     * @param audioEnabled          远端音频轨道是否启用
     * @param useAlternativeDecoder 是否使用另一个解码工厂
     * @param encoderFactory        编码工厂，为null时使用默认编码工厂
     * @param fieldTrials           自定义fieldTrials
     */
    public PeerConnectionClient(EglBase eglBase, Context appContext, PeerConnectionEvents events, boolean audioEnabled,
                                boolean useAlternativeDecoder, VideoEncoderFactory encoderFactory, String fieldTrials) {
        this.eglBase = eglBase;
        this.appContext = appContext;
        this.events = events;
        this.audioEnabled = audioEnabled;
        // One thread for all work; the factory setup queued below is guaranteed to run before any
        // task queued by later calls.
        executor = Executors.newSingleThreadExecutor();
        // Capacity 2 is only an initial size; more sinks can be added.
        remoteSinks = new ArrayList<>(2);

        this.executor.execute(() -> initializePeerConnectionFactory(appContext, fieldTrials, useAlternativeDecoder, encoderFactory));
    }

    private void initializePeerConnectionFactory(Context context, String fieldTrials, boolean useAlternativeDecoder,
                                                 VideoEncoderFactory encoderFactory) {
        // The static initialize must run before the factory builder in
        // createPeerConnectionFactory. Custom field trials are applied only when the string is
        // non-empty, so null and "" both keep the library defaults.
        PeerConnectionFactory.InitializationOptions.Builder builder = PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true);
        if (!TextUtils.isEmpty(fieldTrials)) {
            builder.setFieldTrials(fieldTrials);
            Logging.d(TAG, "Set custom fieldTrials:" + fieldTrials);
        }
        PeerConnectionFactory.initialize(builder.createInitializationOptions());
        createPeerConnectionFactory(useAlternativeDecoder, encoderFactory);
    }

    /**
     * Asks for echo cancellation, gain control, high-pass filtering and noise suppression to be
     * off. With the hardware echo canceller and noise suppressor also disabled in
     * createAudioDeviceModule, captured audio reaches the track with none of these applied.
     */
    private void createAudioConstraints() {
        audioConstraints = new MediaConstraints();
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
    }

    /**
     * 创建音频轨道
     */
    private AudioTrack createAudioTrack() {
        //创建音频媒体约束
        createAudioConstraints();
        //创建音频源
        audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        //设置音频源的参数
        localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        // The audio source and its constraints are rebuilt on every call, replacing the
        // audioSource field; close disposes only the latest one.
        localAudioTrack.setEnabled(true);
        return localAudioTrack;

    }

    /**
     * 创建一个工厂类
     *
     * @param useAlternativeDecoder 是否使用另一个解码工厂
     * @param customEncoderFactory  编码工厂，为null时使用默认编码工厂
     */
    private void createPeerConnectionFactory(boolean useAlternativeDecoder, VideoEncoderFactory customEncoderFactory) {
        // A mask of 0 excludes no network adapter types, and disabling the network monitor stops
        // the library from reacting to network changes on its own.
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        options.networkIgnoreMask = 0;
        // Without a custom encoder factory, the default one is built with Intel VP8 enabled and
        // H.264 high profile disabled. useAlternativeDecoder picks the wrapped decoder factory
        // instead of the default one. Both use the shared EGL context.
        options.disableNetworkMonitor = true;

        //启动AudioDeviceModule
        final AudioDeviceModule adm = createAudioDeviceModule();
        //创建编码工厂
        final VideoEncoderFactory encoderFactory = customEncoderFactory == null
                ? new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, false) : customEncoderFactory;
        //创建解码工厂
        final VideoDecoderFactory videoDecoderFactory = useAlternativeDecoder
                ? new WrappedVideoDecoderFactory(eglBase.getEglBaseContext())
                : new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

        //创建PeerConnection工厂
        peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(adm).setVideoEncoderFactory(encoderFactory).setVideoDecoderFactory(videoDecoderFactory).createPeerConnectionFactory();
        // Drops this method's reference to the audio module once the factory has been built with
        // it.
        adm.release();
        Log.d(TAG, "Peer connection factory created.");
    }

    /**
     * Package-private so it can be replaced. The error callbacks only log, so audio record or
     * playback failures never reach PeerConnectionEvents. Playback is tagged as media usage with
     * speech content.
     */
    AudioDeviceModule createAudioDeviceModule(){
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback=new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Logging.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);

            }

            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Logging.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Logging.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
            }
        };
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback=new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Logging.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Logging.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Logging.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }
        };


        return JavaAudioDeviceModule.builder(appContext).setUseHardwareAcousticEchoCanceler(false).setUseHardwareNoiseSuppressor(false).setAudioRecordErrorCallback(audioRecordErrorCallback).setAudioTrackErrorCallback(audioTrackErrorCallback).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()).createAudioDeviceModule();


    }

    /**
     * 创建offer或answer
     *
     * @param callback 回调
     * @param isOffer  true创建offer，false创建answer
     */
    private void createOfferOrAnswer(final CreateSdpCallback callback, final boolean isOffer) {
        // Queued so creation runs after any pending setup, such as createPeerConnection.
        executor.execute(() -> doCreateOfferOrAnswer(isOffer, callback));
    }



    /**
     * Public and also called before every offer and answer. DTLS-SRTP key agreement is requested
     * as an optional constraint.
     */
    public void createMediaConstraints() {
        Logging.d(TAG,"createMediaConstraints");
        sdpConstraints = new MediaConstraints();
        sdpConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));//支持点对点
    }

    /**
     * 创建会话描述
     *
     * @param isOffer  true创建offer，false创建answer
     * @param callback 回调
     */
    private void doCreateOfferOrAnswer(boolean isOffer, final CreateSdpCallback callback) {
        // Returns without calling the callback, so a caller waiting on it gets nothing when there
        // is no connection or an error was flagged.
        if (peerConnection == null || isError) {
            return;
        }
        Logging.d(TAG, "Create renegotiation: " + (isOffer ? "offer" : "answer"));
        createMediaConstraints();

        // Only the creation results are forwarded to the callback. This same adapter is later
        // passed as the observer for setting the local description, where its default methods only
        // log the outcome.
        SdpObserverAdapter sdpObserverAdapter = new SdpObserverAdapter() {
            @Override
            public void onCreateFailure(String error) {
                super.onCreateFailure(error);
                if (callback != null) {
                    callback.onCreateFailure(error);
                }
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);
                // Stores the adjusted description and queues setting it locally, so
                // localSessionDescription is normally non-null by the next line. The callback
                // therefore gets the adjusted copy, not the raw one.
                processLocalDescription(this, sessionDescription);
                if (callback != null && localSessionDescription != null) {
                    callback.onCreateSuccess(localSessionDescription);
                }
            }
        };


        if (isOffer) {
            peerConnection.createOffer(sdpObserverAdapter, sdpConstraints);
        } else {
            peerConnection.createAnswer(sdpObserverAdapter, sdpConstraints);
        }
    }

    /**
     * Logs and flags the error; the flag stays set for the life of the client.
     */
    private void handlePeerError(String error) {
        Logging.e(TAG, "Peerconnection error: " + error);
        isError = true;
    }

    /**
     * 关闭连接并释放资源
     */
    private void closePeerConnection() {
        Logging.d(TAG, "Closing peer connection.");
        // Cleared first so SDPObserver would not treat a later creation as a duplicate.
        localSessionDescription = null;
        if (localRenderer != null) {
            Logging.d(TAG, "Close LocalRender");
            localRenderer.release();
        }
        if (dataChannel != null) {
            Logging.d(TAG, "Close mDataChannel");
            // Unregistering before close stops observer callbacks from reading a channel that is
            // being disposed.
            dataChannel.unregisterObserver();
            dataChannel.close();
            dataChannel.dispose();
            dataChannel = null;
            dataChannelState = DataChannel.State.CLOSED;
        }
        if (audioSource != null) {
            Logging.d(TAG, "Close mAudioSource");
            audioSource.dispose();
            audioSource = null;
        }
        if (remoteSinks != null) {
            Logging.d(TAG, "Clear mRemoteVideoSinks");
            remoteSinks.clear();
            // Nulling the list turns later addRemoteSink calls into no-ops; onAddStream cannot
            // reach the loop because peerConnection is nulled in this same task.
            remoteSinks = null;
        }
        if (peerConnection != null) {
            Logging.d(TAG, "Close mPeerConnection");
            // The connection is disposed before the factory that created it.
            peerConnection.dispose();
            peerConnection = null;
        }
        if (peerConnectionFactory != null) {
            Logging.d(TAG, "Close mPeerConnectionFactory");
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (surfaceTextureHelper != null) {
            Logging.d(TAG, "Close mSurfaceTextureHelper");
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (videoSource != null) {
            Logging.d(TAG, "Close mVideoSource");
            videoSource.dispose();
            videoSource = null;
        }
        // The video capturer is not touched here; destroyVideoSource disposes it.
        remoteAudioTrack = null;
        remoteVideoTrack = null;
        Logging.d(TAG, "Closing peer connection done.");
    }

    /**
     * Reads the dataChannel field, so the field must be assigned first. Its callbacks run on the
     * library's thread, not the executor.
     */
    private void registerDataChannelObserver()
    {
        dataChannel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onBufferedAmountChange(long previousAmount) {

                Log.d(TAG, "onBufferedAmountChange dc:" + previousAmount);
            }
            // DataChannelObserver interface implementation.
            @Override
            public void onStateChange() {
                // Keeps the cached state in step with the channel, for onIceDisconnected and for
                // logging.
                dataChannelState = dataChannel.state();
                Log.d(TAG, "onStateChange dc:" + dataChannelState);
            }

            @Override
            public void onMessage(final DataChannel.Buffer buffer) {
                // Binary frames are logged and dropped; only text frames reach
                // onDataChannelMessage.
                if (buffer.binary) {
                    Log.d(TAG, "Received binary msg over " + dataChannel.label());
                    return;
                }
                ByteBuffer data = buffer.data;
                // Copies the whole buffer and decodes it as UTF-8; for example, the bytes of "hi"
                // produce the 2-character string "hi".
                final byte[] bytes = new byte[data.capacity()];
                data.get(bytes);
                String strData = new String(bytes, Charset.forName("UTF-8"));
                //最终回调客户端
                Log.d(TAG, "Got msg: " + strData  + " over " + dataChannel.label() + " id:" + dataChannel.id());
                if (events != null) {
                    events.onDataChannelMessage(strData);
                }
            }
        });
    }

    /**
     * Ordered delivery is always requested. With negotiated true, the given id is used and the
     * other side must open a channel with the same id; with false, the library assigns one. The
     * new channel replaces the dataChannel field.
     */
    private void createDataChannelInternal(final boolean negotiated, final int id, final String label)
    {

        if (peerConnection == null) {
            Log.e(TAG, "Can not create data channel, peerConnection is null");
            return;
        }

        DataChannel.Init dataChannelInit = new DataChannel.Init();
        dataChannelInit.ordered = true;//是否保证顺序传输
        //negotiated ：            是否自己管理通道id，true:需要自己手动指定id,false:由webrtc底层自动分配
        dataChannelInit.negotiated = negotiated;//是否自己管理通道id
        dataChannelInit.id = id; //id

        dataChannel = peerConnection.createDataChannel(label, dataChannelInit);
        Log.d(TAG, "createDataChannel:" + dataChannel + " label:" + dataChannel.label() + " id:" + dataChannel.id() + " state:" + dataChannel.state());
        // dataChannelState is not set here; it changes when the observer's onStateChange fires.
        registerDataChannelObserver();

    }
    private void sendDataChannelMessageInternal(String message)
    {
        // Messages are dropped, not queued, until the channel is OPEN; the send result is only
        // logged.
        if (dataChannel == null || dataChannel.state() != DataChannel.State.OPEN) {
            Log.w(TAG, "DataChannel null or not open, just return");
            return;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(message.getBytes());
        // false marks the buffer as text, so the receiving side of this class decodes it instead
        // of dropping it as binary.
        DataChannel.Buffer buffer = new DataChannel.Buffer(byteBuffer, false);
        boolean result = dataChannel.send(buffer);
        Log.d(TAG, "sendDataChannelMessage result:" + result + " message:" + message);
    }

    private void startVideoCaptureInternal(int width, int height, int camera_fps)
    {
        // Needs a capturer set by createVideoTrack, and acts only if capture is currently stopped.
        if(videoCapturer != null && videoCapturerStopped)
        {
            Log.d(TAG, "start video source.");
            videoCapturer.startCapture(width, height, camera_fps);
            videoCapturerStopped = false;
        }
    }

    private void stopVideoCaptureInternal()
    {
        if(videoCapturer != null && !videoCapturerStopped)
        {
            Log.d(TAG, "Stop video source.");
            try
            {
                videoCapturer.stopCapture();
            }
            catch (InterruptedException localInterruptedException)
            {
                Log.e(TAG, "Stop video source occur interrupted exception.");
            }
            // Marked stopped even when interrupted, so a later start is not blocked.
            videoCapturerStopped = true;
        }
    }

    /**
     * Runs on the executor after factory setup. A null renderSize keeps the current size, and a
     * null factory (after close) leaves no connection.
     */
    private void createPeerConnectionInternal(Size renderSize, final LinkedList iceServers, VideoCapturer capturer, boolean bilateral)//创建视频连接
    {

        if (renderSize != null) {
            this.videoWidth = renderSize.width;
            this.videoHeight = renderSize.height;
        }

        if (this.peerConnectionFactory == null)
        {
            Logging.e(TAG, "Peerconnection factory is not created");
            return;
        }
        // A null server list becomes an empty one, so gathering proceeds with no STUN or TURN
        // servers.
        LinkedList servers = iceServers == null ? new LinkedList() : iceServers;
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(servers);
        // TCP candidates are off, all media shares one transport (max bundle), RTCP must share the
        // RTP port, and gathering continues after the first round so new network paths keep
        // producing candidates.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // 10000 ms, so a candidate pair is treated as unwritable after 10 seconds without
        // responses.
        rtcConfig.iceUnwritableTimeMs = 10000;

        this.peerConnection = this.peerConnectionFactory.createPeerConnection(rtcConfig, this.pcObserver);
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);

        if (this.peerConnection == null)
        {
            Log.e(TAG, "Failed to create new PeerConnection, check your rtcConfig");
        }
        else
        {
            // Video is added only when a capturer is given and audio only when bilateral is true.
            // Both tracks share the same stream ids so the remote side sees one stream.
            List<String> streamIds = createStreamIds();
            if (capturer != null) {
                VideoTrack videoTrack = createVideoTrack(capturer);
                peerConnection.addTrack(videoTrack, streamIds);
            }

            if (bilateral)
            {
                peerConnection.addTrack(createAudioTrack(), streamIds);
            }
        }
    }

    private List<String> createStreamIds() {
        return Collections.singletonList("ARDAMS");
    }

    private VideoTrack createVideoTrack(VideoCapturer capturer)
    {
        // Each new video track gets a fresh helper and source, so the previous ones are disposed
        // first.
        if (surfaceTextureHelper != null) {
            // The previous capture must stop before its helper is released.
            stopVideoCaptureInternal();
            surfaceTextureHelper.dispose();
        }
        if (videoSource != null) {
            videoSource.dispose();
        }
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
        //创建videoSource
        videoSource = peerConnectionFactory.createVideoSource(capturer.isScreencast());
        // The capturer is stored for start, stop and destroy, and is initialized with the new
        // helper and the source's observer before the track is created.
        videoCapturer = capturer;
        videoCapturer.initialize(surfaceTextureHelper, appContext, videoSource.getCapturerObserver());
        localVideoTrack = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        localVideoTrack.setEnabled(true);

        // The local renderer, if set, receives every frame of the new track.
        if (localRenderer != null) {
            localVideoTrack.addSink(localRenderer);
        }
        return localVideoTrack;

    }

    /**
     * Adds a send-and-receive video transceiver in place of plain addTrack, so removeVideoTrack
     * can later find it. It reports false when there is no capturer or no connection.
     */
    private void addVideoTransceiver(VideoCapturer capturer,BoolCallback callback)
    {
        RtpTransceiver.RtpTransceiverDirection direction = RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
        if(capturer == null
                || null == peerConnection)
        {
            callback.onResult(false);
            return;
        }
        RtpTransceiver.RtpTransceiverInit transceiverInit = new RtpTransceiver.RtpTransceiverInit(direction,createStreamIds());
        // createVideoTrack disposes any earlier helper and source first, so only one local video
        // pipeline is live at a time.
        videoTransceiver = peerConnection.addTransceiver(createVideoTrack(capturer),transceiverInit);
        callback.onResult(null != videoTransceiver);
    }
    /**
     * Only a transceiver made by addVideoTrack can be removed; a video track added during
     * createPeerConnection is not reachable here and reports false.
     */
    private void removeVideoTrackInternal(BoolCallback callback)
    {
        if(peerConnection == null)
        {
            Logging.e(TAG,"removeVideoTrack error: mPeerConnection is null");
            callback.onResult(false);
        }
        else if (null != videoTransceiver)
        {
            RtpSender rtpSender = videoTransceiver.getSender();
            // Detaches the local track from the sender; the second argument hands ownership of the
            // old track to the sender.
            rtpSender.setTrack(null,true);
            videoTransceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
            // Marked inactive, then stopped, and the field is cleared so a second remove reports
            // false.
            videoTransceiver.stop();
            videoTransceiver = null;
            callback.onResult(true);
        }
        else
        {
            callback.onResult(false);
        }
    }
    /**
     * Disposes the capturer without calling stopCapture. Clearing the flag lets a capturer set
     * later start again.
     */
    private void destroyVideoSourceInternal()
    {
        if(videoCapturer != null)
        {
            Log.d(TAG,"Destroy video source.");
            videoCapturer.dispose();
            videoCapturer = null;
        }
        videoCapturerStopped = true;
    }
    /**
     * Queued behind any pending work, so tasks issued before close still run against the live
     * objects.
     */
    public void close() {

        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                closePeerConnection();
            }
        });
    }
    //收到offer以后初始答复的answer
    public void createAnswerNow()
    {
        // The answer goes through SDPObserver rather than a callback: creation leads to
        // processLocalDescription, whose set result reaches onSetSuccess and then
        // events.onLocalDescription.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if ((peerConnection == null) || (isError)) {
                    return;
                }
                Logging.d(TAG, "PC create ANSWER");
                // Marks this side as the answerer, which changes how SDPObserver.onSetSuccess
                // decides to report.
                isInitiator = false;
                createMediaConstraints();
                peerConnection.createAnswer(sdpObserver, sdpConstraints);
            }
        });
    }

    private void setRemoteDescriptionInternal(SessionDescription sdp)
    {
        if(peerConnection == null || isError)
        {
            return;
        }
        // An empty description is only logged; SDPObserver is not called, so no error is flagged.
        if(TextUtils.isEmpty(sdp.description))
        {
            Logging.e(TAG, "setRemoteSessionDescription: sdp is empty");
        }
        else
        {
            this.peerConnection.setRemoteDescription(sdpObserver, sdp);
        }
    }

    public void createPeerConnection(VideoFileRenderer localRenderer, final VideoCapturer videoCapturer, Size renderSize, boolean bilateral)
    {
        // Uses no ICE servers.
        createPeerConnection(localRenderer, videoCapturer, renderSize, bilateral, null);
    }

    private void setRemoteDescriptionWithObserverInternal(SetSdpCallback callback, SessionDescription sdp) {
        if (peerConnection == null || isError) {
            return;
        }
        if(TextUtils.isEmpty(sdp.description))
        {
            Logging.e(TAG,"setRemoteSessionDescription: sdp is empty");
        }
        else
        {
            // The adapter keeps its log lines through super and then forwards each result to the
            // caller.
            peerConnection.setRemoteDescription(new SdpObserverAdapter() {
                @Override
                public void onSetFailure(String error) {
                    super.onSetFailure(error);
                    if (callback != null) {
                        callback.onSetFailure(error);
                    }
                }

                @Override
                public void onSetSuccess() {
                    super.onSetSuccess();
                    if (callback != null) {
                        callback.onSetSuccess();
                    }
                }
            }, sdp);
        }

    }

    public void setRemoteDescriptionWithObserver(SetSdpCallback callback, SessionDescription sdp) {
        executor.execute(() -> setRemoteDescriptionWithObserverInternal(callback, sdp));
    }

    /**
     * 设置RemoteDescription
     *
     * @param sdp
     */
    public void setRemoteDescription(SessionDescription sdp) {
        executor.execute(()->setRemoteDescriptionInternal(sdp));
    }


    /**
     * 开始摄像头
     *
     * @param width
     * @param height
     * @param fps
     */
    public void startVideoCapture(int width, int height, int fps) {
        // Has an effect only if an earlier createPeerConnection or addVideoTrack set a capturer;
        // since both are queued first, calling them before this is enough.
        executor.execute(()->startVideoCaptureInternal(width,height,fps));
    }

    /**
     * 停止摄像头
     */
    public void stopVideoCapture() {
        executor.execute(()->stopVideoCaptureInternal());
    }

    /**
     * 添加远端视频的渲染
     */
    public void addRemoteSink(VideoSink sink) {
        // The sink is added on the executor, in order with the other queued work. The sink takes
        // effect only when a later remote stream's video track is handled.
        executor.execute(() -> {
            if (remoteSinks != null) {
                remoteSinks.add(sink);
            }
        });
    }

    /**
     * Queued, so a channel requested right after createPeerConnection sees the new connection.
     */
    public void createDataChannel(boolean negotiated, int id, String label) {
        executor.execute(() -> createDataChannelInternal(negotiated, id, label));
    }

    /**
     * 创建一个answer
     */
    public void createAnswer(CreateSdpCallback callback) {
        createOfferOrAnswer(callback, false);
    }

    /**
     * 创建一个offer，并保存局部会话描述，
     */
    public void createOffer(CreateSdpCallback callback){
        createOfferOrAnswer(callback, true);
    }


    /**
     * 添加远端ice候选
     *
     * @param candidate 候选
     */
    public void addIceCandidate(IceCandidate candidate) {
        executor.execute(()->addRemoteIceCandidate(candidate));

    }

    /**
     * Candidates arriving before the connection exists, or after an error, are dropped rather than
     * buffered.
     */
    private void addRemoteIceCandidate(IceCandidate candidate) {
        if (peerConnection == null || isError) {
            return;
        }
        Logging.d("DEBUG", "addIceCandidate====");
        peerConnection.addIceCandidate(candidate);

    }

    /**
     * 按首选编码处理本地描述后设置
     */
    private void processLocalDescription(SdpObserver sdpObserver, SessionDescription sessionDescription) {
        // Keeps the type and replaces the text with the result of BitrateConfig.preferCodec for
        // the preferred codec. Runs on the library's callback thread, stores the copy at once,
        // then queues the set on the executor.
        final SessionDescription localDescription = new SessionDescription(sessionDescription.type
                , BitrateConfig.preferCodec(sessionDescription.description, preferredVideoCodec, false));

        localSessionDescription = localDescription;

        executor.execute(() -> setLocalDescription(localDescription, sdpObserver));
    }

    /**
     * Returns without calling the observer when the connection is gone or an error was flagged, so
     * neither callback path learns of it.
     */
    private void setLocalDescription(SessionDescription sdp, SdpObserver sdpObserver) {
        if (peerConnection == null || isError) {
            return;
        }
        Logging.d(TAG, "Set local SDP from " + sdp.type);
        peerConnection.setLocalDescription(sdpObserver, sdp);
    }


    public void sendDataChannelMessage(String msg) {
        executor.execute(() -> sendDataChannelMessageInternal(msg));


    }


    public void destroyVideoSource() {
        executor.execute(()->destroyVideoSourceInternal());
    }
    /**
     * The callback is always called on the executor thread once the task runs.
     */
    public void addVideoTrack(VideoCapturer capturer,BoolCallback callback)
    {
        executor.execute(()->addVideoTransceiver(capturer,callback));
    }
    public void removeVideoTrack(BoolCallback callback)
    {
        executor.execute(()->removeVideoTrackInternal(callback));
    }

    /**
     * These getters read fields without going through the executor, so they may lag behind queued
     * work.
     */
    public RtpTransceiver getVideoTransceiver() {
        return videoTransceiver;
    }

    public AudioTrack getRemoteAudioTrack() {
        return remoteAudioTrack;
    }

    public VideoTrack getRemoteVideoTrack() {
        return remoteVideoTrack;
    }


    /**
     * 创建PeerConnection，渲染参数为null时不设置。
     *
     * @param localRenderer 本地渲染
     * @param videoCapturer 视频采集，为null时不添加视频轨道
     * @param renderSize    渲染的大小
     * @param bilateral     是否添加音频轨道
     * @param iceServers    ice服务器
     */
    public void createPeerConnection(VideoFileRenderer localRenderer, VideoCapturer videoCapturer, Size renderSize, boolean bilateral, LinkedList iceServers){
        // The renderer is stored on the caller's thread before the connection task is queued, so
        // createVideoTrack in that task already sees it.
        this.localRenderer = localRenderer;
        this.executor.execute(()->createPeerConnectionInternal(renderSize, iceServers, videoCapturer, bilateral));
    }

    /**
     * Library callbacks arrive on its own threads. Candidate, candidate-pair, stream and data
     * channel events are re-posted to the executor so they reach the caller in order with queued
     * work.
     */
    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            Logging.d(TAG, "onIceCandidate====" + candidate.toString());

            executor.execute(() -> notifyIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates)
        {
            Logging.d(TAG, "onIceCandidatesRemoved===");
            executor.execute(() -> notifyIceCandidatesRemoved(candidates));
        }


        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState)
        {
            Logging.d(TAG, "onSignalingChange: " + newState);
        }


        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            Logging.d(TAG, "onIceConnectionChange: " + newState);
            // Only CONNECTED and DISCONNECTED are forwarded, and they are called directly on the
            // library's thread, not through the executor. Other states are only logged.
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {


                events.onIceConnected();
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {

                // Passes whether the data channel was OPEN at this moment, so the caller can tell
                // a media drop from a full loss.
                events.onIceDisconnected(dataChannelState == DataChannel.State.OPEN);

            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Logging.d(TAG, "onIceConnectionReceivingChange: " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Logging.d(TAG, "onIceGatheringChange===" + newState);

        }

        @Override
        public void onAddStream(final MediaStream stream) {
            // The track counts are logged here on the callback thread; the fields are changed only
            // inside the queued task.
            Logging.d(TAG, "onAddStream:" + stream + " video size:" + stream.videoTracks.size()+ " audio size:"+stream.audioTracks.size());
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    if ((peerConnection == null) || (isError)) {
                        return;
                    }
                    // A stream with two or more audio or video tracks flags an error, which stops
                    // later SDP and ICE work. Zero or one track of each kind is accepted.
                    if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
                        handlePeerError("Weird-looking stream: " + stream);
                        return;
                    }else {
                        Logging.d(TAG, "onAddStream: " + stream.videoTracks.size() + " audio:" + stream.audioTracks.size());

                        if (stream.audioTracks.size() == 1) {
                            remoteAudioTrack = stream.audioTracks.get(0);
                            // Remote audio is on or off according to audioEnabled from the
                            // constructor; setAudioEnabled can change it later.
                            remoteAudioTrack.setEnabled(audioEnabled);
                        }
                        if (stream.videoTracks.size() == 1) {
                            remoteVideoTrack = stream.videoTracks.get(0);
                            remoteVideoTrack.setEnabled(true);
                            // Only sinks added before this task runs are attached.
                            for (VideoSink remoteSink : remoteSinks) {
                                remoteVideoTrack.addSink(remoteSink);
                            }
                        }
                        events.onRemoteStream(stream);
                    }
                }
            });
        }


        @Override
        public void onRemoveStream(final MediaStream stream) {
            Logging.d(TAG, "onRemoveStream");
            // Cleared directly on the callback thread, without the executor.
            remoteVideoTrack = null;
            remoteAudioTrack = null;
        }


        @Override
        public void onDataChannel(final DataChannel dc) {
            Logging.d(TAG, "onDataChannel");
            executor.execute(() -> {
                // A channel this side created itself (createDataChannel) stays the one in use.
                if (peerConnection == null || dataChannel != null) {
                    return;
                }
                // The state is read once on adoption; later changes arrive through the registered
                // observer.
                dataChannel = dc;
                registerDataChannelObserver();
                dataChannelState = dc.state();
            });
        }

        @Override
        public void onRenegotiationNeeded() {
            Logging.d(TAG, "onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            Logging.d(TAG, "onAddTrack==" + mediaStreams.length);
        }

        /**
         * Only logged; remote tracks are handled through onAddStream.
         */
        @Override
        public void onTrack(RtpTransceiver transceiver) {
            Logging.d(TAG, "onTrack====" + " getMid" + transceiver.getMid()+ " getDirection:"+ transceiver.getDirection() + " getMediaType:"+ transceiver.getMediaType());

        }

        @Override
        public void onRemoveTrack(RtpReceiver receiver) {
            Logging.d(TAG, "onRemoveTrack==");
        }

        @Override
        public void onSelectedCandidatePairChanged(final CandidatePairChangeEvent event)
        {
            Logging.d(TAG, "onSelectedCandidatePairChanged" + ", local:" + event.local.sdp + "\n remote:" + event.remote.sdp);
            executor.execute(() -> notifySelectedCandidatePairChanged(event));
        }
        /**
         * These helpers run on the executor, so the caller sees candidate events in order with
         * other queued work.
         */
        private void notifyIceCandidate(IceCandidate candidate)
        {
            events.onIceCandidate(candidate);
        }

        private void notifySelectedCandidatePairChanged(CandidatePairChangeEvent event)
        {
            events.onSelectedCandidatePairChanged(event);
        }

        private void notifyIceCandidatesRemoved(IceCandidate[] candidates)
        {
            events.onIceCandidatesRemoved(candidates);
        }


    }
    /**
     * Observer for the createAnswerNow path and for setRemoteDescription. Set results for the
     * local description also come here when it was passed on by processLocalDescription.
     */
    private class SDPObserver implements SdpObserver{
        // SdpObserver   implementation.
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            //发送offer/answer
            Log.d("JDOE","onCreateSuccess==="+origSdp.description);
            Logging.d(TAG,"onCreateSuccess");

            // A description created while one is already stored, for example a second
            // createAnswerNow or one following createOffer, flags an error instead of replacing
            // it.
            if(localSessionDescription != null)
            {
                handlePeerError("Multiple SDP create.");
                return;
            }

            processLocalDescription(sdpObserver,origSdp);//设置本地描述
        }


        @Override
        public void onSetSuccess() {
            if (peerConnection == null || isError) {
                return;
            }
            // As initiator, the local description is reported when the set finishes before any
            // remote description exists. Otherwise it is reported once a local description is
            // present; a remote set finishing before that reports nothing.
            Logging.d(TAG,"onSetSuccess");
            //设置成功之后才回调
            if(isInitiator) {
                if (peerConnection.getRemoteDescription() == null) {
                    Logging.d(TAG,"Local SDP set succesfully"+" --"+Thread.currentThread());
                    if (events != null) {
                        events.onLocalDescription(localSessionDescription);
                    }
                }
            }
            else
            {
                if(peerConnection.getLocalDescription() != null)
                {
                    if(events != null)
                    {
                        events.onLocalDescription(localSessionDescription);
                    }
                }
            }
        }

        @Override
        public void onCreateFailure(final String error) {
            // Any creation or set failure on this path flags the error, which turns off later SDP
            // and ICE steps.
            handlePeerError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(final String error) {
            handlePeerError("setSDP error: " + error);
        }
    }

    /**
     * Runs on the caller's thread, not the executor, and does nothing until onAddStream has stored
     * a remote audio track.
     */
    public void setAudioEnabled(final boolean enable) {
        if(remoteAudioTrack != null)
        {
            remoteAudioTrack.setEnabled(enable);
        }
    }

    /**
     * SdpObserver接口的默认实现，只打印日志
     */
    abstract static class SdpObserverAdapter implements SdpObserver {

        /**
         * All four methods only log; subclasses override the results they need and call super to
         * keep the log line.
         */
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Logging.d(TAG, "Peerconnection sdp onCreateSuccess: ");
        }

        @Override
        public void onSetSuccess() {
            Logging.d(TAG, "Peerconnection sdp onSetSuccess: ");
        }

        @Override
        public void onCreateFailure(String s) {
            Logging.e(TAG, "Peerconnection sdp onCreateFailure: " + s);
        }

        @Override
        public void onSetFailure(String s) {
            Logging.e(TAG, "Peerconnection sdp onSetFailure: " + s);
        }
    }



    /**
     * Stored on the caller's thread; used by the next offer or answer, not by one already created.
     */
    public void setPreferredVideoCodec(String preferredVideoCodec) {
        Logging.d(TAG, "setPreferVideoCodec: " + preferredVideoCodec);
        this.preferredVideoCodec = preferredVideoCodec;
    }
}
