/*
 * Sits last in the client pipeline and turns decoded protocol messages from the server into
 * event-bus actions, chosen by command type. channelRead takes the remote address from SystemUtil,
 * drops anything that is not a Message, and hands the rest to handleMessage. Types 1 and 19 go to
 * the screen-sync logic, type 4 goes to desktop mirroring or remote desktop as is2ServerMessage
 * decides, and every other type is ignored. When the channel goes inactive, a server-disconnect
 * action is posted, the same one HeartbeatHandler posts after repeated read idles.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network

import app.AppContext
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import com.renvivex.obvara.server.module.base.component.action.ToggleAction
import com.renvivex.obvara.server.module.base.util.SystemUtil
import action.EventBus
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class CommandHandler : ChannelInboundHandlerAdapter() {
    companion object {
        const val TAG = "ScreenGroupCommandHandler"
    }

    private fun handleMessage(ip: String, message: Message) {
        // Type 0 is skipped only for logging here, and the when below has no branch for it either,
        // so such messages are neither logged nor forwarded.
        if (message.commandType != 0.toByte()) {
            log.Logger.debug(TAG, "receiver ip:$ip, message:$message")
        }
        when(message.commandType) {
            1.toByte(),
            19.toByte() ->
                EventBus.getInstance().post(
                    CollectionAction(
                        "ScreenSyncLogic.action_command", ip, message
                    )
                )
            4.toByte() -> {
                // Type 4 splits by commandId. Ids below 100, other than 5 and 6, open the sender's
                // screen-group mirroring path and go to mirroring. All other ids go to the remote desktop receiver,
                // tagged with the sender address.
                if (is2ServerMessage(message)) {
                    AppContext.getMirroringHelper().addMirroringPath(ip, true)
                    EventBus.getInstance().post(InfoAction("DesktopMirroringLogic.action_command", ip, message))
                } else {
                    EventBus.getInstance().post(
                        ToggleAction("RemoteDesktopLogic.action_receive", message).also {
                            // The sender address goes in identifier, since this action is built
                            // from the message alone.
                            it.identifier = ip
                        }
                    )
                }
            }
        }
    }

    /**
     * True for ids below 100 except 5 and 6: id 3 gives true, id 5 false, id 120 false.
     */
    private fun is2ServerMessage(message: Message) = message.commandId < 100 &&
            message.commandId.toInt() != 5 &&
            message.commandId.toInt() != 6

    private fun onHandleMessage(ipAndPort: String, msg: Any) {
        if (msg !is Message) {
            return
        }
        handleMessage(ipAndPort, msg)
    }

    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        log.Logger.info(TAG, "channel Inactive===")
        EventBus.getInstance().post(
            CollectionAction("ScreenSyncLogic.action_server_disconnect")
        )
    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        // Forwards the message down the pipeline first, then handles it here, passing the address
        // string unchanged as ip.
        super.channelRead(ctx, msg)
        val ipAndPort = SystemUtil.getRemoteAddress(ctx.channel())
        onHandleMessage(ipAndPort, msg)
    }
}
