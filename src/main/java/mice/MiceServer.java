/*
 * Runs a TCP server on port 7250 in which each connection's pipeline cuts the byte stream into
 * whole messages and hands them to a MiceChannelHandler, which reports to the listener shared by
 * all connections. start creates the event loop group and binds without waiting. stop closes the
 * listening channel, shuts the group down and clears the fields, after which start may run again.
 */
package mice;

import log.Logger;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

public class MiceServer {

    private final MiceListener listener;
    private EventLoopGroup group;
    private ServerBootstrap bootstrap;
    private Channel channel;

    public MiceServer(MiceListener listener) {
        this.listener = listener;
    }

    private static void logFutureResult(ChannelFuture future) {
        Logger.info("MiceServer", "operationComplete:" + future.isSuccess());
        Logger.info("MiceServer", "cause:" + future.cause());
    }

    public void start() {
        Logger.info("MiceServer", "start:");
        // A non-null bootstrap marks a running server, so a second start is ignored until stop
        // clears it.
        if (bootstrap != null) {
            Logger.warn("MiceServer", "bootstrap is already start");
            return;
        }
        group = new NioEventLoopGroup();
        // 创建启动引导类
        ServerBootstrap b = new ServerBootstrap();
        bootstrap = b;
        // 配置启动引导类
        b.group(group)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 128)
                .childOption(ChannelOption.SO_KEEPALIVE, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel socketChannel) {
                        // The 2-byte size counts the whole message, itself included.
                        socketChannel.pipeline()
                                .addLast(new LengthFieldBasedFrameDecoder(0xFFFF, 0, 2, -2, 0))
                                .addLast(new MiceChannelHandler(listener));
                    }
                });

        // bind returns at once, and its outcome is only logged, so a failed bind is not reported
        // to the caller of start.
        ChannelFuture channelFuture = b.bind(7250);
        channelFuture.addListener((ChannelFutureListener) MiceServer::logFutureResult);
        // The channel is taken before the bind completes so that stop can close it at any time.
        channel = channelFuture.channel();
    }

    public void stop() {
        if (channel != null) {
            channel.close();
            channel = null;
        }
        if (group != null) {
            // Returns without waiting for the event loop threads to finish.
            group.shutdownGracefully();
            group = null;
        }
        bootstrap = null;
    }

}
