/*
 * Wraps one WebRTC peer connection for the remote client identified by uid, setting up the peer
 * client, its data channel and an optional video dump file as soon as it is constructed. Offer,
 * answer and candidate JSON arrives through onSignalMessage; the answer and local candidates that
 * the peer client produces come back through the PeerConnectionEvents callbacks and are sent out
 * over the IM signaling server. Data-channel text goes to a MessageDispatcher, and the remote
 * video track is routed into whichever local sink and dump renderer are set. When ICE disconnects,
 * the connection removes itself from WebcastConnManager, which calls destroy to stop the related
 * modules, close the peer client and release EGL.
 */
package app.messaging;

import app.config.PeerConnectionClient;
import org.webrtc.VideoFileRenderer;
import app.mirror4.CustomVideoEncoderFactory;
import app.webcast.ActionSender;
import app.webcast.WebcastConfig;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.webcast.R;
import com.renvivex.obvara.server.module.webcast.handler.MessageDispatcher;
import com.renvivex.obvara.server.module.webcast.utils.IceUtil;

import device.DeviceConnection;

import im.ImServerHelper;
import im.ImSignalServer;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import pin.ToastUtils2;

public class WebRtcConnection extends PeerConnectionClient.PeerConnectionEvents implements RtcPeer {
    private static final String LOGTAG = "WebRtcConn";
    /**
     * Shared by the peer client and the dump renderer; it must exist before either is built and is
     * released only in destroy.
     */
    private final EglBase eglBase;
    private final Gson gson = new Gson();
    /**
     * Holds the constructor's streamId argument; it keys module lookups, the connection manager
     * and the signaling target, and is separate from the streamId field below.
     */
    private final String uid;
    private final int platform;
    private final ImSignalServer signaling;
    private PeerConnectionClient peerClient;
    private String streamId = "Webcast";
    private VideoSink localVideoSink;
    private VideoFileRenderer dumpRecorder = null;
    private MessageDispatcher messageHandler;
    /**
     * Stays true until the first selected-candidate-pair event says otherwise.
     */
    private boolean isP2P = true;
    /**
     * Bound to the main looper, so the delayed sender-parameter update runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written by onIceDisconnected and read by removeModules during destroy to decide whether to
     * show the timeout toast.
     */
    private boolean isTimeout = false;

    public WebRtcConnection(String streamId, int type, ImSignalServer server, MessageSender sender) {
        Logger.i(LOGTAG, "init uid: " + streamId + " platform: " + type);
        this.uid = streamId;
        this.platform = type;
        this.signaling = server;

        // EGL is created first because initPeerConnection and initDumpVideo both take its context.
        this.eglBase = EglBase.create();
        this.messageHandler = new MessageDispatcher(sender);

        initPeerConnection();
        initDumpVideo();
    }

    private String selectCodec() {
        // VP8 for the two listed board types, H264 for every other board.
        return BoardTypeUtils.isMsd8386() || BoardTypeUtils.isA1516Sdk33() ? "VP8" : "H264";
    }

    @Override
    public void setDeviceName(String deviceName) {
        streamId = deviceName;
    }

    @Override
    public void createAnswer(PeerConnectionClient.CreateSdpCallback listener) {
        peerClient.createAnswer(listener);
    }

    @Override
    public boolean hasRemoteAudioTrack() {
        return peerClient.getRemoteAudioTrack() != null;
    }

    /**
     * Called both when a local sink is set and when the remote stream arrives, since either can
     * come first; it does nothing until both the remote track and the local sink exist.
     */
    private void attachSinks() {
        VideoTrack videoTrack = peerClient.getRemoteVideoTrack();
        if (videoTrack == null || localVideoSink == null) {
            Logger.w(LOGTAG, "handleAddSink null object, remoteVideoTrack:" + videoTrack + " mLocalVideoSink:" + localVideoSink);
            return;
        }
        Logger.i(LOGTAG, "handleAddSink start add sink");
        videoTrack.setEnabled(true);
        videoTrack.addSink(localVideoSink);
        if (dumpRecorder != null) {
            videoTrack.addSink(dumpRecorder);
        }
    }

    @Override // RtcPeer
    public void destroy() {
        Logger.i(LOGTAG, "destroy");

        // Modules are stopped and the remote side notified before the peer client is closed.
        removeModules();

        peerClient.close();

        // Release errors are caught so a failure here still lets the dump recorder be released
        // below.
        try {
            eglBase.release();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(LOGTAG, "Error occur when detach egl.");
        }

        if (dumpRecorder != null) {
            dumpRecorder.release();
            dumpRecorder = null;
        }
    }

    @Override
    public void createOffer(PeerConnectionClient.CreateSdpCallback listener) {
        peerClient.createOffer(listener);
    }

    @Override
    public void removeVideoTrack(PeerConnectionClient.BoolCallback callback) {
        Logger.i(LOGTAG, "removeVideoTrack:" + callback);
        peerClient.removeVideoTrack(callback);
    }


    @Override
    public void disposeVideoTrack() {
        Logger.i(LOGTAG, "disposeVideoTrack");

        peerClient.destroyVideoSource();
    }

    private void initDumpVideo() {
        if(!AppConfig.dumpMirrorVideo){
            Logger.i(LOGTAG, "initDumpVideo return");
            return;
        }
        // The name gets the current millisecond time, e.g. "Webcast<millis>.y4m" in the app file
        // directory, so each connection writes its own file.
        String fileName = SystemUtil.getFileDir() + File.separator + "Webcast" + System.currentTimeMillis() + ".y4m";

        try {
            // Fixed 1920x1080 output; on IOException dumpRecorder stays null and the sink code
            // skips it.
            dumpRecorder = new VideoFileRenderer(fileName, 1920, 1080, eglBase.getEglBaseContext());
            Logger.i(LOGTAG, "initDumpVideo with path:" + fileName + " width:" + 1920 + " height:" + 1080);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override // RtcPeer
    public void sendMessage(Message message) {
        Logger.i(LOGTAG, "sendDataChannelMessage：" + message +" uid:" + uid);
        // The message is serialized to JSON with Gson and sent as text on the data channel.
        peerClient.sendDataChannelMessage(gson.toJson(message));
    }

    @Override
    public void stopVideoTrack() {
        Logger.i(LOGTAG, "stopVideoTrack");
        peerClient.stopVideoCapture();

    }

    @Override
    public EglBase getEglBase() {
        return eglBase;
    }

    private void initPeerConnection() {
        LinkedList<PeerConnection.IceServer> iceServers = null;
        // ICE servers are fetched only when WAN is supported; otherwise null is passed to
        // createPeerConnection.
        if (ImServerHelper.getInstance().isSupportWan()) {
            iceServers = IceUtil.getIceServer(ImServerHelper.getInstance().getIceServers());
        }
        final android.content.Context context = app.AppContext.getApp().getContext();
        CustomVideoEncoderFactory encoderFactory = null;
        String fieldTrials = null;
        // With webcast support on, a custom encoder factory and a field trial that disables the
        // frame dropper are passed in; otherwise both stay null.
        final boolean enableWebcast = WebcastConfig.supported;
        if (enableWebcast) {
            Logger.i(LOGTAG, "Disable frame dropper feature.");
            encoderFactory = new CustomVideoEncoderFactory();
            fieldTrials = "WebRTC-FrameDropper/Disabled/";
        }
        PeerConnectionClient peerConnectionClient = new PeerConnectionClient(eglBase, context, this
                , false
                , supportsHardwareEncoding()
                , encoderFactory
                , fieldTrials
        );
        peerClient = peerConnectionClient;
        // The preferred codec is set before the peer connection is created.
        peerClient.setPreferredVideoCodec(selectCodec());

        peerConnectionClient.createPeerConnection(null, null, null, false, iceServers);
        // The data channel is created right after the peer connection, before any offer is
        // handled.
        peerConnectionClient.createDataChannel(true, 0, "dataChannel");

        Logger.i(LOGTAG, "initPeerConnection finish, iceServer size: " + (iceServers != null ? iceServers.size() : 0));
    }

    private boolean supportsHardwareEncoding() {
        // Hardware encoding is turned off for the three listed board types and on for every other
        // board.
        return !(BoardTypeUtils.isMsd8386() || BoardTypeUtils.isMtk9950Sdk30() || BoardTypeUtils.isMtk9950());
    }

    @Override
    public void startVideoTrack(int width, int height, int framerate) {
        Logger.i(LOGTAG, "startVideoTrack width:" + width + " height:" + height + " framerate:" + framerate);

        peerClient.startVideoCapture(width, height, framerate);
    }

    @Override
    public void addLocalSink(VideoSink sink) {
        this.localVideoSink = sink;
        Logger.i(LOGTAG, "addVideoSink:" + sink);
        attachSinks();
    }

    @Override
    public void removeLocalSink(VideoSink sink) {
        Logger.i(LOGTAG, "removeVideoSink:" + sink);
        // The field is cleared only if it holds this same sink, but the given sink, and the dump
        // recorder too, are removed from the remote track whenever a remote track exists and sink
        // is non-null.
        if(localVideoSink == sink){
            Logger.i(LOGTAG, "removeVideoSink local");
            this.localVideoSink = null;
        }
        VideoTrack remoteVideoTrack = peerClient.getRemoteVideoTrack();
        if (remoteVideoTrack != null && sink != null) {
            remoteVideoTrack.removeSink(sink);
            if (dumpRecorder != null) {
                remoteVideoTrack.removeSink(dumpRecorder);
            }
        }
    }

    @Override
    public boolean isP2P() {
        return isP2P;
    }

    @Override
    public void addVideoTrack(VideoCapturer captorListener, final PeerConnectionClient.BoolCallback resultCallback) {
        // Wraps the caller's callback so that a successful add first schedules the
        // sender-parameter update.
        peerClient.addVideoTrack(captorListener, (result) -> notifyCompletion(resultCallback, result));
    }

    private void updateSenderParameter() {
        RtpTransceiver localVideoTransceiver = peerClient.getVideoTransceiver();
        if (localVideoTransceiver == null) {
            Logger.w(LOGTAG, "updateSenderParameter localVideoTransceiver is null");
            return;
        }

        RtpSender localVideoSender = localVideoTransceiver.getSender();
        if (localVideoSender == null) {
            Logger.i(LOGTAG, "updateSenderParameter localVideoSender is null");
            return;
        }
        RtpParameters sendParameters = localVideoSender.getParameters();
        // MAINTAIN_FRAMERATE tells WebRTC to lower resolution rather than frame rate when
        // bandwidth or CPU is short.
        sendParameters.degradationPreference = RtpParameters.DegradationPreference.MAINTAIN_FRAMERATE;
        List<RtpParameters.Encoding> encodings = sendParameters.encodings;
        Logger.i(LOGTAG, "updateSenderParameter parameters:" + sendParameters + " encodings size:" + encodings.size() + " senderId:" + localVideoSender.id());
        // Only the first encoding is tuned: a 30 fps cap, a bitrate range of 2,048,000 to
        // 20,480,000 bps (about 2 to 20 Mbps), and network priority 3. With no encodings, only the
        // degradation preference is applied.
        if (!encodings.isEmpty()) {
            RtpParameters.Encoding currentEncoding = encodings.get(0);
            currentEncoding.maxFramerate = 30;
            currentEncoding.minBitrateBps = 2048000;
            currentEncoding.maxBitrateBps = 20480000;
            currentEncoding.networkPriority = 3;
            Logger.i(LOGTAG, "Update already exist encoding:" + currentEncoding);
        }
        localVideoSender.setParameters(sendParameters);
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        peerClient.setAudioEnabled(enabled);
    }

    @Override
    public void applySessionDescription(PeerConnectionClient.SetSdpCallback listener, SessionDescription sdp) {
        peerClient.setRemoteDescriptionWithObserver(listener, sdp);
    }


    @Override
    public void onSignalMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // A missing "type" throws JSONException, which is caught below; types other than
            // offer, answer and candidate are ignored.
            String type = json.getString("type");
            if (type.equals("offer")) {
                handleOffer(json);
            } else if (type.equals("answer")) {
                handleAnswer(json);
            } else if (type.equals("candidate")) {
                handleCandidate(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleAnswer(JSONObject json) throws JSONException {
        String answerSdp = json.getString("sdp");
        Logger.i(LOGTAG, "客户端answer消息" + "\n" + answerSdp);
        SessionDescription answer = new SessionDescription(
                SessionDescription.Type.ANSWER, answerSdp);
        peerClient.setRemoteDescription(answer);
    }

    private void handleCandidate(JSONObject json) throws JSONException {
        Logger.i(LOGTAG, "客户端candidate消息" + "\n" + json.toString());
        // Reads "id" as sdpMid, "label" as sdpMLineIndex and "candidate" as the SDP line, the same
        // keys sendIceCandidate writes.
        peerClient.addIceCandidate(new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate")));
    }

    private void handleOffer(JSONObject jo) throws JSONException {
        String offerSdp = jo.getString("sdp");
        Logger.i(LOGTAG, "客户端offer消息" + "\n" + offerSdp);

        SessionDescription offer = new SessionDescription(
                SessionDescription.Type.OFFER, offerSdp);

        // The remote offer must be set before the answer is created; the resulting answer reaches
        // onLocalDescription.
        peerClient.setRemoteDescription(offer);
        peerClient.createAnswerNow();
    }

    /**
     * Turns JSONException into an unchecked exception so the builders below need no try blocks.
     */
    private static void putJsonOrThrow(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void removeModules() {
        BaseModule webcastModule = app.AppContext.getScreenHelper().getModuleByName(uid);
        DeviceConnection deviceConnection = app.AppContext.getMirroringHelper().getMirrorSession(uid);
        Logger.i(LOGTAG, "removeModule webcastModule:" + webcastModule + " desktopMirroringModule:" + deviceConnection);
        // An active webcast module gets a remote stop (plus the toast if ICE timed out); otherwise
        // a pending request is cancelled and its tip dismissed. A mirror session gets a client
        // disconnect, and stopMirror runs in every case.
        if (webcastModule != null) {
            ActionSender.sendRemoteStopScreen(uid);
            if (isTimeout) {
                ToastUtils2.showToastResource(app.AppContext.getApp().getContext(), R.string.webcast_timeout_notice, Toast.LENGTH_LONG);
            }
        } else {
            ActionSender.sendCancelRequest(uid);
            ActionSender.sendDismissMasteringTip(uid);
        }
        if (deviceConnection != null) {
            ActionSender.sendClientDisconnect(uid);
        }
        app.AppContext.getMirroringHelper().stopMirror(uid);
    }

    private void sendAnswer(SessionDescription sdp) {
        Logger.i(LOGTAG, "sendAnswerSdp:" + sdp.description + " uid:" + uid);
        JSONObject json = new JSONObject();
        putJsonOrThrow(json, "type", "answer");
        putJsonOrThrow(json, "sdp", sdp.description);
        sendSignal(json.toString());
    }

    private void sendIceCandidate(IceCandidate icecandidate) {
        Logger.i(LOGTAG, "sendLocalIceCandidate:" + icecandidate.sdp + " uid:" + uid);
        JSONObject json = new JSONObject();
        putJsonOrThrow(json, "type", "candidate");
        putJsonOrThrow(json, "label", icecandidate.sdpMLineIndex);
        putJsonOrThrow(json, "id", icecandidate.sdpMid);
        putJsonOrThrow(json, "candidate", icecandidate.sdp);
        sendSignal(json.toString());
    }

    private void sendSignal(String sign) {
        // While the signaling server is not connected, the signal is dropped without retry.
        if (signaling.isConnected()) {
            signaling.sendMessage(uid, platform, sign);
        }
    }

    @Override // PeerConnectionEvents
    protected void onLocalDescription(SessionDescription sessionDescription) {
        // Every local description is sent with type "answer", since this side answers remote
        // offers.
        sendAnswer(sessionDescription);
    }

    @Override // PeerConnectionEvents
    protected void onIceCandidate(IceCandidate iceCandidateList) {
        sendIceCandidate(iceCandidateList);
    }

    @Override // PeerConnectionEvents
    protected void onIceConnected() {
        Logger.i(LOGTAG, "onIceConnected");
    }


    @Override // PeerConnectionEvents
    protected void onRemoteStream(MediaStream stream) {
        attachSinks();
    }

    @Override // PeerConnectionEvents
    protected void onDataChannelMessage(String cause) {
        messageHandler.dispatch(cause, uid);
    }

    @Override // PeerConnectionEvents
    protected void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        // The connection counts as peer-to-peer when neither side uses a relay candidate.
        isP2P = !(event.local.sdp.contains("relay") || event.remote.sdp.contains("relay"));
        Logger.i(LOGTAG, "onSelectedCandidatePairChanged, mIsP2P:" + isP2P + "\n local:" + event.local.sdp + "\n remote:" + event.remote.sdp);
    }

    private void notifyCompletion(PeerConnectionClient.BoolCallback callback, boolean result) {
        // The sender update is scheduled only on success, but the caller's callback always
        // receives the result.
        if (result) {
            scheduleSenderUpdate();
        }
        callback.onResult(result);
    }

    /**
     * Updates the video sender parameters after a delay of one second.
     */
    private void scheduleSenderUpdate() {
        handler.postDelayed(this::updateSenderParameter, 1000);
    }

    @Override
    protected void onIceDisconnected(boolean isTimeout) {
        Logger.i(LOGTAG, "onIceDisconnected isTimeout:" + isTimeout);
        // Stored before removal because removeConnection calls destroy, whose removeModules reads
        // this flag.
        this.isTimeout = isTimeout;
        WebcastConnManager.getInstance().removeConnection(uid);
    }

}
