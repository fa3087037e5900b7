/*
 * Sends eight EPTZ move commands across a Parcel as ordinals, from EPTZ_MOVE_UP at 0 to
 * EPTZ_MOVE_GO_HOME at 7, with INVALID at 8. valueOf(int) maps, for example, 4 to EPTZ_MOVE_CENTER
 * and 8 or -1 to INVALID.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumEptzMove implements Parcelable {
    EPTZ_MOVE_UP,
    EPTZ_MOVE_DOWN,
    EPTZ_MOVE_LEFT,
    EPTZ_MOVE_RIGHT,
    EPTZ_MOVE_CENTER,
    EPTZ_MOVE_ZOOM_IN,
    EPTZ_MOVE_ZOOM_OUT,
    EPTZ_MOVE_GO_HOME,
    INVALID, ;

    private static EnumEptzMove[] values = null;

    public static EnumEptzMove valueOf(int value) {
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

    public static final Creator<EnumEptzMove> CREATOR = new Creator<EnumEptzMove>() {
        @Override
        public EnumEptzMove createFromParcel(Parcel source) {
            // Indexing values() directly means an int outside 0 to 8 throws
            // ArrayIndexOutOfBoundsException.
            return EnumEptzMove.values()[source.readInt()];
        }

        @Override
        public EnumEptzMove[] newArray(int size) {
            return new EnumEptzMove[size];
        }
    };
}
