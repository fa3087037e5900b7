/*
 * Sends Brightness (0), Hue (1) and Saturation (2) across a Parcel as ordinals, with INVALID at 3.
 * valueOf(int) turns any int outside 0 to 2 into INVALID, while createFromParcel indexes values()
 * with no check.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumColorCurveModule implements Parcelable {
    Brightness,
    Hue,
    Saturation,
    INVALID, ;

    private static EnumColorCurveModule[] values = null;

    public static EnumColorCurveModule valueOf(int value) {
        if (value >= 0 && value < INVALID.ordinal()) {
            if (values == null)
                values = values();

            return values[value];
        } else {
            return INVALID;
        }
    }

    public static final Creator<EnumColorCurveModule> CREATOR = new Creator<EnumColorCurveModule>() {

        @Override
        public EnumColorCurveModule createFromParcel(Parcel source) {
            return EnumColorCurveModule.values()[source.readInt()];
        }

        @Override
        public EnumColorCurveModule[] newArray(int size) {
            return new EnumColorCurveModule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is the wire format, so reordering or inserting constants changes which
        // module an existing int decodes to.
        dest.writeInt(ordinal());
    }
}
