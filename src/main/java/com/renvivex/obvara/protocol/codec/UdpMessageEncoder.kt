/*
 * Encodes each outgoing Message into one DatagramPacket sent to the fixed address given at
 * construction. The isOldVersion flag, also fixed at construction, picks the payload format. It is
 * either the bytes from SWSTProtocolSdk.frameToBuffer, or an ImageMeta built from the message's
 * header fields with the whole message serialized to JSON as its body.
 */
package com.renvivex.obvara.protocol.codec

import com.google.gson.Gson
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.SWSTProtocolSdk
import app.proto.ImageMeta
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.socket.DatagramPacket
import io.netty.handler.codec.MessageToMessageEncoder
import java.net.InetSocketAddress

class UdpMessageEncoder(targetIp: String, port: Int, private val isOldVersion: Boolean) :
    MessageToMessageEncoder<Message>() {
    private val mInetSocketAddress: InetSocketAddress = InetSocketAddress(targetIp, port)
    private val gson: Gson = Gson()

    override fun encode(ctx: ChannelHandlerContext?, msg: Message?, out: MutableList<Any>?) {
        if (msg != null && ctx != null && out != null) {
            // The buffer comes from the channel's allocator and is handed on inside the
            // DatagramPacket.
            val buf: ByteBuf = ctx.alloc().buffer()
            if (isOldVersion) {
                buf.writeBytes(SWSTProtocolSdk.frameToBuffer(msg))
            } else {
                buf.writeBytes(
                    ImageMeta.createBuilder()
                        .setCommandId(msg.commandId.toInt())
                        .setCommandType(msg.commandType.toInt())
                        .setSequence(msg.sequence)
                        .setVersion(msg.version.toInt())
                        .setBody(gson.toJson(msg))
                        .build()
                        .toByteArray()
                )
            }
            out.add(
                DatagramPacket(buf, mInetSocketAddress)
            )
        }
    }

    /**
     * Exposes the protected encode to callers outside the pipeline, with the same null checks, so
     * nothing is added when any argument is null.
     */
    fun callEncode(
        ctx: ChannelHandlerContext?,
        msg: Message?,
        out: MutableList<Any>?
    ) {
        encode(ctx, msg, out)
    }
}
