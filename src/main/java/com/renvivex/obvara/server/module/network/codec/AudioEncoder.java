/*
 * Serializes outbound audio units into a byte stream. Each unit becomes a 4-byte length, a 4-byte
 * timestamp and then its payload bytes, and afterwards the unit is handed back to the shared audio
 * pool.
 */
package com.renvivex.obvara.server.module.network.codec;

import log.Logger;
import com.renvivex.libmediacodec.model.AudioUnit;
import com.renvivex.libmediacodec.model.AudioUnitDataPool;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class AudioEncoder extends MessageToByteEncoder {

    private final static String TAG = "a";

    private AudioUnitDataPool mAudioUnitDataPool;

    public AudioEncoder() {
        // Passing false tells MessageToByteEncoder to allocate a heap output buffer rather than a
        // direct one.
        super(false);
        mAudioUnitDataPool = AudioUnitDataPool.INSTANCE;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) {
        writeAudioUnit(ctx, (AudioUnit) msg, out);
    }

    protected void writeAudioUnit(ChannelHandlerContext ctx, AudioUnit au, ByteBuf out) {

        if (au == null) {
            Logger.error(TAG, "encode package is null");
            throw new NullPointerException("package is null");
        }

        int length = au.getLength();

        // Both header ints are written big-endian and the timestamp is cast to int, so a 320-byte
        // unit produces 4 + 4 + 320 = 328 bytes on the wire.
        out.writeInt(length);
        out.writeInt((int) au.getTimeStamp());
        out.writeBytes(au.getData(), 0, au.getLength());

        // Recycling happens only after writeBytes has copied the data into out.
        mAudioUnitDataPool.recycle(au);
    }
}
