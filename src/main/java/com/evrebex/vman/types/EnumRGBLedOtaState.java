package com.evrebex.vman.types;

/**
 * OTA state the RGB LED shows.
 */
public enum EnumRGBLedOtaState {
}
