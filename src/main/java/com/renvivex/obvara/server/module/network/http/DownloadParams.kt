/*
 * Bundles one download request: an identifier, the target FileInfo and an optional callback
 * settable later.
 */
package com.renvivex.obvara.server.module.network.http

import com.renvivex.obvara.protocol.file.wildshare.FileInfo

data class DownloadParams(
    /**
     * 文件标识
     */
    val identifier: String,
    /**
     * 要下载到本地的文件
     */
    val fileInfo: FileInfo,

    /**
     * 下载回调
     */
    var downloadCallback: DownloadCallback? = null
)
