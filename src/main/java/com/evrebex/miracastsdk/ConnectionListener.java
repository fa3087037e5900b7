package com.evrebex.miracastsdk;

/**
 * Connection callbacks for a Selvirel session. onSessionStarted delivers the session ID, port,
 * sender name and state in one call.
 */
interface ConnectionListener {
    void onConnectionChanged(boolean connected);

    void onDeviceInfo(String serialNumber, String screenOrientation);

    void onDisconnected();

    void onSessionStarted(boolean isSessionStarted, String sessionId, int sessionPort, String deviceName, String state);
}
