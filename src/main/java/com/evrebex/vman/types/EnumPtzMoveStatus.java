/*
 * Results a PTZ move can report, with int conversion through valueOf and through a Parcel, where
 * each constant is carried as its ordinal.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PTZ Move Status
 */
public enum EnumPtzMoveStatus implements Parcelable
{
    PTZ_MOVE_STATUS_NORMAL, // 表示 PTZ 运行正常
    PTZ_MOVE_STATUS_BORDER, // 表示 PTZ 已到达边界
    PTZ_MOVE_STATUS_FAILED, // 表示该指令无效（可能是success=false）
    INVALID;

    private static EnumPtzMoveStatus[] values = null;

    public static EnumPtzMoveStatus valueOf(int value)
    {
        // 0 to 2 map to PTZ_MOVE_STATUS_NORMAL, PTZ_MOVE_STATUS_BORDER and PTZ_MOVE_STATUS_FAILED;
        // INVALID, ordinal 3, is returned for 3 and for any other number outside that range.
        if (value >= 0 && value < INVALID.ordinal())
        {
            if (values == null)
            {
                values = EnumPtzMoveStatus.values();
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

    public static final Parcelable.Creator<EnumPtzMoveStatus> CREATOR = new Parcelable.Creator<EnumPtzMoveStatus>()
    {
        @Override
        public EnumPtzMoveStatus createFromParcel(Parcel in)
        {
            // No range check here: an int outside 0 to 3 makes the array lookup throw instead of
            // returning INVALID.
            return EnumPtzMoveStatus.values()[in.readInt()];
        }

        @Override
        public EnumPtzMoveStatus[] newArray(int size)
        {
            return new EnumPtzMoveStatus[size];
        }
    };

}
