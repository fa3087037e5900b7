/*
 * Lists three connection states: connected, disconnected and connecting.
 */
package com.renvivex.libsvendors.vendor.mstar.pppoe;

public enum  PPPOE_STA {
    CONNECTED,
    DISCONNECTED,
    CONNECTING
}
