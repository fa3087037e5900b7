/*
 * A reusable card that inflates one of two layouts into itself, picked by whether the UI provider
 * reports full-screen mode, and fills its icon, titles, description and state button from XML
 * attributes. After construction, callers connect the state button through setFuncListener, which
 * sends both its clicks and an Enter key on the card container to one listener. Callers can also
 * read or move the button's top margin, or attach a keyed tag to it.
 */
package com.renvivex.obvara.server.module.screensync.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.AppContext
import com.renvivex.obvara.server.module.res.view.focus.EnterKeyListener
import com.renvivex.obvara.server.module.screensync.R
import log.Logger

class FunctionCardView : FrameLayout {
    private lateinit var mFunctionCardContainer: ViewGroup
    private lateinit var mFunctionIcon: ImageView
    private lateinit var mFunctionTitle: TextView
    private lateinit var mFunctionState: Button
    private lateinit var mFunctionDescTitle: TextView
    private lateinit var mFunctionDesc: TextView


    constructor(context: Context) : this(context, null)

    /**
     * Passes defStyleAttr 0 on to the three-argument constructor, which every constructor reaches,
     * so initView runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val layout = if (AppContext.getUiProvider().isFullScreen()) {
            R.layout.fullscreen_layout_function_card
        } else {
            R.layout.res_layout_function_card
        }
        // The layout choice has to come before the findViewById calls below, and both layouts are
        // expected to contain all six ids.
        inflate(context, layout, this)
        mFunctionCardContainer = findViewById(R.id.id_function_card_container)
        mFunctionIcon = findViewById(R.id.id_function_icon)
        mFunctionTitle = findViewById(R.id.id_function_title)
        mFunctionState = findViewById(R.id.id_function_state)
        mFunctionDescTitle = findViewById(R.id.id_function_desc_title)
        mFunctionDesc = findViewById(R.id.id_function_desc)

        // A missing attribute comes back as a null drawable or string, which clears the matching
        // background, icon or text. Only function_enabled has a default, true, so the state button
        // stays enabled unless the XML sets it to false.
        context.obtainStyledAttributes(attrs, R.styleable.FunctionCardView).let {
            val functionBg = it.getDrawable(R.styleable.FunctionCardView_function_background)
            val functionIcon = it.getDrawable(R.styleable.FunctionCardView_function_icon)
            val functionTitle = it.getString(R.styleable.FunctionCardView_function_title)
            val functionDescTitle = it.getString(R.styleable.FunctionCardView_function_desc_title)
            val functionDesc = it.getString(R.styleable.FunctionCardView_function_desc)
            val functionState =
                it.getString(R.styleable.FunctionCardView_function_state)
            val enabled = it.getBoolean(R.styleable.FunctionCardView_function_enabled, true)
            Logger.info(
                TAG,
                "function title: $functionTitle functionDesc: $functionDesc functionState: $functionState"
            )
            mFunctionCardContainer.background = functionBg
            mFunctionIcon.setImageDrawable(functionIcon)
            mFunctionTitle.text = functionTitle
            mFunctionDescTitle.text = functionDescTitle
            mFunctionDesc.text = functionDesc
            mFunctionState.text = functionState
            // Only the state button is disabled. The container, icon and texts are left as
            // inflated.
            mFunctionState.isEnabled = enabled
            // The TypedArray is recycled only after every read, since it must not be used once
            // recycled.
            it.recycle()
        }
    }

    fun getFunctionMarginTop(): Int {
        // Assumes the button's parent gives it MarginLayoutParams. Any other params type makes
        // this cast throw ClassCastException.
        return (mFunctionState.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    }

    fun setFuncListener(listener: OnClickListener) {
        mFunctionState.setOnClickListener(listener)
        // Enter on the container calls performClick on the state button, so key and pointer
        // activation reach the same listener. Calling this again replaces both handlers.
        mFunctionCardContainer.setOnKeyListener(object : EnterKeyListener() {
            override fun onEnter(v: View) {
                mFunctionState.performClick()
            }
        })
    }

    fun setFunctionMarginTop(marginTop: Int) {
        val params = mFunctionState.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginTop
        // Reassigning the params, not just mutating them, makes the view request a new layout so
        // the new margin takes effect.
        mFunctionState.layoutParams = params
    }

    fun setFunctionTag(key: Int, tag: String) {
        // Android requires the key to be an application resource id. Any other key throws
        // IllegalArgumentException.
        mFunctionState.setTag(key, tag)
    }

    companion object {
        const val TAG = "FunctionCardView"
    }
}
