/*
 * Sends HDR levels across a Parcel as ordinals: HDR_AUTO is 0 and HDR_HIG is 3. HDR_MAX, at
 * ordinal 4, is the fallback, so valueOf(2) gives HDR_MID while valueOf(4) or valueOf(-1) gives
 * HDR_MAX.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumHdrLevel implements Parcelable {
    HDR_AUTO,
    HDR_LOW,
    HDR_MID,
    HDR_HIG,
    HDR_MAX, ;

    private static EnumHdrLevel[] values = null;

    public static EnumHdrLevel valueOf(int value) {
        if (value >= 0 && value < HDR_MAX.ordinal()) {
            if (values == null)
                values = values();

            return values[value];
        } else {
            return HDR_MAX;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<EnumHdrLevel> CREATOR = new Creator<EnumHdrLevel>() {
        @Override
        public EnumHdrLevel createFromParcel(Parcel source) {
            // An int outside 0 to 4 throws ArrayIndexOutOfBoundsException here instead of becoming
            // HDR_MAX.
            return EnumHdrLevel.values()[source.readInt()];
        }

        @Override
        public EnumHdrLevel[] newArray(int size) {
            return new EnumHdrLevel[size];
        }
    };
}
