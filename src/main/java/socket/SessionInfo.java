package socket;

import com.renvivex.obvara.protocol.Message;

/**
 * A plain MessageSession backed by fields. Each setter stores its value as given, and the matching
 * getter returns it with no checks or conversion.
 */
public class SessionInfo implements MessageSession {
    /**
     * The references stay null, and port stays 0, until their setters are called.
     */
    private String ip;
    private Message message;
    private int port;
    private String token;

    public Message getMessage() {
        return this.message;
    }

    public String getToken() {
        return this.token;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIp() {
        return this.ip;
    }

    public int getPort() {
        return this.port;
    }
}
