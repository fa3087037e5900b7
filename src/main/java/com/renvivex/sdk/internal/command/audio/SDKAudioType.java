package com.renvivex.sdk.internal.command.audio;

/**
 * The audio operation a CmdAudio asks for.
 */
public enum SDKAudioType {
    GET_MAX_VOLUME
}
