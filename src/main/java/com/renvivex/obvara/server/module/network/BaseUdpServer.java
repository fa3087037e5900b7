package com.renvivex.obvara.server.module.network;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import log.Logger;
import socket.CompletionListener;

/**
 * UDP counterpart with SO_BROADCAST enabled; binds in 49300..49399 and retries start on the next
 * port after every failed bind.
 */
public abstract class BaseUdpServer {
    /**
     * Static, shared by all subclasses.
     */
    private static int portOffset = 0;
    protected Channel channel;
    protected boolean opened;
    protected int port;
    private Set listeners = new HashSet();
    private EventLoopGroup workerGroup;

    private void notifyListeners() {
        for (CompletionListener onComplete : (Set<CompletionListener>) this.listeners) {
            onComplete.onComplete(this.port);
        }
    }

    private void readLocalPort(ChannelFuture channelFuture) {
        this.port = ((InetSocketAddress) channelFuture.channel().localAddress()).getPort();
    }

    public void addSocketAddressListener(CompletionListener completionListener) {
        Logger.info("BaseUdpServer", "addSocketAddressListener===");
        this.listeners.add(completionListener);
    }

    protected abstract void addHandler(Channel channel);

    public int getPort() {
        return this.port;
    }

    /**
     * For example, an offset of 250 gives 49350.
     */
    public int nextPort() {
        int i = (portOffset % 100) + 49300;
        incrementPortOffset();
        return i;
    }

    private static void incrementPortOffset() {
        portOffset++;
    }

    public void retryStart() {
        start();
    }

    public void removeSocketAddressListener(CompletionListener completionListener) {
        this.listeners.remove(completionListener);
    }

    public void start() {
        Logger.info("BaseUdpServer", "start: " + this.opened);
        if (!this.opened) {
            final EventLoopGroup group = new NioEventLoopGroup();
            this.workerGroup = group;
            final Bootstrap handler = new Bootstrap().group(group).channel(NioDatagramChannel.class).option(ChannelOption.SO_BROADCAST, Boolean.valueOf(true)).handler(new ChannelInitializer<Channel>() {
                @Override
                protected void initChannel(Channel channel) {
                    BaseUdpServer.this.addHandler(channel);
                }
            });
            final int i = nextPort();
            Logger.info("BaseUdpServer", "bind port: " + i);
            ChannelFuture bind = handler.bind(i);
            // The channel is taken from the future before the bind has completed.
            this.channel = bind.channel();
            bind.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture channelFuture) {
                    Logger.info("BaseUdpServer", "Bind port operationComplete:" + channelFuture.isSuccess() + " cause:" + channelFuture.cause() + " port: " + i);
                    if (channelFuture.isSuccess()) {
                        BaseUdpServer.this.readLocalPort(channelFuture);
                        BaseUdpServer.this.notifyListeners();
                        // opened is set only after listeners have been notified.
                        BaseUdpServer.this.opened = true;
                        return;
                    }
                    // Releases this worker group, then runs start again, which creates a new one and takes the next port.
                    group.shutdownGracefully();
                    BaseUdpServer.this.retryStart();
                }
            });
        }
    }

    /**
     * Listeners are kept, so they are notified again after the next successful start.
     */
    public void stop() {
        Logger.info("BaseUdpServer", "stop");
        EventLoopGroup eventLoopGroup = this.workerGroup;
        if (eventLoopGroup != null) {
            eventLoopGroup.shutdownGracefully();
        }
        this.opened = false;
        this.port = 0;
    }
}
