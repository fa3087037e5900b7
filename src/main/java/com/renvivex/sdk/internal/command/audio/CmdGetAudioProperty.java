package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Reads one audio property; answered with a RespIntegerResult.
 */
public class CmdGetAudioProperty implements SDKParsable {
    private AudioPropertyType type;

    private CmdGetAudioProperty() {
        super();
    }

    public CmdGetAudioProperty(AudioPropertyType type) {
        this();
        this.type = type;
    }

    public AudioPropertyType getType() {
        return type;
    }

    public void setType(AudioPropertyType type) {
        this.type = type;
    }
}
