/*
 * Replacement for the outside Opus wrapper com.theeasiestway:opus (not in Maven Central): the
 * value types its encoder takes. The encoding itself is handed on to Concentus (Opus.java).
 */
package com.theeasiestway.opus;

public final class Constants {
    private Constants() {
    }

    public static final class SampleRate {
        public final int v;

        private SampleRate(int v) {
            this.v = v;
        }

        /** Opus encodes at 8, 12, 16, 24 or 48 kHz. */
        public static SampleRate fromInt(int rate) {
            switch (rate) {
                case 8000:
                case 12000:
                case 16000:
                case 24000:
                case 48000:
                    return new SampleRate(rate);
                default:
                    throw new IllegalArgumentException("Unsupported sample rate: " + rate);
            }
        }
    }

    public static final class Channels {
        public final int v;

        private Channels(int v) {
            this.v = v;
        }

        public static Channels fromInt(int count) {
            if (count != 1 && count != 2) {
                throw new IllegalArgumentException("Unsupported channel count: " + count);
            }
            return new Channels(count);
        }
    }

    /** Samples per channel in one frame. */
    public static final class FrameSize {
        public final int v;

        private FrameSize(int v) {
            this.v = v;
        }

        public static FrameSize _120() {
            return new FrameSize(120);
        }

        public static FrameSize _160() {
            return new FrameSize(160);
        }

        public static FrameSize _240() {
            return new FrameSize(240);
        }

        public static FrameSize _480() {
            return new FrameSize(480);
        }

        public static FrameSize fromValue(int samples) {
            return new FrameSize(samples);
        }
    }

    public static final class Application {
        final io.github.jaredmdobson.concentus.OpusApplication v;

        private Application(io.github.jaredmdobson.concentus.OpusApplication v) {
            this.v = v;
        }

        public static Application audio() {
            return new Application(io.github.jaredmdobson.concentus.OpusApplication.OPUS_APPLICATION_AUDIO);
        }
    }
}
