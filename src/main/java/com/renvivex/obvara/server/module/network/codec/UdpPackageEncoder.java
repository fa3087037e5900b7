/*
 * Turns outbound message sessions into UDP messages by delegating to a UdpMessageEncoder kept per
 * destination. Encoders are cached by "ip:port" in an LRU cache of five entries, so five
 * destinations reuse their encoders and a sixth evicts the least recently used one.
 */
package com.renvivex.obvara.server.module.network.codec;

import androidx.collection.LruCache;

import com.renvivex.obvara.protocol.codec.UdpMessageEncoder;
import app.AppContext;
import log.Logger;
import socket.MessageSession;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.List;

public class UdpPackageEncoder extends MessageToMessageEncoder {

    private LruCache mEncoderCache;

    public UdpPackageEncoder() {
        super();
        mEncoderCache = new LruCache(5);
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, List out) {
        encodeUdpMessage(ctx, (MessageSession) msg, out);
    }

    protected void encodeUdpMessage(ChannelHandlerContext ctx, MessageSession udpPackageInfo, List out) {
        if (udpPackageInfo == null) {
            throw new NullPointerException("udpPackageInfo is null");
        }
        // A device counts as old when its protocol version is below 60; the version is looked up
        // by the session token on every call.
        boolean isOldVersion = AppContext.getDeviceManager().getDeviceInfo(udpPackageInfo.getToken()).getProtocolVersion() < 60;
        String key = udpPackageInfo.getIp() + ":" + udpPackageInfo.getPort();
        UdpMessageEncoder messageEncoder = (UdpMessageEncoder) mEncoderCache.get(key);
        // A cached encoder keeps the old-version flag it was created with; the value computed
        // above only matters when a new encoder is built.
        if (messageEncoder == null) {
            messageEncoder = new UdpMessageEncoder(udpPackageInfo.getIp(), udpPackageInfo.getPort(), isOldVersion);
            mEncoderCache.put(key, messageEncoder);
        }
        Logger.verbose("UdpEncoder", " send ip:" + udpPackageInfo.getIp() + " isOldVersion: " +
                isOldVersion + " Message: " + udpPackageInfo.getMessage().toString());
        // Encoded results are appended to out for the next outbound handler.
        messageEncoder.callEncode(ctx, udpPackageInfo.getMessage(), out);
    }
}
