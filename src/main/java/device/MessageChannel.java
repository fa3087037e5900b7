/*
 * Contract for sending protocol messages to a peer identified by an IP and an integer code.
 */
package device;

import com.renvivex.obvara.protocol.Message;

public interface MessageChannel {
    void send(Message m);

    String getIp();

    int getCode();
}
