package com.evrebex.vman.types;

/**
 * Audio output device the panel is forced to use; sent and read as the ordinal.
 */
public enum EnumAudioOutputDeviceType {
    DEVICE_OUTPUT_AUTO;

    /**
     * The value the middleware reports is the constant's ordinal; any other value gives null.
     */
    public static EnumAudioOutputDeviceType valueOf(int value) {
        EnumAudioOutputDeviceType[] values = values();
        return value >= 0 && value < values.length ? values[value] : null;
    }
}
