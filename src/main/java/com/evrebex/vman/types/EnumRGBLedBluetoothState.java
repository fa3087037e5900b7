package com.evrebex.vman.types;

/**
 * Bluetooth state the RGB LED shows.
 */
public enum EnumRGBLedBluetoothState {
}
