/*
 * Holds a single static disconnect method whose body performs no work when called.
 */
package com.evrebex.libbluetoothid.hid;

public abstract class HidSessionUtils {

    public static void disconnect() {
    }
}
