package com.renvivex.sdk.sensor;

/**
 * Where tilt data comes from: the Android sensors or the panel's MCU.
 */
public enum SensorType {
    ANDROID,
    MCU
}
