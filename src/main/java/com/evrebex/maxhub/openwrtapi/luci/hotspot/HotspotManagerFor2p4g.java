/*
 * Aims the base manager at the ra0 interface and MT7603_1 section and adds a BSSID lookup.
 */
package com.evrebex.maxhub.openwrtapi.luci.hotspot;

import com.evrebex.maxhub.openwrtapi.luci.base.LuciSession;

public class HotspotManagerFor2p4g extends BaseHotspotManager {

    public HotspotManagerFor2p4g(LuciSession session) {
        super(session);
        INTERFACE = "ra0";
        DEVICE_NAME = "MT7603_1";
    }

    public String getBssid() {
        try {
            // Null when exec fails, no MAC is found or anything throws.
            return regexMatch(PATTERN_MAC_ADDRESS, mLuciSession.exec("cat /sys/class/net/ra0/address"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
