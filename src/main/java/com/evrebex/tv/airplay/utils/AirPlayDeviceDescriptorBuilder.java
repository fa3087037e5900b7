/*
 * Builds an AirPlayDeviceDescriptor by writing each chained setter call into one descriptor
 * created up front. It hands that descriptor out from build only after a non-empty UUID has been
 * set.
 */
package com.evrebex.tv.airplay.utils;

import com.evrebex.tv.airplay.beans.AirPlayDeviceDescriptor;

public class AirPlayDeviceDescriptorBuilder {

    public static final int MAC_LEN = 6;
    public static final int EDID_LEN = 256;

    private AirPlayDeviceDescriptor device;

    public AirPlayDeviceDescriptorBuilder() {
        // Starts from a descriptor with all four constructor arguments null. Every setter below
        // writes straight into this one object.
        device = new AirPlayDeviceDescriptor(null, null, null, null);
    }

    /**
     * Returns the same descriptor on every call rather than a new one, so setters called after
     * build still change a descriptor already handed out.
     */
    public  AirPlayDeviceDescriptor build() {
        // UUID is needed at least
        if (device.getUuid() == null || device.getUuid().isEmpty()) {
            throw new IllegalArgumentException("uuid can not be null");
        }

        return device;
    }

    public AirPlayDeviceDescriptorBuilder setDeviceName(String deviceName) {
        device.setDeviceName(deviceName);
        return this;
    }

    public AirPlayDeviceDescriptorBuilder setEdid(int[] edid) {
        device.setEdid(edid);
        return this;
    }

    public AirPlayDeviceDescriptorBuilder setMac(int[] mac) {
        device.setMac(mac);
        return this;
    }

    public AirPlayDeviceDescriptorBuilder setMaxPort(int maxport) {
        device.setMaxPort(maxport);
        return this;
    }

    public AirPlayDeviceDescriptorBuilder setMinPort(int minport) {
        device.setMinPort(minport);
        return this;
    }

    public AirPlayDeviceDescriptorBuilder setUUID(String uuid) {
        device.setUuid(uuid);
        return this;
    }
}
