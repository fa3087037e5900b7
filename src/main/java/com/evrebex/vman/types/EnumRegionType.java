/*
 * Three region codes with an int lookup and no Parcel support.
 */
package com.evrebex.vman.types;

public enum EnumRegionType
{
    JP, US, EU;

    private static EnumRegionType[] values = null;

    public static EnumRegionType valueOf(int value)
    {
        // 0 gives JP and 1 gives US; every other int, including 2, yields EU.
        if (value >= 0 && value < EU.ordinal())
        {
            if (values == null)
            {
                values = EnumRegionType.values();
            }
            return values[value];
        }
        return EU;
    }
}
