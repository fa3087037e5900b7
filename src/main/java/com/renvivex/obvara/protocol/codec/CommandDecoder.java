/*
 * Netty inbound decoder that frames a TCP byte stream in one of two wire formats, chosen per peer
 * address through ProtocolClientKeeper. Unless the peer is recorded as old-format, each frame is
 * read as a varint32 length prefix followed by an ImageMeta protobuf. A decoded type of 0 records
 * the peer as old-format and re-reads the same bytes with a 4-byte length-field decoder, whose raw
 * frames go to SWSTProtocolSdk.bufferToFrame; any other type records the peer as new-format. Both
 * inner decoders are created on first use, and closing an old-format channel removes its record
 * and releases its SDK session.
 */
package com.renvivex.obvara.protocol.codec;

import android.util.Log;

import com.renvivex.obvara.protocol.SWSTProtocolSdk;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufDecoder;

import java.util.List;

import app.proto.ImageMeta;

public class CommandDecoder extends ByteToMessageDecoder {
    private InnerProtocolHandler mInnerProtocolHandler;
    private InnerLengthBaseDecoder mInnerLengthBaseDecoder;
    private static final String TAG = "CommandDecoder";
    public static final int MAX_FRAME_LENGTH = 65536;
    public static final int LENGTH_FIELD_OFFSET = 0;
    public static final int LENGTH_FIELD_LENGTH = 4;
    /**
     * The whole frame, header included, is kept because no bytes are stripped: a length field of
     * 10 gives a frame of 4 + 7 + 10 = 21 bytes.
     */
    public static final int LENGTH_ADJUSTMENT = 7;

    private class InnerProtocolHandler extends ProtobufDecoder {
        public InnerProtocolHandler() {
            super(ImageMeta.getDefault());
        }

        /**
         * The slice passed in was retained by the caller, so it is released here even when
         * protobuf parsing throws.
         */
        public void innerDecode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
            try {
                super.decode(ctx, msg, out);
            } finally {
                msg.release();
            }
        }
    }

    private class InnerLengthBaseDecoder extends LengthFieldBasedFrameDecoder {

        public InnerLengthBaseDecoder() {
            super(MAX_FRAME_LENGTH, LENGTH_FIELD_OFFSET, LENGTH_FIELD_LENGTH, LENGTH_ADJUSTMENT, 0, false);
        }

        /**
         * Emits nothing while less than a whole frame is buffered; otherwise it copies the frame
         * into a byte array, releases the frame buffer and emits the SDK frame keyed by "tcp" plus
         * the channel's long id.
         */
        public void innerDecode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
            if (in == null) {
                Log.e(TAG, "decode ByteBuf is null");
                return;
            }
            ByteBuf internalByteBuf = (ByteBuf) super.decode(ctx, in);
            if (internalByteBuf != null) {
                byte[] array = new byte[internalByteBuf.readableBytes()];
                internalByteBuf.readBytes(array);
                internalByteBuf.release();
                out.add(SWSTProtocolSdk.bufferToFrame("tcp" + ctx.channel().id().asLongText(), array));
            }
        }
    }

    private void decoderOldVersion(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        if(mInnerLengthBaseDecoder == null){
            mInnerLengthBaseDecoder = new InnerLengthBaseDecoder();
        }
        mInnerLengthBaseDecoder.innerDecode(ctx, in, out);
    }
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Boolean oldVersion = ProtocolClientKeeper.INSTANCE.getRecord(CodecUtils.getChannelIPAndPort(ctx.channel()));
        if (oldVersion != null && oldVersion) {
            Log.d(TAG, "old version client disconnect, remove record and release sdk");
            ProtocolClientKeeper.INSTANCE.removeRecord(CodecUtils.getChannelIPAndPort(ctx.channel()));
            SWSTProtocolSdk.release("tcp" + ctx.channel().id().asLongText());
        }
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        Boolean oldVersion = ProtocolClientKeeper.INSTANCE.getRecord(CodecUtils.getChannelIPAndPort(ctx.channel()));
        if (oldVersion != null && oldVersion) {
            decoderOldVersion(ctx, in, out);
        } else {
            in.markReaderIndex();
            int preIndex = in.readerIndex();
            int length = CodecUtils.readRawVarint32(in);
            // An unmoved reader index is taken to mean the length prefix is not yet complete, so
            // it returns and waits for more bytes.
            if (preIndex == in.readerIndex()) {
                return;
            }
            if (length < 0) {
                throw new CorruptedFrameException("negative length: " + length);
            }
            // The payload has not fully arrived, so the reader rewinds to the mark and the prefix
            // is read again next time; for example, a prefix of 200 with 150 readable bytes
            // rewinds.
            if (in.readableBytes() < length) {
                in.resetReaderIndex();
                return;
            } else {
                if (mInnerProtocolHandler == null) {
                    mInnerProtocolHandler = new InnerProtocolHandler();
                }
                mInnerProtocolHandler.innerDecode(ctx, in.readRetainedSlice(length), out);
                // a type of 0 means the peer speaks the old frame format; re-read the data that way
                if (out.size() > 0 && out.get(0) instanceof ImageMeta) {
                    int type = ((ImageMeta) out.get(0)).getType();
                    if (type == 0) {
                        // Rewinding to the mark puts the varint prefix back, so the length-field
                        // decoder parses from the frame start; the old-format record is stored
                        // only after this first decode.
                        in.resetReaderIndex();
                        out.clear();
                        decoderOldVersion(ctx, in, out);
                        ProtocolClientKeeper.INSTANCE.putRecord(CodecUtils.getChannelIPAndPort(ctx.channel()), true);
                    } else {
                        ProtocolClientKeeper.INSTANCE.putRecord(CodecUtils.getChannelIPAndPort(ctx.channel()), false);
                    }
                }
            }
        }
    }
}
