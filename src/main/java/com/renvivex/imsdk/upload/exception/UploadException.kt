package com.renvivex.imsdk.upload.exception

/**
 * 上传异常，处理异常
 */
class UploadException(
    val code: Int,
    message: String
) : RuntimeException(message)
