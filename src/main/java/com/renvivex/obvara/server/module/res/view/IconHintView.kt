/*
 * Combines a hint icon and a main icon from one inflated layout, set up from XML attributes, and
 * can make the hint icon blink. showIconHint makes the hint visible and, when flashing is enabled,
 * starts a main-thread handler loop that switches the hint between visible and invisible every 500
 * ms. dismissHintIcon and onDetachedFromWindow clear all pending messages, which ends the loop.
 */
package com.renvivex.obvara.server.module.res.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.renvivex.obvara.server.module.res.R

import log.Logger

class IconHintView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "IconHintView"
        const val MSG_UPDATE_VISIBLE = 1
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var mHintIcon: ImageView
    private lateinit var mMainIcon: ImageView

    // 提示图标的信息是否闪烁的配置项，默认不闪烁
    private var mIsHintIconFlashEnabled = false

    init {
        initView(attrs)
    }

    /**
     * This property is initialized after the init block above, so initView must not touch
     * mHandler. In each message, arg1 1 shows the hint and any other value hides it, and the
     * handler then posts the opposite value 500 ms later. A start with 1 therefore gives visible,
     * then invisible at 500 ms, then visible at 1000 ms, and so on.
     */
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val visible: Boolean = msg.arg1 == 1
                val visibility: Int
                if (visible) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
                mHintIcon.visibility = visibility
                sendMessageDelayed(obtainMessage(MSG_UPDATE_VISIBLE, if (visible) 2 else 1, 0), 500)
            }
        }

    private fun initView(attrs: AttributeSet?) {
        val root = LayoutInflater.from(context).inflate(R.layout.res_layout_icon_hint_view, this, true)
        mHintIcon = root.findViewById(R.id.id_hint_icon)
        mMainIcon = root.findViewById(R.id.id_main_icon)

        // read xml attr
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconHintView)
        // Each drawable attribute is applied only when present; otherwise the icon keeps whatever
        // the inflated layout gives it.
        typedArray.getDrawable(R.styleable.IconHintView_hint_icon)?.apply { mHintIcon.setImageDrawable(this) }
        typedArray.getDrawable(R.styleable.IconHintView_main_icon)?.apply { mMainIcon.setImageDrawable(this) }
        mIsHintIconFlashEnabled = typedArray.getBoolean(R.styleable.IconHintView_enable_flash, false)
        Logger.log(TAG, "is hint icon flash enable： $mIsHintIconFlashEnabled")
        // Without hint_color the hint icon is tinted red.
        setHintIconColorFilter(typedArray.getColor(R.styleable.IconHintView_hint_color, Color.RED))
        typedArray.recycle()
    }

    fun dismissHintIcon() {
        // GONE, unlike the INVISIBLE used while blinking, also takes the hint out of layout.
        // Clearing messages stops a queued tick from making it visible again.
        mHintIcon.visibility = GONE
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only the main icon receives the state; super is not called, so this layout's own isEnabled
     * is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        mMainIcon.isEnabled = enabled
    }

    fun setHintIconColorFilter(@ColorInt color: Int) {
        mHintIcon.setColorFilter(color)
    }

    /**
     * The flag is read only by showIconHint, so a loop already running keeps blinking until
     * dismissHintIcon or detach.
     */
    fun setHintIconFlashDisabled() {
        mIsHintIconFlashEnabled = false
    }

    fun setHintIconFlashEnabled() {
        mIsHintIconFlashEnabled = true
    }

    fun setMainIcon(@DrawableRes mainIcon: Int) {
        mMainIcon.setImageResource(mainIcon)
    }

    fun setMainIconDrawable(drawable: Drawable) {
        mMainIcon.setImageDrawable(drawable)
    }

    fun showIconHint() {
        Logger.log(TAG, "show icon hint is flash enabled:  $mIsHintIconFlashEnabled")
        mHintIcon.visibility = View.VISIBLE
        if (mIsHintIconFlashEnabled) {
            // Removing queued ticks first keeps repeated calls from running two loops at once, and
            // the first message is handled right away with arg1 1.
            mHandler.removeMessages(MSG_UPDATE_VISIBLE)
            mHandler.obtainMessage(MSG_UPDATE_VISIBLE, 1, 0).sendToTarget()
        }
    }
}
