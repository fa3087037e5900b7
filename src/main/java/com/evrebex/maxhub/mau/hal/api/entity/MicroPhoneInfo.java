package com.evrebex.maxhub.mau.hal.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version information of the panel's microphone module, as the HAL service returns it; the app reads none of
 * its fields.
 */
public class MicroPhoneInfo implements Parcelable {

    public static final Creator<MicroPhoneInfo> CREATOR = new Creator<MicroPhoneInfo>() {
        @Override
        public MicroPhoneInfo createFromParcel(Parcel in) {
            return new MicroPhoneInfo();
        }

        @Override
        public MicroPhoneInfo[] newArray(int size) {
            return new MicroPhoneInfo[size];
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
