/*
 * Message subclass that holds a device count, an array of ByodDevice entries and an integer result
 * type, each with a plain getter and setter.
 */
package com.renvivex.obvara.protocol.byod;

import com.renvivex.obvara.protocol.Message;

public class DeviceListResponse extends Message {
    private int deviceCount;
    private ByodDevice[] devices;

    private int resultType;
    public DeviceListResponse() {

    }
    /**
     * The count is stored as given and is not derived from devices.length; resultType stays 0 with
     * this constructor.
     */
    public DeviceListResponse(int deviceCount, ByodDevice[] devices) {
        this.deviceCount = deviceCount;
        this.devices = devices;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public ByodDevice[] getDevices() {
        return devices;
    }

    public int getResultType() {
        return resultType;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setDevices(ByodDevice[] devices) {
        this.devices = devices;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
