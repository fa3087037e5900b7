/*
 * Package-private listener told when a server for a device index starts, with its target address
 * and name, and when it stops.
 */
package com.evrebex.miracastsdk;

interface P2pEventListener {

    void onServerStart(int deviceIndex, String targetIp, int targetPort, String deviceName);

    void onServerStop(int deviceIndex);
}
