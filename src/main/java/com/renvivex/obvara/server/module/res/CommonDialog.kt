/*
 * Builds a centered dialog from a layout, with a title, a scrollable message or custom content
 * view, a close button and up to two buttons. Builder only stores options in fields until
 * create(), which constructs the dialog, sets the window type, sets the content view and then runs
 * its init steps to find and wire views in the inflated layout. The dialog sizes its window and
 * creates a focus-border helper in onCreate. While attached to a window it listens on the EventBus
 * for a home-key event and dismisses itself when one arrives. show() moves focus to the first
 * visible button, and an optional countdown clicks the positive button on its own.
 */
package com.renvivex.obvara.server.module.res

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback
import action.ActionFilter
import action.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Dialog with a title, a content area and up to two buttons, created through [Builder].
 */
@Suppress("unused")
class CommonDialog private constructor(
    private val context: Context,
    theme: Int,
    width: Int,
    height: Int
) : Dialog(context, theme) {
    /**
     * Window width in pixels, applied in onCreate; zero or less falls back to the
     * common_dialog_width dimension.
     */
    private var mWidth: Int = 0
    /**
     * Window height in pixels; zero or less makes the window wrap its content.
     */
    private var mHeight: Int = 0

    /**
     * Created in onCreate from the window's decor view and null before that, so requestFocus calls
     * made earlier draw no border.
     */
    private var mFocusBorder: FocusCallback? = null
    /**
     * These four views are set by Builder during create(). They stay null when the title is
     * hidden, when a custom content or root view is used, or when buttons are hidden.
     */
    private var mTitleTextView: TextView? = null
    private var mContentTextView: TextView? = null
    private var mNegativeButton: TextView? = null
    private var mPositiveButton: TextView? = null

    /**
     * Subscription to the home-key event; it exists only between attach and detach.
     */
    private var mDisposable: Disposable? = null

    /**
     * Free slot for callers; the dialog itself never reads it.
     */
    var tag: Any? = null

    init {
        mHeight = height
        mWidth = width
    }

    /**
     * Focuses the positive button if it is visible. It falls back to the negative button only when
     * the positive one is null or not VISIBLE, because apply returns its receiver and so the elvis
     * branch is skipped once the positive button got focus.
     */
    override fun show() {
        super.show()
        mPositiveButton?.takeIf { it.visibility == View.VISIBLE }?.apply {
            requestFocus(this)
        } ?: run {
            mNegativeButton?.takeIf { it.visibility == View.VISIBLE }?.apply {
                requestFocus(this)
            }
        }
    }

    /**
     * Passing false shows the window without moving focus or drawing the focus border.
     */
    fun show(requestFocus: Boolean) {
        if (requestFocus) {
            show()
        } else {
            super.show()
        }
    }

    private fun setTitleTextView(titleView: TextView?) {
        mTitleTextView = titleView
    }

    /**
     * Installs scrolling for long messages but starts non-focusable; setDialogContent makes the
     * view focusable only when its text overflows.
     */
    private fun setContentView(contentView: TextView, gravity: Int) {
        mContentTextView = contentView
        mContentTextView?.apply {
            movementMethod = ScrollingMovementMethod()

            isFocusable = false
            setGravity(gravity)
        }
    }

    private fun setPositiveButton(positiveButton: TextView?) {
        mPositiveButton = positiveButton
    }

    private fun setNegativeButton(negativeButton: TextView?) {
        mNegativeButton = negativeButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window ?: return
        val lp = window.attributes
        lp.gravity = Gravity.CENTER

        // Example: a Builder width of 0 uses the dimension, while 600 gives 600 pixels. A height
        // of 0 gives wrap content, so the dialog grows with its text.
        if (mWidth > 0) {
            lp.width = mWidth
        } else {
            lp.width = context.resources.getDimensionPixelOffset(R.dimen.common_dialog_width)
        }
        if (mHeight > 0) {
            lp.height = mHeight
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Assigning the attributes back is what applies the changed values to the window.
        window.attributes = lp

        // The border proxy takes the decor view, which is available once the window exists here.
        initFocusBorder()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focus listener and event subscription are bound here and released in
        // onDetachedFromWindow, so a dialog shown and dismissed repeatedly does not pile up
        // listeners.
        mFocusBorder?.bindGlobalFocusListener()

        registerDisposable()
    }

    private fun initFocusBorder() {
        mFocusBorder = ColorFocusBorderProxy(this.context, window?.decorView as ViewGroup)
    }

    /**
     * Does nothing unless AppConfig.isX0Supported() returns true. The border is drawn in a posted
     * runnable, so it measures the view after the pending layout pass rather than before it.
     */
    fun requestFocus(view: View?) {
        if (!AppConfig.isX0Supported()) {
            return
        }
        view?.requestFocus()
        view?.post { mFocusBorder?.onFocus(view) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFocusBorder?.unBindGlobalFocusListener()

        unregisterDisposable()
    }

    private fun registerDisposable() {
        // Any ScreenSettingAction that passes the "action_home_key_event" filter dismisses the
        // dialog. Delivery is moved to the main thread because dismiss touches the window.
        mDisposable = EventBus.getInstance()
            .observeEvent(ScreenSettingAction::class.java)
            .filter(ActionFilter("action_home_key_event"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
    }

    private fun unregisterDisposable() {
        // Clearing the field means a later detach has nothing left to dispose, and the next attach
        // subscribes anew.
        mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * Collects options in public fields and touches no views until create(). Each create() call
     * builds a new dialog and replaces mDialog.
     */
    class Builder(context: Context) {
        private var mContext: Context = context
        /**
         * Assigned by create(); every init method reads it, so they can only run after create()
         * has constructed the dialog.
         */
        lateinit var mDialog: CommonDialog
        var mContentView: View? = null
        var mContentId: Int = 0
        var mRootView: View? = null
        var mCloseButton: ImageView? = null

        /**
         * -1 means create() uses R.style.CommonDialog.
         */
        var mTheme = -1
        /**
         * Passed to setCancelable, so it governs the back key; mCancelable instead governs taps
         * outside the window.
         */
        var mCancelWithBackKey = true
        var mCancelable: Boolean = false

        var mOnCloseListener: View.OnClickListener? = null
        var mOnCancelListener: DialogInterface.OnCancelListener? = null
        var mOnDismissListener: DialogInterface.OnDismissListener? = null

        var mDialogTitle: CharSequence? = null
        var mShowCloseButton: Boolean = false

        var mDialogContent: CharSequence? = null
        var mPositiveButton: TextView? = null
        var mNegativeButton: TextView? = null
        var mPositiveButtonText: String? = null
        var mNegativeButtonText: String? = null

        var mPositiveButtonClickListener: DialogInterface.OnClickListener? = null
        var mNegativeButtonClickListener: DialogInterface.OnClickListener? = null
        var mPositiveButtonTextColor: ColorStateList? = null
        var mNegativeButtonTextColor: ColorStateList? = null
        var mPositiveButtonBackground: Int? = null
        var mNegativeButtonBackground: Int? = null

        var mPaddingHorizontal = 0
        /**
         * There is no setter for this; callers set the field directly. When false, button clicks
         * run their listener but leave the dialog open.
         */
        var mDismissWhenClick = true
        /**
         * -1 skips the window type and no-title setup in initDialogWindow and the explicit
         * inflation path in create().
         */
        var mWindowType = SystemUtil.getOverlayWindowType()
        var mWidth: Int = 0
        var mHeight: Int = 0
        /**
         * When false, button text colors are left as the layout defines them, and colors given
         * through the selector setters are not applied either.
         */
        var mUseDefaultButtonStyle = true

        var mShowButton = true
        var mContentViewGravity: Int = Gravity.CENTER
        var mShowTitleLayout: Boolean = true

        /**
         * Whole seconds left before the positive button clicks itself; 0 disables the countdown.
         */
        var mAutoConfirmTime: Long = 0

        fun setTheme(theme: Int): Builder {
            mTheme = theme
            return this
        }

        fun setCancelWithBackKey(cancelable: Boolean): Builder {
            mCancelWithBackKey = cancelable
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun setWidth(width: Int): Builder {
            mWidth = width
            return this
        }

        fun setHeight(height: Int): Builder {
            mHeight = height
            return this
        }

        fun setOnCloseListener(onCloseListener: View.OnClickListener): Builder {
            mOnCloseListener = onCloseListener
            return this
        }

        fun setOnCancelListener(pOnCancelListener: DialogInterface.OnCancelListener): Builder {
            mOnCancelListener = pOnCancelListener
            return this
        }

        fun setOnDissmissListener(pOnDismissListener: DialogInterface.OnDismissListener): Builder {
            mOnDismissListener = pOnDismissListener
            return this
        }

        fun showCloseButton(show: Boolean): Builder {
            mShowCloseButton = show
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            mDialogTitle = title
            return this
        }

        fun setContent(content: CharSequence): Builder {
            mDialogContent = content
            return this
        }

        fun setContent(
            @StringRes content: Int
        ): Builder {
            // Resolved once here with the builder's current context; a later build(context) call
            // does not resolve it again.
            mDialogContent = mContext.getText(content) as String
            return this
        }

        fun setContentView(contentView: View): Builder {
            mContentView = contentView
            return this
        }

        fun setContentViewGravity(gravity: Int): Builder {
            mContentViewGravity = gravity
            return this
        }

        fun setContentLayoutId(layoutId: Int): Builder {
            mContentId = layoutId
            return this
        }

        fun setRootView(rootView: View): Builder {
            mRootView = rootView
            return this
        }

        fun setTitle(title: Int): Builder {
            mDialogTitle = mContext.getText(title) as String
            return this
        }

        fun setPositiveButton(
            pButtonText: String,
            listener: DialogInterface.OnClickListener
        ): Builder {
            mPositiveButtonText = pButtonText
            mPositiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(
            pButtonText: String,
            listener: DialogInterface.OnClickListener
        ): Builder {
            mNegativeButtonText = pButtonText
            mNegativeButtonClickListener = listener
            return this
        }

        fun setNegativeButton(pButtonText: String): Builder {
            mNegativeButtonText = pButtonText
            return this
        }

        fun setPositiveButton(
            @StringRes pButtonText: Int,
            listener: DialogInterface.OnClickListener
        ): Builder {
            // Resolves the string, then delegates, so both overloads store the same state.
            val text: String = mContext.getText(pButtonText) as String
            this.setPositiveButton(text, listener)
            return this
        }

        fun setNegativeButton(
            @StringRes pButtonText: Int,
            listener: DialogInterface.OnClickListener
        ): Builder {
            val text: String = mContext.getText(pButtonText) as String
            this.setNegativeButton(text, listener)
            return this
        }

        fun setPositiveButtonColorSelector(@ColorRes colorRes: Int): Builder {
            this.mPositiveButtonTextColor = AppCompatResources.getColorStateList(mContext, colorRes)
            return this
        }

        fun setPositiveButtonColorSelector(colorSelector: ColorStateList): Builder {
            this.mPositiveButtonTextColor = colorSelector
            return this
        }

        fun setNegativeButtonColorSelector(@ColorRes colorRes: Int): Builder {
            this.mNegativeButtonTextColor = AppCompatResources.getColorStateList(mContext, colorRes)
            return this
        }

        fun setNegativeButtonColorSelector(colorSelector: ColorStateList): Builder {
            this.mNegativeButtonTextColor = colorSelector
            return this
        }

        fun setPaddingHorizontal(padding: Int): Builder {
            mPaddingHorizontal = padding
            return this
        }

        fun setAutoConfirm(time: Long, timeUnit: TimeUnit): Builder {
            // The conversion truncates toward zero: 1500 milliseconds becomes 1 second, and
            // anything under one second becomes 0, which disables auto-confirm.
            mAutoConfirmTime = TimeUnit.SECONDS.convert(time, timeUnit)
            return this
        }

        /**
         * 是否显示按钮
         */
        fun showButton(show: Boolean): Builder {
            this.mShowButton = show
            return this
        }

        /**
         * 使用默认按钮样式
         */
        fun useDefaultStyle(useDefault: Boolean): Builder {
            this.mUseDefaultButtonStyle = useDefault
            return this
        }

        fun setShowTitleLayout(show: Boolean): Builder {
            this.mShowTitleLayout = show
            return this
        }

        /**
         * Each step looks up views inside the content view set by create(), so this runs only
         * after setContentView. It is skipped entirely when a custom root view is supplied.
         */
        private fun init() {
            //初始化Title
            initTopPanel()
            //初始化Content
            initContentPanel()
            //初始化删除（关闭）按钮
            initCloseButton()
            //初始化ButtonPanel
            initButtonPanel()
            //初始化 PaddingHorizontal
            initPadding()
            // 初始化Dialog 行为
            initDialogBehavior()
        }

        private fun initButtonPanel() {
            // Stops here if the root container cannot be found.
            mDialog.contentView ?: return
            if (!mShowButton) {
                // With the panel hidden, the content frame's bottom margin is set to zero so no
                // gap is left where the buttons were.
                mDialog.contentView!!.findViewById<View>(R.id.id_layout_bottom_container).visibility = View.GONE
                mDialog.contentView!!.findViewById<View>(R.id.id_dialog_divider).visibility = View.GONE

                val bottomLayoutParams = mDialog.contentView!!.findViewById<ViewGroup>(R.id.id_dialog_content).layoutParams as ViewGroup.MarginLayoutParams
                bottomLayoutParams.setMargins(bottomLayoutParams.leftMargin, bottomLayoutParams.topMargin, bottomLayoutParams.rightMargin, 0)
                return
            }

            mPositiveButton = mDialog.contentView?.findViewById(R.id.id_dialog_ok)
            mNegativeButton = mDialog.contentView?.findViewById(R.id.id_dialog_cancel)

            // The !! requires the layout to contain both id_dialog_ok and id_dialog_cancel
            // whenever buttons are shown.
            mDialog.setPositiveButton(mPositiveButton!!)
            mDialog.setNegativeButton(mNegativeButton!!)

            val dividerV = mDialog.contentView?.findViewById<View>(R.id.id_view_dialog_divider_btn) as View
            // Each side hides the shared divider when its own button is hidden, so the divider
            // stays visible only when both buttons are.
            initPositiveButton(dividerV)
            initNegativeButton(dividerV)
        }

        private fun initPadding() {
            // Only the start and end padding change; top and bottom keep the layout's values.
            if (mPaddingHorizontal > 0) {
                mDialog.contentView?.apply {
                    setPaddingRelative(mPaddingHorizontal, paddingTop, mPaddingHorizontal, paddingBottom)
                }
            }
        }

        private fun initCloseButton() {
            mDialog.contentView ?: return

            mCloseButton = mDialog.contentView?.findViewById<View>(R.id.id_dialog_close) as ImageView?

            mCloseButton?.apply {
                // INVISIBLE rather than GONE keeps the space the close button occupies in the
                // layout.
                visibility = if (mShowCloseButton) View.VISIBLE else View.INVISIBLE
                setOnClickListener {
                    // The listener runs before dismiss, so it still sees the dialog showing.
                    mOnCloseListener?.onClick(mCloseButton)
                    mDialog.dismiss()
                }
            }
        }

        private fun initTopPanel() {
            mDialog.contentView ?: return
            // With the title hidden, the title view is never handed to the dialog, so later
            // setDialogTitle calls have no effect.
            if (!mShowTitleLayout) {
                val contentView = mDialog.contentView ?: return
                contentView.findViewById<View>(R.id.id_dialog_title).visibility = View.GONE
                return
            }

            val contentView = mDialog.contentView ?: return
            val titleTextView = contentView.findViewById<View>(R.id.id_dialog_title)!! as TextView
            mDialog.setTitleTextView(titleTextView)
            mDialog.setDialogTitle(mDialogTitle)
        }

        private fun initContentPanel() {
            mDialog.contentView ?: return

            // A custom content view replaces every child of the content frame, including the
            // default message view, so mContentTextView stays null and setDialogContent has no
            // target.
            if (mContentView != null) {
                val contentLayout = mDialog.contentView?.findViewById<View>(R.id.id_dialog_content) as FrameLayout

                contentLayout.removeAllViews()
                if (mShowTitleLayout) {
                    contentLayout.addView(mContentView)
                } else {
                    // Without a title, the frame's top margin is set to zero so the content starts
                    // at the top edge.
                    val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.apply {
                        setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                    }
                    contentLayout.addView(mContentView, params)
                }
            } else {
                val contentTv =
                    mDialog.contentView?.findViewById<View>(R.id.id_dialog_message) as TextView
                mDialog.setContentView(contentTv, mContentViewGravity)
                mDialog.setDialogContent(mDialogContent)
            }
        }

        private fun initPositiveButton(dividerV: View?) {
            mPositiveButton?.apply {
                // The positive button needs both text and a click listener. The negative one needs
                // only text, so setNegativeButton(String) alone yields a button that just
                // dismisses when mDismissWhenClick is true.
                if (!TextUtils.isEmpty(mPositiveButtonText) && mPositiveButtonClickListener != null) {
                    visibility = View.VISIBLE
                    text = mPositiveButtonText
                    if (mUseDefaultButtonStyle) {
                        if (mPositiveButtonTextColor != null) {
                            setTextColor(mPositiveButtonTextColor)
                        } else {
                            setTextColor(
                                AppCompatResources.getColorStateList(
                                    mContext,
                                    R.color.color_theme_selector
                                )
                            )
                        }
                    }
                    setOnClickListener {
                        mPositiveButtonClickListener?.onClick(mDialog, DialogInterface.BUTTON_POSITIVE)
                        if (mDismissWhenClick) {
                            mDialog.dismiss()
                        }
                    }
                    // The countdown starts here, during create(), not at show(), so any time
                    // before show() counts against it.
                    if (mAutoConfirmTime > 0) {
                        updatePositiveButtonText(mAutoConfirmTime)
                    }
                } else {
                    visibility = View.GONE
                    dividerV?.apply { visibility = View.GONE }
                }
            }
        }

        private fun initNegativeButton(dividerV: View?) {
            mNegativeButton?.apply {
                if (!TextUtils.isEmpty(mNegativeButtonText)) {
                    visibility = View.VISIBLE
                    text = mNegativeButtonText
                    if (mUseDefaultButtonStyle) {
                        if (mNegativeButtonTextColor != null) {
                            setTextColor(mNegativeButtonTextColor)
                        } else {
                            setTextColor(
                                AppCompatResources.getColorStateList(
                                    mContext,
                                    R.color.color_black_selector
                                )
                            )
                        }
                    }

                    setOnClickListener {
                        mNegativeButtonClickListener?.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE)
                        if (mDismissWhenClick) {
                            mDialog.dismiss()
                        }
                    }
                } else {
                    visibility = View.GONE
                    dividerV?.apply { visibility = View.GONE }
                }
            }
        }

        /**
         * 更新按钮文本
         */
        private fun updatePositiveButtonText(timeLeft: Long) {
            // Example: with text "OK" and 3 seconds, the button reads "OK( 3s)", then " 2s" and "
            // 1s" a second apart, and at 0 it is clicked. The %2d width pads single digits with a
            // leading space. At 0 the click is skipped if the dialog is no longer showing or the
            // button was disabled through setPositiveButtonEnable, and the chain ends either way.
            if (timeLeft == 0L) {
                mPositiveButton?.takeIf { mDialog.isShowing && it.isEnabled }?.performClick()
            } else {
                mPositiveButton?.text = String.format(AUTO_CONFIRM_TEXT, mPositiveButtonText, timeLeft)
                mPositiveButton?.postDelayed({
                    updatePositiveButtonText(timeLeft - 1)
                }, 1000L)
            }
        }

        private fun initDialogBehavior() {
            // The names cross over here: mCancelWithBackKey feeds setCancelable and mCancelable
            // feeds touch-outside cancelling. The listeners are set only when given, so null never
            // replaces one that is already set.
            mDialog.setCancelable(mCancelWithBackKey)
            mDialog.setCanceledOnTouchOutside(mCancelable)
            if (mOnCancelListener != null) {
                mDialog.setOnCancelListener(mOnCancelListener)
            }
            if (mOnDismissListener != null) {
                mDialog.setOnDismissListener(mOnDismissListener)
            }
        }

        /**
         * requestFeature must be called before any content is set, which is why create() calls
         * this before setContentView.
         */
        private fun initDialogWindow() {
            if (mWindowType != -1) {
                mDialog.window?.apply {
                    requestFeature(Window.FEATURE_NO_TITLE)
                    setType(mWindowType)
                }
            }
        }

        /**
         * Swaps the context used by create() and by later resource lookups; text already resolved
         * from resources keeps its earlier value.
         */
        fun build(context: Context): Builder {
            mContext = context
            return this
        }

        fun create(): CommonDialog {
            // A layout id of zero or less falls back to the default layout.
            var contentId = mContentId
            if (contentId <= 0) {
                contentId = R.layout.res_layout_common_dialog
            }
            mDialog = if (mTheme != -1) {
                CommonDialog(mContext, mTheme, mWidth, mHeight)
            } else {
                CommonDialog(mContext, R.style.CommonDialog, mWidth, mHeight)
            }
            // 初始化Dialog Window
            initDialogWindow()
            //设置contentView
            if (mRootView != null) {
                // A custom root view skips init(), so the title, content, buttons, close button
                // and padding are left to the caller; only cancel behavior and listeners are
                // applied.
                mDialog.setContentView(mRootView!!)
                //当使用自定义的RootView时,必须单独初始化Dialog行为
                initDialogBehavior()
            } else {
                // With an overlay window type, the layout is inflated explicitly through the
                // context's LayoutInflater with no parent.
                if (mWindowType != -1) {
                    val inflater = mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    mDialog.setContentView(inflater.inflate(contentId, null))
                } else {
                    mDialog.setContentView(contentId)
                }
                init()
            }
            return mDialog
        }

        companion object {
            private const val AUTO_CONFIRM_TEXT = "%1s(%2ds)"
        }
    }

    val negativeButton: View?
        get() = mNegativeButton

    val positiveButton: View?
        get() = mPositiveButton

    /**
     * Root container of the dialog layout; every Builder init step searches for its views under
     * it.
     */
    val contentView: ViewGroup?
        get() = findViewById<View>(R.id.tips_dialog_bg_ly) as ViewGroup


    fun setDialogContent(content: CharSequence?) {
        // Null or empty content is ignored, leaving whatever the layout shows. The focus check is
        // posted because canScrollVertically reflects the new text only after layout. For example,
        // a message taller than its view becomes focusable so that a remote or keyboard can scroll
        // it.
        if (mContentTextView != null && !TextUtils.isEmpty(content)) {
            mContentTextView?.apply {
                text = content
                post {
                    if (canScrollVertically(1)) {
                        isFocusable = true
                    }
                }
            }
        }
    }

    fun setDialogTitle(title: CharSequence?) {
        if (mTitleTextView != null && !TextUtils.isEmpty(title)) {
            mTitleTextView?.text = title
        }
    }

    fun setPositiveButtonEnable(enable: Boolean) {
        // Requires buttons to be shown. Disabling the positive button also stops a pending
        // auto-confirm from clicking it.
        mPositiveButton!!.isEnabled = enable
    }

    fun setNegativeButtonEnable(enable: Boolean) {
        mNegativeButton!!.isEnabled = enable
    }

    companion object {
        /**
         * Applies the block to a new Builder and returns the builder; create() must still be
         * called to get a dialog.
         */
        fun build(context: Context, block: Builder.() -> Unit): Builder {
            return Builder(context).apply(block)
        }
    }
}
