/*
 * Sends video to every connected client, either as VideoFrame objects or as raw bytes wrapped in
 * an 8-byte header. Each accepted socket gets a 15-second writer-idle timer and a lifecycle
 * handler that keeps channelMap in step with which channels are active, and both sendMessage
 * overloads broadcast to those channels. forceFlush targets one client by its remote-address key
 * and pushes that client's pending writes out on the channel's event loop. Inbound data is
 * ignored.
 */
package com.renvivex.obvara.server.module.network

import com.renvivex.obvara.server.module.base.api.network.IByodVideoServer
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.libmediacodec.model.VideoFrame
import io.netty.buffer.UnpooledByteBufAllocator
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.AbstractNioChannel
import io.netty.channel.socket.SocketChannel
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import io.netty.handler.timeout.IdleStateHandler
import log.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ByodVideoServer : BaseServer(), IByodVideoServer {

    /**
     * Holds the active channels, keyed by remote address string; forceFlush expects the same key.
     */
    private val channelMap = ConcurrentHashMap<String, Channel>()

    override fun isOpend(): Boolean {
        return mIsOpened
    }


    /**
     * Broadcasts to every active channel, and the listener fires once for each channel's write.
     */
    override fun sendMessage(payLoadData: VideoFrame, listener: ChannelFutureListener?) {
        channelMap.forEach { entry ->
            if (entry.value.isActive) {
                write(entry.value, payLoadData, listener)
            }
        }
    }

    /**
     * Builds a separate buffer for each channel, because Netty takes ownership of a written buffer
     * and releases it after the write. Both header ints are big-endian: first dataSize, then the
     * low 32 bits of timeStamp, followed by the first dataSize bytes of data. For example,
     * dataSize 1000 gives a 1008-byte buffer. If dataSize exceeds data.size, writeBytes throws.
     */
    override fun sendMessage(data: ByteArray, dataSize: Int, timeStamp: Long) {
        channelMap.forEach { entry ->
            if (entry.value.isActive) {
                val buffer = UnpooledByteBufAllocator.DEFAULT.buffer(dataSize + 8)
                // 帧头: 数据长度 + 时间戳
                buffer.writeInt(dataSize)
                    .writeInt(timeStamp.toInt())
                    .writeBytes(data, 0, dataSize)
                entry.value.writeAndFlush(buffer)
            }
        }
    }

    private fun addChanel(channel: Channel) {
        channelMap[SystemUtil.getRemoteAddress(channel)] = channel
    }

    private fun removeChannel(channel: Channel) {
        channelMap.remove(SystemUtil.getRemoteAddress(channel))
    }

    /**
     * Attaches the listener only when one is given.
     */
    private fun write(channel: Channel, payLoadData: Any, listener: ChannelFutureListener?) {
        if (listener == null)
            channel.writeAndFlush(payLoadData)
        else
            channel.writeAndFlush(payLoadData).addListener(listener)
    }

    /**
     * Same layout as the audio pipeline but with no encoder. The idle handler comes first so that
     * its writer-idle events reach the lifecycle handler.
     */
    override fun addHandler(channel: SocketChannel?) {
        if (channel == null) {
            return
        }
        channel.pipeline()
            .addLast(
                "idle",
                IdleStateHandler(0, 15, 0, TimeUnit.SECONDS)
            )
            .addLast(object : SimpleChannelInboundHandler<Any>() {
                override fun channelActive(ctx: ChannelHandlerContext) {
                    super.channelActive(ctx)
                    Logger.log(
                        "ByodFun",
                        "channel active: ${SystemUtil.getRemoteAddress(ctx.channel())}"
                    )
                    addChanel(ctx.channel())
                }

                override fun channelInactive(ctx: ChannelHandlerContext) {
                    super.channelInactive(ctx)
                    Logger.log(
                        "ByodFun",
                        "channel inactive: ${SystemUtil.getRemoteAddress(ctx.channel())}"
                    )
                    removeChannel(channel)
                }

                // Inbound messages are discarded and released.
                override fun channelRead0(ctx: ChannelHandlerContext?, msg: Any?) {

                }

                // Logs writer idleness only; the channel stays open.
                override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
                    super.userEventTriggered(ctx, evt)
                    if (evt is IdleStateEvent) {
                        when (evt.state()) {
                            IdleState.WRITER_IDLE -> {
                                Logger.log(
                                    "ByodFun",
                                    "byod server write to ${SystemUtil.getRemoteAddress(ctx?.channel())} idle"
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            })

    }

    /**
     * The key must be the exact string SystemUtil.getRemoteAddress returned when the channel
     * became active. An unknown key or an inactive channel makes the method return silently.
     */
    override fun forceFlush(ipAndPort: String?) {
        val channel = channelMap[ipAndPort] ?: return
        if (!channel.isActive) {
            return
        }
        // Unsafe operations belong on the channel's I/O thread, so NioUnsafe.forceFlush is queued
        // on the event loop with zero delay instead of running on the caller's thread. Non-NIO
        // transports only log an error.
        val unsafe = channel.unsafe()
        if (unsafe is AbstractNioChannel.NioUnsafe) {
            Logger.log("ByodFun", "unsafe instanceof AbstractNioChannel.NioUnsafe")
            channel.eventLoop().schedule({
                (channel.unsafe() as AbstractNioChannel.NioUnsafe).forceFlush()
            }, 0,  TimeUnit.MILLISECONDS)
        } else {
            Logger.e("ByodFun", "Not AbstractNioChannel.NioUnsafe instance ")
        }
    }
}
