/*
 * Gets the wired interface address by calling getDhcpInfo reflectively on the ethernet system
 * service and formatting the DHCP address. A missing DhcpInfo or a zero address gives an empty
 * string.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;
import android.net.DhcpInfo;

import org.joor.Reflect;
import log.Logger;

public class EthernetHelper {
    private final Object ethernetManager;

    public EthernetHelper(Context context) {
        this.ethernetManager = context.getSystemService("ethernet");
    }

    public String getIpAddress() {
        Reflect mirrorPointReader = Reflect.on(this.ethernetManager);
        // If the method is absent, jOOR throws a runtime ReflectException instead of returning
        // null.
        DhcpInfo dhcpInfo = (DhcpInfo)mirrorPointReader.call("getDhcpInfo").get();
        if (dhcpInfo == null) {
            Logger.w("EthernetManagerWrapper", "DhcpInfo is null");
            return "";
        } else {
            Logger.d("EthernetManagerWrapper", "getIpAddress ipAddress int:" + dhcpInfo.ipAddress);
            return dhcpInfo.ipAddress != 0 ? SystemUtil.intToIp(dhcpInfo.ipAddress) : "";
        }
    }
}
