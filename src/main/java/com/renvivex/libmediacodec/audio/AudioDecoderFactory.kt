/*
 * Picks an audio decoder builder for a MIME type and returns it behind one common wrapper.
 * createDecoderBuilder uses the AsyncAudioDecoder builder only when CodecUtils reports MediaCodec
 * support for the type and the caller prefers MediaCodec. Otherwise it falls back to the
 * FFmpegAudioDecoder builder. The wrapper passes each setter to the wrapped
 * AbsAudioDecoder.Builder and returns itself for chaining, so both paths are configured the same
 * way and finished with build.
 */
package com.renvivex.libmediacodec.audio

import com.renvivex.libmediacodec.AbsAudioDecoder
import com.renvivex.libmediacodec.AsyncAudioDecoder
import com.renvivex.libmediacodec.utils.CodecUtils
import log.Logger

class AudioDecoderFactory {

    companion object {
        private const val TAG = "AudioDecoderFactory"

        /**
         * JvmOverloads also gives Java callers a two-argument form in which preferMediaCodec is
         * true.
         */
        @JvmStatic
        @JvmOverloads
        fun createDecoderBuilder(
            identifier: String, mineType: String, preferMediaCodec: Boolean = true
        ): Builder {
            val mediaCodecSupport = CodecUtils.isMediaCodecDecoderSupport(mineType)
            Logger.info(
                TAG, "createDecoderBuilder() mineType: $mineType" +
                        " preferMediaCodec: $preferMediaCodec" +
                        " isMediaCodecDecoderSupport: $mediaCodecSupport"
            )
            // Both conditions must hold; when preferMediaCodec is false, the FFmpeg builder is
            // returned even if MediaCodec supports the type.
            if (mediaCodecSupport && preferMediaCodec) {
                Logger.info(TAG, "MediaCodec support $mineType")
                return Builder(AsyncAudioDecoder.Builder(identifier, mineType))
            }

            Logger.info(TAG, "MediaCodec not support $mineType")
            return Builder(FFmpegAudioDecoder.Builder(identifier, mineType))
        }
    }

    // 包装AbsAudioDecoder.Builder
    class Builder(private val builder: AbsAudioDecoder.Builder) {
        fun aacProfile(aacProfile: Int) = apply {
            builder.aacProfile(aacProfile)
        }

        fun sampleRate(sampleRate: Int) = apply {
            builder.sampleRate(sampleRate)
        }

        /**
         * Forwards to the wrapped builder's bitRate setter under a different spelling.
         */
        fun bitrate(bitrate: Int) = apply {
            builder.bitRate(bitrate)
        }

        fun channelCount(channelCount: Int) = apply {
            builder.channelCount(channelCount)
        }

        fun bitDepth(bitDepth: Int) = apply {
            builder.bitDepth(bitDepth)
        }

        fun adtsEnable(adtsEnabled: Boolean) = apply {
            builder.adtsEnable(adtsEnabled)
        }

        fun framePerPacket(framePerPacket: Int) = apply {
            builder.framePerPacket(framePerPacket)
        }

        fun printDebugInfo(printDebugInfo: Boolean) = apply {
            builder.printDebugInfo(printDebugInfo)
        }

        fun dumpPcmFile(dumpPcmFile: Boolean) = apply {
            builder.dumpPcmFile(dumpPcmFile)
        }

        fun fileDir(fileDir: String) = apply {
            builder.fileDir(fileDir)
        }

        fun playOnDecoded(playOnDecoded: Boolean) = apply {
            builder.playOnDecoded(playOnDecoded)
        }

        fun useCacheQueue(useCacheQueue: Boolean) = apply {
            builder.useCacheQueue(useCacheQueue)
        }

        /**
         * Any setter not called here leaves the wrapped builder's own value untouched.
         */
        fun build(): AbsAudioDecoder = builder.build()
    }
}
