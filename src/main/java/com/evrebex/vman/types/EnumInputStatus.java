/*
 * Lists input-source states and converts them to and from ints, both through valueOf and through a
 * Parcel, where each constant travels as its ordinal.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信号源状态
 */
public enum EnumInputStatus implements Parcelable
{
    INPUT_STATUS_CONNECTED, // 信号源正常连接
    INPUT_STATUS_DISCONNECT, // 信号源未连接
    INPUT_STATUS_LOCKED, // 信号源被锁定
    INPUT_STATUS_HIDE, // 信号源被隐藏
    INPUT_STATUS_MAX; // 最大值

    /**
     * Filled lazily on the first in-range valueOf call, so later lookups reuse one copy of
     * values().
     */
    private static EnumInputStatus[] values = null;

    public static EnumInputStatus valueOf(int value)
    {
        // Ints 0 to 3 map to a real state, e.g. valueOf(2) gives INPUT_STATUS_LOCKED; 4
        // (INPUT_STATUS_MAX's own ordinal), negatives and larger numbers all return
        // INPUT_STATUS_MAX.
        if (value >= 0 && value < INPUT_STATUS_MAX.ordinal())
        {
            if (values == null)
            {
                values = EnumInputStatus.values();
            }
            return values[value];
        }
        return INPUT_STATUS_MAX;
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

    public static final Parcelable.Creator<EnumInputStatus> CREATOR = new Parcelable.Creator<EnumInputStatus>()
    {
        @Override
        public EnumInputStatus createFromParcel(Parcel in)
        {
            return EnumInputStatus.values()[in.readInt()];
        }

        @Override
        public EnumInputStatus[] newArray(int size)
        {
            return new EnumInputStatus[size];
        }
    };
}
