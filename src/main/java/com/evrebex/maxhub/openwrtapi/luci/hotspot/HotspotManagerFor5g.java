/*
 * Aims the base manager at the rai0 interface and MT7663_1 section and adds a BSSID lookup.
 */
package com.evrebex.maxhub.openwrtapi.luci.hotspot;

import com.evrebex.maxhub.openwrtapi.luci.base.LuciSession;

public class HotspotManagerFor5g extends BaseHotspotManager {

    public HotspotManagerFor5g(LuciSession session) {
        super(session);
        INTERFACE = "rai0";
        DEVICE_NAME = "MT7663_1";
    }

    public String getBssid() {
        try {
            // Null when exec fails, no MAC is found or anything throws.
            return regexMatch(PATTERN_MAC_ADDRESS, mLuciSession.exec("cat /sys/class/net/rai0/address"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
