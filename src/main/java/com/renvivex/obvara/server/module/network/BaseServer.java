package com.renvivex.obvara.server.module.network;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import log.Logger;
import socket.CompletionListener;

/**
 * TCP server skeleton: subclasses add handlers, and a failed bind retries on the next
 * getLeisurePort port, up to 100 times between successful opens.
 */
public abstract class BaseServer {
    protected static final int LENGTH_ADJUSTMENT = 4;
    protected static final int LENGTH_FIELD_LENGTH = 4;
    protected static final int LENGTH_FIELD_OFFSET = 0;
    private static final String TAG = "BaseServer";
    /**
     * Static, so all subclasses that do not override getLeisurePort advance the same offset.
     */
    private static int sPortOffest = 0;
    private int mAllowFaultCount = 100;
    private EventLoopGroup mBossGroup;
    protected int mCurrentPort;
    private Set<CompletionListener> mListeners = new HashSet();
    protected boolean mIsOpened;
    private boolean mIsOpeningSocket;
    private EventLoopGroup mWorkerGroup;

    private static void incrementPortOffset() {
        sPortOffest++;
    }

    private void notifyListeners() {
        // A successful open restores the full retry budget.
        this.mAllowFaultCount = 100;
        for (CompletionListener onComplete : this.mListeners) {
            onComplete.onComplete(this.mCurrentPort);
        }
    }

    private void readLocalPort(ChannelFuture channelFuture) {
        this.mCurrentPort = ((InetSocketAddress) channelFuture.channel().localAddress()).getPort();
    }

    protected abstract void addHandler(SocketChannel socketChannel);

    public void addSocketAddressListener(CompletionListener completionListener) {
        this.mListeners.add(completionListener);
    }

    protected NioEventLoopGroup createWorker() {
        return new NioEventLoopGroup();
    }

    /**
     * Cycles through 49200..49299; for example, an offset of 105 gives 49205.
     */
    public int getLeisurePort() {
        int i = (sPortOffest % 100) + 49200;
        incrementPortOffset();
        return i;
    }

    public int getPort() {
        return this.mCurrentPort;
    }

    /**
     * Each failed bind uses one retry; at zero no further start is made from here and listeners
     * are not notified.
     */
    public void onOpenSocketFailed() {
        int i = this.mAllowFaultCount;
        if (i > 0) {
            this.mAllowFaultCount = i - 1;
            start();
        }
    }

    public void removeSocketAddressListener(CompletionListener completionListener) {
        this.mListeners.remove(completionListener);
    }

    protected void setOption(ServerBootstrap serverBootstrap) {
    }

    protected void setupOptions(ServerBootstrap serverBootstrap) {
    }

    public void start() {
        Logger.info(TAG, "start=====mIsOpeningSocket: " + this.mIsOpeningSocket + " mIsOpened:" + this.mIsOpened);
        // If already open, listeners are told the current port again; if a bind is in flight, the
        // call is ignored.
        if (this.mIsOpeningSocket || this.mIsOpened) {
            if (this.mIsOpened) {
                notifyListeners();
                return;
            }
            return;
        }
        this.mIsOpeningSocket = true;
        final int leisurePort = getLeisurePort();
        // A single boss thread, named after the concrete class.
        final EventLoopGroup bossGroup = new NioEventLoopGroup(1, new DefaultThreadFactory(getClass().getSimpleName()));
        final EventLoopGroup workerGroup = createWorker();
        this.mBossGroup = bossGroup;
        this.mWorkerGroup = workerGroup;
        ServerBootstrap childHandler = new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class).localAddress(new InetSocketAddress(leisurePort)).childHandler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel socketChannel) {
                BaseServer.this.addHandler(socketChannel);
            }
        });
        // TCP_NODELAY is set on the listening and the accepted sockets; setOption runs afterwards,
        // so subclasses can override it.
        ServerBootstrap serverBootstrap = childHandler.option(ChannelOption.TCP_NODELAY, Boolean.valueOf(true)).childOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
        setOption(serverBootstrap);
        serverBootstrap.bind(leisurePort).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) {
                Logger.info(BaseServer.TAG, "operationComplete： " + channelFuture.isSuccess() + " port:" + leisurePort);
                if (channelFuture.isSuccess()) {
                    BaseServer.this.mIsOpened = true;
                    BaseServer.this.mIsOpeningSocket = false;
                    // Records the port the socket actually bound to.
                    BaseServer.this.readLocalPort(channelFuture);
                    BaseServer.this.notifyListeners();
                    return;
                }
                // This attempt's groups, not the fields: a stop and start meanwhile set new ones.
                bossGroup.shutdownGracefully();
                workerGroup.shutdownGracefully();
                // Clear the in-flight flag before retrying, or start would return immediately.
                BaseServer.this.mIsOpeningSocket = false;
                BaseServer.this.onOpenSocketFailed();
            }
        });
    }

    /**
     * Listeners are cleared, so they must register again before the next start; the groups shut
     * down asynchronously.
     */
    public void stop() {
        Logger.info(TAG, "stop shutdownGracefully:");
        EventLoopGroup eventLoopGroup = this.mBossGroup;
        if (eventLoopGroup != null) {
            eventLoopGroup.shutdownGracefully();
        }
        EventLoopGroup eventLoopGroup2 = this.mWorkerGroup;
        if (eventLoopGroup2 != null) {
            eventLoopGroup2.shutdownGracefully();
        }
        this.mListeners.clear();
        this.mCurrentPort = 0;
        this.mIsOpeningSocket = false;
        this.mIsOpened = false;
    }
}
