/*
 * Shows a popup panel with a webcast on/off switch, guide text and a WAN status label next to an
 * anchor view, and drives turning webcast on or off through a presenter. The class acts as its own
 * LifecycleOwner: it stays CREATED while hidden, moves to STARTED in showUp, drops back to CREATED
 * when the popup is dismissed, and becomes DESTROYED in destroy. The shared webcastEnabled
 * LiveData observer therefore only updates the panel while it is on screen. Turning the switch on
 * logs in to the IM server off the main thread behind a loading dialog. Turning it off may first
 * ask for confirmation when devices are still casting.
 */
package com.renvivex.obvara.server.module.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.AppContext
import com.renvivex.commons.utils.DensityUtils
import com.renvivex.obvara.server.module.base.component.action.ActionException
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.contract.HomeWebcastContract
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.TextLoadingDialog
import com.renvivex.obvara.server.module.res.view.CheckSwitch
import com.renvivex.obvara.server.module.res.view.focus.EnterKeyListener
import com.renvivex.obvara.server.module.ui.renvivex.R
import action.EventBus
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The presenter is attached and started during construction, so it can call back into this view
 * before showUp has ever run.
 */
class WebcastView(val context: Context) : HomeWebcastContract.View, LifecycleOwner {
    private var targetView: View? = null
    private val popup: PopupWindow
    /**
     * A single Point reused on every showUp to hold the popup offset, rather than allocating a new
     * one each time.
     */
    private var windowShowPosition: android.graphics.Point = Point()
    private var popupOffsetX: Int = 0
    private val mLifecycleRegistry = LifecycleRegistry(this)
    /**
     * Obtained from the application-wide ViewModelStoreOwner, so this view shares one
     * SettingsViewModel instance with any other screen that reads it the same way.
     */
    private val mSettingsViewModel =
        ViewModelProvider(AppContext.getApp().viewModelStoreOwner).get(SettingsViewModel::class.java)

    private lateinit var mPresenter: HomeWebcastContract.Presenter
    private val webcastSwitch: CheckSwitch
    private val webcastWanStatus: TextView
    private val groupOpen: Group
    private val webcastTipsTv: TextView
    private var webcastGuideTv1: TextView
    private var mLoadingDialog: TextLoadingDialog? = null
    private var mWebcastCloseDialog: CommonDialog? = null
    private var mWebcastErrorDialog: CommonDialog? = null
    /**
     * The text the cached error dialog was built with, which lets showWebcastErrorDialog tell
     * whether that dialog can be reused.
     */
    private var mWebcastErrorText: String? = null
    /**
     * The pending IM login, kept so that switching off while the login is still running can cancel
     * it.
     */
    private var mLoginImDisposable: Disposable? = null

    /**
     * Read lazily from a dimension resource and used in showUp to turn a top-based window y
     * coordinate into a distance from the bottom.
     */
    private val windowHeight by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ui_default_main_height)
    }

    init {
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        val root = View.inflate(context, R.layout.ui_default_layout_webcast, null)
        val urlStr = context.getString(R.string.webcast_url)
        val pinStr = context.getString(R.string.pin_code)
        webcastGuideTv1 = root.findViewById(R.id.home_guide_tv_1)
        context.getString(R.string.webcast_guide_small1, urlStr).run {
            val spannableString = SpannableString(this)
            // The span range starts where the URL text appears in the formatted guide string and
            // runs for exactly its length, so only the URL is coloured and bolded.
            val start = indexOf(urlStr)
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)),
                start,
                start + urlStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + urlStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            webcastGuideTv1.text = spannableString
        }

        root.findViewById<TextView>(R.id.home_guide_tv_2).run {
            context.getString(R.string.webcast_guide_small2, pinStr).run {
                val spannableString = SpannableString(this)
                // Uses the same highlighting as the first guide line, here applied to the PIN text
                // inside the second guide string.
                val start = indexOf(pinStr)
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)),
                    start,
                    start + pinStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + pinStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableString
            }
        }
        webcastTipsTv = root.findViewById(R.id.home_webcast_open_tips)
        context.getString(R.string.no_client_screen).run noClientString@{
            context.getString(R.string.webcast_open_notice, this).run {
                val spannableString = SpannableString(this)
                // The labelled receiver selects the outer no-client string rather than the
                // formatted notice, so only that phrase is highlighted.
                val start = indexOf(this@noClientString)
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.base_color_theme_main)),
                    start,
                    start + this@noClientString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + this@noClientString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                webcastTipsTv.text = spannableString
            }
        }
        groupOpen = root.findViewById(R.id.open_group)
        webcastWanStatus = root.findViewById(R.id.home_webcast_wan_status)
        webcastSwitch = root.findViewById(R.id.home_webcast_switch)
        popup = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Passing 0 for both specs measures the content as unspecified, which gives the
                // content view a size before the popup is first shown.
                contentView.measure(0, 0)
                popupOffsetX = DensityUtils.dip2px(context, 10f)
            }

        initPresenter()
        initSwitch()
        popup.setOnDismissListener {
            Logger.i(TAG, "popup dismiss")
            // Moving back to CREATED pauses the webcastEnabled observer that initSwitch
            // registered with this owner until the popup is shown again.
            mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        root.findViewById<RelativeLayout>(R.id.id_home_webcast_layout).setOnKeyListener(object: EnterKeyListener() {
            override fun onEnter(v: View) {
                webcastSwitch.toggle()
            }
        })
    }

    /**
     * The click flag separates user toggles from programmatic refreshes. Only a toggle while an
     * anchor exists calls popup.update(), so that the popup resizes after the group is shown or
     * hidden.
     */
    private fun changeViewState(webcastEnable: Boolean, click: Boolean) {
        if (webcastEnable) {
            groupOpen.visibility = View.VISIBLE
            webcastTipsTv.visibility = View.GONE
        } else {
            groupOpen.visibility = View.GONE
            webcastTipsTv.visibility = View.VISIBLE
        }
        // 如果点击了按钮导致的状态变化，需要更新一下View的布局。
        if (click && targetView != null) {
            popup.update()
        }
    }

    override fun showMessage(message: String?) {
    }

    override fun destroy() {
        // DESTROYED drops the webcastEnabled observer that initSwitch registered with this owner.
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    /**
     * Defers entirely to the contract's default implementation.
     */
    override fun runOnUIThread(runnable: Function0<Unit>) {
        super.runOnUIThread(runnable)

    }

    override fun dismiss() {
        popup.dismiss()
    }

    override fun isShowing(): Boolean {
        return popup.isShowing
    }

    /**
     * Left empty; showing goes through showUp, which needs an anchor view.
     */
    override fun show() {
    }

    override fun showUp(view: View) {
        Logger.i(TAG, "showUp before popup isShowing: ${popup.isShowing}")
        // Dismissing first runs the dismiss listener, which sets CREATED. The STARTED state
        // below must therefore come after it, or it would be overwritten.
        if (popup.isShowing) {
            dismiss()
        }
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        targetView = view
        // 每次加载一次悬浮窗前，都将webcast状态更新一遍
        val webcastEnable = PreferenceStore.isWebcastEnabled()
        webcastSwitch.setCheckedInternal(webcastEnable)
        changeViewState(webcastEnable, false)

        popup.contentView.requestLayout()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // The anchor's window position is shifted 24 px left and 24 px down. With Gravity.BOTTOM,
        // y is measured up from the bottom edge. For example, an anchor at (100, 600) with
        // windowHeight 720 gives x = 76 and y = 720 − 600 − 24 = 96.
        windowShowPosition.set(location[0] - 24, windowHeight - location[1] - 24)
        popup.showAtLocation(view, Gravity.START or Gravity.BOTTOM, windowShowPosition.x, windowShowPosition.y)
        // The WAN label is refreshed each time the popup opens, because WAN support is read from
        // the webcast manager rather than stored here.
        refreshWanStatus()
    }

    /**
     * 初始化MVP Presenter层。
     */
    private fun initPresenter() {
        // The presenter comes from the app-level provider. Every later call on mPresenter relies
        // on this running in init before initSwitch.
        mPresenter = AppContext.getUIPresenterProvider().getHomeWebcastPresenter()
        mPresenter.attachView(this)
        mPresenter.start()
    }

    /**
     * 初始化按钮逻辑
     */
    private fun initSwitch() {
        // The argument is the state the user is switching to. Turning on is asynchronous: the
        // switch is only set checked once the login succeeds.
        webcastSwitch.setCheckClickListener {
            if (it) {
                showLoadingDialog()
                // The login runs on the IO scheduler and results are delivered on the main thread,
                // so the dialog and switch calls inside the callbacks touch views on the UI
                // thread.
                mLoginImDisposable = mPresenter.loginImServer()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ loginRet ->
                        Logger.i(TAG, "login im server result: $loginRet")
                        dismissLoadingDialog()
                        if (loginRet) {
                            webcastSwitch.setCheckedInternal(true)
                            mPresenter.switchWebcastMode(true)
                        } else {
                            showWebcastErrorDialog()
                        }
                        refreshWanStatus()
                    }, { error ->
                        Logger.e(TAG, "login im server error: ${error.message}")
                        error.printStackTrace()
                        dismissLoadingDialog()
                        // The error is matched on its exact message text. Only "sign time out"
                        // gets the time-invalid wording; every other error falls back to the
                        // default error text.
                        if ("sign time out" == error.message) {
                            showWebcastErrorDialog(context.getString(R.string.settings_webcast_not_available_time_invalid))
                        } else {
                            showWebcastErrorDialog()
                        }
                    })
            } else {
                // Cancelling an unfinished login stops its callbacks from later switching webcast
                // on after the user has turned it off.
                mLoginImDisposable?.apply {
                    if (!isDisposed) {
                        dispose()
                        Logger.i(TAG, "Dispose login im")
                    }
                }
                mLoginImDisposable = null
                dismissLoadingDialog()

                // While one or more devices are online, the switch is left for the confirmation
                // dialog to settle. With zero, webcast is switched off straight away.
                if (AppContext.getScreenHelper().getOnlineCount() > 0) {
                    // 若当前有设备在投屏 -> 询问用户是否关闭投屏
                    showWebcastCloseDialog()
                } else {
                    // 若当前无设备投屏 -> 直接关闭收屏
                    webcastSwitch.setCheckedInternal(false)
                    mPresenter.switchWebcastMode(false)
                }

                // The WAN label is hidden as soon as the user turns webcast off, even if the
                // confirmation dialog is later cancelled.
                webcastWanStatus.visibility = View.GONE
            }
        }
        // Fires on any checked change, including those from setCheckedInternal, and passes click =
        // true so the popup relayouts.
        webcastSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            Logger.i(TAG, "onCheckedChange isChecked:$isChecked")
            changeViewState(isChecked, true)
        }

        // 当其他地方修改webcast的值后，通过LiveData通知到WebcastView进行更新
        mSettingsViewModel.getWebcastEnabled().observe(this) {
            Logger.i(TAG, "webcastEnabled: $it")
            changeViewState(it, false)
        }
    }

    private fun refreshWanStatus() {
        webcastWanStatus.visibility =
            if (AppContext.getApp().getWebcastManager().isSupportWan()) View.VISIBLE else View.GONE
    }

    private fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = TextLoadingDialog(context).also {
                // The overlay window type lets the loading dialog appear although this view is a
                // popup rather than an Activity.
                it.window!!.setType(SystemUtil.getOverlayWindowType())
                it.setMessage(context.getString(R.string.video_notice_loading))
            }
        }
        mLoadingDialog?.show()
        Logger.i(TAG, "showLoadingDialog:")
    }

    private fun dismissLoadingDialog() {
        // The log line runs only when a dialog existed, because the safe call yields null
        // otherwise.
        mLoadingDialog?.dismiss()?.also {
            Logger.i(TAG, "dismissLoadingDialog:")
        }
        // Dropping the reference means the next showLoadingDialog builds a fresh dialog.
        mLoadingDialog = null
    }

    private fun showWebcastCloseDialog() {
        // The confirmation dialog is built once and then reused. Its cancel button does nothing,
        // so webcast stays enabled.
        if (mWebcastCloseDialog == null) {
            val builder = CommonDialog.Builder(context)
            builder.mDialogTitle = context.getString(R.string.common_string_notice)
            builder.mDialogContent = context.getString(R.string.settings_device_close_webcast_content)
            builder.mCancelable = false
            mWebcastCloseDialog = builder.setNegativeButton(R.string.common_string_cancel) { _, _ -> }
                .setPositiveButton(R.string.close) { _, _ ->
                    EventBus.getInstance()
                        .post(ActionException("WebcastLogic.action_close_all_cast"))
                    webcastSwitch.setCheckedInternal(false)
                    mPresenter.switchWebcastMode(false)
                }
                .create()
        }
        mWebcastCloseDialog?.show()
    }

    private fun showWebcastErrorDialog(errorStr: String = context.getString(R.string.settings_webcast_not_available_content)) {
        // The dialog is rebuilt only when the requested text differs from the cached one. Showing
        // the default text twice reuses one dialog, while a timeout error after the default forces
        // a rebuild.
        if (mWebcastErrorDialog == null || mWebcastErrorText != errorStr) {
            mWebcastErrorText = errorStr
            val builder = CommonDialog.Builder(context)
            builder.mDialogTitle = context.getString(R.string.settings_webcast_not_available_title)
            builder.mDialogContent = errorStr
            builder.mCancelable = false
            mWebcastErrorDialog = builder.setNegativeButton(R.string.common_string_ok) { _, _ ->
                FridayUtil.trackEvent("server_settings_webcast_ok")
            }.create()
        }
        mWebcastErrorDialog?.show()
    }



    companion object {
        /**
         * Log tag used for every Logger call in this class.
         */
        const val TAG = "WebcastView"
    }

}
