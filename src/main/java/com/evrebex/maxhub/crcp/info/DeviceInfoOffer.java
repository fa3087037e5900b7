package com.evrebex.maxhub.crcp.info;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

/**
 * Exchanges device information with the senders: offers this panel's properties and version, and
 * reports what a connected sender told about itself.
 */
public class DeviceInfoOffer extends Service {

    public static native String getServiceId();

    public DeviceInfoOffer(Crcp crcp) {
        super(crcp);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    @Override
    public String getId() {
        return getServiceId();
    }

    private native long createNativeInstance(Crcp crcp);

    public native void setProperty(String key, String value);

    public native void setVersion(String version);

    /**
     * @return the information of the session's sender, or null when it sent none
     */
    public native DeviceInfo getDeviceInfo(String sessionId);
}
