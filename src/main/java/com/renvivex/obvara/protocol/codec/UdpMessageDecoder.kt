/*
 * Decodes each UDP datagram into UdpMessageWrapper objects that pair a message with the sender's
 * host string and port. The payload is first parsed as an ImageMeta. A type of 0 sends the raw
 * bytes through SWSTProtocolSdk.bufferToFrame, which can yield several messages. Any other type
 * has its path JSON mapped to the class ProtocolConstant.getUdpClass picks, with header fields
 * copied on after parsing.
 */
package com.renvivex.obvara.protocol.codec

import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import com.renvivex.obvara.protocol.ProtocolConstant
import com.renvivex.obvara.protocol.SWSTProtocolSdk
import com.renvivex.obvara.protocol.UdpMessageWrapper
import app.proto.ImageMeta
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.socket.DatagramPacket
import io.netty.handler.codec.MessageToMessageDecoder

class UdpMessageDecoder : MessageToMessageDecoder<DatagramPacket>() {
    private val gson = Gson()

    override fun decode(ctx: ChannelHandlerContext?, msg: DatagramPacket?, out: MutableList<Any>?) {
        if (ctx != null && msg != null && out != null) {
            val buf: ByteBuf? = msg.content()
            if (buf == null) return
            // The whole readable payload is copied out because either parse path may need the same
            // bytes.
            val bs = ByteArray(buf.readableBytes())
            buf.readBytes(bs)
            val meta: ImageMeta = try {
                ImageMeta.parseBytes(bs)
            } catch (e: InvalidProtocolBufferException) {
                // An unparsable payload is not dropped here: a default ImageMeta takes its place
                // and goes through the same type check.
                ImageMeta.createBuilder().build()
            }

            // Version 0 means the legacy frame format
            if (meta.type == 0) {
                // The channel's long id text is passed with the bytes, and a null result adds
                // nothing to out.
                val messages = SWSTProtocolSdk.bufferToFrame(ctx.channel().id().asLongText(), bs, true)
                messages?.forEach {
                    out.add(
                        UdpMessageWrapper(
                            message = it,
                            senderIp = msg.sender().hostString,
                            senderPort = msg.sender().port
                        )
                    )
                }
                return
            }

            // Any exception from the class lookup, JSON parsing or header copy turns into null,
            // and the datagram is then skipped without an error.
            val wrapper = try {
                val clazz = ProtocolConstant.getUdpClass(meta.commandType, meta.height)
                val message = gson.fromJson(meta.path, clazz)
                // Mapping: height becomes commandId, margin becomes sequence and type becomes
                // version, each narrowed to a byte where needed.
                message.commandId = meta.height.toByte()
                message.commandType = meta.commandType.toByte()
                message.timestamp = meta.timestamp
                message.sequence = meta.margin
                message.version = meta.type.toByte()
                UdpMessageWrapper(
                    message,
                    senderIp = msg.sender().hostString,
                    senderPort = msg.sender().port
                )
            } catch (e: Exception) {
                null
            } ?: return
            out.add(wrapper)
        }
    }
}
