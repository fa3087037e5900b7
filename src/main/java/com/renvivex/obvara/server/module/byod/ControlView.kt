/*
 * Runs a floating close button window. show() pins it to the bottom-end corner as a non-focusable
 * window, starts an endless alpha pulse on the icon and schedules the background to fade after 3
 * s. Each touch goes first to the base window handling and then to a GestureDetector. A press
 * brings the background back to full opacity, a confirmed single tap opens a stop confirmation
 * dialog, and lifting the finger schedules the fade again. Both dialog buttons log a tracking
 * event with their result. Stop posts a stop action on the EventBus and dismisses this window.
 */
package com.renvivex.obvara.server.module.byod

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.renvivex.obvara.server.module.base.component.action.ByodAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.window.BaseMovableWindowView
import action.EventBus
import log.Logger

class ControlView(context: Context) : BaseMovableWindowView(context) {

    private lateinit var buttonIconShinAnimator: ObjectAnimator
    private lateinit var controlButton: AppCompatImageView
    private lateinit var controlButtonBg: AppCompatImageView
    private lateinit var gestureDetector: GestureDetector
    /**
     * Fades the background to 10% opacity over 400 ms. It is posted 3 s after show() and after
     * each touch-up.
     */
    private val buttonBgTransparentRunnable = Runnable {
        controlButtonBg.animate().alpha(0.1f).setDuration(400).start()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_float_control
    }

    override fun init(context: Context?) {
        super.init(context)
        Logger.info("ByodFun", "init control view params: (${mWmParams.x}, ${mWmParams.y})")
        controlButton = mRootView.findViewById(R.id.id_close_byod)
        controlButtonBg = mRootView.findViewById(R.id.id_close_byod_bg)
        gestureDetector = GestureDetector(context, GestureListener())
        // Must run after findViewById, because the animator targets controlButton.
        initIconAnimator()
    }

    override fun onTouch(event: MotionEvent) {
        super.onTouch(event)
        // Base handling runs first, then the detector sees the same event to recognise presses and
        // taps.
        gestureDetector.onTouchEvent(event)
    }

    override fun onTouchUp(click: Boolean, event: MotionEvent?) {
        super.onTouchUp(click, event)
        // Each time the finger lifts, the background fade is scheduled again 3 s later.
        postDelayed(buttonBgTransparentRunnable, 3000)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            controlButtonBg.animate().alpha(1f).setDuration(400).start()
            return super.onDown(e)
        }

        /**
         * A confirmed single tap fires only after the double-tap timeout has passed with no second
         * tap, so the dialog opens after a short delay.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            showCloseConfirmDialog()
            return super.onSingleTapConfirmed(e)
        }
    }

    private fun showCloseConfirmDialog() {
        CommonDialog.Builder(context)
            .setTitle(R.string.common_string_confirm)
            .setContent(R.string.fun_byod_close_dialog_content)
            .setNegativeButton(R.string.common_string_cancel) { dialog, _ ->
                FridayUtil.trackEventMap("server_Device_Sync_status_icon", mapOf("result_str" to "Cancel"))
                dialog.dismiss()
            }
            .setPositiveButton(R.string.common_string_stop) { _, _ ->
                FridayUtil.trackEventMap("server_Device_Sync_status_icon", mapOf("result_str" to "Stop"))
                closeByod()
                dismiss()
            }
            .build(context)
            .create()
            .show()
    }

    private fun closeByod() {
        EventBus.getInstance().post(
            ByodAction("ByodLogic.action_stop_byod").apply {
                setArg1(1)
                setObj(true)
            }
        )
    }

    private fun initIconAnimator() {
        // Keyframes go 1 → 0.2 → 1 over 2500 ms. The path is symmetric, so REVERSE repeats look
        // the same, and the icon pulses until the animator is stopped.
        buttonIconShinAnimator = ObjectAnimator.ofFloat(controlButton, "alpha", 1f, 0.2f, 1f).apply {
            duration = 2500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    override fun show() {
        // With END|BOTTOM gravity, x = 24 and y = 28 are offsets from the right and bottom edges.
        // They are set before super.show() so that they apply when the window is shown.
        mWmParams.gravity = Gravity.END or Gravity.BOTTOM
        mWmParams.flags = mWmParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mWmParams.x = 24
        mWmParams.y = 28
        super.show()
        buttonIconShinAnimator.start()
        postDelayed(buttonBgTransparentRunnable, 3000)
    }
}
