package com.renvivex.obvara.protocol.connect;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * Answer to a ConnectRequest: resultType 1 accepts; -100 wrong PIN, -101 too many devices, -103
 * dongle too old, -104 protocol too old.
 */
public class ConnectResponse extends BaseResponse {
    private int controlMode;
    private int receiverType;
    private String receiverName;
    private String receiverVersion;
    private String deviceUuid;
    private int maxWindowCount;
    private String flavor;
    private int[] functions;
    private boolean inSameNetwork;
    private boolean serverCountdown;
    private int serverCountdownTime;
    private int maxWebcastWindow;
    private boolean touchable;
    private boolean supportKeyboard;

    public int getControlMode() {
        return controlMode;
    }

    public void setControlMode(int controlMode) {
        this.controlMode = controlMode;
    }

    public int getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverVersion() {
        return receiverVersion;
    }

    public void setReceiverVersion(String receiverVersion) {
        this.receiverVersion = receiverVersion;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public int getMaxWindowCount() {
        return maxWindowCount;
    }

    public void setMaxWindowCount(int maxWindowCount) {
        this.maxWindowCount = maxWindowCount;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public int[] getFunctions() {
        return functions;
    }

    public void setFunctions(int[] functions) {
        this.functions = functions;
    }

    public boolean isInSameNetwork() {
        return inSameNetwork;
    }

    public void setInSameNetwork(boolean inSameNetwork) {
        this.inSameNetwork = inSameNetwork;
    }

    public boolean isServerCountdown() {
        return serverCountdown;
    }

    public void setServerCountdown(boolean serverCountdown) {
        this.serverCountdown = serverCountdown;
    }

    public int getServerCountdownTime() {
        return serverCountdownTime;
    }

    public void setServerCountdownTime(int serverCountdownTime) {
        this.serverCountdownTime = serverCountdownTime;
    }

    public int getMaxWebcastWindow() {
        return maxWebcastWindow;
    }

    public void setMaxWebcastWindow(int maxWebcastWindow) {
        this.maxWebcastWindow = maxWebcastWindow;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public boolean isSupportKeyboard() {
        return supportKeyboard;
    }

    public void setSupportKeyboard(boolean supportKeyboard) {
        this.supportKeyboard = supportKeyboard;
    }

    @Override
    public String toString() {
        return super.toString() + " ConnectResponse{" + "controlMode=" + controlMode
                + ", receiverType=" + receiverType + ", receiverName=" + receiverName
                + ", receiverVersion=" + receiverVersion + ", deviceUuid=" + deviceUuid
                + ", maxWindowCount=" + maxWindowCount + ", flavor=" + flavor
                + ", functions=" + java.util.Arrays.toString(functions)
                + ", inSameNetwork=" + inSameNetwork + ", serverCountdown=" + serverCountdown
                + ", serverCountdownTime=" + serverCountdownTime
                + ", maxWebcastWindow=" + maxWebcastWindow + ", touchable=" + touchable
                + ", supportKeyboard=" + supportKeyboard + "}";
    }
}
