/*
 * Picks the AirPlay video size, always at 30 fps. Listed board types get a fixed 1920x1080.
 * Otherwise the first installed AVC decoder of the requested software or hardware kind sets a 16:9
 * size, which falls back to the screen's dimensions if too tall. Without such a decoder, the
 * fallback depends on the current codec count and screen height.
 */
package com.renvivex.obvara.server.module.airplay

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import log.Logger

@Suppress("PrivatePropertyName")
object CodecInfo {

    private const val TAG = "CodecInfo"

    /**
     * Lists all codecs rather than only those for regular playback.
     */
    private val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)

    private const val ALLOW_MAX_CODEC_COUNT = 1

    @Suppress("SameParameterValue")
    private fun decoderListFor(mineType: String): List<MediaCodecInfo> {
        val codecList = mediaCodecList.codecInfos.asList()
        val validCodecs = ArrayList<MediaCodecInfo>()

        for (info in codecList) {
            if (!info.isEncoder && mineType in info.supportedTypes) {
                validCodecs += info
            }
        }

        return validCodecs
    }

    private fun isSoftwareDecoder(codecInfo: MediaCodecInfo): Boolean {
        return codecInfo.name.startsWith("c2.android", true) || codecInfo.name.startsWith(
            "OMX.google",
            true
        )
    }

    fun getFitVideoSizeForAirplay(isSoftware: Boolean, currentMaxCodecCount: Int): DecoderInfo {
        if (BoardTypeUtils.isHisiV551() || BoardTypeUtils.isHisiV510() || BoardTypeUtils.isMsd8386() || BoardTypeUtils.isMtk9679()) {
            return DecoderInfo(1920, 1080, 30.0)
        }

        if (BoardTypeUtils.isMtk9950() && isSoftware) {
            return DecoderInfo(1920, 1080, 30.0)
        }

        // Only the first matching decoder, in list order, is used below.
        val deciderList = this.decoderListFor(MediaFormat.MIMETYPE_VIDEO_AVC).filter {
            if (isSoftware) {
                isSoftwareDecoder(it)
            } else {
                !isSoftwareDecoder(it)
            }
        }
        Logger.log(TAG, "deciderList: $deciderList")
        if (deciderList.isNotEmpty()) {
            val avcDecoder = deciderList[0]
            val capabilities = avcDecoder.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
            val videoCapabilities = capabilities.videoCapabilities
            val supportedWidths = videoCapabilities.supportedWidths
            // This is two thirds of the decoder's largest supported width, rounded down to a
            // multiple of 16 and capped at 2560. For example, an upper bound of 4096 gives 2730,
            // then 2720, then 2560, and 1920 gives 1280.
            val codecMaxSupportFrame =
                ((supportedWidths.upper.toInt() / 3 * 2) / 16 * 16).coerceAtMost(2560)

            // With the limit of 1, the decoder-derived width applies only when the count is 0 or
            // below.
            val size = if (currentMaxCodecCount < ALLOW_MAX_CODEC_COUNT) {
                codecMaxSupportFrame
            } else {
                // 1080
                1920
            }

            // Integer math for 16:9, so 2560 gives 1440 and 1280 gives 720.
            val videoH = size / 16 * 9

            // If the frame is taller than the screen, the screen's own width and height are used,
            // whatever their ratio.
            val videoSize = if (videoH > SystemUtil.getScreenHeight()) {
                DecoderInfo(
                    SystemUtil.getScreenWidth(),
                    SystemUtil.getScreenHeight(),
                    30.0
                )
            } else {
                DecoderInfo(
                    size,
                    videoH,
                    30.0
                )
            }

            return videoSize
        } else {
            // 没有解码器
            return if (isSoftware) {
                DecoderInfo(1920, 1080, 30.0)
            } else {
                // 1440p is offered only with no codec counted and a screen taller than 1080
                // pixels.
                if (currentMaxCodecCount < ALLOW_MAX_CODEC_COUNT) {
                    if (SystemUtil.getScreenHeight() > 1080) {
                        DecoderInfo(2560, 1440, 30.0)
                    } else {
                        DecoderInfo(1920, 1080, 30.0)
                    }
                } else {
                    DecoderInfo(1920, 1080, 30.0)
                }
            }
        }
    }

}
