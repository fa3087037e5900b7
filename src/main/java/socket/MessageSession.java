package socket;

import com.renvivex.obvara.protocol.Message;

/**
 * Declares a mutable holder for a protocol Message with its token, ip and port.
 */
public interface MessageSession {
    Message getMessage();

    String getToken();

    void setIp(String ip);

    void setMessage(Message message);

    void setPort(int port);

    void setToken(String token);

    String getIp();

    int getPort();
}
