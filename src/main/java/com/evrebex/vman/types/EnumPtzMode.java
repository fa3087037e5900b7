/*
 * PTZ modes with INVALID as the out-of-range result; valueOf and the Parcel pair both use the
 * ordinal as the int form.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PTZ Mode
 */
public enum EnumPtzMode implements Parcelable
{
    PTZ_MANUAL, // 手动模式
    PTZ_AUTO, // 自动模式
    PTZ_HOST, // 跟随主机模式
    INVALID;

    private static EnumPtzMode[] values = null;

    public static EnumPtzMode valueOf(int value)
    {
        // 0 to 2 give PTZ_MANUAL, PTZ_AUTO and PTZ_HOST; 3 is INVALID's own ordinal and, like -1
        // or 7, returns INVALID.
        if (value >= 0 && value < INVALID.ordinal())
        {
            if (values == null)
            {
                values = EnumPtzMode.values();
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
        // Only the ordinal is written, so the reading side must share the same constant order.
        out.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<EnumPtzMode> CREATOR = new Parcelable.Creator<EnumPtzMode>()
    {
        @Override
        public EnumPtzMode createFromParcel(Parcel in)
        {
            return EnumPtzMode.values()[in.readInt()];
        }

        @Override
        public EnumPtzMode[] newArray(int size)
        {
            return new EnumPtzMode[size];
        }
    };

}
