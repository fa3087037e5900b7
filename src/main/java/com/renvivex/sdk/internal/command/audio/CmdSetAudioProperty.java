package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Sets one audio property; answered with a RespBooleanResult.
 */
public class CmdSetAudioProperty implements SDKParsable {
    private AudioPropertyType type;
    private int value;

    private CmdSetAudioProperty() {
        super();
    }

    public CmdSetAudioProperty(AudioPropertyType type, int value) {
        this();
        this.type = type;
        this.value = value;
    }

    public AudioPropertyType getType() {
        return type;
    }

    public void setType(AudioPropertyType type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
