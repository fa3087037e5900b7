/*
 * Holds a collapsible tool bar: toolContainer slides out sideways to fold and leaves showWidget as
 * the button that brings it back, while foldWidget folds it on click. Each expand schedules
 * foldRunnable to fold it after 6 seconds. Touches restart that timer, and when SystemUtil asks
 * for it, a focused item in the bar postpones it. Folds and expands are reported through
 * FridayUtil with how they happened. Window mode switches icon sizes and the bar's start padding.
 */
package com.renvivex.obvara.server.module.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import log.Logger
import com.renvivex.obvara.server.module.base.R
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.ViewUtil
import com.renvivex.obvara.server.module.base.util.WindowUtil

class ModuleControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ModuleControllerView"
    }

    private val toolContainer: LinearLayoutCompat
    private val showWidget: ImageView
    val foldWidget: ImageView

    /**
     * Auto-fold uses an animated fold with the focus check, so it can be postponed, and tags the
     * event as automatic.
     */
    private val foldRunnable = Runnable {
        foldView()
        FridayUtil.trackEventMap(
            "server_mirroring_put_away", mapOf("put_away_type" to "auto")
        )
    }

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_module_controller, this, true)
        toolContainer = rootView.findViewById(R.id.id_tool_container)
        showWidget = rootView.findViewById(R.id.id_show_widget)
        foldWidget = rootView.findViewById(R.id.id_folder_container)
        // 右到左布局时翻转展开和收起箭头
        if (ViewUtil.isRtl(context)) {
            showWidget.rotation = 180F
            foldWidget.rotation = 180F
        }
        // The view starts expanded without animation, which also arms the first 6 second
        // auto-fold.
        expandView(false)
        showWidget.setOnClickListener {
            expandView(false)
            FridayUtil.trackEvent("server_mirroring_expand")
        }
        foldWidget.setOnClickListener {
            // A user fold skips the focus check and afterwards moves focus to showWidget, the
            // button that can expand the bar again.
            foldView(true, true)
            FridayUtil.trackEventMap(
                "server_mirroring_put_away", mapOf("put_away_type" to "click")
            )
        }
    }

    /**
     * Changes the width and height of the show button's existing layout params in place, using the
     * window-mode dimensions when isWindowMode is true.
     */
    private fun changeShowWidgetIconSize(isWindowMode: Boolean) {
        val showLayoutParams = showWidget.layoutParams
        showLayoutParams.width = context.resources.getDimensionPixelSize(
            if (isWindowMode) R.dimen.base_tools_show_widget_icon_width_window
            else R.dimen.base_tools_show_widget_icon_width
        )
        showLayoutParams.height = context.resources.getDimensionPixelSize(
            if (isWindowMode) R.dimen.base_tools_item_size_window else R.dimen.base_tools_item_size
        )
    }

    private fun expandView(withAnimation: Boolean = true) {
        // Any pending auto-fold is dropped first, so a timer from an earlier expand cannot fold
        // the bar right after this one.
        removeCallbacks(foldRunnable)
        if (withAnimation) {
            toolContainer.animate()
                .translationX(0f)
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        toolContainer.visibility = VISIBLE
                        showWidget.visibility = INVISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // With animation, the 6 second timer starts only once the slide-in ends.
                        postDelayed(foldRunnable, 6000L)
                        toolContainer.requestFocus()
                    }
                })
        } else {
            toolContainer.x = 0F
            showWidget.visibility = INVISIBLE
            toolContainer.visibility = VISIBLE
            toolContainer.requestLayout()
            postDelayed(foldRunnable, 6000L)
            toolContainer.requestFocus()
        }
    }

    private fun foldView(withAnimation: Boolean = true, ignoreFocusCheck: Boolean = false) {
        // 工具栏内仍有焦点时推迟收起
        if (!ignoreFocusCheck && hasFocusedChild(toolContainer)) {
            Logger.log(TAG, "foldView: hasFocusedChild abort this fold operation")
            removeCallbacks(foldRunnable)
            postDelayed(foldRunnable, 6000L)
            return
        }
        if (withAnimation) {
            // The slide distance is the bar's own width: negative for left-to-right layouts and
            // positive for right-to-left, so the bar leaves fully on its start side.
            toolContainer.animate()
                .translationX(
                    if (ViewUtil.isRtl(context)) toolContainer.width.toFloat()
                    else -toolContainer.width.toFloat()
                )
                .setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // Cancelling here keeps a pending auto-fold from firing while this fold
                        // runs.
                        removeCallbacks(foldRunnable)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        showWidget.visibility = VISIBLE
                        toolContainer.visibility = GONE
                        if (ignoreFocusCheck) {
                            showWidget.requestFocus()
                        }
                    }
                })
        } else {
            // Without animation, the bar is placed at minus its width whatever the layout
            // direction.
            toolContainer.x = -toolContainer.width.toFloat()
            toolContainer.visibility = GONE
            showWidget.visibility = VISIBLE
            removeCallbacks(foldRunnable)
            if (ignoreFocusCheck) {
                showWidget.requestFocus()
            }
        }
    }

    private fun hasFocusedChild(parent: ViewGroup): Boolean {
        // The focus check applies only when SystemUtil.needHideTouchDriver() is true; otherwise a
        // focused item never delays folding.
        if (!SystemUtil.needHideTouchDriver()) {
            return false
        }

        // Depth-first search: true as soon as any direct child is focused or any nested group
        // holds a focused view.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.isFocused) {
                return true
            }
            if (child is ViewGroup && hasFocusedChild(child)) {
                return true
            }
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.log(TAG, "dispatchTouchEvent: ${ev?.action.toString()}")
        // A press cancels the auto-fold, and releasing or cancelling the gesture starts a new 6
        // second wait, so the bar stays open while it is being touched.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(foldRunnable)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                postDelayed(foldRunnable, 6000L)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun enterWindowMode() {
        WindowUtil.setToolIconSize(context, foldWidget, true)
        changeShowWidgetIconSize(true)
        toolContainer.setPaddingRelative(
            context.resources.getDimensionPixelSize(R.dimen.module_controller_bar_margin_start_window),
            0, 0, 0
        )
    }

    fun exitWindowMode() {
        WindowUtil.setToolIconSize(context, foldWidget, false)
        changeShowWidgetIconSize(false)
        toolContainer.setPaddingRelative(
            context.resources.getDimensionPixelSize(R.dimen.module_controller_bar_margin_start),
            0, 0, 0
        )
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // When focus is on showWidget or on the view with id close_imageView, left, up and down
        // return null, so focus stays put; every other case uses the normal search.
        if (showWidget != focused && !(R.id.close_imageView == focused?.id)) {
            return super.focusSearch(focused, direction)
        } else {
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                return null
            } else {
                return super.focusSearch(focused, direction)
            }
        }
    }

    fun getExpandWidget(): ImageView = showWidget

    /**
     * isShown is true only when the container and all its ancestors are visible, so a visible bar
     * inside a hidden parent reports false.
     */
    fun isShowing(): Boolean = toolContainer.isShown
}
