/*
 * Records the sender of the first datagram on a UDP channel and reports its host and port once to
 * the launcher.
 */
package com.renvivex.obvara.server.module.network.codec;

import android.text.TextUtils;

import socket.MirrorChannel;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

public class UdpRemoteIpHandler extends SimpleChannelInboundHandler {

    private String mHost;
    private final MirrorChannel.SettingsLauncher mLauncher;

    public UdpRemoteIpHandler(MirrorChannel.SettingsLauncher launcher) {
        mLauncher = launcher;
    }


    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        handleDatagram(ctx, (DatagramPacket) msg);
    }

    protected void handleDatagram(ChannelHandlerContext ctx, DatagramPacket msg) {
        if (TextUtils.isEmpty(mHost)) {
            // Once mHost is set, later datagrams are ignored whoever sends them. The port is
            // reported but not stored.
            mHost = msg.sender().getHostString();
            if (mLauncher != null) {
                mLauncher.onRemoteAddress(mHost, msg.sender().getPort());
            }
        }
    }
}
