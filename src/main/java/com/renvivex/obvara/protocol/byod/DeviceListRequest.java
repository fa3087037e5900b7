package com.renvivex.obvara.protocol.byod;

import com.renvivex.obvara.protocol.Message;

/**
 * Asks for the panel cameras and mics: filter 1 mics, 2 cameras, anything else both.
 */
public class DeviceListRequest extends Message {
    private int filter;

    public DeviceListRequest(int filter) {
        this.filter = filter;
    }

    public int getFilter() {
        return filter;
    }

    @Override
    public String toString() {
        return super.toString() + " DeviceListRequest{filter=" + filter + "}";
    }
}
