package com.evrebex.maxhub.crcp.audio.server;

import java.nio.ByteBuffer;

/**
 * Plays the audio packets of one session; created by {@link IAudioSinkFactory}.
 */
public interface IAudioSink {
    void Enqueue(ByteBuffer buffer, long pts);

    void Start();

    void Stop();

    boolean isStarted();
}
