/*
 * Gson-mapped replies used during device discovery. DeviceAnswerInfo extends Payload.Message with
 * a device description. EurekaInfo carries a response envelope around a Data block, which can in
 * turn hold a DeviceInfo with an ssdp_udn value. Each setter returns the object itself so calls
 * can be chained, and boxed or reference fields stay null until set. Gson by default leaves null
 * fields out of its output, so only the values that were set appear.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoveryModels {

    /**
     * Its constructor forwards its three arguments unchanged to Payload.Message; the fields
     * declared here are added on top of what that superclass serializes.
     */
    public static final class DeviceAnswerInfo extends Payload.Message {
        /**
         * Boxed Integer rather than int, so an unset value stays null and is left out instead of
         * being written as 0.
         */
        @Expose
        @SerializedName("controlNotifications")
        private Integer mControlNotifications;

        @Expose
        @SerializedName("deviceCapabilities")
        private String mDeviceCapabilities;

        @Expose
        @SerializedName("deviceIconUrl")
        private String mDeviceIconUrl;

        @Expose
        @SerializedName("deviceId")
        private String mDeviceId;

        @Expose
        @SerializedName("deviceModel")
        private String mDeviceModel;

        @Expose
        @SerializedName("friendlyName")
        private String mFriendlyName;

        @Expose
        @SerializedName("receiverMetricsId")
        private String mReceiverMetricsid;

        @Expose
        @SerializedName("wifiProximityId")
        private String mWifiProximityId;

        public DeviceAnswerInfo(String firstValue, String secondValue, Integer number) {
            super(firstValue, secondValue, number);
        }

        /**
         * Every setter here returns this, letting a reply be assembled in one chained expression
         * after construction.
         */
        public DeviceAnswerInfo setControlNotifications(Integer controlNotifications) {
            this.mControlNotifications = controlNotifications;
            return this;
        }

        public DeviceAnswerInfo setDeviceCapabilities(String deviceCapabilities) {
            this.mDeviceCapabilities = deviceCapabilities;
            return this;
        }

        public DeviceAnswerInfo setDeviceIconUrl(String deviceIconUrl) {
            this.mDeviceIconUrl = deviceIconUrl;
            return this;
        }

        public DeviceAnswerInfo setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
            return this;
        }

        public DeviceAnswerInfo setDeviceModel(String deviceModel) {
            this.mDeviceModel = deviceModel;
            return this;
        }

        public DeviceAnswerInfo setFriendlyName(String friendlyName) {
            this.mFriendlyName = friendlyName;
            return this;
        }

        public DeviceAnswerInfo setReceiverMetricsId(String receiverMetricsId) {
            this.mReceiverMetricsid = receiverMetricsId;
            return this;
        }

        public DeviceAnswerInfo setWifiProximityId(String wifiProximityId) {
            this.mWifiProximityId = wifiProximityId;
            return this;
        }
    }

    /**
     * No explicit constructor, so every field starts null and Gson by default omits whatever is
     * never set; the keys use snake_case, unlike the camelCase keys elsewhere.
     */
    public static final class EurekaInfo {
        @Expose
        @SerializedName("data")
        private Data mData;

        @Expose
        @SerializedName("request_id")
        private Integer mRequestId;

        @Expose
        @SerializedName("response_code")
        private Integer mResponseCode;

        @Expose
        @SerializedName("response_string")
        private String mResponseString;

        @Expose
        @SerializedName("type")
        private String mType;

        public EurekaInfo setData(Data data) {
            this.mData = data;
            return this;
        }

        public EurekaInfo setRequestId(Integer requestId) {
            this.mRequestId = requestId;
            return this;
        }

        public EurekaInfo setResponseCode(Integer responseCode) {
            this.mResponseCode = responseCode;
            return this;
        }

        public EurekaInfo setResponseString(String responseString) {
            this.mResponseString = responseString;
            return this;
        }

        public EurekaInfo setType(String type) {
            this.mType = type;
            return this;
        }
    }

    /**
     * params has neither a setter nor a constructor argument, so when built in code it stays null;
     * mVersion is a primitive and is always written.
     */
    public static final class Data {
        @Expose
        @SerializedName("device_info")
        private DeviceInfo mDeviceInfo;

        @Expose
        @SerializedName("name")
        private String mName;

        @Expose
        @SerializedName("params")
        private List<String> params;

        @Expose
        @SerializedName("version")
        private int mVersion;

        /**
         * Takes only name and version; device_info must be added afterwards with setDeviceInfo.
         */
        public Data(String name, int version) {
            this.mName = name;
            this.mVersion = version;
        }

        public Data setDeviceInfo(DeviceInfo deviceInfo) {
            this.mDeviceInfo = deviceInfo;
            return this;
        }
    }

    /**
     * Wraps the single ssdp_udn value, which is set once in the constructor.
     */
    public static final class DeviceInfo {
        @Expose
        @SerializedName("ssdp_udn")
        private String mSsdpUdn;

        public DeviceInfo(String ssdpUdn) {
            this.mSsdpUdn = ssdpUdn;
        }
    }
}
