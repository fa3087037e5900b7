/*
 * Shows a dialog as a FrameLayout that is added to and removed from a parent ViewGroup, not as a
 * separate window. The nested Builder collects the title, content, button texts, listeners,
 * colors, size and an auto-confirm time. Its create() inflates a layout into a new
 * CommonDialogView and wires the title, content, close button, button panel and padding in that
 * order. The view keeps the title, content and button views the Builder found, so setters such as
 * setDialogContent or setPositiveButtonEnable only affect a created dialog. show(parent) adds the
 * view once and focuses the first visible button; dismiss() removes it and clears the stored
 * parent, which the auto-confirm click checks before firing.
 */
package com.renvivex.obvara.server.module.res

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.renvivex.obvara.server.module.base.api.DialogView
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback
import java.util.concurrent.TimeUnit

/**
 * Only Builder.create() constructs it; a width or height of 0 or less is replaced by defaults in
 * the init block.
 */
class CommonDialogView private constructor(
    context: Context,
    private var mWidth: Int = 0,
    private var mHeight: Int = 0
) : FrameLayout(context), DialogView {

    /**
     * Parent set by show and cleared by dismiss; null means the dialog is not shown, which also
     * blocks the auto-confirm click.
     */
    private var mParent: ViewGroup? = null

    private var mTitleTextView: TextView? = null
    private var mContentTextView: TextView? = null
    private var mNegativeButton: TextView? = null
    private var mPositiveButton: TextView? = null

    /**
     * Focus border helper, bound to global focus changes only while the view is attached to a
     * window.
     */
    private var mFocusBorder: FocusCallback? = null

    class Builder(context: Context) {

        companion object {
            /**
             * Button text followed by the remaining seconds, e.g. "OK" and 3 give "OK(3)".
             */
            private const val AUTO_CONFIRM_TEXT = "%s(%d)"
        }

        private var mContext: Context = context

        /**
         * Assigned only in create(); the init steps read it, so they cannot run before create().
         */
        lateinit var mDialogView: CommonDialogView

        var mDialogTitle: CharSequence? = null
        var mDialogContent: CharSequence? = null

        var mPositiveButtonText: String? = null
        var mNegativeButtonText: String? = null

        var mPositiveButtonTextColor: ColorStateList? = null
        var mNegativeButtonTextColor: ColorStateList? = null

        var mContentView: View? = null
        /**
         * Layout resource to inflate; 0 or negative selects the default common dialog layout.
         */
        var mContentId: Int = 0

        var mPositiveButton: TextView? = null
        var mNegativeButton: TextView? = null

        var mCloseButton: ImageView? = null

        var mPositiveButtonClickListener: View.OnClickListener? = null
        var mNegativeButtonClickListener: View.OnClickListener? = null

        var mShowCloseButton: Boolean = false
        var mOnCloseListener: View.OnClickListener? = null

        /**
         * Applies to the positive and negative buttons only; the close button always dismisses.
         */
        var mDismissWhenClick: Boolean = true
        var mUseDefaultButtonStyle: Boolean = true

        var mWidth: Int = 0
        var mHeight: Int = 0
        var mPaddingHorizontal: Int = 0
        var mShowButton: Boolean = true

        /**
         * Whole seconds, as converted by setAutoConfirm; 0 disables the countdown.
         */
        var mAutoConfirmTime = 0L

        private fun init() {
            initTopPanel()
            initContentPanel()
            initCloseButton()
            initButtonPanel()
            initPadding()
        }

        /**
         * With buttons hidden, it hides the bottom container and divider and sets the content
         * area's bottom margin to 0 so the content reaches the bottom edge. Otherwise it hands
         * both buttons to the dialog view, so show() and the enable setters can reach them.
         */
        private fun initButtonPanel() {
            mDialogView.contentView ?: return

            if (!mShowButton) {
                mDialogView.contentView!!.findViewById<View>(R.id.id_layout_bottom_container).apply {
                    visibility = GONE
                }
                mDialogView.contentView!!.findViewById<View>(R.id.id_dialog_divider).apply {
                    visibility = GONE
                }
                mDialogView.contentView!!.findViewById<ViewGroup>(R.id.id_dialog_content).also {
                    (it.layoutParams as MarginLayoutParams).apply {
                        setMargins(leftMargin, topMargin, rightMargin, 0)
                    }
                }
                return
            }

            mPositiveButton = mDialogView.contentView?.findViewById(R.id.id_dialog_ok)
            mNegativeButton = mDialogView.contentView?.findViewById(R.id.id_dialog_cancel)

            // A layout given through setContentLayoutId must contain both button ids, or these !!
            // calls throw.
            mDialogView.setPositiveButton(mPositiveButton!!)
            mDialogView.setNegativeButton(mNegativeButton!!)

            // The one divider between the two buttons; either button init hides it when its button
            // is hidden.
            val dividerV = mDialogView.contentView?.findViewById<View>(R.id.id_view_dialog_divider_btn) as View
            initPositiveButton(dividerV)
            initNegativeButton(dividerV)
        }

        /**
         * A hidden close button is INVISIBLE, not GONE, so it keeps its space. A click passes the
         * close ImageView to mOnCloseListener and then always dismisses.
         */
        private fun initCloseButton() {
            mDialogView.contentView ?: return
            val findViewById = mDialogView.contentView!!.findViewById<ImageView>(R.id.id_dialog_close)
            mCloseButton = findViewById

            mCloseButton?.apply {
                visibility = if (mShowCloseButton) VISIBLE else INVISIBLE
            }
            mCloseButton?.setOnClickListener {
                mOnCloseListener?.onClick(mCloseButton)
                mDialogView.dismiss()
            }
        }

        /**
         * A custom content view replaces every child of id_dialog_content, and mContentTextView
         * then stays null, so later setDialogContent calls do nothing. Otherwise the message
         * TextView is registered and the content text is applied.
         */
        private fun initContentPanel() {
            mDialogView.contentView ?: return
            if (mContentView != null) {
                mDialogView.contentView!!.findViewById<View>(R.id.id_dialog_content).apply {
                    (this as FrameLayout).apply {
                        removeAllViews()
                    }.addView(mContentView)
                }
            } else {
                mDialogView.apply {
                    setContentView(
                        contentView!!.findViewById(R.id.id_dialog_message)
                    )
                    setDialogContent(mDialogContent)
                }
            }
        }

        /**
         * The negative button shows whenever its text is non-empty, even with no listener (the
         * text-only setNegativeButton). The listener receives the dialog view, not the button.
         * Without default style, no text color is set here.
         */
        private fun initNegativeButton(dividerV: View?) {
            mNegativeButton ?: return
            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                mNegativeButton?.visibility = VISIBLE
                mNegativeButton?.text = mNegativeButtonText
                if (mUseDefaultButtonStyle) {
                    if (mNegativeButtonTextColor != null) {
                        mNegativeButton?.setTextColor(mNegativeButtonTextColor!!)
                    } else {
                        mNegativeButton?.setTextColor(
                            AppCompatResources.getColorStateList(
                                mContext,
                                R.color.color_black_selector
                            )
                        )
                    }
                }
                mNegativeButton?.setOnClickListener {
                    mNegativeButtonClickListener?.onClick(mDialogView)
                    if (mDismissWhenClick) {
                        mDialogView.dismiss()
                    }
                }
            } else {
                mNegativeButton?.visibility = GONE
                // No negative button: hide the divider between the buttons
                dividerV?.visibility = GONE
            }
        }

        private fun initPadding() {
            if (mPaddingHorizontal > 0) {
                mDialogView.contentView?.run {
                    setPaddingRelative(
                        mPaddingHorizontal,
                        paddingTop,
                        mPaddingHorizontal,
                        paddingBottom
                    )
                }
            }
        }

        /**
         * The positive button needs both text and a listener. Otherwise it is hidden with the
         * divider, and no auto-confirm countdown starts.
         */
        private fun initPositiveButton(dividerV: View?) {
            mPositiveButton ?: return
            if (!TextUtils.isEmpty(mPositiveButtonText) && mPositiveButtonClickListener != null) {
                mPositiveButton?.visibility = VISIBLE
                mPositiveButton?.text = mPositiveButtonText
                if (mUseDefaultButtonStyle) {
                    if (mPositiveButtonTextColor != null) {
                        mPositiveButton?.setTextColor(mPositiveButtonTextColor!!)
                    } else {
                        mPositiveButton?.setTextColor(
                            AppCompatResources.getColorStateList(
                                mContext,
                                R.color.color_theme_selector
                            )
                        )
                    }
                }
                mPositiveButton?.setOnClickListener {
                    mPositiveButtonClickListener?.onClick(mDialogView)
                    if (mDismissWhenClick) {
                        mDialogView.dismiss()
                    }
                }
                // The countdown starts here, from create(), not from show().
                if (mAutoConfirmTime > 0) {
                    updatePositiveButtonText(mAutoConfirmTime)
                }
            } else {
                mPositiveButton?.visibility = GONE
                // No positive button: hide the divider between the buttons
                dividerV?.visibility = GONE
            }
        }

        private fun initTopPanel() {
            mDialogView.contentView ?: return
            mDialogView.contentView ?: return
            mDialogView.apply {
                setTitleTextView(
                    contentView!!.findViewById(R.id.id_dialog_title)
                )
                setDialogTitle(mDialogTitle)
            }
        }

        // Counts down once per second and clicks the positive button when the time is up
        private fun updatePositiveButtonText(timeLeft: Long) {
            // At zero, while the dialog is still shown, the button is clicked in code, which runs the
            // positive listener and dismisses when mDismissWhenClick is true. For example, 3 seconds
            // shows "OK(3)", "OK(2)", "OK(1)", and clicks about 3 seconds after the first label.
            if (timeLeft == 0L) {
                // Only clicks when the dialog still has a parent and the button is enabled;
                // otherwise the countdown ends with no click.
                mPositiveButton?.takeIf { mDialogView.mParent != null && it.isEnabled }?.performClick()
            } else {
                mPositiveButton?.run {  text = String.format(AUTO_CONFIRM_TEXT, mPositiveButtonText, timeLeft) }
                // Each step posts the next one through the button's message queue, one second
                // later and with one second less.
                mPositiveButton?.postDelayed({ updatePositiveButtonText(timeLeft - 1) }, 1000L)
            }
        }

        fun setContent(content: CharSequence): Builder {
            this.mDialogContent = content
            return this
        }

        fun setNegativeButton(pButtonText: Int, listener: View.OnClickListener): Builder {
            // Resolves the string resource and delegates to the String overload, which stores the
            // text and listener.
            this.setNegativeButton(mContext.getText(pButtonText) as String, listener)
            return this
        }

        fun setNegativeButtonColorSelector(colorSelector: ColorStateList): Builder {
            this.mNegativeButtonTextColor = colorSelector
            return this
        }

        fun setPositiveButton(pButtonText: Int, listener: View.OnClickListener): Builder {
            this.setPositiveButton(mContext.getText(pButtonText) as String, listener)
            return this
        }

        fun setPositiveButtonColorSelector(colorSelector: ColorStateList): Builder {
            this.mPositiveButtonTextColor = colorSelector
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            this.mDialogTitle = title
            return this
        }

        fun setContent(content: Int): Builder {
            // Resolves the resource text; the title overload below works the same way.
            this.mDialogContent = mContext.getText(content) as String
            return this
        }

        fun setNegativeButton(pButtonText: String, listener: View.OnClickListener): Builder {
            this.mNegativeButtonText = pButtonText
            this.mNegativeButtonClickListener = listener
            return this
        }

        fun setNegativeButtonColorSelector(colorRes: Int): Builder {
            this.mNegativeButtonTextColor =
                AppCompatResources.getColorStateList(mContext, colorRes)
            return this
        }

        fun setPositiveButton(pButtonText: String, listener: View.OnClickListener): Builder {
            this.mPositiveButtonText = pButtonText
            this.mPositiveButtonClickListener = listener
            return this
        }

        fun setPositiveButtonColorSelector(colorRes: Int): Builder {
            this.mPositiveButtonTextColor =
                AppCompatResources.getColorStateList(mContext, colorRes)
            return this
        }

        fun setTitle(title: Int): Builder {
            this.mDialogTitle = mContext.getText(title) as String
            return this
        }

        /**
         * Sets only the text; the stored listener is left as it is, so with none, a click only
         * dismisses when mDismissWhenClick is true.
         */
        fun setNegativeButton(pButtonText: String): Builder {
            this.mNegativeButtonText = pButtonText
            return this
        }

        /**
         * Replaces the context used later by create() for inflation and by the color and text
         * lookups.
         */
        fun build(context: Context): Builder {
            this.mContext = context
            return this
        }

        /**
         * Each call builds a new view and reassigns mDialogView, so the builder's button and close
         * fields then refer to the newest dialog.
         */
        fun create(): CommonDialogView {
            val layoutId =
                if (mContentId <= 0) R.layout.res_layout_common_dialog else mContentId
            mDialogView = CommonDialogView(mContext, mWidth, mHeight)
            LayoutInflater.from(mContext).inflate(layoutId, mDialogView)
            init()
            return mDialogView
        }

        fun setAutoConfirm(time: Long, timeUnit: TimeUnit): Builder {
            // Conversion truncates, e.g. 2500 milliseconds become 2 seconds; anything under one
            // second gives 0 and disables auto-confirm.
            mAutoConfirmTime = TimeUnit.SECONDS.convert(time, timeUnit)
            return this
        }

        fun setContentLayoutId(layoutId: Int): Builder {
            this.mContentId = layoutId
            return this
        }

        fun setContentView(contentView: View): Builder {
            this.mContentView = contentView
            return this
        }

        fun setHeight(height: Int): Builder {
            this.mHeight = height
            return this
        }

        fun setOnCloseListener(onCloseListener: View.OnClickListener): Builder {
            this.mOnCloseListener = onCloseListener
            return this
        }

        fun setPaddingHorizontal(padding: Int): Builder {
            this.mPaddingHorizontal = padding
            return this
        }

        fun setWidth(width: Int): Builder {
            this.mWidth = width
            return this
        }

        fun showButton(show: Boolean): Builder {
            this.mShowButton = show
            return this
        }

        fun showCloseButton(show: Boolean): Builder {
            mShowCloseButton = show
            return this
        }

        fun useDefaultStyle(useDefault: Boolean): Builder {
            this.mUseDefaultButtonStyle = useDefault
            return this
        }
    }

    /**
     * Width falls back to the common_dialog_width dimension and height to WRAP_CONTENT. show()
     * reuses these sizes for RelativeLayout parents.
     */
    init {
        initFocusBorder()
        mWidth = if (mWidth > 0) mWidth else context.resources.getDimensionPixelOffset(
            R.dimen.common_dialog_width
        )

        mHeight =
            if (mHeight > 0) mHeight else ViewGroup.LayoutParams.WRAP_CONTENT

        // Centered FrameLayout params; show() adds the view to non-RelativeLayout parents without
        // params, so these stay attached to it.
        layoutParams = LayoutParams(mWidth, mHeight)

        (layoutParams as LayoutParams).gravity = Gravity.CENTER
    }

    private fun initFocusBorder() {
        mFocusBorder = ColorFocusBorderProxy(context, this)
    }

    /**
     * The message scrolls inside its own TextView; it stays unfocusable until setDialogContent
     * finds the text overflows.
     */
    private fun setContentView(contentView: TextView) {
        mContentTextView = contentView
        mContentTextView?.movementMethod = ScrollingMovementMethod()
        mContentTextView?.setFocusable(false)
    }

    private fun setNegativeButton(negativeButton: TextView) {
        mNegativeButton = negativeButton
    }

    private fun setPositiveButton(positiveButton: TextView) {
        mPositiveButton = positiveButton
    }

    private fun setTitleTextView(titleView: TextView) {
        mTitleTextView = titleView
    }

    /**
     * When not shown it only clears mParent; after removal, show() can add the view again.
     */
    override fun dismiss() {
        mParent?.takeIf { mParent != null }?.removeView(this@CommonDialogView)
        mParent = null
    }

    /**
     * Looks the root container up on every access; the non-null cast throws if the layout lacks
     * tips_dialog_bg_ly.
     */
    val contentView: ViewGroup?
        get() = findViewById<View>(R.id.tips_dialog_bg_ly) as ViewGroup

    fun getNegativeButton(): View? = mNegativeButton

    fun getPositiveButton(): View? = mPositiveButton

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFocusBorder?.bindGlobalFocusListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFocusBorder?.unBindGlobalFocusListener()
    }

    /**
     * Does nothing unless AppConfig.isX0Supported() is true. The border is drawn in a post, after
     * the focus request has been applied.
     */
    fun requestFocus(view: View?) {
        if (!AppConfig.isX0Supported()) {
            return
        }
        view?.requestFocus()
        view?.post {
            mFocusBorder?.onFocus(view)
        }
    }

    fun setDialogContent(content: CharSequence?) {
        if (mContentTextView != null && !TextUtils.isEmpty(content)) {
            mContentTextView!!.text = content
            // Posted so the text has been laid out; canScrollVertically(1) is true only when it
            // overflows, and then the view becomes focusable so keys can scroll it.
            mContentTextView!!.post {
                if (mContentTextView!!.canScrollVertically(1)) {
                    mContentTextView!!.isFocusable = true
                }
            }
        }
    }

    /**
     * A null or empty title hides the title view instead of clearing its text.
     */
    fun setDialogTitle(title: CharSequence?) {
        if (mTitleTextView != null && !TextUtils.isEmpty(title)) {
            mTitleTextView?.text = title
        } else {
            mTitleTextView?.visibility = GONE
        }
    }

    /**
     * Throws if the button was never found, e.g. with showButton(false); the positive variant
     * below has the same rule.
     */
    fun setNegativeButtonEnable(enable: Boolean) {
        mNegativeButton!!.isEnabled = enable
    }

    fun setPositiveButtonEnable(enable: Boolean) {
        mPositiveButton!!.isEnabled = enable
    }

    /**
     * The view is added only on the first call; later calls before dismiss only move focus. The
     * positive button is preferred over the negative one, and nothing is focused when both are
     * hidden.
     */
    override fun show(parent: ViewGroup) {
        if (mParent == null) {
            if (parent is RelativeLayout) {
                val params = RelativeLayout.LayoutParams(mWidth, mHeight)
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                parent.addView(this, params)
            } else {
                parent.addView(this@CommonDialogView)
            }
            mParent = parent
        }
        if (mPositiveButton?.visibility == VISIBLE) {
            requestFocus(mPositiveButton)
        } else if (mNegativeButton?.visibility == VISIBLE) {
            requestFocus(mNegativeButton)
        }
    }

    companion object {
        /**
         * Runs the block with a new Builder as receiver and returns it; the caller must still call
         * create() and then show().
         */
        fun build(context: Context, block: Builder.() -> Unit): Builder {
            return Builder(context).apply {
                block.invoke(this)
            }
        }
    }
}
