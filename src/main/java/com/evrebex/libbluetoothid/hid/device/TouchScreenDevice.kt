package com.evrebex.libbluetoothid.hid.device

import java.nio.ByteBuffer

/**
 * Multi-touch screen. hidReportDescriptor returns MULTI_TOUCH_SCREEN_DESC.
 * mutiTouchDescriptorBytes separately assembles a descriptor from the Front, OneFinger and Behind
 * parts.
 */
class TouchScreenDevice : IHidDevice {

    override val hidReportDescriptor: ByteArray
        get() = MULTI_TOUCH_SCREEN_DESC
    override val hidName: String
        get() = HID_NAME
    override val hidProvider: String
        get() = HID_PROVIDER
    override val hidDesc: String
        get() = HID_DESCRIPTION

    override val hidSubclass: Byte
        get() = 5

    companion object {
        /**
         * A shared limit with three uses. TouchActionWrapper drops pointer ids above it.
         * mutiTouchDescriptorBytes builds this many fingers, Front's one plus OneFinger copies. It also equals the Contact
         * Count Maximum of 5 in feature report 5 of MULTI_TOUCH_SCREEN_DESC.
         */
        const val SUPPORT_FINGER_COUNT: Int = 5

        /**
         * Opens the application collection with report ID 1 and its first finger, and leaves that
         * collection open for Behind to close. Each finger takes 5 bytes. Tip switch bit, two
         * padding bits and a 5-bit contact id in 0..31 share one byte, then X and Y follow as
         * 16-bit values in 0..32767. The physical extent is 5095 by 2866 at exponent -2
         * centimetres, so 50.95 cm by 28.66 cm. Global items outlive End Collection, so the
         * closing Physical Max (0) carries into what follows, and each finger sets its X extent
         * again before X.
         */
        private val mMultiTouchReportDescriptorFront =
            byteArrayOf(
                0x05.toByte(), 0x0d.toByte(),                    /*Usage Page (Digitizer)*/
                0x09.toByte(), 0x04.toByte(),                    /*Usage (Touch Screen)*/
                0xa1.toByte(), 0x01.toByte(),                    /*Collection (Application)*/
                0x85.toByte(), 0x01.toByte(),                    /*Report ID*/
                0x09.toByte(), 0x22.toByte(),                    /*Usage (Finger)*/
                0xA1.toByte(), 0x02.toByte(),                    /*Collection (Logical)*/
                0x09.toByte(), 0x42.toByte(),                    /*Usage (Tip Switch)*/
                0x15.toByte(), 0x00.toByte(),                    /*Logical Min (0)*/
                0x25.toByte(), 0x01.toByte(),                    /*Logical Max (1)*/
                0x75.toByte(), 0x01.toByte(),                    /*Report Size (1), 1-bit*/
                0x95.toByte(), 0x01.toByte(),                    /*Report Count (1)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (Variable)*/

                0x95.toByte(), 0x02.toByte(),                    /*Report Count (2), 2-bit*/
                0x81.toByte(), 0x03.toByte(),                    /*Input (Constant, Variable, Absolute) => padding*/

                0x09.toByte(), 0x51.toByte(),                    /*Usage (Contact Identifier)*/
                0x25.toByte(), 0x1F.toByte(),                    /*Logical Max (31)*/
                0x75.toByte(), 0x05.toByte(),                    /*Report Size (5), 5-bit*/
                0x95.toByte(), 0x01.toByte(),                    /*Report Count (1), 5-bit*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (Variable, Absolute) => tracking id*/

                0x05.toByte(), 0x01.toByte(),                    /*Usage Page (Desktop)*/
                0x26.toByte(), 0xFF.toByte(), 0x7F.toByte(),     /*Logical Max (32767)*/
                0x75.toByte(), 0x10.toByte(),                    /*Report Size 16*/
                0x55.toByte(), 0x0E.toByte(),                    /*Unit Exp (-2)*/
                0x65.toByte(), 0x11.toByte(),                    /*Unit (Centimeter)*/
                0x09.toByte(), 0x30.toByte(),                    /*Uasge (X)*/
                0x35.toByte(), 0x00.toByte(),                    /*Physical Min (0)*/
                0x46.toByte(), 0xE7.toByte(), 0x13.toByte(),     /*Phsyical Max(5095)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (variable)*/
                0x46.toByte(), 0x32.toByte(), 0x0B.toByte(),     /*Physical Max (2866)*/
                0x09.toByte(), 0x31.toByte(),                    /*Usage (Y)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (variable)*/
                0x45.toByte(), 0x00.toByte(),                    /*Physical Max (0)*/
                0xc0.toByte(),                                   /*End Collection*/
            )
        /**
         * Closes the application collection opened in Front. Scan time follows as 16 bits in
         * 0..65535, then contact count as 8 bits in 0..10, both still in report 1 after the
         * fingers. Logical Max 65535 needs the four-byte 0x27 form, since HID reads logical limits
         * as signed and a two-byte 0xFFFF would mean -1. Report 0x44 carries Contact Count Maximum
         * and 256 vendor bytes (count 0x0100) as features. 0xF0, 0xF2 and 0xF3 are vendor
         * features, and 0xF1 is a vendor output.
         */
        private val mMultiTouchReportDescriptorBehind =
            byteArrayOf(
                0x05.toByte(), 0x0d.toByte(),                    /*Usage Page (Digitizer)*/
                0x15.toByte(), 0x00.toByte(),                    /*Logical Min (0)*/
                0x27.toByte(), 0xff.toByte(), 0xff.toByte(), 0x00.toByte(), 0x00.toByte(), // Logical Max (65535)
                0x75.toByte(), 0x10.toByte(),                    /*Report Size (16), 16-bit*/
                0x95.toByte(), 0x01.toByte(),                    /*Report Count*/
                0x09.toByte(), 0x56.toByte(),                    /*Usage (Scan Time)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (Variable)*/

                0x25.toByte(), 0x0a.toByte(),                      /*Logical Max (10)*/
                0x75.toByte(), 0x08.toByte(),                    /*Report Size (8), 8-bit*/
                0x09.toByte(), 0x54.toByte(),                    /*Usage (Contact Count)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (Variable)*/

                0x85.toByte(), 0x44.toByte(),                    /*Report ID*/
                0x09.toByte(), 0x55.toByte(),                    /*Usage (Contact Count Maximum)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature (Variable)*/
                0x85.toByte(), 0x44.toByte(),                    /*Report ID*/
                0x06.toByte(), 0x00.toByte(), 0xFF.toByte(),     /*Usage Page*/
                0x09.toByte(), 0xC5.toByte(),                    /*Usage (Vendor defined)*/
                0x26.toByte(), 0xFF.toByte(), 0x00.toByte(),     /*Logical Max(255)*/
                0x96.toByte(), 0x00.toByte(), 0x01.toByte(),     /*Report Count */
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/

                0x85.toByte(), 0xF0.toByte(),                    /*Report ID*/
                0x09.toByte(), 0x01.toByte(),                    /*Usage (Vendor defined)*/
                0x95.toByte(), 0x04.toByte(),                    /*Report Count (4)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/

                0x85.toByte(), 0xF2.toByte(),                    /*Report ID*/
                0x09.toByte(), 0x03.toByte(),                    /*Usage (Vendor defined)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/
                0x09.toByte(), 0x04.toByte(),                    /*Usage (Vendor defined)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/
                0x09.toByte(), 0x05.toByte(),                    /*Usage (Vendor defined)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/
                0x95.toByte(), 0x01.toByte(),                    /*Report Count (1)*/
                0x09.toByte(), 0x06.toByte(),                    /*Usage (Vendor defined)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/
                0x09.toByte(), 0x07.toByte(),                    /*Usage (Vendor defined)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/
                0x85.toByte(), 0xF1.toByte(),                    /*Report ID*/
                0x09.toByte(), 0x02.toByte(),                    /*Usage (Vendor defined)*/
                0x95.toByte(), 0x07.toByte(),                    /*Report Count (7)*/
                0x91.toByte(), 0x02.toByte(),                    /*Output*/
                0x85.toByte(), 0xF3.toByte(),                    /*Report ID*/
                0x09.toByte(), 0x08.toByte(),                    /*Usage (Vendor defined)*/
                0x95.toByte(), 0x3D.toByte(),                   /*Report Count (61)*/
                0xb1.toByte(), 0x02.toByte(),                    /*Feature*/
                0xc0.toByte(),                                   /*End Collection*/
            )

        /**
         * The finger collection from Front, without the application collection and report ID, so
         * it can be appended repeatedly. Each copy stays in report 1, which Front set.
         */
        private val mMultiTouchReportDescriptorOneFinger =
            byteArrayOf(
                0x05.toByte(), 0x0d.toByte(),                    /*Usage Page (Digitizer)*/
                0x09.toByte(), 0x22.toByte(),                    /*Usage (Finger)*/
                0xA1.toByte(), 0x02.toByte(),                    /*Collection (Logical)*/
                0x09.toByte(), 0x42.toByte(),                    /*Usage (Tip Switch)*/
                0x15.toByte(), 0x00.toByte(),                    /*Logical Min (0)*/
                0x25.toByte(), 0x01.toByte(),                    /*Logical Max (1)*/
                0x75.toByte(), 0x01.toByte(),                    /*Report Size (1), 1-bit*/
                0x95.toByte(), 0x01.toByte(),                    /*Report Count (1)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (Variable)*/

                0x95.toByte(), 0x02.toByte(),                    /*Report Count (2), 2-bit*/
                0x81.toByte(), 0x03.toByte(),                    /*Input (Constant, Variable, Absolute) => padding*/

                0x09.toByte(), 0x51.toByte(),                    /*Usage (Contact Identifier)*/
                0x25.toByte(), 0x1F.toByte(),                    /*Logical Max (31)*/
                0x75.toByte(), 0x05.toByte(),                    /*Report Size (5), 5-bit*/
                0x95.toByte(), 0x01.toByte(),                    /*Report Count (1), 5-bit*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (Variable, Absolute) => tracking id*/

                0x05.toByte(), 0x01.toByte(),                    /*Usage Page (Desktop)*/
                0x26.toByte(), 0xFF.toByte(), 0x7F.toByte(),     /*Logical Max (32767)*/
                0x75.toByte(), 0x10.toByte(),                    /*Report Size 16*/
                0x55.toByte(), 0x0E.toByte(),                    /*Unit Exp (-2)*/
                0x65.toByte(), 0x11.toByte(),                    /*Unit (Centimeter)*/
                0x09.toByte(), 0x30.toByte(),                    /*Uasge (X)*/
                0x35.toByte(), 0x00.toByte(),                    /*Physical Min (0)*/
                0x46.toByte(), 0xE7.toByte(), 0x13.toByte(),     /*Phsyical Max(5095)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (variable)*/
                0x46.toByte(), 0x32.toByte(), 0x0B.toByte(),     /*Physical Max (2866)*/
                0x09.toByte(), 0x31.toByte(),                    /*Usage (Y)*/
                0x81.toByte(), 0x02.toByte(),                    /*Input (variable)*/
                0x45.toByte(), 0x00.toByte(),                    /*Physical Max (0)*/
                0xc0.toByte(),                                   /*End Collection*/
            )

        /*
         * Front part, one finger collection per supported finger, then the behind part.
         */
        val mutiTouchDescriptorBytes: ByteArray
            get() {
                // Sized exactly for Front, SUPPORT_FINGER_COUNT - 1 copies of OneFinger, and Behind.
                // No put overflows, and array() returns the backing array fully written. A new
                // array is built on every read.
                val buffer =
                    ByteBuffer.wrap(
                        ByteArray(mMultiTouchReportDescriptorFront.size + mMultiTouchReportDescriptorOneFinger.size * (SUPPORT_FINGER_COUNT - 1) + mMultiTouchReportDescriptorBehind.size)
                    )
                buffer.put(mMultiTouchReportDescriptorFront)
                // Copies are appended back to back in the order the host will parse them.
                for (i in 0 until SUPPORT_FINGER_COUNT - 1) {
                    buffer.put(mMultiTouchReportDescriptorOneFinger)
                }
                buffer.put(mMultiTouchReportDescriptorBehind)
                return buffer.array()
            }

        /**
         * Input report 1 is 9 bytes after the ID. In order: a tip switch bit plus seven padding
         * bits, an 8-bit contact id, X in 0..2360 and Y in 0..1640 as 16-bit values, 16-bit scan
         * time in 0..65535, and an 8-bit contact count in 0..127. Scan time uses the four-byte
         * 0x27 form because a two-byte 0xFFFF would read as -1. Contact count stops at 127, the
         * largest one-byte signed value. Feature report 5 holds Contact Count Maximum as one byte
         * in 0..5.
         */
        private val MULTI_TOUCH_SCREEN_DESC =
            byteArrayOf(
                0x05.toByte(), 0x0d.toByte(),                            //    USAGE_PAGE (Digitizers)
                0x09.toByte(), 0x04.toByte(),                            //    USAGE      (Touch Screen)
                0xa1.toByte(), 0x01.toByte(),                            //    COLLECTION (Application)
                0x85.toByte(), 0x01.toByte(),                            //       REPORT_ID (1)
                0x09.toByte(), 0x22.toByte(),                            //       USAGE      (Finger)
                0xa1.toByte(), 0x02.toByte(),                            //       COLLECTION (Logical)
                0x09.toByte(), 0x42.toByte(),                            //          USAGE      (Tip Switch)
                0x15.toByte(), 0x00.toByte(),                            //          LOGICAL_MINIMUM (0)
                0x25.toByte(), 0x01.toByte(),                            //          LOGICAL_MAXIMUM (1)
                0x75.toByte(), 0x01.toByte(),                            //          REPORT_SIZE     (1) 1 * 1 此处表示Tip Switch的值, 值范围为0, 1
                0x95.toByte(), 0x01.toByte(),                            //          REPORT_COUNT    (1)
                0x81.toByte(), 0x02.toByte(),                            //          INPUT (Data,Var,Abs)
                0x95.toByte(), 0x07.toByte(),                            //          REPORT_COUNT    (7)    1 * 7 此处主要目的为byte对齐
                0x81.toByte(), 0x03.toByte(),                            //          INPUT (Cnst,Var,Abs)
                0x09.toByte(), 0x51.toByte(),                            //          USAGE      (Contact Identifier)
                0x75.toByte(), 0x08.toByte(),                            //          REPORT_SIZE     (8) 8 * 1
                0x95.toByte(), 0x01.toByte(),                            //          REPORT_COUNT    (1)
                0x81.toByte(), 0x02.toByte(),                            //          INPUT (Data,Var,Abs)
                0x05.toByte(), 0x01.toByte(),                            //          USAGE_PAGE (Generic Desktop)
                0x09.toByte(), 0x30.toByte(),                            //          USAGE   (X)
                0x15.toByte(), 0x00.toByte(),                            //          LOGICAL_MINIMUM (0)
                0x26.toByte(), 0x38.toByte(), 0x09.toByte(),             //          LOGICAL_MAXIMUM (9 * 256 + 56 = 2360)
                0x35.toByte(), 0x00.toByte(),                            //          PHYSICAL_MINIMUM (0)
                0x46.toByte(), 0x38.toByte(), 0x09.toByte(),             //          PHYSICAL_MAXIMUM (2360)
                0x65.toByte(), 0x11.toByte(),                            //          设定坐标系中的度量为厘米
                0x75.toByte(), 0x10.toByte(),                            //          REPORT_SIZE (16) 16 * 1
                0x95.toByte(), 0x01.toByte(),
                0x81.toByte(), 0x02.toByte(),                            //          INPUT (Data,Var,Abs)
                0x09.toByte(), 0x31.toByte(),                            //          USAGE   (Y)
                0x15.toByte(), 0x00.toByte(),                            //          LOGICAL_MINIMUM (0)
                0x26.toByte(), 0x68.toByte(), 0x06.toByte(),             //          LOGICAL_MAXIMUM (6 * 256 + 104 = 1640)
                0x35.toByte(), 0x00.toByte(),                            //          PHYSICAL_MINIMUM (0)
                0x46.toByte(), 0x68.toByte(), 0x06.toByte(),             //          PHYSICAL_MAXIMUM (1640)
                0x65.toByte(), 0x11.toByte(),                            //          设定坐标系中的度量为厘米
                0x75.toByte(), 0x10.toByte(),                            //          REPORT_SIZE (16) 16 * 1
                0x95.toByte(), 0x01.toByte(),
                0x81.toByte(), 0x02.toByte(),                            //          INPUT (Data,Var,Abs)
                0xc0.toByte(),                                           //       END_COLLECTION
                0x05.toByte(), 0x0d.toByte(),                            //    USAGE_PAGE (Digitizers)
                0x27.toByte(), 0xff.toByte(), 0xff.toByte(), 0x00.toByte(), 0x00.toByte(), //    LOGICAL_MAXIMUM (65535)
                0x75.toByte(), 0x10.toByte(),                            //    REPORT_SIZE (16)
                0x95.toByte(), 0x01.toByte(),                            //    REPORT_COUNT (1)
                0x09.toByte(), 0x56.toByte(),                            //    USAGE (Scan Time)
                0x81.toByte(), 0x02.toByte(),                            //    INPUT (Data,Var,Abs)
                0x09.toByte(), 0x54.toByte(),                            //    USAGE (Contact Count)
                0x25.toByte(), 0x7f.toByte(),                            //    LOGICAL_MAXIMUM (127)
                0x95.toByte(), 0x01.toByte(),                            //    REPORT_COUNT (1)
                0x75.toByte(), 0x08.toByte(),                            //    REPORT_SIZE (8)
                0x81.toByte(), 0x02.toByte(),                            //    INPUT (Data,Var,Abs)
                0x85.toByte(), 0x05.toByte(),                            //    REPORT_ID (5)
                0x09.toByte(), 0x55.toByte(),                            //    USAGE (Contact Count Maximum)
                0x95.toByte(), 0x01.toByte(),                            //    REPORT_COUNT (1)
                0x25.toByte(), 0x05.toByte(),                            //    LOGICAL_MAXIMUM (5)
                0xb1.toByte(), 0x02.toByte(),                            //    FEATURE (Data,Var,Abs)
                0x85.toByte(), 0x44.toByte(),                            //    REPORT_ID (0x44)
                0xc0.toByte(),                                           //    END_COLLECTION
            )

        private const val HID_NAME = "TalretecShare"
        private const val HID_PROVIDER = "provider"
        private const val HID_DESCRIPTION = "Share Simulate TouchScreen"

        /**
         * These must equal the X and Y logical maxima 0x0938 and 0x0668 in
         * MULTI_TOUCH_SCREEN_DESC. TouchActionWrapper maps the view width and height onto them, so
         * x equal to the width becomes 2360 and y equal to the height becomes 1640.
         */
        const val LOGIC_MAX_X = 2360
        const val LOGIC_MAX_Y = 1640
    }
}
