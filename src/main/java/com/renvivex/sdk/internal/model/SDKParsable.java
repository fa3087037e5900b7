package com.renvivex.sdk.internal.model;

/**
 * Marks the commands, results and events that travel to and from the OpenSDK service as JSON.
 */
public interface SDKParsable {
}
