package com.evrebex.miracastsdk;

/**
 * Reports peer device events and status changes.
 */
interface P2pEventListener {

    void onDeviceEvent(int eventType, String peerDeviceAddress, int controlPort, String peerDeviceName);

    void onStatusEvent(int status);
}
