/*
 * Runs the main floating window of the server UI and passes presenter callbacks on to its child
 * views. Construction binds the presenter, wires up the main view, the menu, an optional webcast
 * panel, the pin-code view and the mastering tip, then requests network state, activation status
 * and updates. Pages such as settings, about, devices or the user guide go into one content frame,
 * and mCurrentFrame holds at most one page at a time. Removing that page shows the main view
 * again. Network and pin events are cached in fields and passed on to the main view, the pin view
 * and any open user-guide page. Dialogs that arrive while the window is hidden wait in pending
 * fields until show runs.
 */
package com.renvivex.obvara.server.module.ui

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import app.AppContext
import precheck.BluetoothPrecheck
import com.talretec.messagepushsdk.PushManager
import com.talretec.messagepushsdk.interceptor.FlavorInterceptor
import com.renvivex.obvara.server.module.base.component.action.GlobalAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.SimpleAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.FlavorUtils
import com.renvivex.obvara.server.module.base.util.OsdHelper
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.vcommons.data.SystemPropertyUtils
import com.renvivex.obvara.server.module.base.util.ViewUtil
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.common.IAboutView
import com.renvivex.obvara.server.module.base.view.contract.DevicesManagerViewContract
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.device.view.DevicesManagerView
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.view.focus.FocusTextView
import com.renvivex.obvara.server.module.res.window.BaseMovableWindowView
import com.renvivex.obvara.server.module.ui.guide.UserGuideView
import com.renvivex.obvara.server.module.ui.renvivex.R
import com.renvivex.libmyousdk.model.AppUpdateInfo
import action.EventBus
import hotspot.ApManager
import log.Logger
import pin.PinCodeUtils

/**
 * Constructing an instance is all it takes to start it: the init block registers the instance with
 * the UI provider, so callers such as startHomeView can drop the reference.
 */
class HomeView constructor(context: Context, initType: Int? = null): BaseMovableWindowView(
    context
), HomeViewContract.View {
    /**
     * Page currently attached to mFrameView, or null when only the main view is visible; only
     * onAddFragment and onRemoveFragment assign it.
     */
    private var mCurrentFrame: BaseView? = null

    private lateinit var mFrameView: FrameLayout
    private lateinit var mMainRootView: FrameLayout
    private lateinit var mMainView: MainView
    private lateinit var mMenuView: MenuView
    /**
     * Stays null when pin display is disabled, or while the window accessibility service has not
     * connected yet; every use goes through a safe call.
     */
    private var mPinCodeView: PinCodeViewContract.View? = null
    private lateinit var mMasteringTipView: MasteringTipView
    private var mIsNetworkEnable = false
    private var mNetworkType = 0
    private var mNetworkExtraInfo: String? = null
    /**
     * Passed to a user guide opened while the network is down; it keeps 21 until the first
     * onNetworkDisable stores a real type.
     */
    private var mNetworkDisableType = 21
    /**
     * Last non-zero IP taken by onNetworkEnable; refreshNetwork replays it together with a fresh
     * wifi name.
     */
    private var mIp = 0
    /**
     * Written by onNetworkInit (true only for type 13), by onAPEnable and onAPDisable, and
     * refreshed from ApManager when the wifi name is clicked.
     */
    private var isAPEnable = false
    private lateinit var mContext: Context
    private val mPresenter: HomeViewContract.Presenter = AppContext.getUIPresenterProvider().getHomeViewPresenter()
    private var mIsPptMode = false
    private var mWebcastView: WebcastView? = null

    /**
     * Dialogs created while the window is hidden are kept in these fields; show() displays them
     * and clears the fields.
     */
    private var mPendingShowUpdateDialog: CommonDialog? = null
    private var mPushManager: PushManager? = null
    private var mPendingFetchMessageDialog: Dialog? = null

    private val mFloatNoticeView: FloatNoticeViewContract.View

    init {
        // do presenter bind view
        mFloatNoticeView = AppContext.getCommonViewProvider().createFloatNoticeView(context).apply {
            setClickListener {
                showDeviceManagerFromFloatWindow()
            }
        }

        // The presenter is attached and started before init() and checkNetworkStatus run, so that
        // their results can come back through this view's callbacks.
        mPresenter.attachView(this)
        mPresenter.start()
        init()

        mPresenter.checkNetworkStatus()
        AppContext.getUiProvider().setHomeView(this)
        // When an init type is given, the presenter handles it as a home action right after setup;
        // null skips this step.
        initType?.let { mPresenter.handleHomeAction(it) }
    }

    override fun destroy() {
        destroy(false)
    }

    override fun init(context: Context) {
        super.init(context)
        mContext = context
        resetWindowParams()
        initView()
    }

    /**
     * The presenter is stopped first, so no callback reaches child views while they are being torn
     * down. forRestart goes only to the pin view, and the UI provider's reference is cleared last.
     */
    override fun destroy(forRestart: Boolean) {
        mPresenter.stop()
        dismiss()
        OsdHelper.getInstance(mContext).turnOsdOff()
        mPinCodeView?.let {
            it.destroy(forRestart)
            mPinCodeView = null
        }
        mMasteringTipView.destroy()
        mMainView.destroy()
        mMenuView.destroy()
        mWebcastView?.destroy()
        AppContext.getUiProvider().setHomeView(null)
    }

    /**
     * Update results come back through onNewVersionChecked, which builds or parks the update
     * dialog.
     */
    private fun init() {
        mPresenter.checkActivivateStatus()
        mPresenter.checkUpdate()
    }

    override val viewContext: Context
        get() = context

    /**
     * Builds a dialog that cannot be cancelled, so only its close button or its action button ends
     * it. The action button either installs a package that is already downloaded or opens the
     * about page with the download started. Each choice, and closing, records a tracking event.
     * The dialog dismisses itself after any button press.
     */
    private fun createUpdateDialog(
        updateInfo: AppUpdateInfo,
        isApkDownloaded: Boolean
    ): CommonDialog {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.update_dialog_content_layout, null)
        val updateDescTV: FocusTextView = contentView.findViewById(R.id.update_desc)
        val updateBtn: Button = contentView.findViewById(R.id.update_btn)
        val title: String = mContext.getString(
            R.string.about_update_new_version,
            updateInfo.getVersionCode()
        )
        updateDescTV.setMovementMethod(ScrollingMovementMethod())
        updateDescTV.setText(updateInfo.getUpdateDesc())
        // Focus starts disabled; whether the description takes focus is left to
        // enableFocusIfScrollableDeferred.
        updateDescTV.setFocusable(false)
        updateDescTV.enableFocusIfScrollableDeferred()
        updateBtn.setText(mContext.getString(R.string.about_update_and_install))
        val dialog = CommonDialog.Builder(mContext)
            .setWidth(
                resources.getDimensionPixelSize(
                    R.dimen.common_update_dialog_width
                )
            )
            .setCancelable(false)
            .showCloseButton(true)
            .showButton(false)
            .setTitle(title)
            .setContentView(contentView)
            .setOnCloseListener {
                FridayUtil.trackEventWithValue(
                    "server_main_window_update",
                    "popup_selection",
                    "Cancel"
                )
            }.create()
        updateBtn.setOnClickListener {
            if (isApkDownloaded) {
                val updateInstaller = AppContext.getApp().getUpdateInstaller()
                updateInstaller.install(mContext)
                // In the install path the home window is dismissed as well, on top of the dialog
                // dismissal further down.
                dismiss()
                FridayUtil.trackEventWithValue(
                    "server_main_window_update",
                    "popup_selection",
                    "Install"
                )
            } else {
                showAboutPage(true)
                FridayUtil.trackEventWithValue(
                    "server_main_window_update",
                    "popup_selection",
                    "Download"
                )
            }
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Runs once for as long as the AppConfig flag stays set. The flag is set as soon as the
     * request is issued, not when a message arrives. The dialog from the push manager is shown at
     * once only if the window is showing; otherwise it waits for show().
     */
    private fun fetchMessage() {
        if (AppConfig.isMessageFetched()) {
            Logger.warn(TAG, "Already fetch message, just return")
            return
        }

        val debug: Boolean = AppConfig.isPushMessageDebug()
        mPushManager = PushManagerServer(context, debug, this)
        val flavorName: String = FlavorUtils.getFlavorName()
        mPushManager!!.addInterceptor(FlavorInterceptor(flavorName))
        mPushManager!!.fetchMessage(object : PushManager.DialogShowListener {
            override fun onShow(dialog: Dialog) {
                Logger.info(TAG, "fetchMessage onShow()")
                if (isShowing) {
                    dialog.show()
                } else {
                    // Kept until the home view is shown
                    mPendingFetchMessageDialog = dialog
                }
            }
        })

        AppConfig.setMessageFetched(true)
    }

    /**
     * Clicks on the main view are dispatched by the id of the child that was clicked.
     */
    private fun initMainView() {
        mMainView = findViewById<View>(R.id.id_main_view) as MainView
        mMainView.setListener { v ->
            val id = v.id
            if (id == R.id.pin_qr_code_iv_enlarge
                || id == R.id.pin_code_imageView_qr_code
            ) {
                onShowPinQrCode()
            } else if (id == R.id.icon_user_guide_entrance) {
                showUserGuidePage()
            } else if (id == R.id.icon_text_menu) {
                if (isShowing) {
                    Logger.info(TAG, "click icon menu")
                    // The menu is anchored at the window's current position from mWmParams, and
                    // only while the window is showing.
                    mMenuView.showUp(v, mWmParams.x, mWmParams.y)
                    FridayUtil.trackEvent("server_main_window_menu")
                }
            } else if (id == R.id.icon_text_devices_manager) {
                showDevicePage()
                FridayUtil.trackEvent("server_main_window_devices")
            } else if (id == R.id.wifi_name_textView) {
                // The cached flag is only refreshed while it is false; once true, it stays true
                // until onAPDisable.
                if (!isAPEnable) {
                    isAPEnable = ApManager.isApOpened()
                }
                // When jumpNetSetting returns true, the window hides itself through
                // moveTaskToBack.
                if (this@HomeView.mPresenter.jumpNetSetting(mNetworkType, isAPEnable)) {
                    moveTaskToBack()
                }
                FridayUtil.trackEvent("server_main_window_wifi")
            } else if (id == R.id.main_title_textView) {
                // Clicking the title opens a DebugView page in the content frame.
                onAddFragment(DebugView(mContext))
            } else if (id == R.id.icon_text_webcast) {
                Logger.info(TAG, "click icon webcast isShowing: $isShowing WebcastView: $mWebcastView")
                if (isShowing) {
                    mWebcastView?.showUp(v)
                }
            }
        }
    }

    /**
     * The tip view is always created, because destroy and the mark and note handlers use it
     * without null checks; only the click wiring is skipped.
     */
    private fun initMasteringTipView() {
        Logger.info(TAG, "initMasteringTipView")
        mMasteringTipView = MasteringTipView(mContext)
        if (SystemUtil.needHideTouchDriver()) {
            return
        }
        mMasteringTipView.setOnClickListener { showDeviceManagerFromFloatWindow() }
    }

    /**
     * Each menu item is identified by the drawable resource id stored as an Int in its R.id.id_tag
     * tag, so every clickable item must carry that tag or the cast fails.
     */
    private fun initMenu() {
        Logger.info(TAG, "initMenu")
        mMenuView = MenuView(mContext)
        mMainView.setMenuView(mMenuView)
        mMenuView.setOnItemClickListener { view ->
            val drawable = view.getTag(R.id.id_tag) as Int
            if (drawable == R.drawable.icon_setting
                || drawable == R.drawable.icon_menu_setting_lock_normal
            ) {
                showSettingPage()
                FridayUtil.trackEvent("server_menu_settings")
            } else if (drawable == R.drawable.icon_activation) {
                onAddFragment(
                    AppContext.getCommonViewProvider()
                        .getActivation(mContext, R.layout.ui_default_layout_activation)
                )
                FridayUtil.trackEvent("server_menu_activation")
            } else if (drawable == R.drawable.icon_menu_screen_copy) {
                showScreenCopyPage()
                FridayUtil.trackEvent("server_main_window_screen_copy")
            } else if (drawable == R.drawable.icon_about) {
                BluetoothPrecheck.onAboutClick()
                showAboutPage()
                FridayUtil.trackEvent("server_menu_about")
            } else if (drawable == R.drawable.icon_exit) {
                // Exit does not close anything here; it only posts an action on EventBus.
                EventBus.getInstance().post(
                    ScreenSettingAction(
                        "ConfigLogic.action_exit_app"
                    )
                )
            }
            // The content frame is laid out again after every item click, including clicks that
            // match no branch.
            mFrameView.requestLayout()
        }
    }

    /**
     * Both views show the new-version hint at start whenever AppConfig.isFreeformOn() is true.
     */
    private fun initNewVersionStatus() {
        if (AppConfig.isFreeformOn()) {
            mMainView.onNewVersionFound()
            mMenuView.onNewVersionFound()
        }
    }

    /**
     * There are several outcomes when pin display is enabled and no view exists yet. If
     * accessibility pin is supported and the service is connected, a view is created and shown at
     * once. If the service is not connected, it is auto-started: on failure, accessibility pin
     * support is switched off and a default view is created without show(); on success the field
     * stays null until onWindowAccessibilityServiceConnected fills it. Without accessibility
     * support, a default view is created.
     */
    private fun initPinCodeView() {
        val isPinCodeEnabled = AppContext.getApp().isMasteringTipEnabled()
        Logger.info(
            TAG, "initPinCodeView isPinCodeEnabled: " + isPinCodeEnabled + " " +
                    "isAccessibilityPinSupported: " + AppConfig.isAccessibilityPinSupported() +
                    " mPinCodeView is null: " + (mPinCodeView == null)
        )
        if (isPinCodeEnabled && mPinCodeView == null) {
            if (AppConfig.isAccessibilityPinSupported()) {
                val isWindowAccessibilityServiceConnected =
                    AppGlobalViewModel.isWindowAccessibilityServiceConnected
                if (isWindowAccessibilityServiceConnected.getValue() == true) {
                    mPinCodeView = AppContext.getCommonViewProvider().getPinCodeView(mContext, false)
                    mPinCodeView!!.show()
                } else {
                    Logger.warn(TAG, "WindowAccessibilityService is not connected, try to auto start it")
                    val startSuccess: Boolean = AppGlobalViewModel.autoStartWindowAccessibilityService(context)
                    if (!startSuccess) {
                        Logger.warn(TAG, "autoStartWindowAccessibilityService failed")
                        AppConfig.setAccessibilityPinSupported(false)
                        mPinCodeView = AppContext.getCommonViewProvider().getPinCodeView(mContext)
                    }
                }
            } else {
                mPinCodeView = AppContext.getCommonViewProvider().getPinCodeView(mContext)
            }
        }
    }

    private fun initView() {
        mFrameView = findViewById<View>(R.id.id_content_fragment) as FrameLayout
        mMainRootView = findViewById<View>(R.id.id_main_root) as FrameLayout
        // initMainView must run before initMenu, because initMenu hands the new menu to mMainView.
        initMainView()
        initMenu()
        initWebcast()
        initPinCodeView()
        initMasteringTipView()
        setFocusableInTouchMode(true)
        // In portrait the root width is set to the same portrait dimension that resetWindowParams
        // uses for the window width.
        if (AppConfig.isPortrait(context)) {
            val layoutParams =
                mMainRootView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = resources
                .getDimensionPixelSize(R.dimen.ui_default_main_width_portrait)
            mMainRootView.layoutParams = layoutParams
        }
        // fetchMessage runs after the views exist, so a dialog it receives can be shown or parked.
        fetchMessage()
        setFocusable(false)
        initNewVersionStatus()
    }

    /**
     * The webcast view exists only when the resource flag is true; otherwise the webcast click
     * does nothing.
     */
    private fun initWebcast() {
        if (!context.resources.getBoolean(R.bool.default_is_visible_webcast)) {
            return
        }
        mWebcastView = WebcastView(context)
    }

    /**
     * True unless the last pin status is 2 or 4; it is also true when there is no pin view, since
     * null matches neither value.
     */
    private val isPinNotGone: Boolean
        private get() {
            val lastPinShowStatus = mPinCodeView?.getLastPinShowStatus()
            return lastPinShowStatus != 2 && lastPinShowStatus != 4
        }

    /**
     * Back is handled in this order: an open menu closes first. Next comes an attached page, which
     * is removed if its onBack returns false. Last is the main view, and only if it does not
     * consume back is the window hidden.
     */
    private fun onBackPressed() {
        Logger.info(TAG, "onBackPressed====")
        if (mMenuView.isShowing()) {
            mMenuView.dismiss()
        } else if (mCurrentFrame != null && mCurrentFrame!!.isAttachedToWindow) {
            if (!mCurrentFrame!!.onBack()) {
                onRemoveFragment()
            }
        } else if (!mMainView.onBack()) {
            moveTaskToBack()
        }
    }

    private fun resetWindowParams() {
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them as outside events.
        mWmParams.flags =
            (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        mWmParams.dimAmount = 0.5f

        val leftParam = if (AppConfig.isPortrait(context)) {
            R.dimen.ui_default_main_width_portrait
        } else {
            R.dimen.ui_default_main_width
        }
        val w = resources.getDimensionPixelOffset(leftParam)
        val h = resources.getDimensionPixelOffset(R.dimen.ui_default_main_height)

        mWmParams.width = w
        mWmParams.height = h
        // Centers the window: for example, a screen 1920 px wide with a window 1200 px wide gives
        // x = (1920 - 1200) / 2 = 360.
        mWmParams.x = (SystemUtil.getScreenWidth() - w) / 2
        mWmParams.y = (SystemUtil.getScreenHeight() - h) / 2
    }

    override fun changeHomeVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun changeScreenCopyEntranceState(isFunctioning: Boolean, content: String) {
        Logger.info(
            TAG,
            "changeScreenCopyEntranceState: $isFunctioning content: $content"
        )
        mMainView.setMenuIconHintByScreenCopyState(isFunctioning)
        mMenuView.setSyncIconHint()
    }

    override fun dismiss() {
        super.dismiss()
        mMainView.dismiss()
        OsdHelper.getInstance(mContext).turnOsdOff()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode = event?.keyCode
        val action = event?.action
        Logger.info(TAG, "dispatchKeyEvent====$keyCode action: $action")
        // Back is acted on at key up only, and the event is consumed.
        if (action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        // Without X0 support, any key the presenter marks as a direction key is swallowed before
        // normal dispatch.
        if (!AppConfig.isX0Supported()) {
            if (mPresenter.isDirectionKey(keyCode!!)) {
                Logger.warn(TAG, "Intercept direction key")
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Raw screen coordinates are compared with the window rectangle built from mWmParams and the
     * view size, edges included. With x = 360 and width 1200, a touch at rawX 100 is outside, so
     * the window hides and the event is not consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (event.rawX < mWmParams.x || event.rawX > mWmParams.x + width
            || event.rawY < mWmParams.y || event.rawY > mWmParams.y + height
        ) {
            moveTaskToBack()
            false
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    /**
     * Ignores the direction and always returns the open page or the main view, so focus search
     * never leaves this window.
     */
    override fun focusSearch(direction: Int): View {
        return if (mCurrentFrame != null) mCurrentFrame!! else mMainView
    }

    override fun getBottomOffset(): Int {
        return -resources.getDimensionPixelOffset(R.dimen.main_view_padding_bottom)
    }

    override val floatNoticeView: FloatNoticeViewContract.View
        get() = mFloatNoticeView

    override fun getLayoutId(): Int {
        return R.layout.ui_default_layout_main_popup
    }

    override fun getLeftOffset(): Int {
        return -resources.getDimensionPixelOffset(R.dimen.main_view_padding_start)
    }

    /**
     * The window can be dragged anywhere only when the presenter reports collage mode; otherwise
     * it stays fixed.
     */
    override fun getMoveType(): MoveType? {
        return if (mPresenter.isCollage()) {
            MoveType.ANY
        } else MoveType.NO
    }

    override fun getRightOffset(): Int {
        return -resources.getDimensionPixelOffset(R.dimen.main_view_padding_end)
    }

    override fun getTopOffset(): Int {
        return -resources.getDimensionPixelOffset(R.dimen.main_view_padding_top)
    }

    override fun isApEnable() = isAPEnable

    /**
     * A temporary move to the back is allowed only while the window is shown with no page open.
     */
    override fun isMoveToBackTempEnable(): Boolean {
        return isShown && mCurrentFrame == null
    }

    /**
     * Nothing is moved between tasks here; the menu, the window and the policy dialog are hidden.
     */
    override fun moveTaskToBack() {
        mMenuView.dismiss()
        if (isShowing) {
            dismiss()
        }
        AppContext.getCommonViewProvider().dismissPolicyAndUserExperienceDialog()
        Logger.info(TAG, "moveTaskToBack")
    }

    override fun moveTaskToFront(type: Int) {
        Logger.info(TAG, "homeView move to front type: $type")

        // On that board the method returns before showing anything when the system property is
        // true.
        if (BoardTypeUtils.isMtk9950()) {
            val isCtsEnforcing = SystemPropertyUtils.getBooleanProperty("persist.ctm.is.enforcing", false)
            Logger.info(TAG, "isCtsEnforcing: $isCtsEnforcing")
            if (isCtsEnforcing) {
                // Do not pull front when ctm is enforcing
                return
            }
        }

        if (visibility != View.VISIBLE) {
            show(type)
            changeHomeVisible(true)
        }
        // For type 3 in PPT mode, a visible window is dismissed so that the next check shows it
        // again through show(type), which also clears any open page.
        if (type == 3 && mIsPptMode && isShowing) {
            dismiss()
        }
        if (!isShowing) {
            show(type)
        }
        // The type then picks a page: 1 shows the update result if it can be displayed, 6 first
        // starts the screen activity and does the same, 3 devices, 4 feedback, 5 screen copy, 7
        // user guide; any other type only shows the window.
        when (type) {
            1 -> {
                // cached dialog will be displayed in show() method
                if (mPresenter.upgradeCompleteDisplayAble()) {
                    onShowUpdateDialog()
                }
            }

            6 -> {
                mPresenter.startScreenActivity()
                if (mPresenter.upgradeCompleteDisplayAble()) {
                    onShowUpdateDialog()
                }
            }

            3 -> {
                showDevicePage()
            }

            4 -> {
                onShowFeedbackPage()
            }

            5 -> {
                showScreenCopyPage()
            }

            7 -> {
                showUserGuidePage()
            }
        }

        // The reset action is posted on every call that gets past the early return, whenever the
        // preference is on.
        if (PreferenceStore.isSelvirelEnabled()) {
            EventBus.getInstance().post(
                SimpleAction("SelvirelLogic.action_reset_cast_name")
            )
        }
        Logger.info(TAG, "moveTaskToFront")
    }

    /**
     * AP changes leave mNetworkType unchanged; the views just redraw with the cached type.
     */
    override fun onAPDisable() {
        Logger.info(TAG, "onAPDisable $mNetworkType")
        isAPEnable = false
        mMainView.onNetworkTypeChange(mNetworkType)
        mPinCodeView?.onNetworkTypeChange(mNetworkType)
    }

    override fun onAPEnable() {
        Logger.info(TAG, "onAPEnable $mNetworkType")
        isAPEnable = true
        mMainView.onNetworkTypeChange(mNetworkType)
        mPinCodeView?.onNetworkTypeChange(mNetworkType)
    }

    override fun onActiveStatusChanged() {
        mMenuView.onActiveStatusChanged()
        mMainView.onActiveStatusChanged()
        AppContext.getCommonViewProvider().getDesktopSyncView(context, false).onActiveStatusChanged()
    }

    /**
     * Any existing page is removed first. The new view is detached from a previous parent, because
     * addView throws for a view that already has one. INVISIBLE hides the main view but keeps its
     * layout, and onRemoveFragment makes it visible again.
     */
    override fun onAddFragment(baseView: BaseView, stopAnim: Boolean) {
        onRemoveFragment()
        mCurrentFrame = baseView
        ViewUtil.removeFromParent(baseView)
        mFrameView.addView(mCurrentFrame)
        if (stopAnim) mMainView.visibility = View.INVISIBLE
    }

    override fun onCancelNewVersionHint() {
        mMainView.cancelVersionHint()
        mMenuView.cancelVersionHint()
    }

    override fun onConfigurationChange() {
        EventBus.getInstance().post(
            GlobalAction(5)
        )
    }

    override fun onEthEnable() {
        Logger.info(TAG, "onEthEnable $mNetworkType")
        // Ethernet sets type 3 but leaves mIsNetworkEnable and mIp as they were.
        mNetworkType = 3
        mMainView.onNetworkTypeChange(mNetworkType)
        mPinCodeView?.onNetworkTypeChange(mNetworkType)
    }

    override fun onExitApp() {
        Logger.info(TAG, "onExitApp")
    }

    /**
     * A null or empty pin is replaced by the PinCodeUtils placeholder text, and that same text
     * goes to the main view, the pin popup and an open user guide.
     */
    override fun onHandlePinCodeRefresh(pin: String?) {
        var finalyPinCode = pin
        if (TextUtils.isEmpty(finalyPinCode)) {
            finalyPinCode = PinCodeUtils.getPinCodeNullText(mContext)
        }
        mMainView.onPinCodeRefresh(finalyPinCode)
        onRefreshPinCodeForPopupView(finalyPinCode)
        val viewIsUserGuide = mCurrentFrame is UserGuideView
        if (viewIsUserGuide) {
            (mCurrentFrame as UserGuideView).setPinCode(finalyPinCode)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.info(TAG, "onKeyDown====keyCode: $keyCode event: $event")
        // Back on key down also calls onBackPressed, and the event still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLocaleChanged() {
        EventBus.getInstance().post(
            GlobalAction(5)
        )
    }

    override fun onMarkExit() {
        val isNotGone = isPinNotGone
        if (isNotGone) {
            mPinCodeView?.setViewVisibility(View.VISIBLE)
        }
        mMasteringTipView.removeMarkNoTouchArea()
        mMasteringTipView.setOtherViewMarkNoTouchArea(false)
    }

    /**
     * While marking, the pin view is hidden unless its status is 2 or 4, and no-touch areas are
     * added; onMarkExit undoes both.
     */
    override fun onMarkStart() {
        val isNotGone = isPinNotGone
        if (isNotGone) {
            mPinCodeView?.setViewVisibility(View.GONE)
        }
        mMasteringTipView.addMarkNoTouchArea()
        mMasteringTipView.setOtherViewMarkNoTouchArea(true)
    }

    override fun onNetworkDisable(type: Int) {
        Logger.info(TAG, "onNetworkDisable")
        mIsNetworkEnable = false
        // The type is kept so that a user guide opened later can show the same disabled state.
        mNetworkDisableType = type
        mMainView.onNetworkDisabled(type)
        mPinCodeView?.onNetworkDisable(type)

        if (mCurrentFrame is UserGuideView) {
            (mCurrentFrame as UserGuideView).onNetworkDisable(type)
        }
    }

    override fun onNetworkEnable(ip: Int, extraInfo: String?, type: Int) {
        Logger.info(TAG, "onNetworkEnable: $ip extraInfo: $extraInfo")
        // An IP of 0 is ignored completely: no field or view is updated.
        if (ip == 0) {
            return
        }
        mIp = ip
        mNetworkType = type
        mIsNetworkEnable = true
        var finalExtraInfo: String? = extraInfo
        if (!TextUtils.isEmpty(finalExtraInfo)) {
            // Surrounding quotes are stripped, so "\"Lab\"" becomes "Lab"; text without quotes on
            // both ends is left unchanged.
            if (finalExtraInfo!!.startsWith("\"") && finalExtraInfo.endsWith("\"")) {
                finalExtraInfo = finalExtraInfo.substring(1, finalExtraInfo.length - 1)
            }
        }
        mNetworkExtraInfo = finalExtraInfo
        mMainView.onNetworkEnabled(ip, finalExtraInfo, mNetworkType)
        mPinCodeView?.onNetworkEnable(finalExtraInfo, mNetworkType)

        if (mCurrentFrame is UserGuideView) {
            (mCurrentFrame as UserGuideView).onNetworkEnable(finalExtraInfo, mNetworkType)
        }
        // Activation is checked again each time the network comes up.
        mPresenter.checkActivivateStatus()
    }

    override fun onNetworkInit(ip: Int, ssid: String?, networkType: Int) {
        Logger.info(TAG,
            "onNetworkInit: IP = $ip" + "     ssid = " + ssid + "    networkType = $networkType"
        )
        mNetworkType = networkType
        isAPEnable = networkType == 13
        mMainView.onNetworkTypeChange(networkType)
        mPinCodeView?.onNetworkTypeChange(networkType)
        // The network receiver is registered only after the initial state has been applied to the
        // views.
        mPresenter.registerNetWorkReceiver()
    }

    override fun onNewVersionChecked(
        updateInfo: AppUpdateInfo,
        isApkDownloaded: Boolean
    ) {
        // The hints are shown every time, while the dialog is either shown now or kept for show().
        mMainView.onNewVersionFound()
        mMenuView.onNewVersionFound()
        val updateDialog: CommonDialog =
            createUpdateDialog(updateInfo, isApkDownloaded)
        if (isShowing) {
            showUpdateDialog(updateDialog)
        } else {
            mPendingShowUpdateDialog = updateDialog
        }
    }

    /**
     * Unlike onMarkStart, this shows the pin view (when its status is not 2 or 4) and also adds
     * the pin view's own no-touch area.
     */
    override fun onNoteStart() {
        val isNotGone = isPinNotGone
        if (isNotGone) {
            mPinCodeView?.setViewVisibility(View.VISIBLE)
        }
        mPinCodeView?.addNoTouchArea()
        mMasteringTipView.addNoteNoTouchArea()
        mMasteringTipView.setOtherViewNoteNoTouchArea(true)
    }

    override fun onPPTModeChanged(isPptMode: Boolean) {
        mIsPptMode = isPptMode
    }

    override fun onPinCodeModeChanged(isAdvancedMode: Boolean) {
        // Any open page is closed before the views switch pin mode.
        onRemoveFragment()
        mMainView.onPinCodeModeChanged()
        mPinCodeView?.onPinCodeModeChanged(isAdvancedMode)
    }

    override fun onPinCodeRefreshRateChanged() {
        mMainView.onPinCodeRefreshRateChanged()
    }

    override fun onPinCodeShowStatusChanged(pinCodeStatus: Int) {
        mPinCodeView?.onPinShowStatusChanged(pinCodeStatus)
    }

    override fun onPinCodeViewRecreated() {
        val newPinCodeView = AppContext.getCommonViewProvider().getPinCodeView(mContext, false, false)
        Logger.info(TAG,
            "onPinCodeViewRecreated mPinCodeView: " + mPinCodeView + ", newPinCodeView: " + newPinCodeView
        )
        // The view is replaced only when one already existed and the provider returns a different,
        // non-null instance. A new view that is already showing is filled with the current pin and
        // network name.
        if (mPinCodeView != null && newPinCodeView != null && newPinCodeView != mPinCodeView) {
            mPinCodeView = newPinCodeView
            if (newPinCodeView.isShowing()) {
                onHandlePinCodeRefresh(AppContext.getApp().getPinNetInfo().pinCode)
                mPinCodeView?.onNetworkEnable(
                    AppContext.getApp().getPinNetInfo().networkName,
                    mNetworkType
                )
            }
        }
    }

    override fun onRefreshPinCodeForPopupView(pinCode: String?) {
        mPinCodeView?.setPinCode(pinCode)
    }

    /**
     * Does nothing when no page is open.
     */
    override fun onRemoveFragment() {
        if (mCurrentFrame != null) {
            mMainView.visibility = View.VISIBLE
            mFrameView.removeView(mCurrentFrame)
            mCurrentFrame = null
        }
    }

    override fun onShowFeedbackPage() {
        Logger.info(TAG, "show feedback page")
        showSettingSubPage(2)
    }

    override fun onShowPinQrCode() {
        onAddFragment(
            AppContext.getCommonViewProvider().getPinQrCodeView(mContext, mMainView.pin)
        )
    }

    override fun onShowUpdateDialog() {
        // showAboutPage either keeps an about page that is already open or adds a new one, so
        // mCurrentFrame implements IAboutView when the cast runs.
        showAboutPage()
        (mCurrentFrame as IAboutView).onNewVersionComplete()
    }

    override fun onTouchOutside(event: MotionEvent?) {
        moveTaskToBack()
    }

    /**
     * Always creates, fills and shows a pin view, replacing any existing reference; this is how
     * the null left by a successful auto-start in initPinCodeView gets filled.
     */
    override fun onWindowAccessibilityServiceConnected() {
        Logger.info(TAG, "onWindowAccessibilityServiceConnected (mPinCodeView==null): ${mPinCodeView == null}")
        mPinCodeView = AppContext.getCommonViewProvider().getPinCodeView(mContext, false)
        onHandlePinCodeRefresh(AppContext.getApp().getPinNetInfo().pinCode)
        mPinCodeView?.onNetworkEnable(AppContext.getApp().getPinNetInfo().networkName, mNetworkType)
        mPinCodeView?.show()
    }

    override fun refreshNetwork() {
        // Acts only when the network is up with type 1 and the cached name contains
        // WIFI_UNKNOWN_SSID. It then replays onNetworkEnable with the current wifi name, which
        // updates every view and checks activation again.
        if (mIsNetworkEnable && mNetworkType == 1) {
            if (mNetworkExtraInfo != null && mNetworkExtraInfo!!.contains(WIFI_UNKNOWN_SSID)) {
                val wifiName = SystemUtil.getWifiName()
                Logger.info(TAG,
                    "refreshNetwork(), ip: " + mIp + ", wifiName: " + wifiName + ", networkType: " + mNetworkType
                )
                onNetworkEnable(mIp, wifiName, mNetworkType)
            }
        }
    }

    override fun runOnUIThread(function: () -> Unit) {
        super<HomeViewContract.View>.runOnUIThread(function)
    }

    fun show(showType: Int) {
        // Any open page is cleared on each show, so the window always reopens on the main view. A
        // pending update dialog is shown before a pending message dialog.
        onRemoveFragment()
        super.show()
        BluetoothPrecheck.onHomeShow()
        mMainView.show()
        OsdHelper.getInstance(mContext).turnOsdOn()

        AppContext.getCommonViewProvider().showPolicyAndUserExperienceDialog(mContext)

        if (mPendingShowUpdateDialog != null) {
            showUpdateDialog(mPendingShowUpdateDialog!!)
            mPendingShowUpdateDialog = null
        }
        mPendingFetchMessageDialog?.let {
            it.show()
            mPendingFetchMessageDialog = null
        }
    }

    private fun showUpdateDialog(updateDialog: CommonDialog) {
        updateDialog.show()
        if (AppConfig.isX0Supported()) {
            // Put the focus on the update button for key navigation
            val contentView = updateDialog.contentView!!
            contentView.findViewById<Button>(R.id.update_btn)?.requestFocus()
        }
    }

    private fun showDeviceManagerFromFloatWindow() {
        val topTip = mMasteringTipView.getCurrentMessage()
        val floatNoticeStateIsIdle = mFloatNoticeView.getHandlingViewState() is FloatNoticeViewContract.FloatNoticeViewState.Idle

        // Acts only when a tip is showing whose command type is not 18, or when the float notice
        // is not idle. It then posts the action and hides both views; otherwise a click does
        // nothing.
        if ((topTip != null && topTip.commandType.toInt() != 18) || !floatNoticeStateIsIdle) {
            EventBus.getInstance().post(
                GlobalAction(6)
            )
            mMasteringTipView.hideTip()
            mFloatNoticeView.hideNoticeView()
        }
    }

    override fun showAboutPage(autoStart: Boolean) {
        var aboutView: IAboutView? = null
        // An open about page is reused. A new one is added with forceAdd equal to autoStart, which
        // skips showView's class check.
        if (mCurrentFrame !is IAboutView) {
            val provider = AppContext.getCommonViewProvider()
            aboutView = provider.getAboutView(
                mContext,
                R.layout.ui_default_layout_about,
                R.layout.ui_default_layout_dialog_about
            )
            showView(aboutView as BaseView, autoStart)
        }
        if (autoStart) {
            (mCurrentFrame as IAboutView).startDownload()
        }
        Logger.info(TAG, "showAboutPage autoStart: $autoStart")
    }

    // pair promote
    override fun showClientViewTips(
        ip: String?,
        commandType: Int,
        resultType: Int
    ) {
        mPresenter.showClientViewTips(ip, commandType, resultType)
    }

    override fun showDevicePage() {
        // Returns early for any page that implements the devices contract, not only for
        // DevicesManagerView itself.
        if (mCurrentFrame is DevicesManagerViewContract.View) return
        showView(DevicesManagerView(mContext))
    }

    override fun showFloatNoticeView(identifier: String) {
        // hide mastering tip view before showing the float notice
        if (mMasteringTipView.isShowing()) {
            mMasteringTipView.hideTip()
        }

        mFloatNoticeView.showNoticeView(identifier)
    }

    override fun showMessage(message: String?) {
    }

    override fun showPolicyPage(title: String, url: String) {
        // A policy page needs a visible window, so the window is shown first when it is hidden.
        if (!this.isShowing) {
            Logger.warn(TAG, "Show Main dialog first.")
            show()
        }
        val view = PolicyView(context, true).apply {
            setTitle(title)
            loadUrl(url)
        }

        showView(view)
    }

    override fun showScreenCopyPage() {
        val view = AppContext.getCommonViewProvider().getDesktopSyncView(mContext, false)
        showView(view as BaseView)
    }

    override fun showSettingPage() {
        if (PreferenceStore.isSettingsLocked()) {
            // With settings locked, a password dialog runs first: click type 1 opens settings and
            // closes the dialog, 3 only closes it, and any other value leaves the dialog open.
            AppContext.getUIPresenterProvider().getSettingViewPresenter().showValidatePasswordDialog { clickType: Int, dialog: Dialog ->
                if (clickType == 1) {
                    showView(SettingsView(mContext, this@HomeView))
                    dialog.dismiss()
                } else if (clickType == 3) {
                    dialog.dismiss()
                }
            }
        } else {
            showView(SettingsView(mContext, this))
        }
    }

    /**
     * Compares runtime classes, so opening settings while a SettingsView is shown is ignored
     * unless forceAdd is true.
     */
    private fun showView(view: BaseView, forceAdd: Boolean = false) {
        val currentFrameName = mCurrentFrame?.javaClass
        val nextShowFrameName = view.javaClass
        Logger.info(TAG,
            "showView: currentFrame: $currentFrameName nextShowFrame: $nextShowFrameName"
        )
        // Prevent duplicate views from being displayed
        if (mCurrentFrame?.javaClass != view.javaClass || forceAdd) {
            onAddFragment(view)
        }
    }

    override fun showSettingSubPage(subpageType: Int) {
        // When settings are already open, this calls showFeedbackPage whatever subpageType is;
        // otherwise a new SettingsView receives the type.
        if (mCurrentFrame is SettingsView) {
            (mCurrentFrame as SettingsView).showFeedbackPage()
        } else {
            showView(SettingsView(mContext, this, subpageType))
        }
    }

    /**
     * A new guide is built and added each time, even if one is open. It is seeded with the current
     * pin and the cached network state, and stopAnim false keeps the main view visible underneath.
     */
    override fun showUserGuidePage() {
        val view = UserGuideView(context, this)
        view.setPinCode(mMainView.pin)

        if (mIsNetworkEnable) {
            view.onNetworkEnable(mNetworkExtraInfo, mNetworkType)
        } else {
            view.onNetworkDisable(mNetworkDisableType)
        }
        onAddFragment(view, false)

        FridayUtil.trackEvent("server_main_window_help")
    }

    companion object {
        /**
         * refreshNetwork looks for this text inside the cached network extra info.
         */
        const val WIFI_UNKNOWN_SSID = "unknown ssid"

        /**
         * Use this method to start HomeView instance
         */
        fun startHomeView(context: Context, initType: Int) {
            // The instance is not stored here; it registers itself with the UI provider during
            // construction.
            HomeView(context, initType)
        }
    }
}
