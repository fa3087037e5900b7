package com.evrebex.libcast.protocol.model.inter;

/**
 * The answer to GET_APP_AVAILABILITY: one value per asked app id.
 */
public interface AppAvailabilities {

    enum AppAvailability {
        APP_AVAILABLE,
        APP_UNAVAILABLE
    }
}
