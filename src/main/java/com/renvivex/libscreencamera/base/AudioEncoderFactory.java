/*
 * Picks an audio encoder builder for a MIME type and wraps it in a chainable configurator whose
 * build() produces the IAudioEncoder. createEncoder first asks CodecUtils2 whether a platform
 * encoder exists for the type. When one exists and the caller prefers it, a MediaCodecAudioEncoder
 * builder is used. Otherwise only "audio/opus" falls back to the software Opus builder, and every
 * other type is rejected. The wrapper forwards buffer size, channel count and sample rate to
 * whichever builder it holds, while MIME type and ADTS settings reach only the MediaCodec builder.
 */
package com.renvivex.libscreencamera.base;

import com.renvivex.libscreencamera.interfaces.IAudioEncoder;
import com.renvivex.libscreencamera.utils.CodecUtils2;
import com.renvivex.libscreencamera.utils.LogDispatcher;

public abstract class AudioEncoderFactory {
    /**
     * Example: "audio/opus" with preferMediaCodec false skips the MediaCodec branch even when it
     * is supported and returns the Opus wrapper, while "audio/mp4a-latm" with preferMediaCodec
     * false throws IllegalArgumentException, because Opus is the only type with a software path.
     */
    public static AudioEncoderWrapper createEncoder(String mimeType,
                                                           boolean preferMediaCodec,
                                                           IAudioEncoder.AudioEncoderListener listener) {
        LogDispatcher.log("AudioEncoderFactory", "create encoder for mimeType: " + mimeType
                + " preferMediaCodec: " + preferMediaCodec);
        boolean mediaCodecSupport = CodecUtils2.isEncoderSupported(mimeType);
        if (mediaCodecSupport && preferMediaCodec) {
            LogDispatcher.log("AudioEncoderFactory", "mediacodec support " + mimeType);
            return new AudioEncoderWrapper(new MediaCodecAudioEncoder.Builder(listener))
                    .setMimeType(mimeType);
        } else if ("audio/opus".equals(mimeType)){
            LogDispatcher.log("AudioEncoderFactory", "mediacodec not support: " + mimeType
                    + " create OpusSoftAudioEncoder");
            return new AudioEncoderWrapper(new OpusSoftAudioEncoder.Builder(listener))
                    .setMimeType(mimeType);
        } else {
            throw new IllegalArgumentException("unknown mimeType: " + mimeType);
        }
    }

    /**
     * Holds one builder for its whole lifetime; each setter changes that builder and returns this,
     * so calls chain before build().
     */
    public static class AudioEncoderWrapper {

        private BaseAudioEncoder.Builder builder;

        public AudioEncoderWrapper(BaseAudioEncoder.Builder builder) {
            this.builder = builder;
        }

        /**
         * Each call delegates to the same builder, so repeated calls build from the same
         * accumulated settings.
         */
        public IAudioEncoder build() {
            return builder.build();
        }

        public AudioEncoderWrapper setBufferSize(int bufferSize) {
            builder.setBufferSize(bufferSize);
            return this;
        }

        public AudioEncoderWrapper setChannelCount(int channelCount) {
            builder.setChannelCount(channelCount);
            return this;
        }

        /**
         * Does nothing unless the held builder is the MediaCodec one; createEncoder calls it on
         * both paths so that either wrapper looks the same to callers.
         */
        public AudioEncoderWrapper setMimeType(String mimeType) {
            if (builder instanceof MediaCodecAudioEncoder.Builder) {
                ((MediaCodecAudioEncoder.Builder) builder).setMimeType(mimeType);
            }
            return this;
        }

        public AudioEncoderWrapper setSampleRate(int sampleRate) {
            builder.setSampleRate(sampleRate);
            return this;
        }

        /**
         * Sets the ADTS header option on the MediaCodec builder. It is ignored for the Opus
         * builder.
         */
        public AudioEncoderWrapper setAddAdtsHeader(boolean addHeader) {
            if (builder instanceof MediaCodecAudioEncoder.Builder) {
                ((MediaCodecAudioEncoder.Builder) builder).setAddAdtsHeader(addHeader);
            }
            return this;
        }
    }
}
