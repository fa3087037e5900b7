package app.connector;

import com.renvivex.obvara.server.module.network.BaseUdpServer;
import com.renvivex.obvara.server.module.network.codec.UdpRemoteIpHandler;

import io.netty.channel.Channel;

import socket.MirrorChannel;

/**
 * Builds on BaseUdpServer. Its pipeline holds only a UdpRemoteIpHandler built with null.
 */
public class TcpConnector extends BaseUdpServer implements MirrorChannel {
    @Override
    protected void addHandler(Channel channel) {
        channel.pipeline().addLast(new UdpRemoteIpHandler(null));
    }
}
