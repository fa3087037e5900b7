/*
 * Declares a single callback that receives a device name and an integer status.
 */
package com.evrebex.miracastsdk;

public interface EventCallback {
    void onEvent(String deviceName, int status);
}
