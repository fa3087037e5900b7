package com.evrebex.libcast.protocol.model;

import a7.a_2;
import a7.c_2;

import java.util.List;

public class DiscoveryModels {

    /**
     * Device reply built by chaining setters, each of which returns this instance.
     */
    public static final class DeviceAnswerInfo extends Payload.Message {
        @a_2
        @c_2("controlNotifications")
        private Integer mControlNotifications;

        @a_2
        @c_2("deviceCapabilities")
        private String mDeviceCapabilities;

        @a_2
        @c_2("deviceIconUrl")
        private String mDeviceIconUrl;

        @a_2
        @c_2("deviceId")
        private String mDeviceId;

        @a_2
        @c_2("deviceModel")
        private String mDeviceModel;

        @a_2
        @c_2("friendlyName")
        private String mFriendlyName;

        @a_2
        @c_2("receiverMetricsId")
        private String mReceiverMetricsid;

        @a_2
        @c_2("wifiProximityId")
        private String mWifiProximityId;

        /**
         * The three arguments are passed to Payload.Message unchanged and in the same order.
         */
        public DeviceAnswerInfo(String firstValue, String secondValue, Integer number) {
            super(firstValue, secondValue, number);
        }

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
     * Response envelope filled through chained setters. requestId and responseCode are boxed and
     * stay null until set.
     */
    public static final class EurekaInfo {
        @a_2
        @c_2("data")
        private Data mData;

        @a_2
        @c_2("request_id")
        private Integer mRequestId;

        @a_2
        @c_2("response_code")
        private Integer mResponseCode;

        @a_2
        @c_2("response_string")
        private String mResponseString;

        @a_2
        @c_2("type")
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
     * Name and version are fixed by the constructor, while device info is optional and added
     * through setDeviceInfo. The params field has no writer in this class.
     */
    public static final class Data {
        @a_2
        @c_2("device_info")
        private DeviceInfo mDeviceInfo;

        @a_2
        @c_2("name")
        private String mName;

        @a_2
        @c_2("params")
        private List<String> params;

        @a_2
        @c_2("version")
        private int mVersion;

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
     * Wraps a single ssdp_udn value given at construction.
     */
    public static final class DeviceInfo {
        @a_2
        @c_2("ssdp_udn")
        private String mSsdpUdn;

        public DeviceInfo(String ssdpUdn) {
            this.mSsdpUdn = ssdpUdn;
        }
    }
}
