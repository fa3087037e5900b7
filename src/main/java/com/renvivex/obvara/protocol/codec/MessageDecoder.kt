/*
 * Turns inbound pipeline objects into protocol messages. An ImageMeta has its path text parsed as
 * JSON into the class ProtocolConstant picks from its commandType and height, and then gets its
 * header fields. An array is flattened, and any other object yields nothing.
 */
package com.renvivex.obvara.protocol.codec

import com.google.gson.Gson
import com.renvivex.obvara.protocol.GsonProvider
import com.renvivex.obvara.protocol.ProtocolConstant
import app.proto.ImageMeta
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageDecoder

class MessageDecoder : MessageToMessageDecoder<Any>() {
    private val gson: Gson = GsonProvider.provide()

    override fun decode(ctx: ChannelHandlerContext?, msg: Any?, out: MutableList<Any?>?) {
        if (msg is ImageMeta) {
            val clazz = ProtocolConstant.getClass(msg.commandType, msg.height)
            val message = gson.fromJson(msg.path, clazz)
            // These are assigned after parsing, so the ImageMeta header values win over any
            // same-named fields in the JSON body.
            message.commandId = msg.height.toByte()
            message.commandType = msg.commandType.toByte()
            message.sequence = msg.margin
            message.timestamp = msg.timestamp
            message.version = msg.type.toByte()
            out?.add(message)
        } else if (msg is Array<*>) {
            // Each element goes downstream as its own message.
            msg.forEach {
                out?.add(it)
            }
        }
    }
}
