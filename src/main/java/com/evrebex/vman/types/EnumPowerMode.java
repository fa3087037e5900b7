/*
 * Power modes bounded by MODE_MIN and MODE_MAX, with int conversion through valueOf and through a
 * Parcel, where each value is sent as its ordinal.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @brief 定义电源管理模式
 */
public enum EnumPowerMode implements Parcelable
{
    MODE_MIN,//左区间
    MODE_OFF, // 待机模式
    MODE_ON, // 开机模式
    MODE_LAST, // 最后一次记录的电源模式
    MODE_MAX; // 右区间

    private static EnumPowerMode[] values = null;

    public static EnumPowerMode valueOf(int value)
    {
        // MODE_MIN is ordinal 0 and is returned for 0, since the lower bound is inclusive; 3 gives
        // MODE_LAST, while 4 or beyond and negatives give MODE_MAX.
        if (value >= 0 && value < MODE_MAX.ordinal())
        {
            if (values == null)
            {
                values = EnumPowerMode.values();
            }
            return values[value];
        }
        return MODE_MAX;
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

    public static final Parcelable.Creator<EnumPowerMode> CREATOR = new Parcelable.Creator<EnumPowerMode>()
    {
        @Override
        public EnumPowerMode createFromParcel(Parcel in)
        {
            // Indexes values() without a range check, so the int read must be an ordinal written
            // by writeToParcel.
            return EnumPowerMode.values()[in.readInt()];
        }

        @Override
        public EnumPowerMode[] newArray(int size)
        {
            return new EnumPowerMode[size];
        }
    };

}
