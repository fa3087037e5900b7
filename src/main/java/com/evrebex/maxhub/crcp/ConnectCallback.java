/*
 * Handed to Crcp.connect: reports the connected session and its services, or an error.
 */
package com.evrebex.maxhub.crcp;

public interface ConnectCallback {
    void onConnected(String sessionGuid, String[] enabledServices);
    void onError(int errorCode, String errorReason);
}
