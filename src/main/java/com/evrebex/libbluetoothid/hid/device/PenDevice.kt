package com.evrebex.libbluetoothid.hid.device

import com.evrebex.libbluetoothid.utils.toHexString
import log.Logger

/**
 * Pen digitizer. Its descriptor declares no report ID, so its input reports carry no ID byte.
 */
class PenDevice : IHidDevice {

    override val hidReportDescriptor: ByteArray
        get() {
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
        get() = 0x80.toByte()

    companion object {
        private const val TAG: String = "GlobalMouseDevice"

        // Report layout, 12 bytes: two bytes with five switch bits and eleven padding bits, then X
        // and Y as 16-bit values in 0..32767, then 16-bit tip pressure, then X and Y tilt as
        // 16-bit signed values in -32767..32767. Push and Pop confine the unit and unit exponent
        // to X and Y. Pressure and tilt reuse the restored 16-bit size and the 0..32767 range, and
        // tilt then lowers the minimum.
        private val GLOBAL_MOUSE_DESCRIPTOR =
            byteArrayOf(
                0x05, 0x0D,  // Usage Page (Digitizers)
                0x09, 0x02,  // Usage (Pen)
                0xA1.toByte(), 0x01,  // Collection (Application)
                0x09, 0x20,  //   Usage (Stylus)
                0xA1.toByte(), 0x00,  //   Collection (Physical)
                // PEN MODE
                0x09, 0x42,  //     Usage (Tip Switch)
                0x09, 0x44,  //     Usage (Barrel Switch)
                0x09, 0x45,  //     Usage (Eraser)
                0x09, 0x3C,  //     Usage (Invert)
                0x09, 0x32,  //     Usage (In Range)
                0x15, 0x00,  //     Logical Minimum (0)
                0x25, 0x01,  //     Logical Maximum (1)
                0x75, 0x01,  //     Report Size (1)
                0x95.toByte(), 0x05,  //     Report Count (5)
                0x81.toByte(), 0x02,  //     Input (Data,Var,Abs)
                0x95.toByte(), 0x0B,  //     Report Count (11)
                0x81.toByte(), 0x03,  //     Input (Cnst,Var,Abs)
                // X Y AXIS
                0x05, 0x01,  //     Usage Page (Generic Desktop)
                0x26, 0xFF.toByte(), 0x7F,  //     Logical Maximum (32767)
                0x75, 0x10,  //     Report Size (16)
                0x95.toByte(), 0x01,  //     Report Count (1)
                0xA4.toByte(),  //     Push
                0x55, 0x0D,  //       Unit Exponent (-3)
                0x65, 0x33,  //       Unit (0x33)
                0x09, 0x30,  //       Usage (X)
                0x35, 0x00,  //       Physical Minimum (0)
                0x46, 0x00, 0x00,  //       Physical Maximum (0)
                0x81.toByte(), 0x02,  //       Input (Data,Var,Abs)
                0x09, 0x31,  //       Usage (Y)
                0x46, 0x00, 0x00,  //       Physical Maximum (0)
                0x81.toByte(), 0x02,  //       Input (Data,Var,Abs)
                0xB4.toByte(),  //     Pop
                // PEN PRESURE
                0x05, 0x0D,  //     Usage Page (Digitizers)
                0x09, 0x30,  //     Usage (Tip Pressure)
                0x81.toByte(), 0x02,  //     Input (Data,Var,Abs)
                0x09, 0x3D,  //     Usage (X Tilt)
                0x09, 0x3E,  //     Usage (Y Tilt)
                0x16, 0x01, 0x80.toByte(),  //     Logical Minimum (-32767)
                0x95.toByte(), 0x02,  //     Report Count (2)
                0x81.toByte(), 0x02,  //     Input (Data,Var,Abs)
                0xC0.toByte(),  //   End Collection
                0xC0.toByte() // End Collection
            )

        private const val HID_NAME = "TalretecShare"
        private const val HID_PROVIDER = "provider"
        private const val HID_DESCRIPTION = "Share Simulate Smart Pen"

        // These match Logical Maximum 32767 (0x7FFF) of X and Y.
        const val LOGIC_MAX_X = 0x7FFF
        const val LOGIC_MAX_Y = 0x7FFF
    }
}
