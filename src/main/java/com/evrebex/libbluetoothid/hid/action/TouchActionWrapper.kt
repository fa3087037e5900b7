/*
 * Turns Android touch events into touch-screen HID reports. onTouchEvent clears the shared report
 * and picks a handler by the masked action. The handler adds points, and the report goes out
 * through hidManager only when at least one point was added. Coordinates are scaled from view
 * pixels to 0..LOGIC_MAX_X and 0..LOGIC_MAX_Y, so setViewSize must be called with nonzero sizes
 * before events arrive. lastHandlerPoint links the calls: down starts tracking a pointer id, move
 * updates it, and up or cancel stop it.
 */
package com.evrebex.libbluetoothid.hid.action

import android.util.SparseArray
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import com.evrebex.libbluetoothid.hid.HidManager
import com.evrebex.libbluetoothid.hid.device.TouchScreenDevice.Companion.LOGIC_MAX_X
import com.evrebex.libbluetoothid.hid.device.TouchScreenDevice.Companion.LOGIC_MAX_Y
import com.evrebex.libbluetoothid.hid.device.TouchScreenDevice.Companion.SUPPORT_FINGER_COUNT
import com.evrebex.libbluetoothid.hid.model.DeviceType
import com.evrebex.libbluetoothid.hid.model.HidReport
import com.evrebex.libbluetoothid.hid.model.TouchPoint
import com.evrebex.libbluetoothid.hid.model.TouchReport
import log.Logger

class TouchActionWrapper(private val hidManager: HidManager) {

    /**
     * Pressed points keyed by pointer id; move and cancel act only on ids found here.
     */
    private val lastHandlerPoint: SparseArray<TouchPoint> = SparseArray(5)
    /**
     * One report is reused for every event; onTouchEvent clears it first.
     */
    private val touchReport = TouchReport()
    private var width = 0
    private var height = 0

    /**
     * Handles both first and later finger downs. Ids above SUPPORT_FINGER_COUNT are dropped, so
     * ids 0 to 5 pass. The pressed point is added to the report and also stored for later moves.
     */
    private fun handleDown(event: MotionEvent, touchReport: TouchReport) {
        val actionIndex = event.actionIndex
        val pointId = event.getPointerId(actionIndex)
        if (pointId > SUPPORT_FINGER_COUNT) {
            Logger.log(TAG, "pointId > SUPPORT_FINDER_COUNT $pointId")
            return
        }
        val x = event.getX(actionIndex)
        val y = event.getY(actionIndex)
        // Scales pixels to logical units. For example, width 1180 and x 300 give 2360 / 1180 * 300
        // = 600; toInt truncates any fraction.
        val xp = (LOGIC_MAX_X.toFloat() / width * x).toInt()
        val yp = (LOGIC_MAX_Y.toFloat() / height * y).toInt()
        Logger.log(
            "TouchActionWrapper",
            "ACTION_DOWN x: $x, y: $y, xp: $xp, yp: $yp actionIndex: $actionIndex pointId: $pointId"
        )
        TouchPoint(
            pointId,
            xp,
            yp,
            pressed = true,
        ).let {
            touchReport.addTouchPoint(it)
            lastHandlerPoint.put(pointId, it)
        }
    }

    /**
     * Checks every pointer in the event, not just the action index, since one move event carries
     * all fingers.
     */
    private fun handleMove(event: MotionEvent, touchReport: TouchReport) {
        for (actionIndex in 0 until event.pointerCount) {
            val pointId = event.getPointerId(actionIndex)
            if (pointId > SUPPORT_FINGER_COUNT) {
                Logger.log(TAG, "pointId > SUPPORT_FINDER_COUNT $pointId")
                continue
            }
            val x = event.getX(actionIndex)
            val y = event.getY(actionIndex)
            val xp = (LOGIC_MAX_X.toFloat() / width * x).toInt()
            val yp = (LOGIC_MAX_Y.toFloat() / height * y).toInt()
            Logger.log(TAG, "ACTION_MOVE x: $x, y: $y, xp: $xp, yp: $yp")
            lastHandlerPoint[pointId]?.let {
                // Unchanged pointers add nothing, so a move with no change sends no report. The
                // copy keeps the report's entry apart from the tracked point, which later moves
                // update in place.
                if (it.x != xp || it.y != yp) {
                    it.x = xp
                    it.y = yp
                    touchReport.addTouchPoint(it.copy())
                }
            } ?: Logger.log(TAG, "lastPoint == null")
        }
    }

    /**
     * Reports the lifted pointer as released at the event position, whether tracked or not, then
     * stops tracking it.
     */
    private fun handleUp(event: MotionEvent, touchReport: TouchReport) {
        val actionIndex = event.actionIndex
        val pointId = event.getPointerId(actionIndex)
        if (pointId > SUPPORT_FINGER_COUNT) {
            Logger.log(TAG, "pointId > SUPPORT_FINDER_COUNT $pointId")
            return
        }
        val x = event.getX(actionIndex)
        val y = event.getY(actionIndex)
        val xp = (LOGIC_MAX_X.toFloat() / width * x).toInt()
        val yp = (LOGIC_MAX_Y.toFloat() / height * y).toInt()
        Logger.log(TAG, "ACTION_UP x: $x, y: $y, xp: $xp, yp: $yp")
        touchReport.addTouchPoint(TouchPoint(pointId, xp, yp, pressed = false))
        lastHandlerPoint.remove(pointId)
    }

    /**
     * Releases every pointer in the event, at its last reported position. An untracked id
     * adds nothing.
     */
    private fun handleCancel(event: MotionEvent, touchReport: TouchReport) {
        for (actionIndex in 0 until event.pointerCount) {
            val pointId = event.getPointerId(actionIndex)
            if (pointId > SUPPORT_FINGER_COUNT) {
                Logger.log(
                    TAG,
                    "pointId > SUPPORT_FINDER_COUNT $pointId"
                )
                continue
            }
            lastHandlerPoint.get(pointId)?.let {
                it.pressed = false
                touchReport.addTouchPoint(it)
                lastHandlerPoint.remove(pointId)
            }
        }
    }

    fun onTouchEvent(event: MotionEvent) {
        touchReport.clearTouchPoints()
        when (event.actionMasked) {
            ACTION_DOWN -> handleDown(event, touchReport)
            ACTION_MOVE -> handleMove(event, touchReport)
            ACTION_UP -> handleUp(event, touchReport)
            ACTION_POINTER_DOWN -> handleDown(event, touchReport)
            ACTION_POINTER_UP -> handleUp(event, touchReport)
            MotionEvent.ACTION_CANCEL -> handleCancel(event, touchReport)
            else -> {
                Logger.log(TAG, "onTouchEvent action: ${event.actionMasked}")
            }
        }

        // Events that add no point, such as ignored actions or dropped ids, send nothing.
        if (touchReport.getTouchPointCount() > 0) {
            hidManager.sendHidReport(HidReport(DeviceType.DEVICE_SCREEN, 1, touchReport.toByteArray()))
        }
    }

    /**
     * Stores the view size in pixels used as the divisor when scaling; until this is called, both
     * are 0.
     */
    fun setViewSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    companion object {
        private const val TAG = "TouchActionWrapper"
    }
}
