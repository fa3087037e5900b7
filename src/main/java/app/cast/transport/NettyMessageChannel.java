/*
 * Adapts a Netty Channel to MessageChannel, with each method delegating directly to the wrapped
 * channel.
 */
package app.cast.transport;

import com.evrebex.libcast.data.proto.CastChannel.CastMessage;

import io.netty.channel.Channel;

import java.net.SocketAddress;

public class NettyMessageChannel implements MessageChannel {

    private Channel channel;

    public NettyMessageChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void send(CastMessage message) {
        // writeAndFlush returns a future that is not kept, so send neither waits for the write nor
        // reports its outcome.
        this.channel.writeAndFlush(message);
    }

    @Override
    public void close() {
        this.channel.close();
    }

    @Override
    public SocketAddress remoteAddress() {
        return this.channel.remoteAddress();
    }
}
