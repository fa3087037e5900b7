/*
 * Sound screen settings convertible from ints by valueOf and through a Parcel by ordinal, with
 * INVALID for anything unknown.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sound screen setting
 */
public enum EnumSoundScreen implements Parcelable
{
    SOUND_SCREEN_OFF,
    SOUND_SCREEN_30,
    SOUND_SCREEN_60,
    SOUND_SCREEN_90,
    SOUND_SCREEN_AUTO,
    INVALID;

    /**
     * Lazily filled cache of values().
     */
    private static EnumSoundScreen[] values = null;

    public static EnumSoundScreen valueOf(int value)
    {
        // The int is the position in the list, not the number in the name: 1 gives
        // SOUND_SCREEN_30, 3 gives SOUND_SCREEN_90, 4 gives SOUND_SCREEN_AUTO, and 5 or more
        // returns INVALID.
        if (value >= 0 && value < INVALID.ordinal())
        {
            if (values == null)
            {
                values = EnumSoundScreen.values();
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

    public static final Parcelable.Creator<EnumSoundScreen> CREATOR = new Parcelable.Creator<EnumSoundScreen>()
    {
        @Override
        public EnumSoundScreen createFromParcel(Parcel in)
        {
            return EnumSoundScreen.values()[in.readInt()];
        }

        @Override
        public EnumSoundScreen[] newArray(int size)
        {
            return new EnumSoundScreen[size];
        }
    };
}
