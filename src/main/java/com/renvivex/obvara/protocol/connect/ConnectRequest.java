package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * First command of a sender: who it is and the PIN it was given.
 */
public class ConnectRequest extends Message {
    private String deviceName;
    private int deviceType;
    private String pinCode;
    private int connectType;
    private String deviceVersion;
    private int[] functions;
    private String deviceUuid;
    private String originIp;
    private String systemName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int[] getFunctions() {
        return functions;
    }

    public void setFunctions(int[] functions) {
        this.functions = functions;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getOriginIp() {
        return originIp;
    }

    public void setOriginIp(String originIp) {
        this.originIp = originIp;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    @Override
    public String toString() {
        return super.toString() + " ConnectRequest{" + "deviceName=" + deviceName
                + ", deviceType=" + deviceType + ", pinCode=" + pinCode
                + ", connectType=" + connectType + ", deviceVersion=" + deviceVersion
                + ", functions=" + java.util.Arrays.toString(functions)
                + ", deviceUuid=" + deviceUuid + ", originIp=" + originIp
                + ", systemName=" + systemName + "}";
    }
}
