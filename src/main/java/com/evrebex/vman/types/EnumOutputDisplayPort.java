/*
 * Names the output display ports and maps ints to them; the ordinal is the int form used by
 * valueOf and by the Parcel read and write, so reordering the constants changes what every stored
 * or sent number means.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumOutputDisplayPort implements Parcelable
{
    CVTE_SOURCE_HDMI_OUT1,
    CVTE_SOURCE_HDMI_OUT2,
    CVTE_SOURCE_TYPEC_OUT1,
    CVTE_SOURCE_TYPEC_OUT2,
    CVTE_SOURCE_DP_OUT1,
    CVTE_SOURCE_DP_OUT2,
    CVTE_PORT_ID_MAX;

    private static EnumOutputDisplayPort[] values = null;

    public static EnumOutputDisplayPort valueOf(int value)
    {
        // CVTE_PORT_ID_MAX is ordinal 6, so 0 to 5 select a port, e.g. 4 gives
        // CVTE_SOURCE_DP_OUT1, while 6, -1 or 99 fall back to CVTE_PORT_ID_MAX.
        if (value >= 0 && value < CVTE_PORT_ID_MAX.ordinal())
        {
            if (values == null)
            {
                values = EnumOutputDisplayPort.values();
            }
            return values[value];
        }
        return CVTE_PORT_ID_MAX;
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

    public static final Parcelable.Creator<EnumOutputDisplayPort> CREATOR = new Parcelable.Creator<EnumOutputDisplayPort>()
    {
        @Override
        public EnumOutputDisplayPort createFromParcel(Parcel in)
        {
            return EnumOutputDisplayPort.values()[in.readInt()];
        }

        @Override
        public EnumOutputDisplayPort[] newArray(int size)
        {
            return new EnumOutputDisplayPort[size];
        }
    };
}
