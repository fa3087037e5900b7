/*
 * Streams audio units to every connected client. Each accepted socket gets a pipeline made of a
 * 15-second writer-idle timer, a lifecycle handler and AudioEncoder. The lifecycle handler adds a
 * channel to channelMap when it becomes active and removes it when it goes inactive, so
 * sendMessage reaches only channels registered between those two events. Inbound data is ignored,
 * so connections are used only for sending.
 */
package com.renvivex.obvara.server.module.network

import com.renvivex.obvara.server.module.base.api.network.IByodAudioServer
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.network.codec.AudioEncoder
import com.renvivex.libmediacodec.model.AudioUnit
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.socket.SocketChannel
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import io.netty.handler.timeout.IdleStateHandler
import log.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ByodAudioServer : BaseServer(), IByodAudioServer {

    /**
     * Holds the live channels, keyed by remote address string, so a second connection from the
     * same address replaces the first entry. It is a concurrent map because entries change on
     * event-loop threads while sendMessage iterates over it.
     */
    private val channelMap = ConcurrentHashMap<String, Channel>()

    override fun isOpened(): Boolean {
        return mIsOpened
    }

    /**
     * Broadcasts one AudioUnit to every active channel. The same listener is attached to each
     * write, so it fires once per channel. With no clients, nothing is written and the listener
     * never fires.
     */
    override fun sendMessage(payLoadData: AudioUnit, listener: ChannelFutureListener?) {
        channelMap.forEach { entry ->
            if (entry.value.isActive) {
                write(entry.value, payLoadData, listener)
            }
        }
    }

    private fun addChanel(channel: Channel) {
        channelMap[SystemUtil.getRemoteAddress(channel)] = channel
    }

    private fun removeChannel(channel: Channel) {
        channelMap.remove(SystemUtil.getRemoteAddress(channel))
    }

    private fun write(
        channel: Channel,
        payLoadData: AudioUnit,
        listener: ChannelFutureListener?
    ) {
        // The write enters the pipeline at its tail, so the AudioUnit reaches AudioEncoder before
        // it reaches the socket.
        if (listener == null)
            channel.writeAndFlush(payLoadData)
        else
            channel.writeAndFlush(payLoadData).addListener(listener)
    }

    /**
     * A null channel is ignored. The idle handler must sit before the inbound handler so that its
     * IdleStateEvent reaches userEventTriggered.
     */
    override fun addHandler(channel: SocketChannel?) {
        if (channel == null) {
            return
        }
        // IdleStateHandler(0, 15, 0) sets no reader timeout and no all-idle timeout; it fires
        // WRITER_IDLE after 15 seconds without a write.
        channel.pipeline()
            .addLast(
                "idle",
                IdleStateHandler(0, 15, 0, TimeUnit.SECONDS)
            )
            .addLast(object : SimpleChannelInboundHandler<Any>() {
                override fun channelActive(ctx: ChannelHandlerContext) {
                    super.channelActive(ctx)
                    Logger.log("ByodFun", "channel active: ${SystemUtil.getRemoteAddress(ctx.channel())}")
                    addChanel(ctx.channel())
                }

                override fun channelInactive(ctx: ChannelHandlerContext) {
                    super.channelInactive(ctx)
                    Logger.log("ByodFun", "channel inactive: ${SystemUtil.getRemoteAddress(ctx.channel())}")
                    removeChannel(channel)
                }

                // Inbound messages are dropped, and SimpleChannelInboundHandler releases them
                // after this method returns.
                override fun channelRead0(ctx: ChannelHandlerContext?, msg: Any?) {

                }

                // Only logs writer idleness and does not close the connection; super passes the
                // event on to later handlers.
                override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
                    super.userEventTriggered(ctx, evt)
                    if (evt is IdleStateEvent) {
                        when (evt.state()) {
                            IdleState.WRITER_IDLE -> {
                                Logger.log("ByodFun", "byod server write to ${SystemUtil.getRemoteAddress(ctx?.channel())} idle")
                            }
                            else -> {
                            }
                        }
                    }
                }
            })
            .addLast(AudioEncoder())
    }

}
