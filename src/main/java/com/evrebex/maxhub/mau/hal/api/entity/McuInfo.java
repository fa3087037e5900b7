package com.evrebex.maxhub.mau.hal.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version information of the panel's MCU module, as the HAL service returns it; the app reads none of
 * its fields.
 */
public class McuInfo implements Parcelable {

    public static final Creator<McuInfo> CREATOR = new Creator<McuInfo>() {
        @Override
        public McuInfo createFromParcel(Parcel in) {
            return new McuInfo();
        }

        @Override
        public McuInfo[] newArray(int size) {
            return new McuInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
