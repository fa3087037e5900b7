package app.messaging;

import app.config.PeerConnectionClient;

import com.renvivex.obvara.protocol.Message;

import org.webrtc.EglBase;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * One WebRTC connection to a peer. DefaultMessageSender looks these up by uid and sends protocol
 * messages through sendMessage.
 */
public interface RtcPeer {

    void sendMessage(Message message);

    void start();

    void stop();

    void destroy();

    void setVideoParams(int videoWidth, int videoHeight, int desiredVideoFps);

    EglBase getEglBase();

    void setPeerId(String peerId);

    void createOffer(PeerConnectionClient.CreateSdpCallback callback);

    void addLocalSink(VideoSink localRender);

    void createAnswer(PeerConnectionClient.CreateSdpCallback listener);

    void addRemoteSink(VideoSink remoteSink);

    boolean isReady();

    boolean isStarted();

    void startCapture(VideoCapturer capturer, PeerConnectionClient.BoolCallback callback);

    void setMuted(boolean mirrorScreen);

    void setCallback(PeerConnectionClient.BoolCallback callback);

    void applySessionDescription(PeerConnectionClient.SetSdpCallback callback, SessionDescription desc);

    void setStreamId(String streamId);
}
