/*
 * Netty inbound handler that turns channel lifecycle events into connection status callbacks and
 * routes each decoded cast message to a protocol handler. Activation and deactivation both reach
 * the optional listener together with the raw channel. Reads first pass the message on down the
 * pipeline. They then look up a handler by namespace and destination through the router singleton
 * and give it the message, wrapped with a channel for replies. Messages of the wrong type are
 * reported and dropped, and messages with no matching handler are dropped silently.
 */
package com.evrebex.libcast.protocol;

import android.util.Log;

import app.cast.transport.ConnectStatusListener;
import app.cast.transport.NettyMessageChannel;
import log.Logger;
import app.net.NetUtils;

import com.evrebex.libcast.CastApp;
import com.evrebex.libcast.data.proto.CastChannel;
import com.evrebex.libcast.net.ConnectStatus;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.utils.exception.ExceptionType;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import report.ErrorEvent;
import report.ErrorReporter;

/**
 * 消息分发类，主要功能：
 * 触发首次连接回调
 * 转发到应用层消息
 */
public class MessageDispatcher extends ChannelInboundHandlerAdapter {
    /**
     * May be null, in which case status changes are only logged.
     */
    private ConnectStatusListener listener;

    public MessageDispatcher(ConnectStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 处理回调
     * @param status 当前的netty Channel连接状态
     * @param channel netty Channel
     */
    private void notifyStatus(ConnectStatus status, Channel channel) {
        if (listener != null) {
            listener.onConnectStatusChanged(status, channel);
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext hand) throws Exception {
        // The super call propagates the event to the next handler in the pipeline before the
        // listener is told.
        super.channelActive(hand);
        Logger.debug("CastMessageDispatcher", "channel active: " + NetUtils.remoteHostPort(hand.channel()));
        notifyStatus(ConnectStatus.CONNECTED, hand.channel());
    }

    @Override
    public void channelInactive(ChannelHandlerContext hand) throws Exception {
        super.channelInactive(hand);
        Logger.debug("CastMessageDispatcher", "channelInactive: " + NetUtils.remoteHostPort(hand.channel()));
        notifyStatus(ConnectStatus.DISCONNECTED, hand.channel());
    }

    @Override
    public void channelRead(ChannelHandlerContext hand, Object msg) throws Exception {
        // Forwards the message to the next pipeline handler first, so later handlers see it
        // whatever happens below.
        super.channelRead(hand, msg);
        CastChannel.CastMessage message;
        try {
             // A message that is not a CastMessage throws ClassCastException here and is reported
             // instead of routed.
             message = (CastChannel.CastMessage) msg;
            // Heartbeat messages are left out of the debug log; every other namespace is logged in
            // full.
            if (CastApp.isDebug() && !message.getNamespace().equals("urn:x-cast:com.google.cast.tp.heartbeat")) {
                Logger.debug("CastMessageDispatcher", "message: " + message);
            }
        } catch (Exception e) {
            ErrorEvent event = new ErrorEvent(e, ExceptionType.BACKGROUND_UPLOAD, msg.toString());
            ErrorReporter.getInstance().report(event);
            return;
        }

        // Null when neither the namespace nor the destination matches anything; the message is
        // then dropped.
        ProtocolHandler handler = ProtocolRouter.getInstance().getHandler(message);
        if (handler != null) {
            // Each message gets a new channel wrapper, so the handler can reply on the connection
            // the message came from.
            handler.handleMessageWrapper(new CastMessageWrapper(new NettyMessageChannel(hand.channel()), message));
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext hand, Throwable cause) throws Exception {
        // Super forwards the exception along the pipeline; this method itself does not close the
        // channel.
        super.exceptionCaught(hand, cause);
        Logger.warn("CastMessageDispatcher", "catch exception\n" + Log.getStackTraceString(cause));
    }
}
