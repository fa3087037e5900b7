/*
 * Hooks that a caller attaches through UploadParams to learn of one upload's start, progress,
 * failure, channel closure and saved files.
 */
package com.renvivex.obvara.server.module.network.http

import com.renvivex.obvara.server.module.network.model.LocalFile
import io.netty.channel.ChannelHandlerContext

interface UploadCallback {
    fun onUploadChannelInactive(ctx: io.netty.channel.ChannelHandlerContext)
    fun onUploadFail(ctx: ChannelHandlerContext, msg: String)
    fun onUploadProgress(progress: Int)
    fun onUploadStart(ctx: ChannelHandlerContext)
    fun onUploadSuccess(downloadDir: String, files: List<LocalFile>)
}
