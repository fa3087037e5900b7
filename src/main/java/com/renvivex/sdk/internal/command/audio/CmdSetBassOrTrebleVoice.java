/*
 * Command pairing an AudioType with a boolean enable flag. Both public fields are set by its only
 * constructor, and neither is checked.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetBassOrTrebleVoice implements SDKParsable {
    public AudioType mAudioType;
    public boolean mEnable;
    
    public CmdSetBassOrTrebleVoice(AudioType audioType, boolean enable) {
        mAudioType = audioType;
        mEnable = enable;
    }
}
