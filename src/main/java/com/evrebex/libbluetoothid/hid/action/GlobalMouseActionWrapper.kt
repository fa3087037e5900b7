/*
 * Turns touch input and button commands into two kinds of HID mouse report and hands them to
 * HidManager. The absolute report (ID 1) holds button bits, then X and Y as 16-bit values with the
 * low byte first. The relative report (ID 2) holds button bits, dx, dy and wheel. Each report
 * keeps one byte array that is updated in place, so button bits stay set between calls until
 * something clears them. View coordinates are scaled to a 2360 by 1640 range using the size from
 * setViewSize, which must be called before any position is computed.
 */
package com.evrebex.libbluetoothid.hid.action

import android.view.MotionEvent
import com.evrebex.libbluetoothid.hid.HidManager
import com.evrebex.libbluetoothid.hid.model.DeviceType
import com.evrebex.libbluetoothid.hid.model.HidReport
import log.Logger
import com.evrebex.libbluetoothid.utils.toHexString
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or
import kotlin.math.abs

/*
* ID: 1
* 1                 BUTTON
 + 0 ... 2 bit      BUTTON BITS: 1->LeftPress 2->RightPress 4->CenterPress
* 16                X+
 + 0 ... 15 bit     USAGE(PAGE) X
* 16                Y+
* 0 ... 15 bit      USAGE Y
* */

class GlobalMouseActionWrapper(private val hidManager: HidManager) {
    companion object {
        private const val TAG = "GlobalMouseActionWrapper"
        const val GLOBAL_MOUSE_ID = 1
        const val RELATIVE_MOUSE_ID = 2

        const val LEFT_OP_CODE: Byte = 0x01
        const val RIGHT_OP_CODE: Byte = 0x02
        const val MIDDLE_OP_CODE: Byte = 0x04
    }
    /**
     * View size in pixels. It stays zero until setViewSize is called; a zero divisor makes the
     * float scale infinite, so positions computed before then come out as 0 or Int.MAX_VALUE after
     * toInt.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    /**
     * Five bytes: button bits, X low, X high, Y low, Y high.
     */
    private val globalMouseReport: HidReport = HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, GLOBAL_MOUSE_ID, byteArrayOf(0,0,0,0,0))

    /**
     * Four bytes: button bits, dx, dy and wheel, each a signed byte.
     */
    private val relativeMouseReport: HidReport = HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, RELATIVE_MOUSE_ID, byteArrayOf(0,0,0,0))

    /**
     *  按键操作
     */
    fun buttonClick(opCode: Byte, event: MotionEvent) {
        // Press and release both go through the relative report, and the release is queued with a
        // delay of 20 after the immediate press. The event argument is not read.
        relativeButtonDown(opCode)
        relativeButtonUp(opCode, 20)
    }

    private fun fillPositionData(event: MotionEvent) {
        val x = event.x
        val y = event.y
        // Example: with a 1180-pixel-wide view and x = 590, xp = 2360 / 1180 * 590 = 1180 =
        // 0x049C, which is stored as 0x9C and then 0x04.
        val xp = (2360.0f / mWidth * x).toInt()
        val yp = (1640.0f / mHeight * y).toInt()
        globalMouseReport.data[1] = (xp and 0xff).toByte()
        globalMouseReport.data[2] = (((xp shr 8) and 0xff)).toByte()

        globalMouseReport.data[3] = (yp and 0xff).toByte()
        globalMouseReport.data[4] = (((yp shr 8) and 0xff)).toByte()
    }

    fun absoluteButtonDown(opCode: Byte, event: MotionEvent, delay: Long = 0) {
        // ORing sets only the given button bit, so any other buttons already held stay pressed.
        globalMouseReport.data[0] = (globalMouseReport.data[0] or opCode)
        fillPositionData(event)
        if (delay == 0L) {
            // A copy is sent so that later edits to the shared array do not change this report
            // while it waits to be sent.
            hidManager.sendHidReport(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, GLOBAL_MOUSE_ID, globalMouseReport.data.copyOf()))
        } else {
            hidManager.sendHidReportDelay(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, GLOBAL_MOUSE_ID, globalMouseReport.data.copyOf()), delay)
        }
        Logger.debug(TAG,  "buttonDown1 ret: " + globalMouseReport.data.toHexString(16))
    }

    fun relativeButtonDown(opCode: Byte, delay: Long = 0) {
        relativeMouseReport.data[0] = (relativeMouseReport.data[0] or opCode)
        if (delay == 0L) {
            hidManager.sendHidReport(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, RELATIVE_MOUSE_ID, relativeMouseReport.data.copyOf()))
        } else {
            hidManager.sendHidReportDelay(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, RELATIVE_MOUSE_ID, relativeMouseReport.data.copyOf()), delay)
        }
    }

    fun absoluteButtonUp(opCode: Byte, event: MotionEvent, delay: Long = 0) {
        // ANDing with the inverted code clears just that one bit; for example, bits 0x03 with
        // LEFT_OP_CODE give 0x02.
        globalMouseReport.data[0] = (globalMouseReport.data[0] and opCode.inv())
        fillPositionData(event)
        if (delay == 0L) {
            // Like the other senders, this passes a copy of the report data rather than the
            // shared report object itself.
            hidManager.sendHidReport(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, GLOBAL_MOUSE_ID, globalMouseReport.data.copyOf()))
        } else {
            hidManager.sendHidReportDelay(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, GLOBAL_MOUSE_ID, globalMouseReport.data.copyOf()), delay)
        }
        Logger.debug(TAG,  "buttonUp ret: " + globalMouseReport.data.toHexString(16))
    }

    fun relativeButtonUp(opCode: Byte, delay: Long = 0) {
        relativeMouseReport.data[0] = (relativeMouseReport.data[0] and opCode.inv())

        if (delay == 0L) {
            hidManager.sendHidReport(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, RELATIVE_MOUSE_ID, relativeMouseReport.data.copyOf()))
        } else {
            hidManager.sendHidReportDelay(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, RELATIVE_MOUSE_ID, relativeMouseReport.data.copyOf()), delay)
        }
    }

    /**
     *  移动到指定坐标位置
     */
    fun globalMouseMoveTo(x: Int, y: Int, leftButton: Boolean, rightButton: Boolean, middleButton: Boolean) {
        // Each flag sets or clears its own bit (1 left, 2 right, 4 middle), so after these steps
        // the button byte matches the three arguments exactly.
        if (leftButton) {
            globalMouseReport.data[0] = (globalMouseReport.data[0].toInt() or 1).toByte()
        } else {
            globalMouseReport.data[0] = (globalMouseReport.data[0].toInt() and 1.inv()).toByte()
        }
        if (rightButton) {
            globalMouseReport.data[0] = (globalMouseReport.data[0].toInt() or 2).toByte()
        } else {
            globalMouseReport.data[0] = (globalMouseReport.data[0].toInt() and 2.inv()).toByte()
        }
        if (middleButton) {
            globalMouseReport.data[0] = (globalMouseReport.data[0].toInt() or 4).toByte()
        } else {
            globalMouseReport.data[0] = (globalMouseReport.data[0].toInt() and 4.inv()).toByte()
        }
        // Uses the same scaling and low-byte-first split as fillPositionData, but starts from
        // integer coordinates.
        val xp = (2360.0f / mWidth * x).toInt()
        val yp = (1640.0f / mHeight * y).toInt()
        globalMouseReport.data[1] = (xp and 0xff).toByte()
        globalMouseReport.data[2] = ((xp shr 8) and 0xff).toByte()

        globalMouseReport.data[3] = (yp and 0xff).toByte()
        globalMouseReport.data[4] = ((yp shr 8) and 0xff).toByte()
        hidManager.sendHidReport(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, GLOBAL_MOUSE_ID, globalMouseReport.data.copyOf()))
    }

    /**
     * Drives both reports for every event. The absolute report carries the position together with
     * the left bit, and the relative report's left bit is set or cleared in step; each is sent as
     * its own report.
     */
    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                globalMouseMoveTo(event.x.toInt(), event.y.toInt(), true, false, false)
                relativeButtonDown(LEFT_OP_CODE)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                globalMouseMoveTo(event.x.toInt(), event.y.toInt(), false, false, false)
                relativeButtonUp(LEFT_OP_CODE)
            }

            // A move repeats the down path, resending the position with the left bit still held.
            MotionEvent.ACTION_MOVE -> {
                globalMouseMoveTo(event.x.toInt(), event.y.toInt(), true, false, false)
                relativeButtonDown(LEFT_OP_CODE)
            }

            else -> {
                // Other actions, such as a second pointer going down, send nothing.
                Logger.debug(TAG,  "onTouchEvent action: " + event.actionMasked)
            }
        }
    }

    fun relativeMouseMove(dx: Int, dy: Int, wheel : Int, leftButton: Boolean, rightButton: Boolean, middleButton: Boolean) {
        // Deltas use the same view-to-2360x1640 scaling as absolute positions; for example, a
        // width of 1180 and dx = 10 give 20.
        var mouseA = (2360.0f / mWidth * dx).toInt()
        var mouseB = (1640.0f / mHeight * dy).toInt()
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
        if (leftButton) {
            relativeMouseReport.data[0] = (relativeMouseReport.data[0].toInt() or 1).toByte()
        } else {
            relativeMouseReport.data[0] = (relativeMouseReport.data[0].toInt() and 1.inv()).toByte()
        }
        if (rightButton) {
            relativeMouseReport.data[0] = (relativeMouseReport.data[0].toInt() or 2).toByte()
        } else {
            relativeMouseReport.data[0] = (relativeMouseReport.data[0].toInt() and 2.inv()).toByte()
        }
        if (middleButton) {
            relativeMouseReport.data[0] = (relativeMouseReport.data[0].toInt() or 4).toByte()
        } else {
            relativeMouseReport.data[0] = (relativeMouseReport.data[0].toInt() and 4.inv()).toByte()
        }
        // The values are clamped to -127..127 above, so toByte keeps them whole.
        relativeMouseReport.data[1] = mouseA.toByte()
        relativeMouseReport.data[2] = mouseB.toByte()
        relativeMouseReport.data[3] = mouseW.toByte()
        hidManager.sendHidReport(HidReport(DeviceType.DEVICE_GLOBAL_MOUSE, RELATIVE_MOUSE_ID, relativeMouseReport.data.copyOf()))
    }

    /**
     *  设置画布大小
     */
    fun setViewSize(width: Int, height: Int) {
        Logger.debug(TAG,  "setViewSize width: $width, height: $height")
        // The size is only stored here and takes effect on the next position or delta that is
        // computed.
        mWidth = width
        mHeight = height
    }

}
