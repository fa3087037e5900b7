package app.connector;

import com.renvivex.obvara.server.module.network.BaseUdpServer;
import com.renvivex.obvara.server.module.network.codec.UdpPackageEncoder;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;
import io.netty.util.CharsetUtil;

import log.Logger;
import socket.ConnectableServer;
import socket.MessageSession;

/**
 * Reports the first datagram sender's host and port to the callback. Sessions are then written out
 * through the channel that last received a datagram.
 */
public class UdpConnector extends BaseUdpServer implements ConnectableServer {
    private boolean serverFound = false;
    private ItemCallback listener;
    private Channel channel2;

    @Override
    public boolean isOpened() {
        return opened;
    }

    @Override
    public void setCallback(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public void send(MessageSession session) {
        // Nothing is sent until at least one datagram has arrived, because channel2 is set only in
        // the read handler.
        if (channel2 != null) {
            Logger.info("UdpConnector", "proxy sendTouchInfo: success");
            channel2.writeAndFlush(session);
        }
    }

    @Override
    public void stop() {
        super.stop();
        listener = null;
        // Clearing the flag lets the next sender after a restart be reported again.
        serverFound = false;
        if (channel2 != null) {
            channel2.close();
        }
    }

    @Override
    protected void addHandler(Channel channel) {
        channel.pipeline().addLast(new UdpPackageEncoder())
                .addLast(new SimpleChannelInboundHandler<DatagramPacket>() {

                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket datagramPacket) {
                        onDatagram(ctx, datagramPacket);
                    }

                    protected void onDatagram(ChannelHandlerContext context, DatagramPacket datagramPacket) {
                        Logger.info("UdpConnector", "read msg: " + datagramPacket.copy().content().toString(CharsetUtil.UTF_8) + datagramPacket.toString());
                        // Every datagram overwrites channel2, so writes always go through the most
                        // recent receiving channel.
                        channel2 = context.channel();
                        // Report only the first sender to the callback
                        if (listener != null && !serverFound) {
                            listener.onRemoteAddress(datagramPacket.sender().getHostString(), datagramPacket.sender().getPort());
                            // The flag is set only when a listener is present. If the first
                            // datagram arrives with no listener, a later datagram is still
                            // reported once one is set.
                            serverFound = true;
                        }
                    }
                });
    }
}
