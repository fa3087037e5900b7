package com.evrebex.maxhub.crcp.info;

/**
 * What a connected sender tells about itself, as {@link DeviceInfoOffer#getDeviceInfo} returns it.
 */
public class DeviceInfo {
    private final String mUserName;
    private final String mOsName;

    public DeviceInfo(String userName, String osName) {
        this.mUserName = userName;
        this.mOsName = osName;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getOsName() {
        return mOsName;
    }

    @Override
    public String toString() {
        return "DeviceInfo{userName=" + mUserName + ", osName=" + mOsName + "}";
    }
}
