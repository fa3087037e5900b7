/*
 * Accepts one multipart/form-data upload per HTTP request and saves the part named "file" in the
 * img folder under SystemUtil.getFileDir(). It answers with an empty 200, 400 or 500 response and
 * then closes the connection. The body arrives already aggregated, and the post decoder holds the
 * upload in memory until destroy() frees it.
 */
package com.renvivex.obvara.server.module.screensync.main.network

import com.renvivex.obvara.server.module.base.util.SystemUtil
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory
import io.netty.handler.codec.http.multipart.FileUpload
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder
import java.io.File

class ImageHandler : SimpleChannelInboundHandler<FullHttpRequest>() {
    override fun channelRead0(ctx: ChannelHandlerContext, request: FullHttpRequest) {
        val contentType = request.headers().get(HttpHeaderNames.CONTENT_TYPE)
        val contentLength = request.headers().get(HttpHeaderNames.CONTENT_LENGTH)
        val fileLength = Integer.parseInt(contentLength)
        // Content-Type 后面可以带 boundary 参数
        if (contentType?.startsWith("multipart/form-data") != true || fileLength == 0) {
            sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
            return
        }

        // HTTP Post解码请求，DefaultHttpDataFactory(false)不使用磁盘缓存
        val decoder = HttpPostRequestDecoder(DefaultHttpDataFactory(false), request)
        // 从解码器中获取文件
        val data = decoder.getBodyHttpData("file")
        val fileUpload = data as? FileUpload
        if (fileUpload == null) {
            // Once the decoder exists it is destroyed on every path, here and in the finally block
            // below.
            decoder.destroy()
            sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
            return
        }
        try {
            // 将上传的文件移动到 img 目录，只取文件名部分
            val imageFile = File(SystemUtil.getFileDir() + File.separator + "img" + File.separator + File(fileUpload.filename).name)
            imageFile.parentFile?.mkdirs()
            // renameTo writes the in-memory upload to the target file, and a false result becomes
            // a 500.
            if (fileUpload.renameTo(imageFile)) {
                sendSuccessResponse(ctx)
            } else {
                sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR)
            }
        } catch (e: Exception) {
            sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR)
        } finally {
            decoder.destroy()
        }
    }

    /**
     * Both responses have no body and close the channel once written, so each connection serves a
     * single request.
     */
    private fun sendErrorResponse(ctx: ChannelHandlerContext, status: HttpResponseStatus) {
        val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status)
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE)
    }

    private fun sendSuccessResponse(ctx: ChannelHandlerContext) {
        val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK)
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE)
    }
}
