/*
 * Extends Message with two mutable fields, a device id and an integer service code, set and read
 * through plain accessors with no validation and no defaults beyond Java's null and 0.
 */
package com.renvivex.obvara.server.module.base.message;

import com.renvivex.obvara.protocol.Message;

public class DongleInnerMessage extends Message {
    private String mDeviceId;

    private int mServiceCode;

    public String getDeviceId() {
        return mDeviceId;
    }

    public int getServiceCode() {
        return mServiceCode;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setServiceCode(int serviceCode) {
        this.mServiceCode = serviceCode;
    }
}
