/*
 * Replacement for the outside Opus wrapper com.theeasiestway:opus (not in Maven Central; a JNI
 * library): its encoder members, handed on to Concentus (io.github.jaredmdobson:concentus), a pure
 * Java Opus codec.
 */
package com.theeasiestway.opus;

import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

public class Opus {
    /** The largest packet Opus makes for one frame. */
    private static final int MAX_PACKET = 1275;

    private OpusEncoder encoder;
    private int channels;

    /** Returns 0 on success, else Opus's negative error code. */
    public int encoderInit(Constants.SampleRate sampleRate, Constants.Channels channels, Constants.Application application) {
        try {
            encoder = new OpusEncoder(sampleRate.v, channels.v, application.v);
            this.channels = channels.v;
            return 0;
        } catch (OpusException e) {
            encoder = null;
            return -1;
        }
    }

    /**
     * Encodes one frame of 16-bit little-endian interleaved PCM; null when the encoder is not
     * set up or the frame cannot be encoded.
     */
    public byte[] encode(byte[] pcm, Constants.FrameSize frameSize) {
        if (encoder == null || pcm == null || pcm.length < frameSize.v * channels * 2) {
            return null;
        }
        byte[] packet = new byte[MAX_PACKET];
        try {
            int length = encoder.encode(pcm, 0, frameSize.v, packet, 0, packet.length);
            byte[] out = new byte[length];
            System.arraycopy(packet, 0, out, 0, length);
            return out;
        } catch (OpusException e) {
            return null;
        }
    }

    public void encoderRelease() {
        encoder = null;
    }
}
