/*
 * Three media-device actions, open, remove and close, with ordinals 0 to 2.
 */
package com.renvivex.vcommons.data;

public enum USBDeviceUtils$ActionMediaDevice
{
    OPEN, REMOVE, CLOSE
}
