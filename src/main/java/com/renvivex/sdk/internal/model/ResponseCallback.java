package com.renvivex.sdk.internal.model;

/**
 * Receives the answer to a posted command.
 */
public interface ResponseCallback {
    void onCall(SDKResponse response);
}
