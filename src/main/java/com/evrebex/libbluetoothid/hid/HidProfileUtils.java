/*
 * Declares an empty abstract class that has no members and cannot be instantiated directly.
 */
package com.evrebex.libbluetoothid.hid;

public abstract class HidProfileUtils {
}
