/*
 * Signal states, each carried as its ordinal both in valueOf and across a Parcel; SIGNAL_MAX
 * doubles as the result for unknown ints.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Specific signal State
 */
public enum EnumSignalStatus implements Parcelable
{
    SIGNAL_NORMAL,
    SIGNAL_LOST,
    SIGNAL_UNSTABLE,
    SIGNAL_UNSUPPORT,
    SIGNAL_SCRAMBLE,
    SIGNAL_LOCKED,
    SIGNAL_MAX;

    private static EnumSignalStatus[] values = null;

    public static EnumSignalStatus valueOf(int value)
    {
        // SIGNAL_MAX is ordinal 6, so 0 to 5 map to a state, e.g. 3 gives SIGNAL_UNSUPPORT; 6, -2
        // or 40 return SIGNAL_MAX.
        if (value >= 0 && value < SIGNAL_MAX.ordinal())
        {
            if (values == null)
            {
                values = EnumSignalStatus.values();
            }
            return values[value];
        }
        return SIGNAL_MAX;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The int written depends only on declaration order, so inserting a constant shifts every
        // later value.
        out.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<EnumSignalStatus> CREATOR = new Parcelable.Creator<EnumSignalStatus>()
    {
        @Override
        public EnumSignalStatus createFromParcel(Parcel in)
        {
            return EnumSignalStatus.values()[in.readInt()];
        }

        @Override
        public EnumSignalStatus[] newArray(int size)
        {
            return new EnumSignalStatus[size];
        }
    };
}
