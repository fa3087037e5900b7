/*
 * Callbacks for authorizing a sender. The answer from type() decides which authorization bit
 * FeatureModifier sets, and @Keep keeps the interface from being stripped or renamed.
 */
package com.evrebex.tv.airplay;

import androidx.annotation.Keep;

@Keep
public interface IAuthorizationStrategy {
    enum AuthorizationType {
        FIRST_TIME_PIN,
        PIN,
        PASSWORD
    }

    String onAuthorizationRequest();

    void onPinStart();

    void onPinSuccess();

    void onPinFail();

    AuthorizationType type();
}
