package com.renvivex.obvara.protocol.byod;

import java.io.Serializable;

/**
 * Mic start result of a BYOD session: resultType 100 ok; the audio format and server port.
 */
public class AudioResult implements Serializable {
    private int resultType;
    private int serverPort;
    private int channel;
    private int sampleRate;
    private int codec;
    private int bitDepth;
    private int samplePerPacket;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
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

    public int getSamplePerPacket() {
        return samplePerPacket;
    }

    public void setSamplePerPacket(int samplePerPacket) {
        this.samplePerPacket = samplePerPacket;
    }

    @Override
    public String toString() {
        return "AudioResult{" + "resultType=" + resultType + ", serverPort=" + serverPort
                + ", channel=" + channel + ", sampleRate=" + sampleRate + ", codec=" + codec
                + ", bitDepth=" + bitDepth + ", samplePerPacket=" + samplePerPacket + "}";
    }
}
