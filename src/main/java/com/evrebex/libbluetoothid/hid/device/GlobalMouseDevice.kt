package com.evrebex.libbluetoothid.hid.device

import com.evrebex.libbluetoothid.utils.toHexString
import log.Logger

/**
 * A mouse with two reports. ID 1 places the pointer absolutely, and ID 2 moves it relatively with
 * a wheel.
 */
class GlobalMouseDevice : IHidDevice {

    override val hidReportDescriptor: ByteArray
        get() {
            // Returns the shared companion array itself, so a caller writing into it changes every
            // later read. Each read also logs the whole descriptor.
            val result: ByteArray = GLOBAL_MOUSE_DESCRIPTOR
            Logger.log(TAG, "getHidReportDescriptor:\n ${result.toHexString(2)}")
            return result
        }
    override val hidName: String
        get() = HID_NAME
    override val hidProvider: String
        get() = HID_PROVIDER
    override val hidDesc: String
        get() = HID_DESCRIPTION

    override val hidSubclass: Byte
        get() = 0xc0.toByte()

    companion object {
        private const val TAG: String = "GlobalMouseDevice"

        // Report 1 after its ID byte: one byte of three button bits plus five padding bits, then X
        // and Y as 16-bit little-endian values in 0..2360 and 0..1640. Report 2: the same button
        // byte, then X, Y and wheel as signed bytes in -127..127, where -127 is written 0x81.
        private val GLOBAL_MOUSE_DESCRIPTOR =
            byteArrayOf(
                0x05, 0x01,  // USAGE_PAGE (Generic Desktop)
                0x09, 0x02,  // USAGE (Mouse)
                0xa1.toByte(), 0x01,  // COLLECTION (Application)
                0x09, 0x01,  // USAGE (Pointer)
                0xa1.toByte(), 0x00,  // COLLECTION (Physical)
                0x85.toByte(), 0x01,  //   REPORT_ID (1)
                0x05, 0x09,  //   USAGE_PAGE (Button)
                0x19, 0x01,  //   USAGE_MINIMUM (Button 1)
                0x29, 0x03,  //   USAGE_MAXIMUM (Button 3)
                0x15, 0x00,  //   LOGICAL_MINIMUM (0)
                0x25, 0x01,  //   LOGICAL_MAXIMUM (1)
                0x95.toByte(), 0x03,  //   REPORT_COUNT (3)
                0x75, 0x01,  //   REPORT_SIZE (1)
                0x81.toByte(), 0x02,  //   INPUT (Data,Var,Abs) ;3 button bits
                0x95.toByte(), 0x01,  //   REPORT_COUNT (1)
                0x75, 0x05,  //   REPORT_SIZE (5)
                0x81.toByte(), 0x03,  //   INPUT (Cnst,Var,Abs) ;5 bit padding
                0x05, 0x01,  //   USAGE_PAGE (Generic Desktop)
                0x09, 0x30,  //   USAGE (X)
                0x15, 0x00,  //   LOGICAL_MINIMUM (0)
                0x26, 0x38, 0x09,  //   LOGICAL_MAXIMUM (0x0938)
                0x35, 0x00,  //   Physical MINIMUM (0)
                0x46, 0x38, 0x09,  //   Physical MAXIMUM (0x0938)
                0x75, 0x10,  //   REPORT_SIZE (16)
                0x95.toByte(), 0x01,  //   REPORT_COUNT (1)
                0x81.toByte(), 0x02,  //   INPUT (Data,Var,Abs)
                0x09, 0x31,  //   USAGE (Y)
                0x15, 0x00,  //   LOGICAL_MINIMUM (0)
                0x26, 0x68, 0x06,  //   LOGICAL_MAXIMUM (0x0668)
                0x35, 0x00,  //   PHYSICAL_MINIMUM (0)
                0x46, 0x68, 0x06,  //   PHYSICAL_MAXIMUM (0x0668)
                0x75, 0x10,  //   REPORT_SIZE (16)
                0x95.toByte(), 0x01,  //   REPORT_COUNT (1)
                0x81.toByte(), 0x02,  //   INPUT (Data,Var,Abs)
                0xc0.toByte(),  //   END_COLLECTION
                0xc0.toByte(),  // END_COLLECTION
                0x05, 0x01,  // USAGE_PAGE (Generic Desktop)
                0x09, 0x02,  // USAGE (Mouse)
                0xa1.toByte(), 0x01,  // COLLECTION (Application)
                0x09, 0x01,  // USAGE (Pointer)
                0xa1.toByte(), 0x00,  // COLLECTION (Physical)
                0x85.toByte(), 0x02,  //   REPORT_ID (2)
                0x05, 0x09,  //   USAGE_PAGE (Button)
                0x19, 0x01,  //   USAGE_MINIMUM (Button 1)
                0x29, 0x03,  //   USAGE_MAXIMUM (Button 3)
                0x15, 0x00,  //   LOGICAL_MINIMUM (0)
                0x25, 0x01,  //   LOGICAL_MAXIMUM (1)
                0x95.toByte(), 0x03,  //   REPORT_COUNT (3)
                0x75, 0x01,  //   REPORT_SIZE (1)
                0x81.toByte(), 0x02,  //   INPUT (Data,Var,Abs)
                0x95.toByte(), 0x01,  //   REPORT_COUNT (1)
                0x75, 0x05,  //   REPORT_SIZE (5)
                0x81.toByte(), 0x03,  //   INPUT (Cnst,Var,Abs) ;5 bit padding
                0x05, 0x01,  //   USAGE_PAGE (Generic Desktop)
                0x09, 0x30,  //   USAGE (X)
                0x09, 0x31,  //   USAGE (Y)
                0x09, 0x38,  //   USAGE (Wheel)
                0x15, 0x81.toByte(),  //   LOGICAL_MINIMUM (-127)
                0x25, 0x7f,  //   LOGICAL_MAXIMUM (127)
                0x75, 0x08,  //   REPORT_SIZE (8)
                0x95.toByte(), 0x03,  //   REPORT_COUNT (3)
                0x81.toByte(), 0x06,  //   INPUT (Data,Var,Rel)
                0xc0.toByte(),  //   END_COLLECTION
                0xc0.toByte() // END_COLLECTION
            )

        private const val HID_NAME = "TalretecShare"
        private const val HID_PROVIDER = "provider"
        private const val HID_DESCRIPTION = "Share Simulate Global Mouse"

        // These must equal the maxima 0x0938 (2360) and 0x0668 (1640) in report 1. The two-byte
        // 0x26 form is needed there because one-byte logical values stop at 127.
        const val LOGIC_MAX_X = 0x0938
        const val LOGIC_MAX_Y = 0x0668
    }
}
