/*
 * Command carrying one int audio model number in a public field, set by the constructor without a
 * range check.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetAudioModel implements SDKParsable {
    public int audioModel;
    
    public CmdSetAudioModel(int audioModel) {
        this.audioModel = audioModel;
    }
}
