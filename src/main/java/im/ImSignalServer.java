package im;

import app.messaging.MessageSender;

/**
 * The web cast's signalling session with the browsers: SDP and ICE messages travel through the IM
 * server, addressed by the peer's uid and platform; protocol messages go out through the message
 * handler (over each peer's WebRTC connection).
 */
public interface ImSignalServer {

    boolean isConnected();

    void sendMessage(String uid, int platform, String message);

    void disconnect();

    MessageSender getMessageHandler();
}
