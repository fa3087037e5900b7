/*
 * Forwards touches on this FrameLayout to a GlobalMouseActionWrapper built from the SDK's HID
 * manager. bindDevice creates that wrapper and gives it the current size, and onSizeChanged keeps
 * the size up to date. Touches reach the wrapper only while a non-empty device id is bound and
 * forwarding is not paused.
 */
package com.evrebex.libbluetoothid.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.evrebex.libbluetoothid.BluetoothHidSDK
import com.evrebex.libbluetoothid.hid.action.GlobalMouseActionWrapper
import log.Logger

/**
 * 接收手势，透传返回事件
 */
class TouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created only in bindDevice, so reading it earlier throws. onSizeChanged catches that, and
     * onTouchEvent avoids it by checking deviceId first.
     */
    private lateinit var mouseActionWrapper: GlobalMouseActionWrapper

    private var deviceId: String = ""

    private var pauseTouchBack = false

    /**
     * 绑定蓝牙设备
     *
     * @param deviceId 设备 id
     */
    fun bindDevice(
        deviceId: String
    ) {
        Logger.debug(TAG, "bindDevice: $deviceId")
        this.deviceId = deviceId
        mouseActionWrapper = GlobalMouseActionWrapper(BluetoothHidSDK.getInstance().getHidManager())
        // Before the first layout, width and height are 0; onSizeChanged later replaces them with
        // the real size.
        mouseActionWrapper.setViewSize(this.width, this.height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.debug(TAG, "TouchView onSizeChanged w: $w, h: $h")
        try {
            mouseActionWrapper.setViewSize(w, h)
        } catch (e: Exception) {
            Logger.error(TAG, "onSizeChanged error: ${e.message}")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pauseTouchBack) return super.onTouchEvent(event)
        // When paused or unbound, the default FrameLayout handling decides whether the event is
        // consumed.
        if (TextUtils.isEmpty(deviceId)) return super.onTouchEvent(event)
        mouseActionWrapper.onTouchEvent(event)
        // Returning true consumes the event, so this view keeps receiving the rest of the gesture.
        return true
    }

    private val gestureDetector = GestureDetector(context, GestureListener())

    /**
     * 处理长按，单击
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        // A long press sends the right-button code and a confirmed single tap sends the
        // left-button code, each with the triggering event.
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            Logger.debug(TAG, "onLongPress")
            mouseActionWrapper.buttonClick(GlobalMouseActionWrapper.RIGHT_OP_CODE, e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Logger.debug(TAG, "onSingleTapConfirmed")
            mouseActionWrapper.buttonClick(GlobalMouseActionWrapper.LEFT_OP_CODE, e)
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * 是否暂停触摸回传
     * @param pause 如果是true,  不再转发触摸事件
     */
    fun pauseTouchBack(pause: Boolean) {
        this.pauseTouchBack = pause
    }


    companion object {
        private const val TAG = "TouchView"
    }
}
