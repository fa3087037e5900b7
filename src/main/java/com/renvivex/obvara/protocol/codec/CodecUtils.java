package com.renvivex.obvara.protocol.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.handler.codec.CorruptedFrameException;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public final class CodecUtils {
    private CodecUtils() {
    }

    /**
     * Reads a protobuf varint32. When the buffer ends inside the varint, the reader index is put
     * back and 0 is returned, so the caller sees that nothing was read.
     */
    public static int readRawVarint32(ByteBuf buffer) {
        int start = buffer.readerIndex();
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            if (!buffer.isReadable()) {
                buffer.readerIndex(start);
                return 0;
            }
            byte b = buffer.readByte();
            result |= (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new CorruptedFrameException("malformed varint32");
    }

    /** The remote "ip:port" of a channel, the key of its record in ProtocolClientKeeper. */
    public static String getChannelIPAndPort(Channel channel) {
        SocketAddress address = channel.remoteAddress();
        if (address instanceof InetSocketAddress) {
            InetSocketAddress inet = (InetSocketAddress) address;
            return inet.getAddress().getHostAddress() + ":" + inet.getPort();
        }
        return String.valueOf(address);
    }
}
