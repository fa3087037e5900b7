package com.renvivex.obvara.protocol.codec;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Writes a CtcpPackage in the layout CtcpDecoder reads.
 */
public class CtcpEncoder extends MessageToByteEncoder<CtcpPackage> {
    @Override
    protected void encode(ChannelHandlerContext ctx, CtcpPackage msg, ByteBuf out) {
        out.writeByte((msg.getVersion() & 0x03) << 6 | (msg.isPadding() ? 0x20 : 0) | (msg.getFmt() & 0x1F));
        out.writeByte(msg.getPayloadType());
        out.writeByte(msg.getLength());
        out.writeInt(msg.getIndex());
        out.writeInt(msg.getPackageSize());
        out.writeInt(msg.getRenderTp());
        out.writeLong(msg.getSenderOC());
        out.writeInt(msg.getReceiverTP());
        out.writeInt(msg.getReceiverPC());
        out.writeLong(msg.getReceiverOC());
    }
}
