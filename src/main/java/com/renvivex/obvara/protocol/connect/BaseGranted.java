package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.Message;

/**
 * A device with the functions granted to it (mastering mode).
 */
public class BaseGranted extends Message {
    private String identity;
    private String name;
    private int type;
    private byte protoVersion;
    private String deviceVersion;
    private Function[] functions;
    private boolean supportKeyboard;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte getProtoVersion() {
        return protoVersion;
    }

    public void setProtoVersion(byte protoVersion) {
        this.protoVersion = protoVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public Function[] getFunctions() {
        return functions;
    }

    public void setFunctions(Function[] functions) {
        this.functions = functions;
    }

    public boolean isSupportKeyboard() {
        return supportKeyboard;
    }

    public void setSupportKeyboard(boolean supportKeyboard) {
        this.supportKeyboard = supportKeyboard;
    }

    @Override
    public String toString() {
        return super.toString() + " BaseGranted{" + "identity=" + identity + ", name=" + name
                + ", type=" + type + ", protoVersion=" + protoVersion
                + ", deviceVersion=" + deviceVersion
                + ", functions=" + java.util.Arrays.toString(functions)
                + ", supportKeyboard=" + supportKeyboard + "}";
    }
}
