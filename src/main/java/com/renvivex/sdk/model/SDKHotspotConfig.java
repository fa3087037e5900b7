/*
 * Mutable hotspot settings: name, password, band, hidden flag, country code and channel. They are
 * set one by one through setters after the implicit public no-arg constructor, which leaves the
 * objects null and the flag false.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 热点配置类
 */

public class SDKHotspotConfig implements SDKParsable {
    private String ssid; //热点名称
    private String password; //密码
    private SDKHotspotBand band; //频段
    private boolean hiddenSSID; //是否需要隐藏ssid
    private String countryCode; //WIFI国家码
    /**
     * This is a boxed Integer, so it can be null when no channel has been set. The primitive
     * hiddenSSID, by contrast, always holds true or false.
     */
    private Integer channel; //WiFi频道


    @Override
    public String toString() {
        // Each of the six fields is wrapped in single quotes, including band, hiddenSSID and
        // channel. Unset objects print as 'null' and the default flag prints as 'false'.
        return "SDKHotspotConfig{"
                + "ssid='" + ssid + '\''
                + ", password='" + password + '\''
                + ", band='" + band + '\''
                + ", hiddenSSID='" + hiddenSSID + '\''
                + ", countryCode='" + countryCode + '\''
                + ", channel='" + channel + '\''
                + '}';
    }

    public SDKHotspotBand getBand() {
        return band;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isHiddenSSID() {
        return hiddenSSID;
    }

    public void setBand(SDKHotspotBand band) {
        this.band = band;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        this.hiddenSSID = hiddenSSID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
