package com.evrebex.libbluetoothid.hid.device

/**
 * The descriptor declares a single relative mouse collection under report ID 1.
 */
class MouseKeyboardDevice : IHidDevice {
    override val hidReportDescriptor: ByteArray
        get() = MOUSE_KEYBOARD_DESCRIPTOR
    override val hidName: String
        get() = HID_NAME
    override val hidProvider: String
        get() = HID_PROVIDER
    override val hidDesc: String
        get() = HID_DESCRIPTION

    override val hidSubclass: Byte
        get() = 0x80.toByte()

    companion object {
        // After the ID byte each report is four bytes. The first holds three button bits and five
        // padding bits. Then come X, Y and wheel as signed bytes in -127..127, with -127 written
        // 0x81. This matches report 2 of GlobalMouseDevice.
        private val MOUSE_KEYBOARD_DESCRIPTOR = byteArrayOf(
            0x05.toByte(), 0x01.toByte(),  // USAGE_PAGE (Generic Desktop)
            0x09.toByte(), 0x02.toByte(),  // USAGE (Mouse)
            0xa1.toByte(), 0x01.toByte(),  // COLLECTION (Application)
            0x09.toByte(), 0x01.toByte(),  // USAGE (Pointer)
            0xa1.toByte(), 0x00.toByte(),  // COLLECTION (Physical)
            0x85.toByte(), 0x01.toByte(),  // REPORT ID (1)
            0x05.toByte(), 0x09.toByte(),  // USAGE_PAGE (Button)
            0x19.toByte(), 0x01.toByte(),  // USAGE_MINIMUM (Button 1)
            0x29.toByte(), 0x03.toByte(),  // USAGE_MAXIMUM (Button 3)
            0x15.toByte(), 0x00.toByte(),  // LOGICAL_MINIMUM (0)
            0x25.toByte(), 0x01.toByte(),  // LOGICAL_MAXIMUM (1)
            0x95.toByte(), 0x03.toByte(),  // REPORT_COUNT (3)
            0x75.toByte(), 0x01.toByte(),  // REPORT_SIZE (1)
            0x81.toByte(), 0x02.toByte(),  // INPUT (Data,Var,Abs) ;3 button bits
            0x95.toByte(), 0x01.toByte(),  // REPORT_COUNT (1)
            0x75.toByte(), 0x05.toByte(),  // REPORT_SIZE (5)
            0x81.toByte(), 0x03.toByte(),  // INPUT (Cnst,Var,Abs) ;5 bit padding
            0x05.toByte(), 0x01.toByte(),  // USAGE_PAGE (Generic Desktop)
            0x09.toByte(), 0x30.toByte(),  // USAGE (X)
            0x09.toByte(), 0x31.toByte(),  // USAGE (Y)
            0x09.toByte(), 0x38.toByte(),  // USAGE (Wheel)
            0x15.toByte(), 0x81.toByte(),  // LOGICAL_MINIMUM (-127)
            0x25.toByte(), 0x7f.toByte(),  // LOGICAL_MAXIMUM (127)
            0x75.toByte(), 0x08.toByte(),  // REPORT_SIZE (8)
            0x95.toByte(), 0x03.toByte(),  // REPORT_COUNT (3)
            0x81.toByte(), 0x06.toByte(),  // INPUT (Data,Var,Rel)
            0xc0.toByte(),        // END_COLLECTION
            0xc0.toByte(),        // END_COLLECTION
        )

        private const val HID_NAME = "TalretecShare"
        private const val HID_PROVIDER = "provider"
        private const val HID_DESCRIPTION = "Share Simulate Mouse and Keyboard"

    }
}
