package com.renvivex.sdk.interfaces;

public interface ISDKAudioHelper {

    enum SDKSoundMode {
        AMP_PEQ_STANDARD,
        AMP_PEQ_MOVIE,
        AMP_PEQ_CLASSROOM,
        AMP_PEQ_MEETING,
        AMP_PEQ_CUSTOM,
        AMP_PEQ_NATIVE,
        AMP_PEQ_RETAIL,
        AMP_PEQ_HIGHBRIGHT,
        AMP_PEQ_TRANSPORTATION,
        /**
         * AMP_PEQ_COUNT has ordinal 9, equal to the count before it, only while last.
         */
        AMP_PEQ_COUNT;

        private SDKSoundMode() {
        }
    }
}
