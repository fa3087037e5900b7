package app.rtsp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.util.CharsetUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Passes on each whole RTSP message as one UTF-8 String: its headers up to the empty line, then
 * Content-Length bytes of body. Bytes of a message not yet complete wait for the next read.
 */
class WholeStringDecoder extends ByteToMessageDecoder {
    private static final Pattern CONTENT_LENGTH = Pattern.compile("(?i)\r\nContent-Length: *(\\d+)");

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        String text = in.toString(in.readerIndex(), in.readableBytes(), CharsetUtil.ISO_8859_1);
        int headEnd = text.indexOf("\r\n\r\n");
        if (headEnd < 0) {
            return;
        }
        Matcher length = CONTENT_LENGTH.matcher(text.substring(0, headEnd + 2));
        int len = headEnd + 4 + (length.find() ? Integer.parseInt(length.group(1)) : 0);
        if (in.readableBytes() < len) {
            return;
        }
        byte[] dst = new byte[len];
        in.readBytes(dst);
        String msg = new String(dst, CharsetUtil.UTF_8);
        out.add(msg);
    }
}
