/*
 * Keeps the link to the server alive and notices when it goes silent, reacting to IdleStateEvents
 * raised by the IdleStateHandler placed just before it. A write idle sends a command message built
 * from zeros. A read idle sends the same message up to MAX_READ_IDLE_TIMES times and after that
 * posts a server-disconnect action. Any completed read resets the count, and SocketClient creates
 * a new instance for every channel, so the count belongs to one connection.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network

import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.util.SystemUtil
import action.EventBus
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

class HeartbeatHandler : ChannelInboundHandlerAdapter() {
    companion object {
        const val TAG = "HeartbeatHandler"

        /**
         * Milliseconds; SocketClient passes these to IdleStateHandler with TimeUnit.MILLISECONDS.
         */
        const val READER_IDLE_TIMEOUT = 10000L
        const val WRITER_IDLE_TIMEOUT = 5000L
        const val MAX_READ_IDLE_TIMES = 2
    }

    private var mCurrentReadIdleTime = 0

    override fun channelReadComplete(ctx: ChannelHandlerContext?) {
        super.channelReadComplete(ctx)
        mCurrentReadIdleTime = 0
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any?) {
        super.userEventTriggered(ctx, evt)

        if (evt is IdleStateEvent) {
            val channel: Channel = ctx.channel()
            when(evt.state()) {
                IdleState.READER_IDLE -> {
                    log.Logger.info(TAG, "Read idle, server maybe disconnect mCurrentReadIdleTime: $mCurrentReadIdleTime hash: ${hashCode()}")
                    // With a 10 s read timeout and no data, the count goes from 0 to 1 at 10 s and
                    // from 1 to 2 at 20 s, and the action is posted at 30 s. The count is not
                    // reset in this branch, so later read idles post the action again until a read
                    // arrives.
                    if (mCurrentReadIdleTime < MAX_READ_IDLE_TIMES) {
                        log.Logger.info(TAG, "send heart beat")
                        val message = SystemUtil.buildMessageWithCommand(
                            0, 0, 0
                        )
                        channel.writeAndFlush(message)
                        mCurrentReadIdleTime++
                    } else {
                        log.Logger.info(TAG, "truely disconnect")
                        EventBus.getInstance().post(
                            CollectionAction("ScreenSyncLogic.action_server_disconnect")
                        )
                    }
                }
                IdleState.WRITER_IDLE -> {
                    val message = SystemUtil.buildMessageWithCommand(
                        0, 0, 0
                    )
                    channel.writeAndFlush(message)
                }
                // SocketClient gives 0 as the all-idle time, which disables this event in
                // IdleStateHandler.
                IdleState.ALL_IDLE -> {
                    log.Logger.info(TAG, "All idle, channel timeout!")
                    channel.close()
                }
                else -> {

                }
            }
        }
    }


}
