/*
 * Per-identifier token and key, plus a mutable file list and callback, kept in the server's shared
 * params map.
 */
package com.renvivex.obvara.server.module.network.http

import com.renvivex.obvara.protocol.file.wildshare.FileInfo

data class UploadParams constructor(
    val token: String,
    val paramsKey: String,
    val url: String? = null,
    var files: List<FileInfo> = emptyList(),
    var uploadCallback: UploadCallback? = null
)
