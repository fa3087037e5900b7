/*
 * Sends raw byte arrays as UDP datagrams through the channel held by BaseUdpServer, whose pipeline
 * decodes incoming datagrams with UdpMessageDecoder and passes them on to UdpHandler.
 */
package com.renvivex.obvara.server.module.network;

import com.renvivex.obvara.protocol.codec.UdpMessageDecoder;
import com.renvivex.obvara.server.module.network.codec.UdpHandler;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.DefaultAddressedEnvelope;
import io.netty.channel.socket.DatagramPacket;

import java.net.InetSocketAddress;

import log.Logger;
import socket.ByteSender;

public class UdpSender2 extends BaseUdpServer implements ByteSender {

    @Override
    public void sendBytes(String host, int port, byte[] data) {
        // Nothing is sent while channel is null.
        if (channel != null) {
            // Copying the array lets the caller reuse data after this returns; the datagram is
            // addressed to host and port.
            ByteBuf buf = Unpooled.copiedBuffer(data);
            DefaultAddressedEnvelope<ByteBuf, InetSocketAddress> msg =
                    new DatagramPacket(buf, new InetSocketAddress(host, port));
            Logger.info("ScreenGroup", "send msg: " + msg.toString());
            channel.writeAndFlush(msg);
        }
    }

    @Override
    protected void addHandler(Channel ch) {
        ch.pipeline()
                .addLast(new UdpMessageDecoder())
                .addLast(new UdpHandler());
    }
}
