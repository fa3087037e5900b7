package com.evrebex.vman.types;

/**
 * Standby mode of the panel; sent and read as the ordinal.
 */
public enum EnumStandByModeType {
;

    /**
     * The value the middleware reports is the constant's ordinal; any other value gives null.
     */
    public static EnumStandByModeType valueOf(int value) {
        EnumStandByModeType[] values = values();
        return value >= 0 && value < values.length ? values[value] : null;
    }
}
