/*
 * Forwards messages to Logger at each level, with an optional tag that defaults to VideoDecoder;
 * the message comes first, unlike Logger's tag-first order.
 */
package com.renvivex.libmediacodec.utils

import log.Logger

object LogUtils {
    private const val DEFAULT_TAG = "VideoDecoder"
    private const val DEBUG = true

    fun d(msg: String, tag: String = DEFAULT_TAG) {
        Logger.d(tag, msg)
    }

    fun e(msg: String, tag: String = DEFAULT_TAG) {
        Logger.e(tag, msg)
    }

    fun i(msg: String, tag: String = DEFAULT_TAG) {
        Logger.i(tag, msg)
    }

    fun v(msg: String, tag: String = DEFAULT_TAG) {
        Logger.v(tag, msg)
    }

    fun w(msg: String, tag: String = DEFAULT_TAG) {
        Logger.w(tag, msg)
    }
}
