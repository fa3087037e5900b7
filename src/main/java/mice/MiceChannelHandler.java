/*
 * Receives framed messages from the pipeline, logs connects and disconnects, and turns ready and
 * stop messages into listener calls that carry the sender's IP address. It parses each message
 * body with TlvParser and passes fields of the resulting SourceMessage to the listener. It also
 * frees every buffer it receives.
 */
package mice;

import log.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

import java.net.InetSocketAddress;

/**
 * Each buffer is one whole message, as MiceServer's frame decoder cuts it by its size: a 2-byte
 * size, a 1-byte version and a 1-byte type, then TLV fields. Type 1 reports a ready source and
 * type 2 a stop, while other types are only logged.
 */
class MiceChannelHandler extends ChannelInboundHandlerAdapter {
    private final MiceListener listener;

    MiceChannelHandler(MiceListener listener) {
        this.listener = listener;
    }

    /**
     * Assumes an IP socket, since the remote address is cast to InetSocketAddress.
     */
    private String remoteHost(Channel channel) {
        return ((InetSocketAddress) channel.remoteAddress()).getAddress().getHostAddress();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Channel channel = ctx.channel();
        String hostAddress = remoteHost(channel);
        Logger.info("MiceDecoder", "channelActive ip:" + hostAddress);
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Channel channel = ctx.channel();
        String hostAddress = remoteHost(channel);
        Logger.info("MiceDecoder", "channelInactive ip:" + hostAddress);
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        try {
            ByteBuf byteBuf = (ByteBuf) msg;
            // Size, version and type are used only for logging, but reading them moves the reader
            // index past the 4-byte header so TlvParser starts at the first field.
            short size = byteBuf.readShort();
            byte version = byteBuf.readByte();
            byte type = byteBuf.readByte();
            Logger.info("MiceDecoder", "channelRead size:" + size + " version:" + version + " type:" + type);
            SourceMessage message;
            if (type == 1) {
                message = TlvParser.parse(byteBuf);
                Logger.info("MiceDecoder", "source ready, message:" + message);
                // A null listener is allowed, and messages are then only logged.
                if (listener != null) {
                    listener.onSourceReady(
                            remoteHost(ctx.channel()),
                            message.rtspPort,
                            message.friendlyName,
                            message.sourceId
                    );
                }
            } else if (type == 2) {
                // A stop uses only the session code, so name and port defaults in the parsed
                // message are ignored.
                message = TlvParser.parse(byteBuf);
                Logger.info("MiceDecoder", "stop projection, message:" + message);
                if (listener != null) {
                    listener.onStop(
                            remoteHost(ctx.channel()),
                            message.sourceId
                    );
                }
            }
        } finally {
            // Runs in finally so the frame is freed even when parsing throws or the type is
            // ignored, because this handler consumes the message and passes nothing further down
            // the pipeline.
            ReferenceCountUtil.release(msg);
        }
    }
}
