/*
 * Netty outbound encoder that writes a Message in the format recorded for its peer address. Peers
 * marked old-format receive the bytes from SWSTProtocolSdk.frameToBuffer. All other peers receive
 * an ImageMeta protobuf whose header fields are copied from the message and whose body is the
 * message's Gson JSON, preceded by its varint32 length.
 */
package com.renvivex.obvara.protocol.codec;

import android.util.Log;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.GsonProvider;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.SWSTProtocolSdk;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import app.proto.ImageMeta;

public class CommandEncoder extends MessageToByteEncoder<Message> {
    private Gson mGson;
    private InnerProtobufVarint32LengthFieldPrepender mProtobufVarint32LengthFieldPrepender;
    private static final String TAG = "CommandEncoder";


    /**
     * Re-declares encode as public so that the outer encoder can call it directly.
     */
    class InnerProtobufVarint32LengthFieldPrepender extends ProtobufVarint32LengthFieldPrepender {
        @Override
        public void encode(ChannelHandlerContext ctx, ByteBuf msg, ByteBuf out) throws Exception {
            super.encode(ctx, msg, out);
        }
    }

    public CommandEncoder() {
        mGson = GsonProvider.INSTANCE.provide();
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, ByteBuf out) throws Exception {
        if (msg == null) {
            Log.e(TAG, "encode package is null");
            throw new NullPointerException("package is null");
        }
        Boolean oldVersion = ProtocolClientKeeper.INSTANCE.getRecord(CodecUtils.getChannelIPAndPort(ctx.channel()));
        // Every outgoing message is stamped with the current time before either format is built,
        // so the protobuf header timestamp is the send time.
        msg.setTimestamp(System.currentTimeMillis());
        // Messages whose command type and command id are both 0 are sent without a log line.
        if (msg.getCommandType() != 0 || msg.getCommandId() != 0) {
            Log.d(TAG, "send message: " + msg + " isOldVersion: " + oldVersion);
        }

        if (oldVersion != null && oldVersion) {
            msg.setTimestamp(System.currentTimeMillis());
            out.writeBytes(SWSTProtocolSdk.frameToBuffer(msg));
        } else {
            ImageMeta frame = ImageMeta.createBuilder()
                    .setCommandId(msg.getCommandId())
                    .setCommandType(msg.getCommandType())
                    .setTimestamp(msg.getTimestamp())
                    .setVersion(msg.getVersion())
                    .setSequence(msg.getSequence())
                    .setBody(mGson.toJson(msg))
                    .build();
            ByteBuf dbuf = Unpooled.wrappedBuffer(frame.toByteArray());
            if (mProtobufVarint32LengthFieldPrepender == null) {
                mProtobufVarint32LengthFieldPrepender = new InnerProtobufVarint32LengthFieldPrepender();
            }
            // Writes the varint length and then the protobuf bytes; for example, a 300-byte frame
            // gets the 2-byte prefix 0xAC 0x02.
            mProtobufVarint32LengthFieldPrepender.encode(ctx, dbuf, out);
        }
    }
}
