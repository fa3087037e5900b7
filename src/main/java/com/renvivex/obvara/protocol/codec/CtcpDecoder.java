package com.renvivex.obvara.protocol.codec;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * Cuts CTCP packets by their one-byte length (the third byte, which counts the whole packet) and
 * reads them into CtcpPackage.
 */
public class CtcpDecoder extends LengthFieldBasedFrameDecoder {
    private static final int MAX_PACKAGE_LENGTH = 1024;

    public CtcpDecoder() {
        super(MAX_PACKAGE_LENGTH, 2, 1, -3, 0);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            return null;
        }
        try {
            CtcpPackage ctcpPackage = new CtcpPackage();
            int first = frame.readUnsignedByte();
            ctcpPackage.setVersion(first >> 6);
            ctcpPackage.setPadding((first & 0x20) != 0);
            ctcpPackage.setFmt(first & 0x1F);
            ctcpPackage.setPayloadType(frame.readUnsignedByte());
            ctcpPackage.setLength(frame.readUnsignedByte());
            ctcpPackage.setIndex(frame.readInt());
            ctcpPackage.setPackageSize(frame.readInt());
            ctcpPackage.setRenderTp(frame.readInt());
            ctcpPackage.setSenderOC(frame.readLong());
            ctcpPackage.setReceiverTP(frame.readInt());
            ctcpPackage.setReceiverPC(frame.readInt());
            ctcpPackage.setReceiverOC(frame.readLong());
            return ctcpPackage;
        } finally {
            frame.release();
        }
    }
}
