/*
 * Pen key events, down and up for head and tail, each converted from an int by valueOf or read
 * from a Parcel by ordinal; KEY_TYPE_MAX is the fallback for unknown ints.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumTxbKeyType  implements Parcelable
{
    KEY_TYPE_PEN_HEAD_DOWN, // the head of pen key down
    KEY_TYPE_PEN_HEAD_UP, // the head of pen key up
    KEY_TYPE_PEN_TAIL_DOWN, // the tail of pen key down
    KEY_TYPE_PEN_TAIL_UP, // the tail of pen key up
    KEY_TYPE_MAX;

    private static EnumTxbKeyType[] values = null;

    public static EnumTxbKeyType valueOf(int value)
    {
        // Even ints are down events and odd ints up events: 0 is HEAD_DOWN, 1 HEAD_UP, 2
        // TAIL_DOWN, 3 TAIL_UP; 4, negatives and larger ints give KEY_TYPE_MAX.
        if (value >= 0 && value < KEY_TYPE_MAX.ordinal())
        {
            if (values == null)
            {
                values = EnumTxbKeyType.values();
            }
            return values[value];
        }
        return KEY_TYPE_MAX;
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

    public static final Parcelable.Creator<EnumTxbKeyType> CREATOR = new Parcelable.Creator<EnumTxbKeyType>()
    {
        @Override
        public EnumTxbKeyType createFromParcel(Parcel in)
        {
            // Expects an ordinal from 0 to 4; any other int throws rather than falling back.
            return EnumTxbKeyType.values()[in.readInt()];
        }

        @Override
        public EnumTxbKeyType[] newArray(int size)
        {
            return new EnumTxbKeyType[size];
        }
    };
}
