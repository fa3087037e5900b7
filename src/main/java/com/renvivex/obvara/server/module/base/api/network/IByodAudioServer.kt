/*
 * Declares an audio server. It has start, stop, port and open-state queries, AudioUnit sends with
 * an optional Netty completion listener, and socket-address listeners.
 */
package com.renvivex.obvara.server.module.base.api.network

import com.renvivex.libmediacodec.model.AudioUnit
import io.netty.channel.ChannelFutureListener
import socket.CompletionListener

interface IByodAudioServer {

    fun start()

    fun stop()

    fun getPort(): Int

    fun sendMessage(payLoadData: AudioUnit, listener: ChannelFutureListener?)

    fun isOpened(): Boolean

    fun addSocketAddressListener(listener: CompletionListener?)

    fun removeSocketAddressListener(listener: CompletionListener?)

}
