package com.renvivex.imsdk.upload.exception

/**
 * 非法异常
 */
class IllegalUploadContentException(message: String) : IllegalArgumentException(message)
