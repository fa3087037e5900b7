package com.evrebex.vman.types;

/**
 * USB-C lane mode; sent and read as the ordinal.
 */
public enum EnumTypecLaneMode {
    MODE_2LANE,
    MODE_4LANE
}
