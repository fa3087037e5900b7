/*
 * Callbacks for a MediaCodec-based decoder: it fills the input buffer at an index with a payload
 * and handles the output buffer at an index.
 */
package com.renvivex.libmediacodec.helper

import android.media.MediaCodec

import com.renvivex.libmediacodec.model.AbsPayload

interface IMediaCodecDecoderOp<P: AbsPayload> : IDecoderOp {
    fun onInputBufferAvailable(index: Int, payload: P)
    fun onOutputBuffer(info: MediaCodec.BufferInfo, codec: MediaCodec, index: Int)
}
