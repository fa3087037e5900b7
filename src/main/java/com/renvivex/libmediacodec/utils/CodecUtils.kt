/*
 * Looks up which decoders MediaCodecList offers and creates software decoders for VP8 and H.264 by
 * fixed codec name. The decoder list is read once, when the object is first used, and serves the
 * name checks, while isMediaCodecDecoderSupport queries the platform again on each call.
 */
package com.renvivex.libmediacodec.utils

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import log.Logger

@Suppress("MemberVisibilityCanBePrivate")
object CodecUtils {

    private const val TAG = "CodecUtils"

    /**
     * Holds every codec that is not an encoder; hasCodec searches it by exact name.
     */
    private val codecDecoderList = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.apply {
        Logger.d(TAG, "infos: $this")
    }.filter { !it.isEncoder }

    private const val H264_DECODER_C2 = "c2.android.avc.decoder"
    private const val H264_DECODER_GOOGLE = "OMX.google.h264.decoder"

    private const val VP8_DECODER_C2 = "c2.android.vp8.decoder"
    private const val VP8_DECODER_GOOGLE = "OMX.google.vp8.decoder"

    const val MIMETYPE_AUDIO_ALAC = "audio/alac"

    /**
     * Maps a sample rate in Hz to the AAC sampling frequency index, e.g. 44100 gives 4; a rate not
     * in the table gives null from the map.
     */
    private val sampleRateIndexMap = mapOf(
        96000 to 0,
        88200 to 1,
        64000 to 2,
        48000 to 3,
        44100 to 4,
        32000 to 5,
        24000 to 6,
        22050 to 7,
        16000 to 8,
        12000 to 9,
        11025 to 10,
        8000 to 11,
        0 to 15
    )
    fun getSampleRateIndexMap() = sampleRateIndexMap

    /**
     * 判断是否支持 MediaCodec 解码
     */
    fun isMediaCodecDecoderSupport(mimeType: String): Boolean {
        val allCodecInfo = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        allCodecInfo.forEach { info ->
            if (!info.isEncoder) {
                Logger.d(TAG, "info: ${info.supportedTypes.contentToString()}")
                // The MIME type must equal one of the decoder's types exactly, case included; the
                // first match returns true.
                if (contains(info.supportedTypes, mimeType)) {
                    return true
                }
            }
        }
        return false
    }

    private fun hasCodec(codecName: String): Boolean = codecDecoderList.any { it.name == codecName }

    private fun contains(arrays: Array<String>, data: String): Boolean {
        arrays.forEach {
            if (data == it) {
                return true
            }
        }
        return false
    }

    @SuppressLint("NewApi")
    fun createSoftwareCodec(mineType: String): MediaCodec {
        when(mineType) {
            MediaFormat.MIMETYPE_VIDEO_VP8 -> {
                // The c2 name is used only when listed; otherwise the OMX name is tried unchecked,
                // so createByCodecName fails if neither exists. Any MIME type other than VP8 or
                // AVC throws IllegalArgumentException.
                return if (hasCodec(VP8_DECODER_C2)) {
                    MediaCodec.createByCodecName(VP8_DECODER_C2)
                }else {
                    MediaCodec.createByCodecName(VP8_DECODER_GOOGLE)
                }
            }

            MediaFormat.MIMETYPE_VIDEO_AVC -> {
                return if (hasCodec(H264_DECODER_C2)) {
                    MediaCodec.createByCodecName(H264_DECODER_C2)
                }else {
                    MediaCodec.createByCodecName(H264_DECODER_GOOGLE)
                }
            }

            else -> {
                throw IllegalArgumentException("unknown mineType: $mineType")
            }
        }
    }

}
