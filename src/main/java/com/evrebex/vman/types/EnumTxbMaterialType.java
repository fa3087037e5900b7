/*
 * Touch materials (pen point, pen, finger, pen tail, or none) mapped from ints by valueOf and
 * passed through a Parcel by ordinal.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumTxbMaterialType implements Parcelable
{
    TXB_MATERIAL_EMPTY, // no select
    TXB_MATERIAL_PENPOINT, // point of pen
    TXB_MATERIAL_PEN, // middle of pen
    TXB_MATERIAL_FINGER, // finger
    TXB_MATERIAL_PEN_TAIL, // tail of pen
    TXB_MATERIAL_MAX;

    private static EnumTxbMaterialType[] values = null;

    public static EnumTxbMaterialType valueOf(int value)
    {
        // TXB_MATERIAL_EMPTY is ordinal 0 and is a valid result, so 0 does not fall back; 1 to 4
        // give the materials, e.g. 3 gives TXB_MATERIAL_FINGER, and 5 or anything out of range
        // returns TXB_MATERIAL_MAX.
        if (value >= 0 && value < TXB_MATERIAL_MAX.ordinal()) {
            if (values == null) {
                values = EnumTxbMaterialType.values();
            }
            return values[value];
        }
        return TXB_MATERIAL_MAX;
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

    public static final Parcelable.Creator<EnumTxbMaterialType> CREATOR = new Parcelable.Creator<EnumTxbMaterialType>()
    {
        @Override
        public EnumTxbMaterialType createFromParcel(Parcel in)
        {
            // Indexes values() directly with the read int, so only ordinals 0 to 5 are accepted.
            return EnumTxbMaterialType.values()[in.readInt()];
        }

        @Override
        public EnumTxbMaterialType[] newArray(int size)
        {
            return new EnumTxbMaterialType[size];
        }
    };
}
