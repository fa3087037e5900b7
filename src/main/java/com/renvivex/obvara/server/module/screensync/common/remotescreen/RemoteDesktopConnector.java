/*
 * Opens a Netty TCP client to a video source and reports the connection result as tagged
 * ToggleAction events on the EventBus. Each connect builds a fresh event loop group, bootstrap and
 * VideoFrameDecoder, and hands the decoder the current FrameListener. Success posts
 * "RemoteDesktopLogic.start_request" with the local "ip:port", and failure posts
 * "RemoteDesktopLogic.stop_request". disconnect cancels the pending attempt, closes the channel
 * and shuts the group down. Both methods and the success branch of the listener hold the instance
 * monitor, so the fields they share change under that lock.
 */
package com.renvivex.obvara.server.module.screensync.common.remotescreen;

import com.renvivex.obvara.server.module.base.component.action.ToggleAction;
import com.renvivex.obvara.server.module.screensync.secondary.network.FrameListener;
import com.renvivex.obvara.server.module.screensync.secondary.network.VideoFrameDecoder;

import action.EventBus;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;

import log.Logger;

public class RemoteDesktopConnector {

    private Bootstrap mBootstrap;
    private ChannelFuture mConnectFuture;
    private Channel mChannel;
    private EventLoopGroup mWorkerGroup;

    /**
     * Passed as the tag on every ToggleAction this class posts, so the RemoteDesktopLogic with the
     * same identifier receives it.
     */
    private String identifier;

    private VideoFrameDecoder mFrameCodec;
    private FrameListener mListener;

    public RemoteDesktopConnector(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Only read inside connect, so it must be set before connect to reach the decoder of that
     * connection.
     */
    public void setListener(FrameListener listener) {
        mListener = listener;
    }

    public synchronized void connect(String ip, int port) {
        // A port of -1 makes connect do nothing: no log, no decoder and no event.
        if (port != -1) {
            Logger.debug("RemoteDesktopConnector",
                identifier + " remote connectToServer: " + port);

            mFrameCodec = new VideoFrameDecoder(
                3 * 1024 * 1024,
                0,
                4,
                4,
                0);
            // A new decoder is built on each connect and is the only channel handler, so frames
            // reach the listener set at that moment.
            mFrameCodec.setListener(mListener);

            // disconnect shuts down this group and drops the reference.
            mWorkerGroup = new NioEventLoopGroup();
            mBootstrap = new Bootstrap();
            mBootstrap.group(mWorkerGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 8000)
                .handler(mFrameCodec);
            // connect returns at once; the future is kept so the listener can tell whether a
            // completed future is still the current attempt.
            mConnectFuture = mBootstrap.connect(ip, port);
            mConnectFuture.addListener(mConnectListener);
        }
    }

    public synchronized void disconnect() {
        Logger.debug("RemoteDesktopConnector", "remote client disconnect");

        if (mConnectFuture != null) {
            // The listener is removed before cancel because a cancelled future completes
            // unsuccessfully and would otherwise post stop_request.
            mConnectFuture.removeListener(mConnectListener);
            mConnectFuture.cancel(true);
        }

        if (mChannel != null) {
            mChannel.close();
        }

        if(mFrameCodec != null) {
            // Detaching the listener stops frames that arrive while the channel closes from
            // reaching it.
            mFrameCodec.setListener(null);
        }

        mChannel = null;
        mConnectFuture = null;

        if (mWorkerGroup != null) {
            // shutdownGracefully returns without waiting for the threads to stop.
            mWorkerGroup.shutdownGracefully();
        }

        mWorkerGroup = null;
        mBootstrap = null;
    }

    /**
     * Runs on a Netty event loop thread, so it takes the monitor before touching the shared
     * fields.
     */
    private ChannelFutureListener mConnectListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture future) {
            if (future != null) {
                if (future.isSuccess()) {
                    synchronized (RemoteDesktopConnector.this) {
                        // A future that is no longer current, because disconnect ran or a newer
                        // connect replaced it, has its channel closed and posts nothing.
                        if (future != mConnectFuture) {
                            future.channel().close();
                            return;
                        }
                        mChannel = future.channel();

                        InetSocketAddress address = (InetSocketAddress) mChannel.localAddress();
                        String mLocalAddress =
                            address.getAddress().getHostAddress() + ":" + address.getPort();

                        EventBus.getInstance().post(
                            new ToggleAction("RemoteDesktopLogic.start_request", mLocalAddress,
                                identifier)
                        );
                    }
                } else if (!future.isSuccess()) {
                    // Any unsuccessful completion, timeout included, posts stop_request without
                    // taking the lock.
                    EventBus.getInstance().post(
                        new ToggleAction("RemoteDesktopLogic.stop_request", null, identifier)
                    );
                }
            }
        }
    };
}
