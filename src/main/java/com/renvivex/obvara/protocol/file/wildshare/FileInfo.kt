package com.renvivex.obvara.protocol.file.wildshare

import java.io.Serializable

/**
 * One file of a share. fileUrl is the local path, or the download URL once the file server
 * publishes it; action 2 (a zip of several files) is received into the temp dir.
 */
data class FileInfo(
    val fileName: String,
    val fileSize: Long,
    val mimeType: String,
    var md5sum: String,
    var fileUrl: String? = null,
    val action: Int = 1
) : Serializable
