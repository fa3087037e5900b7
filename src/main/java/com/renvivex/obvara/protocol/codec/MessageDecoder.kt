package com.renvivex.obvara.protocol.codec

import com.google.gson.Gson
import com.renvivex.obvara.protocol.GsonProvider
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.ProtocolConstant
import app.proto.ImageMeta
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageDecoder

class MessageDecoder : MessageToMessageDecoder<Any>() {
    private val gson: Gson = GsonProvider.provide()

    override fun decode(ctx: ChannelHandlerContext?, msg: Any?, out: MutableList<Any?>?) {
        if (msg is ImageMeta) {
            val meta = msg as ImageMeta
            // The height field carries the command id, and together with the command type it picks
            // the class the JSON body is parsed into.
            val clazz = ProtocolConstant.getClass(meta.commandType, meta.height)
            val obj = gson.fromJson(meta.path, clazz)
            val message = obj as Message
            message.commandId = meta.height.toByte()
            message.commandType = meta.commandType.toByte()
            message.sequence = meta.margin
            message.timestamp = meta.timestamp
            message.version = meta.type.toByte()
            out?.add(message)
        } else if (msg is Array<*>) {
            msg.forEach {
                out?.add(it)
            }
        }
    }
}
