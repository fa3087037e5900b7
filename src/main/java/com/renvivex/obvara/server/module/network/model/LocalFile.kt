/*
 * One saved file as passed to onUploadSuccess: name, size, path and action code.
 */
package com.renvivex.obvara.server.module.network.model

data class LocalFile(
    val fileName: String,
    val fileSize: Long,
    val filePath: String,
    val action: Int
)
