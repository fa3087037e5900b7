package codec;

import com.evrebex.libcast.data.proto.CastChannel.CastMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Frames an outgoing cast message as the cast channel expects: its size as a 4-byte big-endian
 * length, then the protobuf bytes (the inverse of the TCP server's length-field decoder).
 */
public class MessageEncoder extends MessageToByteEncoder<CastMessage> {

    @Override
    protected void encode(ChannelHandlerContext ctx, CastMessage message, ByteBuf out) {
        byte[] body = message.toByteArray();
        out.writeInt(body.length);
        out.writeBytes(body);
    }
}
