/*
 * Serial device slots with DEV_MAX as the fallback, mapped from ints by valueOf and sent through a
 * Parcel as ordinals.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumSerialDevice implements Parcelable
{
    DEV_TTY1,
    DEV_TTY2,
    DEV_TTY3,
    DEV_TTY4,
    DEV_MAX;

    private static EnumSerialDevice[] values = null;

    public static EnumSerialDevice valueOf(int value)
    {
        // 0 to 3 select DEV_TTY1 to DEV_TTY4, e.g. 2 gives DEV_TTY3; 4 and beyond, or negatives,
        // return DEV_MAX.
        if (value >= 0 && value < DEV_MAX.ordinal())
        {
            if (values == null)
            {
                values = EnumSerialDevice.values();
            }
            return values[value];
        }
        return DEV_MAX;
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

    public static final Parcelable.Creator<EnumSerialDevice> CREATOR = new Parcelable.Creator<EnumSerialDevice>()
    {
        @Override
        public EnumSerialDevice createFromParcel(Parcel in)
        {
            // Reads back the ordinal written by writeToParcel; an int outside 0 to 4 throws
            // instead of falling back to DEV_MAX.
            return EnumSerialDevice.values()[in.readInt()];
        }

        @Override
        public EnumSerialDevice[] newArray(int size)
        {
            return new EnumSerialDevice[size];
        }
    };
}
