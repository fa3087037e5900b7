package com.evrebex.maxhub.crcp.audio.client;

/**
 * Supplies the audio that {@link MirrorAudioClient} sends; handed to the native client as it is.
 */
public interface IAudioSourceFactory {
}
