/*
 * Plain Gson model for an update-check payload: each public String field is bound to a JSON key by
 * @SerializedName and can also be read or set through getters and setters. No field is checked or
 * defaulted, so any key absent from the JSON stays null.
 */
package com.renvivex.libmyousdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * json model
 */
public class CheckInfo {
    @SerializedName("appKey")
    public String appKey;
    @SerializedName("board")
    public String board;
    /**
     * The JSON key is "tag", not "customerTag", so renaming this annotation changes the wire
     * format even though the field name stays the same.
     */
    @SerializedName("tag")
    public String customerTag;
    @SerializedName("deviceMac")
    public String deviceMac;
    @SerializedName("platform")
    public String platform;
    @SerializedName("policyId")
    public String policyId;
    @SerializedName("resourceTag")
    public String resourceTag;
    @SerializedName("updateType")
    public String updateType;
    @SerializedName("versionCode")
    public String versionCode;

    /**
     * The public no-argument constructor lets Gson or callers create an empty instance and fill it
     * field by field.
     */
    public CheckInfo() {
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBoard() {
        return board;
    }

    public String getCustomerTag() {
        return customerTag;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getResourceTag() {
        return resourceTag;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setCustomerTag(String customerTag) {
        this.customerTag = customerTag;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setResourceTag(String resourceTag) {
        this.resourceTag = resourceTag;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declaration, and a null field prints
        // as 'null' inside quotes. For example, an instance with only appKey "a" set prints
        // appKey='a', then versionCode='null' and so on.
        return "CheckInfo{" +
                "appKey='" + appKey + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", platform='" + platform + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", policyId='" + policyId + '\'' +
                ", updateType='" + updateType + '\'' +
                ", resourceTag='" + resourceTag + '\'' +
                ", customerTag='" + customerTag + '\'' +
                ", board='" + board + '\'' +
                '}';
    }
}
