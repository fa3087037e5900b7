package com.evrebex.maxhub.mau.hal.sdk;

/**
 * Told when HALSDKManager has bound the HAL service (with a client over it) and when it is lost.
 */
public interface HALCallback {
    void onConnected(HALClient client);

    void onDisconnected();
}
