/*
 * Declares a server built on Netty channels. Channels are added and removed one at a time.
 * Messages can go to every channel through broadcast, or to one client id through sendToClient or
 * writeToClient, where a ChannelFutureListener observes the write. getPortIndex and getPortAt
 * expose a list of ports. onChannelInactive says whether a dropped channel disconnects
 * immediately.
 */
package socket;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;

public interface ChannelServer {
    void addChannel(Channel channel);

    void addSocketAddressListener(CompletionListener completionListener);

    void broadcast(Object message);

    void startServer();

    /**
     * The port at that index of the server's port list, or 0 for an index outside it.
     */
    int getPortAt(int index);

    int getPortIndex();

    int getPort();

    void sendToClient(String clientId, Object message);

    void removeChannel(Channel channel);

    void removeClient(String clientId);

    void disconnectAll();

    void sendMessage(Object message);

    void onChannelInactive(Channel channel, boolean disconnectImmediately);

    void stop();

    void writeToClient(String clientId, Object message, ChannelFutureListener channelFutureListener);
}
