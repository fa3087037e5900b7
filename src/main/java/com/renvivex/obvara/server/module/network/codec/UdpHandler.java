/*
 * Forwards remote-control messages received over UDP to the control module of the sending device.
 * A lookup key is built from the sender ip, optionally with a port, and resolved to a device alias
 * through the device manager. The message is then sent on that alias's control channel.
 */
package com.renvivex.obvara.server.module.network.codec;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.UdpMessageWrapper;
import com.renvivex.obvara.protocol.remotecontrol.UdpKeyCode;
import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;
import app.AppContext;
import log.Logger;
import device.MessageChannel;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class UdpHandler extends SimpleChannelInboundHandler {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        handleWrapper(ctx, (UdpMessageWrapper) msg);
    }

    protected void handleWrapper(ChannelHandlerContext ctx, UdpMessageWrapper wrapper) {
        Message message = wrapper.getMessage();
        String ip = wrapper.getSenderIp();
        // Command id 30 is handled as a key-code message and every other id as a point message. A
        // port of 0 is filled in from the datagram and the key stays the bare ip; otherwise the
        // key becomes ip:port, for example A with port 5000 gives "A:5000".
        if (message.getCommandId() == 30) {
            if (message instanceof UdpKeyCode && ((UdpKeyCode) message).getPort() == 0) {
                ((UdpKeyCode) message).setPort(wrapper.getSenderPort());
            } else {
                ip = ip + ":" + ((UdpKeyCode) message).getPort();
            }
        } else {
            if (message instanceof UdpPoint && ((UdpPoint) message).getPort() == 0) {
                ((UdpPoint) message).setPort(wrapper.getSenderPort());
            } else {
                ip = ip + ":" + ((UdpPoint) message).getPort();
            }
        }
        Logger.debug("UdpHandler", "message: " + message + " ipAndPort: " + ip);
        String deviceAlias = AppContext.getDeviceManager().getDeviceAlias(ip);
        MessageChannel channel = AppContext.getScreenHelper().getControlModule(deviceAlias);
        // If no control module exists for the alias, the message is dropped.
        if (channel != null) {
            channel.send(message);
        }
    }
}
