/*
 * Abstraction over a single WebRTC peer connection. It covers sending protocol messages, creating
 * offers and answers, and applying session descriptions, with results reported through
 * PeerConnectionClient callbacks. It also covers adding, starting, stopping, disposing and
 * removing a local video track, attaching local video sinks, and toggling audio.
 * DefaultMessageSender uses only sendMessage, reaching peers through WebcastConnManager.
 */
package app.messaging;

import app.config.PeerConnectionClient;

import com.renvivex.obvara.protocol.Message;

import org.webrtc.EglBase;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

public interface RtcPeer {

    void sendMessage(Message message);

    void disposeVideoTrack();

    void stopVideoTrack();

    void destroy();

    void startVideoTrack(int videoWidth, int videoHeight, int desiredVideoFps);

    EglBase getEglBase();

    void setDeviceName(String deviceName);

    void createOffer(PeerConnectionClient.CreateSdpCallback callback);

    void addLocalSink(VideoSink localRender);

    void createAnswer(PeerConnectionClient.CreateSdpCallback listener);

    void removeLocalSink(VideoSink localRender);

    boolean isP2P();

    boolean hasRemoteAudioTrack();

    void addVideoTrack(VideoCapturer capturer, PeerConnectionClient.BoolCallback callback);

    void setAudioEnabled(boolean enabled);

    void removeVideoTrack(PeerConnectionClient.BoolCallback callback);

    void applySessionDescription(PeerConnectionClient.SetSdpCallback callback, SessionDescription desc);

    void onSignalMessage(String message);
}
