/*
 * Properties each emulated HID device supplies: report descriptor, names and subclass.
 */
package com.evrebex.libbluetoothid.hid.device

interface IHidDevice {
    val hidReportDescriptor: ByteArray
    val hidName: String
    val hidProvider: String
    val hidDesc: String
    val hidSubclass: Byte
}
