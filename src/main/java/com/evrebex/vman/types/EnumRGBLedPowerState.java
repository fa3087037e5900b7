package com.evrebex.vman.types;

/**
 * Power state the RGB LED shows.
 */
public enum EnumRGBLedPowerState {
}
