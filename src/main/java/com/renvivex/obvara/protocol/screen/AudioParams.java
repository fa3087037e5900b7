package com.renvivex.obvara.protocol.screen;

import java.io.Serializable;

/**
 * Audio format of a mirroring sender.
 */
public class AudioParams implements Serializable {
    private int channel;
    private int codec;
    private int bitDepth;
    private int sampleRate;
    private int samplePerPacket;
    private boolean adtsEnabled;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCodec() {
        return codec;
    }

    public void setCodec(int codec) {
        this.codec = codec;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSamplePerPacket() {
        return samplePerPacket;
    }

    public void setSamplePerPacket(int samplePerPacket) {
        this.samplePerPacket = samplePerPacket;
    }

    public boolean isAdtsEnabled() {
        return adtsEnabled;
    }

    public void setAdtsEnabled(boolean adtsEnabled) {
        this.adtsEnabled = adtsEnabled;
    }

    @Override
    public String toString() {
        return "AudioParams{" + "channel=" + channel + ", codec=" + codec + ", bitDepth=" + bitDepth
                + ", sampleRate=" + sampleRate + ", samplePerPacket=" + samplePerPacket
                + ", adtsEnabled=" + adtsEnabled + "}";
    }
}
