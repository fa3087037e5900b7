package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Network information of the panel; the wired network's MAC comes as a HardwareInfo.
 */
public class SDKNetworkInfo implements SDKParsable {
    private HardwareInfo cableNetWorkMac;

    public HardwareInfo getCableNetWorkMac() {
        return cableNetWorkMac;
    }

    public void setCableNetWorkMac(HardwareInfo cableNetWorkMac) {
        this.cableNetWorkMac = cableNetWorkMac;
    }
}
