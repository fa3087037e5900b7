/*
 * Receives one payload per call, which FFmpegDecoderProxy invokes from its scheduling thread.
 */
package com.renvivex.libmediacodec.helper

import com.renvivex.libmediacodec.model.AbsPayload

interface IFFmpegDecoderOp<P: AbsPayload> : IDecoderOp {
    fun decode(payload: P)
}
