package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

public class NotifyMessage extends BaseFlexibleMessage {
    @c_2("deviceName")
    @a_2
    private String mDeviceName;

    /**
     * Null until setTouchInfo is called.
     */
    @c_2("touchInfo")
    @a_2
    private TouchInfo mTouchInfo;

    /**
     * Fields have no getters and are set only by the constructor.
     */
    public static class TouchInfo {
        @c_2("touchX")
        @a_2
        private double mTouchX;

        @c_2("touchY")
        @a_2
        private double mTouchY;

        /**
         * A boxed Long, so the timestamp may be null, unlike the two coordinates.
         */
        @c_2("touchTimeStamp")
        @a_2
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
