/*
 * Sends relative mouse input through HidManager using a single four-byte report (buttons, dx, dy,
 * wheel) that is changed in place and passed to every immediate send without copying (a delayed
 * send takes a copy). Button bits build up
 * across calls: a press ORs a bit in, a release masks it out, and mouseMove rewrites all three
 * bits from its flags. Deltas are sent without scaling.
 */
package com.evrebex.libbluetoothid.hid.action

import com.evrebex.libbluetoothid.hid.HidManager
import com.evrebex.libbluetoothid.hid.model.DeviceType
import com.evrebex.libbluetoothid.hid.model.HidReport
import log.Logger
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or
import kotlin.math.abs

/*
* Byte 0: buttons, byte 1: X, byte 2: Y, byte 3: wheel
**/
class MouseKeyboardActionWrapper(private val hidManager: HidManager) {
    companion object {
        private const val TAG = "MouseKeyboardActionWrapper"

        const val LEFT_OP_CODE: Byte = 0x01
        const val RIGHT_OP_CODE: Byte = 0x02
        const val MIDDLE_OP_CODE: Byte = 0x04
    }
    /**
     * The same instance is reused for every send, so its data always reflects the most recent
     * call.
     */
    private val mouseReport: HidReport = HidReport(DeviceType.DEVICE_MOUSE, 1, byteArrayOf(0,0,0,0))

    /**
     *  按键操作
     */
    fun buttonClick(opCode: Byte) {
        // The release is queued with a delay of 20 after the immediate press.
        buttonDown(opCode)
        buttonUp(opCode, 20)
    }

    fun buttonDown(opCode: Byte) {
        mouseReport.data[0] = (mouseReport.data[0] or opCode)
        hidManager.sendHidReport(mouseReport)
    }

    fun buttonUp(opCode: Byte, delay: Long = 0) {
        mouseReport.data[0] = (mouseReport.data[0] and opCode.inv())
        if (delay == 0L) {
            hidManager.sendHidReport(mouseReport)
        } else {
            hidManager.sendHidReportDelay(HidReport(DeviceType.DEVICE_MOUSE, 1, mouseReport.data.copyOf()), delay)
        }
    }

    /**
     *  移动
     */
    fun mouseMove(dx: Int, dy: Int, wheel: Int, leftButton: Boolean, rightButton: Boolean, middleButton: Boolean) {

        // While the report's dataState is 1, the move is dropped entirely: no bits change and
        // nothing is sent.
        if (mouseReport.dataState == 1) {
            return
        }
        Logger.debug(TAG, "mouse move($dx,$dy)")
        var mouseA = dx
        var mouseB = dy
        if (abs(mouseA) > 127) {
            mouseA = mouseA / abs(mouseA) * 127
        }
        if (abs(mouseB) > 127) {
            mouseB = mouseB / abs(mouseB) * 127
        }
        var mouseW = wheel
        if (abs(mouseW) > 127) {
            mouseW = mouseW / abs(mouseW) * 127
        }
        Logger.debug(TAG, "mouse move($mouseA,$mouseB)")
        // Bits 1, 2 and 4 are set or cleared to match the three flags.
        if (leftButton) {
            mouseReport.data[0] = (mouseReport.data[0].toInt() or 1).toByte()
        } else {
            mouseReport.data[0] = (mouseReport.data[0].toInt() and 1.inv()).toByte()
        }
        if (rightButton) {
            mouseReport.data[0] = (mouseReport.data[0].toInt() or 2).toByte()
        } else {
            mouseReport.data[0] = (mouseReport.data[0].toInt() and 2.inv()).toByte()
        }
        if (middleButton) {
            mouseReport.data[0] = (mouseReport.data[0].toInt() or 4).toByte()
        } else {
            mouseReport.data[0] = (mouseReport.data[0].toInt() and 4.inv()).toByte()
        }
        // toByte keeps the low 8 bits; for example, dx = 5 is sent as 5 and dx = -3 as 0xFD.
        mouseReport.data[1] = mouseA.toByte()
        mouseReport.data[2] = mouseB.toByte()
        mouseReport.data[3] = mouseW.toByte()
        hidManager.sendHidReport(mouseReport)
    }
}
