/*
 * Handed to Crcp.listen: reports an accepted session's guid and services, or an error.
 */
package com.evrebex.maxhub.crcp;

public interface AcceptCallback {
    void onAccepted(String sessionGuid, String[] enabledServices);
    void onError(int errorCode, String errorReason);
}
