/*
 * Holds a single static close method whose body performs no work when called.
 */
package com.evrebex.libbluetoothid.hid;

public abstract class HidServiceUtils {

    public static void close() {
    }
}
