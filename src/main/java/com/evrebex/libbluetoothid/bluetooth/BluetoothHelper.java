/*
 * Declares an empty abstract class that has no members and cannot be instantiated directly.
 */
package com.evrebex.libbluetoothid.bluetooth;

public abstract class BluetoothHelper {
}
