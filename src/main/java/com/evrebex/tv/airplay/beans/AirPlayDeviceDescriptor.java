/*
 * Mutable description of the device being advertised: name, uuid, port range, MAC and EDID. It is
 * passed to AirPlayServer at creation and on re-announce. The constructor leaves both ports at 0
 * until their setters are called.
 */
package com.evrebex.tv.airplay.beans;

public class AirPlayDeviceDescriptor {
    private String deviceName;
    private String uuid;
    /**
     * 0 until setMinPort is called, and likewise maxPort until setMaxPort.
     */
    private int minPort;
    private int maxPort;
    /**
     * The same array reference is stored and returned, so a caller's later edits to it show
     * through here.
     */
    private int[] mac;
    private int[] edid;

    public AirPlayDeviceDescriptor(String deviceName, String uuid, int[] mac, int[] edid) {
        this.deviceName = deviceName;
        this.uuid = uuid;
        this.mac = mac;
        this.edid = edid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int[] getEdid() {
        return edid;
    }

    public int[] getMac() {
        return mac;
    }

    public int getMaxPort() {
        return maxPort;
    }

    public int getMinPort() {
        return minPort;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEdid(int[] edid) {
        this.edid = edid;
    }

    public void setMac(int[] mac) {
        this.mac = mac;
    }

    public void setMaxPort(int maxPort) {
        this.maxPort = maxPort;
    }

    public void setMinPort(int minPort) {
        this.minPort = minPort;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
