/*
 * Feeds decoded video frames to a single payload listener, recycling them when none is set. It
 * also reports client connects and disconnects to every registered TextSender, keyed by channel
 * id. A read timeout exception becomes onClosed on the listener, while reader-idle events are only
 * logged. The handler is sharable, so all its channels share the listener and the sender list.
 */
package com.renvivex.obvara.server.module.network.codec;

import log.Logger;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import socket.PayloadListener;
import socket.TextSender;
import com.renvivex.libmediacodec.model.VideoFrame;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.ReadTimeoutException;

import java.util.ArrayList;
import java.util.List;

@ChannelHandler.Sharable
public class VideoHandler extends SimpleChannelInboundHandler<Object> {

    private final static String TAG = "VideoHandler";

    private PayloadListener mFrameReceiveListener;

    private VideoFrameDataPool mVideoPayLoadDataPool;

    /**
     * A plain ArrayList with initial capacity one; adding to it and iterating over it are not
     * synchronized.
     */
    private List<TextSender> mListeners = new ArrayList<>(1);

    public VideoHandler() {
        mVideoPayLoadDataPool = VideoFrameDataPool.INSTANCE;
    }

    public void addVideoClientListener(TextSender listener) {
        this.mListeners.add(listener);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        Channel channel = ctx.channel();
        String ip = SystemUtil.getRemoteAddress(channel);
        Logger.info(TAG, "client active ip:" + ip + "， channel id:" + channel.id());
        for (TextSender textSender : mListeners) {
            // The channel id string serves as the client key, and the same string is passed on
            // disconnect so senders can pair the two calls.
            textSender.onClientConnected(String.valueOf(ctx.channel().id()), ip);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Channel channel = ctx.channel();
        String ip = SystemUtil.getRemoteAddress(channel);
        Logger.info(TAG, "client inactive ip:" + ip + "， channel id:" + channel.id());
        for (TextSender textSender : mListeners) {
            textSender.onClientDisconnected(String.valueOf(ctx.channel().id()));
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof VideoFrame) {
            // Read once into a local so the null check and the call use the same reference.
            PayloadListener listener = mFrameReceiveListener;
            if (listener != null) {
                listener.onPayload((VideoFrame) msg);
            } else {
                // With no listener the frame is returned to the pool here.
                mVideoPayLoadDataPool.recycle((VideoFrame) msg);
            }
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // A read timeout closes the stream for the listener and is not propagated; if no listener
        // is set, it is only logged. Other exceptions go to super, which passes them down the
        // pipeline.
        if (cause instanceof ReadTimeoutException) {
            Logger.info(TAG, "read video data timeout");
            PayloadListener listener = mFrameReceiveListener;
            if (listener != null) {
                listener.onClosed();
            }
        } else {
            super.exceptionCaught(ctx, cause);
        }
    }

    public void setFrameReceiveListener(PayloadListener l) {
        mFrameReceiveListener = l;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {

        if (evt instanceof IdleStateEvent) {
            IdleStateEvent idleStateEvent = (IdleStateEvent) evt;
            // Reader idle is only logged and, unlike a read timeout, does not notify the listener;
            // other idle states are ignored.
            if (idleStateEvent.state().equals(IdleState.READER_IDLE)) {
                Logger.info(TAG, "video no frame: " + SystemUtil.getRemoteAddress((ctx.channel())));
            }
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }
}
