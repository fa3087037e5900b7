/*
 * Sends EDID versions across a Parcel as ordinals: EDID_1_4 is 0 and EDID_AUTO is 3. EDID_MAX, at
 * ordinal 4, is the fallback, so valueOf(3) gives EDID_AUTO while valueOf(4) or valueOf(-1) gives
 * EDID_MAX.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumEdidVersion implements Parcelable {
    EDID_1_4,
    EDID_2_0,
    EDID_2_1,
    EDID_AUTO,
    EDID_MAX, ;

    private static EnumEdidVersion[] values = null;

    public static EnumEdidVersion valueOf(int value) {
        if (value >= 0 && value < EDID_MAX.ordinal()) {
            if (values == null)
                values = values();

            return values[value];
        } else {
            return EDID_MAX;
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

    public static final Creator<EnumEdidVersion> CREATOR = new Creator<EnumEdidVersion>() {

        @Override
        public EnumEdidVersion createFromParcel(Parcel source) {
            // An int outside 0 to 4 throws ArrayIndexOutOfBoundsException here instead of becoming
            // EDID_MAX.
            return EnumEdidVersion.values()[source.readInt()];
        }

        @Override
        public EnumEdidVersion[] newArray(int size) {
            return new EnumEdidVersion[size];
        }
    };
}
