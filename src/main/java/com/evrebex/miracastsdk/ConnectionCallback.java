/*
 * Callback contract reporting a connection's type, IP address and port, and its state changes.
 */
package com.evrebex.miracastsdk;

public interface ConnectionCallback {

    void onConnectionInfo(int type, String ip, int port);

    void onStateChanged(int state);
}
