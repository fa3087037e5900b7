/*
 * Flexible message carrying a device name and optional touch details, serialized under the keys
 * deviceName and touchInfo.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyMessage extends BaseFlexibleMessage {
    @SerializedName("deviceName")
    @Expose
    private String mDeviceName;

    @SerializedName("touchInfo")
    @Expose
    private TouchInfo mTouchInfo;

    /**
     * Nested touch record serialized as an object with touchX, touchY and touchTimeStamp; its
     * fields have no getters and are set only through the constructor.
     */
    public static class TouchInfo {
        @SerializedName("touchX")
        @Expose
        private double mTouchX;

        @SerializedName("touchY")
        @Expose
        private double mTouchY;

        /**
         * This is a boxed Long, so the timestamp may be null, unlike the two double coordinates.
         */
        @SerializedName("touchTimeStamp")
        @Expose
        private Long mTimeStamp;

        public TouchInfo(double touchX, double touchY, Long timeStamp) {
            mTouchX = touchX;
            mTouchY = touchY;
            mTimeStamp = timeStamp;
        }
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public TouchInfo getTouchInfo() {
        return mTouchInfo;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setTouchInfo(TouchInfo touchInfo) {
        mTouchInfo = touchInfo;
    }
}
