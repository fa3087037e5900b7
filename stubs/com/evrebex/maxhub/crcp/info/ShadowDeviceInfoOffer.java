package com.evrebex.maxhub.crcp.info;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.crcp.ShadowCrcp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric shadow of the CRCP engine's device information service (natives of
 * libcrcp_bundle.so): keeps the panel's properties and version, which {@link CrcpStandIn} sends
 * each sender that joins, and answers what a sender told about itself.
 */
@Implements(DeviceInfoOffer.class)
public class ShadowDeviceInfoOffer {
    private final Map<String, String> properties = new LinkedHashMap<>();
    private CrcpStandIn engine;

    @Implementation
    protected static String getServiceId() {
        return "device-info";
    }

    @Implementation
    protected long createNativeInstance(Crcp crcp) {
        engine = ShadowCrcp.engine(crcp);
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }

    @Implementation
    protected synchronized void setVersion(String version) {
        properties.put("version", version);
    }

    /** The panel's properties and version, in the order they were set. */
    public synchronized Map<String, String> properties() {
        return new LinkedHashMap<>(properties);
    }

    @Implementation
    protected DeviceInfo getDeviceInfo(String sessionId) {
        return engine.deviceInfo(sessionId);
    }
}
