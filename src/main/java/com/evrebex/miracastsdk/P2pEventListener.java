package com.evrebex.miracastsdk;

/**
 * Reports peer device events and status changes.
 */
interface P2pEventListener {

    void onDeviceEvent(int deviceIndex, String targetIp, int targetPort, String deviceName);

    void onStatusEvent(int deviceIndex);
}
