/*
 * Accepts TCP video connections and splits each stream into length-prefixed media frames, which go
 * to one VideoHandler shared by all connections. The payload listener and text sender set here are
 * handed to that handler, so they apply to every channel. A connection that reads nothing for 20
 * seconds is kept open; instead, the payload listener gets onClosed.
 */
package com.renvivex.obvara.server.module.network;

import com.renvivex.obvara.server.module.network.codec.MediaFrameDecoder;
import com.renvivex.obvara.server.module.network.codec.VideoHandler;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.handler.timeout.ReadTimeoutHandler;

import java.util.concurrent.TimeUnit;

import log.Logger;
import socket.PayloadListener;
import socket.TextSender;


public class VideoServer extends BaseServer implements socket.VideoServer {
    private PayloadListener frameListener;
    private VideoHandler videoHandler = new VideoHandler();
    private boolean largeHeader;

    public VideoServer(boolean largeHeader) {
        this.largeHeader = largeHeader;
    }

    @Override
    protected void addHandler(SocketChannel ch) {
        // largeHeader picks 8 rather than 4 for the decoder's length adjustment.
        int lengthAdjustment = largeHeader ? 8 : LENGTH_ADJUSTMENT;
        // Emits a reader-idle event after 20 seconds without inbound data; the writer-idle and
        // all-idle checks are off (0).
        ch.pipeline().addLast(new IdleStateHandler(20, 0, 0));
        ch.pipeline().addLast(new VideoReadTimeoutHandler(20, TimeUnit.SECONDS));
        // The field offset and length come from the base server's constants; only the adjustment
        // and the largeHeader flag change per instance.
        ch.pipeline().addLast(new MediaFrameDecoder(100, 2 * 1024 * 1024, LENGTH_FIELD_OFFSET, LENGTH_FIELD_LENGTH, lengthAdjustment, 0, largeHeader));
        // The same handler instance goes into every child pipeline, so its listeners are shared by
        // all connections.
        ch.pipeline().addLast(videoHandler);
    }

    @Override
    public void setPayloadListener(PayloadListener listener) {
        // The listener is also kept here so the read-timeout handler can report onClosed.
        frameListener = listener;
        videoHandler.setFrameReceiveListener(listener);
    }

    @Override
    public void setTextSender(TextSender sender) {
        videoHandler.addVideoClientListener(sender);
    }


    @Override
    protected void setupOptions(ServerBootstrap b) {
        super.setupOptions(b);
        b.childOption(ChannelOption.RCVBUF_ALLOCATOR,
                new AdaptiveRecvByteBufAllocator(1024, 8192, 65536));
    }

    private class VideoReadTimeoutHandler extends ReadTimeoutHandler {
        VideoReadTimeoutHandler(long timeout, TimeUnit unit) {
            super(timeout, unit);
        }

        @Override
        protected void readTimedOut(ChannelHandlerContext ctx) {
            Logger.info("VideoServer", "read timeout, but will not disconnect from VideoServer, subclass will handle it");
            if(frameListener != null){
                frameListener.onClosed();
            }
        }
    }
}
