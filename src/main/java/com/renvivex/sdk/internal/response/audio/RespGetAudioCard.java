/*
 * Carries a list of audio cards in a public field that callers read and replace directly, since
 * there are no accessors.
 */
package com.renvivex.sdk.internal.response.audio;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKAudioCard;

import java.util.List;

public class RespGetAudioCard implements SDKParsable {
    public List<SDKAudioCard> mCards;

    public RespGetAudioCard(final List<SDKAudioCard> cards) {
        mCards = cards;
    }
}
