package socket;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;

public interface ChannelServer {
    void addChannel(Channel channel);

    void addSocketAddressListener(CompletionListener completionListener);

    void broadcast(Object message);

    void clearAll();

    /**
     * Looks a client up by port and returns an int rather than a client id string.
     */
    int findClient(int port);

    int getPortIndex();

    int getPort();

    void putAttribute(String key, Object value);

    void removeChannel(Channel channel);

    void removeClient(String clientId);

    void reset();

    void sendMessage(Object message);

    void setChannelWritable(Channel channel, boolean writable);

    void stop();

    /**
     * The ChannelFutureListener is a Netty listener, notified when the write future for this
     * client completes.
     */
    void writeToClient(String clientId, Object message, ChannelFutureListener channelFutureListener);
}
