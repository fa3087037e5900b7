/*
 * Holds a MAC address string as an SDKParsable payload, set at construction and changeable through
 * setMac.
 */
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetMac implements SDKParsable {
    private String mac;

    public CmdSetMac(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
