/*
 * Holds the format of an incoming audio stream: codec type, channel count, sample rate, frame size
 * and bits per sample. Only getters are declared, and no constructor or setter here assigns the
 * fields.
 */
package com.evrebex.tv.airplay;

public class AirtunesDataFormat {
    /**
     * Codes compared against getType.
     */
    public static final int TYPE_AAC_ELD = 0;
    public static final int TYPE_AAC_LC = 1;
    public static final int TYPE_ALAC = 2;
    public static final int TYPE_PCM = 3;
    /**
     * These values equal the channel count itself.
     */
    public static final int CHANNEL_MONO = 1;
    public static final int CHANNEL_STEREO = 2;

    private int type;
    private int channel;
    private int sampleRate;
    private int frameSize;
    private int bitsPerSample;

    public int getType() {
        return type;
    }

    public int getChannel() {
        return channel;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }
}
