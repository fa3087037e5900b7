/*
 * Sends ten colors across a Parcel as their ordinal, with INVALID at ordinal 9 as the catch-all.
 * valueOf(int) maps 0 to 8 onto real colors and any other int to INVALID. For example, 3 gives
 * PURPLE, and both 9 and -1 give INVALID.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumColor implements Parcelable {
    RED,
    GREEN,
    BLUE,
    PURPLE,
    YELLOW,
    CYAN,
    BLACK,
    WHITE,
    GREY,
    INVALID, ;

    private static EnumColor[] values = null;

    public static EnumColor valueOf(int value) {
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

    public static final Creator<EnumColor> CREATOR = new Creator<EnumColor>() {

        @Override
        public EnumColor createFromParcel(Parcel source) {
            // There is no range check here, so an int outside 0 to 9 throws
            // ArrayIndexOutOfBoundsException rather than yielding INVALID.
            return EnumColor.values()[source.readInt()];
        }

        @Override
        public EnumColor[] newArray(int size) {
            return new EnumColor[size];
        }
    };
}
