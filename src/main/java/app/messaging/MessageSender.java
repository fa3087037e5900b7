/*
 * Contract for sending outgoing protocol messages to one remote peer named by uid, plus a
 * control-mode broadcast to all peers; DefaultMessageSender implements it by looking up each
 * peer's connection at send time.
 */
package app.messaging;

import com.renvivex.obvara.protocol.Message;

public interface MessageSender {

    void sendSdpOffer(String uid, String sdp);

    void sendConnectResponse(String uid, int messageId);

    void sendMessage(String uid, Message message);

    void sendWindowSize(String uid, int screenWdith, int screenHeight);

    void sendWindowCount(String uid, int windowCount);

    void sendActiveState(String uid);

    void sendSdpAnswer(String uid, String sdp);

    void sendScreenShareResponse(String uid, int resultType, int windowCount);

    void sendFullScreenState(String uid, boolean isFullScreen, int messageId);

    void sendCloseResponse(String uid, int windowCount);

    void broadcastControlMode(boolean enable);
}
