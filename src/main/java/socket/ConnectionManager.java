/*
 * Declares a client registry that maps client ids to Netty channels for sending CtcpPackage
 * objects. Each client's PackageSender handler is set and removed separately from registration.
 */
package socket;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;

import io.netty.channel.Channel;

public interface ConnectionManager {
    void clearClients();

    void removeClientHandler(String clientId);

    int getPort();

    void removeClient(String clientId);

    void registerClient(String clientId, Channel channel);

    void sendToClient(String clientId, CtcpPackage ctcpPackage);

    void setClientHandler(String clientId, PackageSender packageSender);

    void start();

    void stop();

    void unregisterClient(String clientId);
}
