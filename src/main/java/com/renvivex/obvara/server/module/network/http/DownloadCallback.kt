/*
 * Listener a download reports to. Start, progress, success, skip and inactive events carry the
 * FileInfo; failure gets the Netty context and a message.
 */
package com.renvivex.obvara.server.module.network.http

import com.renvivex.obvara.protocol.file.wildshare.FileInfo

import io.netty.channel.ChannelHandlerContext

interface DownloadCallback {
    fun onDownloadStart(fileInfo: FileInfo)
    fun onDownloadSuccess(fileInfo: FileInfo)
    fun onDownloadFail(ctx: ChannelHandlerContext, msg: String)
    fun onDownloadProgress(fileInfo: FileInfo, progress: Long)
    fun onDownloadSkip(fileInfo: FileInfo)
    fun onDownloadChannelInactive(ctx: ChannelHandlerContext, fileInfo: FileInfo)
}
