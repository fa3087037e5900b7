package app.rtsp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.util.CharsetUtil;

import java.util.List;

/**
 * Passes on each read's readable bytes as one UTF-8 String, without framing by message length.
 */
class WholeStringDecoder extends ByteToMessageDecoder {
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        int len = in.readableBytes();
        byte[] dst = new byte[len];
        in.readBytes(dst);
        String msg = new String(dst, CharsetUtil.UTF_8);
        out.add(msg);
    }
}
