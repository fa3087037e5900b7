package com.evrebex.miracastsdk;

/**
 * Connection callbacks for a Selvirel session. onSessionStarted delivers the group-owner flag,
 * address, port, MAC address and name of a connected peer in one call.
 */
interface ConnectionListener {
    void onConnectionChanged(boolean connected);

    void onDeviceDisconnected(String deviceAddress, String deviceName);

    void onDisconnected();

    void onSessionStarted(boolean isGroupOwner, String targetAddr, int targetPort, String macAddress, String deviceName);
}
