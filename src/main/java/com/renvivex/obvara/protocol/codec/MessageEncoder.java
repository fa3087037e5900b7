/*
 * Netty message-to-message encoder that turns each Message into an ImageMeta protobuf object. It
 * copies the command id, type, timestamp, version and sequence into the header fields and puts the
 * Gson JSON of the whole message in the body. Unlike CommandEncoder, it neither stamps the time
 * nor adds a length prefix.
 */
package com.renvivex.obvara.protocol.codec;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.GsonProvider;
import com.renvivex.obvara.protocol.Message;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.List;

import app.proto.ImageMeta;

public class MessageEncoder extends MessageToMessageEncoder<Message> {
    private Gson mGson;

    public MessageEncoder() {
        mGson = GsonProvider.INSTANCE.provide();
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, List<Object> out) throws Exception {
        out.add(ImageMeta.createBuilder()
                .setCommandId(msg.getCommandId())
                .setCommandType(msg.getCommandType())
                .setTimestamp(msg.getTimestamp())
                .setVersion(msg.getVersion())
                .setSequence(msg.getSequence())
                .setBody(mGson.toJson(msg))
                .build());
    }
}
