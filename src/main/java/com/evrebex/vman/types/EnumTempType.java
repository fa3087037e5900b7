package com.evrebex.vman.types;

/**
 * Temperature threshold kind.
 */
public enum EnumTempType {
    TEMP_TYPE_NONE,
    TEMP_TYPE_BRIGHT,
    TEMP_TYPE_POWEROFF
}
