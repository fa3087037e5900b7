package com.renvivex.sdk.internal.command.audio;

/**
 * An audio property read or set through CmdGetAudioProperty and CmdSetAudioProperty.
 */
public enum AudioPropertyType {
    VOLUME
}
