package com.evrebex.maxhub.crcp.audio.server;

/**
 * Creates the sink for a session's audio stream in one of the codecs it lists.
 */
public interface IAudioSinkFactory {
    IAudioSink createAudioSink(String sessionId, String codec, int sampleRate, int channels, int framesPerPacket, int bitDepth);

    String[] getCodecList();
}
