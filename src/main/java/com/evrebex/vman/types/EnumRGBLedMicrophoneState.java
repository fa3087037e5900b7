package com.evrebex.vman.types;

/**
 * Microphone state the RGB LED shows.
 */
public enum EnumRGBLedMicrophoneState {
}
