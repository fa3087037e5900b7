/*
 * Declares the video server. It sends a VideoFrame with an optional Netty listener, or raw bytes
 * with size and timestamp. It also offers forceFlush by optional ip-and-port, lifecycle calls and
 * socket-address listeners.
 */
package com.renvivex.obvara.server.module.base.api.network

import com.renvivex.libmediacodec.model.VideoFrame
import io.netty.channel.ChannelFutureListener
import socket.CompletionListener

interface IByodVideoServer {

    fun getPort(): Int

    fun start()

    fun isOpend(): Boolean

    fun sendMessage(payLoadData: VideoFrame, listener: ChannelFutureListener?)

    fun sendMessage(data: ByteArray, dataSize: Int, timeStamp: Long)

    fun forceFlush(ipAndPort:String?)

    fun stop()

    fun addSocketAddressListener(listener: CompletionListener?)

    fun removeSocketAddressListener(listener: CompletionListener?)
}
