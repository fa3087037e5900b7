/*
 * Callback contract for Netty channel events: connect, each read message, and disconnect.
 */
package com.renvivex.obvara.server.module.network.proxy

import io.netty.channel.ChannelHandlerContext

interface ILocalSocketCallback {

    fun onConnect(ctx: ChannelHandlerContext)

    fun onChannelRead(ctx: ChannelHandlerContext, msg: Any)

    fun onDisconnect(ctx: ChannelHandlerContext)
}
