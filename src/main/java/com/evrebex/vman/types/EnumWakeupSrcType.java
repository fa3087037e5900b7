/*
 * Wake-up sources with an int lookup only and no Parcel support.
 */
package com.evrebex.vman.types;

/**
 * Wake Up Source Type enum.
 */
public enum EnumWakeupSrcType {
    WAKE_SRC_NONE,
    WAKE_SRC_HDMI1,
    WAKE_SRC_HDMI2,
    WAKE_SRC_HDMI3,
    WAKE_SRC_TYPEC,
    WAKE_SRC_EXT_RTC,
    WAKE_SRC_LAN_LIMITED_COMMANDS,
    WAKE_SRC_RS232,
    WAKE_SRC_POWER_KEY,
    WAKE_SRC_IR_POWER_KEY,
    WAKE_SRC_CEC;

    private static EnumWakeupSrcType[] values = null;

    public static EnumWakeupSrcType valueOf(int value) {
        // WAKE_SRC_CEC, ordinal 10, is both the last source and the fallback: 0 to 9 map directly,
        // e.g. 7 gives WAKE_SRC_RS232, and 10 or any out-of-range int returns WAKE_SRC_CEC.
        if (value >= 0 && value < WAKE_SRC_CEC.ordinal()) {
            if (values == null) {
                values = EnumWakeupSrcType.values();
            }
            return values[value];
        }
        return WAKE_SRC_CEC;
    }
}
