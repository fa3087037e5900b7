package com.evrebex.maxhub.mau.hal.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version information of the panel's touch module, as the HAL service returns it; the app reads none of
 * its fields.
 */
public class TouchInfo implements Parcelable {

    public static final Creator<TouchInfo> CREATOR = new Creator<TouchInfo>() {
        @Override
        public TouchInfo createFromParcel(Parcel in) {
            return new TouchInfo();
        }

        @Override
        public TouchInfo[] newArray(int size) {
            return new TouchInfo[size];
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
