/*
 * Sends four EPTZ modes across a Parcel as ordinals, from EPTZ_MANUAL at 0 to EPTZ_SMART_GALLERY
 * at 3, with INVALID at 4. valueOf(int) returns INVALID for anything outside 0 to 3.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumEptzMode implements Parcelable {
    EPTZ_MANUAL,
    EPTZ_AUTO,
    EPTZ_HOST,
    EPTZ_SMART_GALLERY,
    INVALID ;

    private static EnumEptzMode[] values = null;

    public static EnumEptzMode valueOf(int value) {
        if (value >= 0 && value < INVALID.ordinal()) {
            if (values == null)
                values = values();

            return values[value];
        } else {
            return INVALID;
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

    public static final Creator<EnumEptzMode> CREATOR = new Creator<EnumEptzMode>() {
        @Override
        public EnumEptzMode createFromParcel(Parcel source) {
            // This read is unchecked: an int outside 0 to 4 throws ArrayIndexOutOfBoundsException
            // instead of becoming INVALID.
            return EnumEptzMode.values()[source.readInt()];
        }

        @Override
        public EnumEptzMode[] newArray(int size) {
            return new EnumEptzMode[size];
        }
    };
}
