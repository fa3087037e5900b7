/*
 * Builds the options passed when an AirPlayServer is created or re-announced: a bit mask plus an
 * optional authorization strategy and logger. Each option method ORs one bit into the mask and
 * returns this, so calls chain and repeating one leaves the mask unchanged.
 */
package com.evrebex.tv.airplay;

import androidx.annotation.NonNull;

public class FeatureModifier {

    /**
     * Bit mask of options. For example, withoutVideo followed by preferNativeMediaCodec gives 1 |
     * 128 = 129.
     */
    private long flag = 0;
    private IAuthorizationStrategy authorizationStrategy = null;
    private AirPlayLogger logger = null;

    public FeatureModifier() {

    }

    /**
     * Each value is a distinct power of two, so OR-ing them keeps every option in its own bit.
     */
    private static final long WITHOUT_VIDEO = 1;
    private static final long WITH_AUTH_PASSWORD = 2;
    private static final long WITH_AUTH_PIN_CODE = 4;
    private static final long WITH_AUTH_PIN_CODE_ON_FIRST_USE = 8;
    private static final long USE_OWN_AAC_ELD_DECODER = 16;
    private static final long USE_OWN_AAC_LC_DECODER = 32;
    private static final long USE_OWN_ALAC_DECODER = 64;
    private static final long PREFER_NATIVE_MEDIA_CODEC = 128;

    public long getFlag() {
        return flag;
    }

    public IAuthorizationStrategy getAuthorizationStrategy() {
        return authorizationStrategy;
    }

    public AirPlayLogger getLogger() {
        return logger;
    }

    public FeatureModifier withoutVideo() {
        flag |= WITHOUT_VIDEO;
        return this;
    }

    public FeatureModifier preferNativeMediaCodec() {
        flag |= PREFER_NATIVE_MEDIA_CODEC;
        return this;
    }

    public FeatureModifier withAuthorizationStrategy(@NonNull IAuthorizationStrategy authorizationStrategy) {
        // The first strategy wins and later calls are ignored, so at most one authorization bit is
        // ever set.
        if (this.authorizationStrategy != null) {
            return this;
        }

        // PASSWORD sets 2, PIN sets 4 and FIRST_TIME_PIN sets 8.
        switch (authorizationStrategy.type()) {
            case PASSWORD:
                flag |= WITH_AUTH_PASSWORD;
                break;
            case PIN:
                flag |= WITH_AUTH_PIN_CODE;
                break;
            case FIRST_TIME_PIN:
                flag |= WITH_AUTH_PIN_CODE_ON_FIRST_USE;

        }
        this.authorizationStrategy = authorizationStrategy;

        return this;
    }

    /**
     * Unlike the strategy, a later call replaces the earlier logger, and null is accepted.
     */
    public FeatureModifier withLogger(AirPlayLogger logger) {
        this.logger = logger;
        return this;
    }
}
