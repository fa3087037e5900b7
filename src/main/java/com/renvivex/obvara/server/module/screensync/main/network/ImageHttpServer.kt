/*
 * Runs an HTTP server whose pipeline decodes requests, aggregates each one into a full request of
 * at most 64 MiB (67,108,864 bytes) and hands it to ImageHandler.
 */
package com.renvivex.obvara.server.module.screensync.main.network

import com.renvivex.obvara.server.module.network.BaseServer
import io.netty.channel.socket.SocketChannel
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpServerCodec

/**
 * 图片Http服务器
 */
class ImageHttpServer : BaseServer() {

    override fun addHandler(channel: SocketChannel) {
        channel.pipeline().addLast(HttpServerCodec())
            .addLast(HttpObjectAggregator(64 * 1024 * 1024))
            .addLast(ImageHandler())
    }
}
