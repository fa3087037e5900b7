/*
 * Sends three EPTZ move results across a Parcel as ordinals: NORMAL is 0, BORDER 1 and FAILED 2,
 * with INVALID at 3. valueOf(int) turns any other int, such as 3 or -1, into INVALID.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumEptzMoveStatus implements Parcelable {
    EPTZ_MOVE_STATUS_NORMAL,
    EPTZ_MOVE_STATUS_BORDER,
    EPTZ_MOVE_STATUS_FAILED,
    INVALID, ;

    private static EnumEptzMoveStatus[] values = null;

    public static EnumEptzMoveStatus valueOf(int value) {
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

    public static final Creator<EnumEptzMoveStatus> CREATOR = new Creator<EnumEptzMoveStatus>() {
        @Override
        public EnumEptzMoveStatus createFromParcel(Parcel source) {
            // Unlike valueOf, this read has no range check, so an int outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return EnumEptzMoveStatus.values()[source.readInt()];
        }

        @Override
        public EnumEptzMoveStatus[] newArray(int size) {
            return new EnumEptzMoveStatus[size];
        }
    };
}
