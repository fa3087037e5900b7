/*
 * PTZ move commands, converted from ints by valueOf and passed through a Parcel as ordinals;
 * INVALID marks anything outside the command range.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PTZ Move
 */
public enum EnumPtzMove implements Parcelable
{
    PTZ_MOVE_UP,
    PTZ_MOVE_DOWN,
    PTZ_MOVE_LEFT,
    PTZ_MOVE_RIGHT,
    PTZ_MOVE_CENTER,
    PTZ_MOVE_ZOOM_IN,
    PTZ_MOVE_ZOOM_OUT,
    PTZ_MOVE_GO_HOME,
    INVALID;

    /**
     * Cached copy of values(), created on the first in-range lookup so valueOf does not build a
     * new array on each call.
     */
    private static EnumPtzMove[] values = null;

    public static EnumPtzMove valueOf(int value)
    {
        // INVALID is ordinal 8, so 0 to 7 pick a command, e.g. 5 gives PTZ_MOVE_ZOOM_IN and 7
        // gives PTZ_MOVE_GO_HOME; 8, negatives and larger ints return INVALID.
        if (value >= 0 && value < INVALID.ordinal())
        {
            if (values == null)
            {
                values = EnumPtzMove.values();
            }
            return values[value];
        }
        return INVALID;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<EnumPtzMove> CREATOR = new Parcelable.Creator<EnumPtzMove>()
    {
        @Override
        public EnumPtzMove createFromParcel(Parcel in)
        {
            return EnumPtzMove.values()[in.readInt()];
        }

        @Override
        public EnumPtzMove[] newArray(int size)
        {
            return new EnumPtzMove[size];
        }
    };

}
