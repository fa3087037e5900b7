/*
 * Sends seven curve colors plus INVALID (ordinal 7) across a Parcel as ordinals. valueOf(int)
 * accepts 0 to 6, so 1 gives RED and 7 or -2 gives INVALID. createFromParcel indexes values()
 * directly instead.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumColorCurveColor implements Parcelable {
    MAGENTA,
    RED,
    YELLOW,
    GREEN,
    CYAN,
    BLUE,
    FLESH,
    INVALID, ;

    private static EnumColorCurveColor[] values = null;

    public static EnumColorCurveColor valueOf(int value) {
        if (value >= 0 && value < INVALID.ordinal()) {
            // values() returns a new array on each call, so caching it saves an allocation per
            // lookup; two threads racing here only build equal arrays.
            if (values == null)
                values = values();

            return values[value];
        } else {
            return INVALID;
        }
    }

    public static final Creator<EnumColorCurveColor> CREATOR = new Creator<EnumColorCurveColor>() {

        @Override
        public EnumColorCurveColor createFromParcel(Parcel source) {
            // An int outside 0 to 7 throws ArrayIndexOutOfBoundsException rather than mapping to
            // INVALID.
            return EnumColorCurveColor.values()[source.readInt()];
        }

        @Override
        public EnumColorCurveColor[] newArray(int size) {
            return new EnumColorCurveColor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
