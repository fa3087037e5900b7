/*
 * Turns touch events into pen reports for HidManager. One twelve-byte array holds the tip state in
 * byte 0 and X and Y in bytes 2 to 5. Positions are scaled from view pixels to 0..32767 using the
 * size from setViewSize, and the other bytes keep their initial values. Every event, including
 * unhandled ones, ends with a copy of the array being sent under report ID 0.
 */
package com.evrebex.libbluetoothid.hid.action

import android.view.MotionEvent
import com.evrebex.libbluetoothid.hid.HidManager
import com.evrebex.libbluetoothid.hid.model.HidReport
import log.Logger

/*
* Byte 0: tip state (1 down, 0 up)
* Bytes 2 ... 3: X, bytes 4 ... 5: Y, both scaled to 0 ... 32767
* */
class PenActionWrapper(private val hidManager: HidManager) {
    companion object {
        private const val TAG = "PenActionWrapper"
    }
    /**
     * These stay zero until setViewSize is called, and positions need a nonzero size to scale
     * correctly.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    private val penReport: HidReport = HidReport(4, 1, byteArrayOf(0x01,0,0,0,0,0,0,0x3F,0,0,0,0))

    private fun fillPositionData(event: MotionEvent) {
        val x = event.x
        val y = event.y
        // Example: a width of 1000 and x = 500 give 32767 / 1000 * 500 = 16383 = 0x3FFF, stored as
        // 0xFF and then 0x3F.
        val xp = (32767.0f / mWidth * x).toInt()
        val yp = (32767.0f / mHeight * y).toInt()
        Logger.debug(TAG, "fillPositionData x: $x, y: $y, xp: $xp, yp: $yp "
                        + "LOGIC_MAX_X: 2360, LOGIC_MAX_Y: 1640")
        penReport.data[2] = (xp and 0xff).toByte()
        penReport.data[3] = (((xp shr 8) and 0xff)).toByte()

        penReport.data[4] = (yp and 0xff).toByte()
        penReport.data[5] = (((yp shr 8) and 0xff)).toByte()
    }

    fun onTouchEvent(event: MotionEvent) {
        // Down-type actions set the tip byte to 1 and up-type ones set it to 0; every handled case
        // also refreshes the position.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                penReport.data[0] = (0x01).toByte()
                fillPositionData(event)
            }

            MotionEvent.ACTION_UP -> {
                penReport.data[0] = (0x00).toByte()
                fillPositionData(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                penReport.data[0] = (0x00).toByte()
                fillPositionData(event)
            }

            MotionEvent.ACTION_MOVE -> {
                penReport.data[0] = (0x01).toByte()
                fillPositionData(event)
            }

            // A pointer going up or down changes the tip state, but the position is still read
            // from the first pointer, because event.x and event.y refer to pointer index 0.
            MotionEvent.ACTION_POINTER_UP -> {
                penReport.data[0] = (0x00).toByte()
                fillPositionData(event)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                penReport.data[0] = (0x01).toByte()
                fillPositionData(event)
            }

            else -> {
                // Unhandled actions leave the bytes unchanged, yet the send below still repeats
                // the last report.
                Logger.debug(TAG,  "onTouchEvent action: " + event.actionMasked)
            }
        }
        // A copy is sent so the stored array can keep changing while this report is queued.
        hidManager.sendHidReport(HidReport(4, 0, penReport.data.copyOf()))
    }

    /**
     *  设置画布大小
     */
    fun setViewSize(width: Int, height: Int) {
        Logger.debug(TAG,  "setViewSize width: $width, height: $height")
        mWidth = width
        mHeight = height
    }

}
