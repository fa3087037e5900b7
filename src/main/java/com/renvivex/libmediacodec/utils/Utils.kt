/*
 * Maps the four short codec names to Android `MediaFormat` MIME types and turns a byte range into
 * lowercase hex text, two digits per byte, each followed by a space.
 */
package com.renvivex.libmediacodec.utils

import android.media.MediaFormat
import androidx.annotation.StringDef

object Utils {
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CodecName.CODEC_H264, CodecName.CODEC_VP8, CodecName.CODEC_OPUS, CodecName.CODEC_AAC)
    annotation class CodecName {
        companion object {
            const val CODEC_H264 = "h264"
            const val CODEC_VP8 = "vp8"
            const val CODEC_OPUS = "opus"
            const val CODEC_AAC = "aac"
        }
    }

    fun getMineTypeFromCodecName(@CodecName codecName: String): String = when (codecName) {
        CodecName.CODEC_H264 -> MediaFormat.MIMETYPE_VIDEO_AVC
        CodecName.CODEC_VP8 -> MediaFormat.MIMETYPE_VIDEO_VP8
        CodecName.CODEC_OPUS -> MediaFormat.MIMETYPE_AUDIO_OPUS
        CodecName.CODEC_AAC -> MediaFormat.MIMETYPE_AUDIO_AAC
        else -> ""
    }

    fun toHexString(bytes: ByteArray, offset: Int = 0, len: Int = bytes.size): String {
        // Clamps the end index to the array size, so an over-long range just stops early; for
        // example, size 4, offset 1 and len 10 cover indices 1 to 3.
        val max = if (len + offset >= bytes.size) {
            bytes.size
        } else {
            offset + len
        }
        val sb = StringBuilder(bytes.size * 2 + 2)
        for (index in offset until max) {
            // The infix calls evaluate left to right, so the high nibble is `(b and 0xF0) ushr 4`;
            // byte 0xAB yields 'a', then 'b', then a trailing space.
            sb.append(HEX[bytes[index].toInt() and 0xF0 ushr 4])
                .append(HEX[bytes[index].toInt() and 0x0F])
                .append(" ")
        }
        return sb.toString()
    }

    private val HEX = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
        'd', 'e', 'f'
    )
}
