/*
 * Floating, draggable window that shows the current PIN code with a minimize icon, a mark button
 * and a broadcast view, and switches between shown, minimized and closed layouts. A presenter from
 * AppContext drives it through the PinCodeViewContract callbacks (PIN text, network state, show
 * status), while taps go to a PinSettingView popup or to the EventBus. The view is its own
 * LifecycleOwner: show() moves it to STARTED so the LiveData observers registered in the init
 * block start delivering, and destroy() moves it to DESTROYED, which detaches them. The show
 * status is persisted in PreferenceStore under "pin_show_status", and layout changes re-register
 * the window's screen rect with OsdHelper and MarkHelper.
 */
package com.renvivex.obvara.server.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renvivex.commons.utils.DensityUtils
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.component.action.BaseAction
import com.renvivex.obvara.server.module.base.component.action.InfoAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.FlavorUtils
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.MarkHelper
import com.renvivex.obvara.server.module.base.util.OsdHelper
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.vcommons.data.SystemPropertyUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.IconCastView
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.res.window.BaseMovableWindowView
import com.renvivex.obvara.server.module.screen.view.MarkBarViewManager
import com.renvivex.obvara.server.module.screensync.viewmodel.InfoViewModel
import com.renvivex.obvara.server.service.WindowAccessibilityService
import com.renvivex.obvara.server.view.screengroup.BroadcastView

import app.AppContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import action.EventBus
import log.Logger
import pin.PinCodeUtils
import precheck.BluetoothPrecheck

import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class PinCodeView constructor(context: Context,
                              autoShow: Boolean
= true) : BaseMovableWindowView(context),
        PinCodeViewContract.View, BaseMovableWindowView.StickyCallback, LifecycleOwner {

    companion object {
        /**
         * Per-class key under which this window's rect is registered with and removed from
         * OsdHelper and, as a string, MarkHelper; adding and removing must use the same value.
         */
        private val WIDGET_ID = PinCodeView::class.java.name.hashCode()

        private const val DISTANCE_TOP = 0
    }

    /**
     * Stays INITIALIZED until show() and ends at DESTROYED in destroy(forRestart); every LiveData
     * observer in this class is bound to it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private lateinit var mPresenter: PinCodeViewContract.Presenter

    /**
     * Show status: 0 shown, 1 minimized, 2 or 4 closed, and any other value hides the whole view
     * (see formatPinShowStatus). Read from PreferenceStore at start, then replaced by presenter
     * callbacks.
     */
    private var mLastPinShowStatus: Int = 0

    /**
     * Snap zone set by formatPosition: 0 at the top edge, 1 below it on the left half, 2 below it
     * on the right half.
     */
    private var mPosition = 0

    private lateinit var mPinCodeTextView: TextView
    private lateinit var mMinimizeView: IconCastView
    /**
     * True when the mastering tip is disabled; the PIN row then stays GONE and the whole view is
     * shown only while desktop mirroring runs. Re-read in init(context).
     */
    private var hidePinUI: Boolean = !AppContext.getApp().isMasteringTipEnabled()
    private lateinit var pinUI: ViewGroup
    private lateinit var mDashView: View

    private lateinit var mMarkView: View

    private lateinit var mBroadcastView: BroadcastView

    private lateinit var mPinSettingView: PinSettingView

    /**
     * The top background is always loaded; left, right and middle are loaded only when the
     * presenter reports collage, so they may only be read under that same check.
     */
    private lateinit var mTopDrawable: Drawable
    private lateinit var mLeftDrawable: Drawable
    private lateinit var mRightDrawable: Drawable
    private lateinit var mMiddleDrawable: Drawable

    private var mDisposable: Disposable? = null

    /**
     * Comes from the app-wide ViewModelStoreOwner, so its broadcast state is shared with other
     * users of InfoViewModel rather than owned by this view.
     */
    private val mBroadcastInfoViewModel =
            AppContext.getApp().getViewModelStoreOwner()
                    .let {
                        ViewModelProvider(it).get(InfoViewModel::class.java)
                    }

    private lateinit var mGestureDetector: GestureDetector
    /**
     * Set when a close with FlavorUtils.isK() switched the broadcast view off, so a later show or
     * minimize can switch it back on.
     */
    private var isBroadcastViewEnabledBeforeClosePin = false

    /**
     * With autoShow false the lifecycle stays INITIALIZED, so the observers registered below
     * receive nothing until show() is called. The calls here use mPinSettingView and
     * mPinCodeTextView, which init(context) assigns, so that override must have run first.
     */
    init {
        Logger.info(TAG, "should auto show: $autoShow")
        if (autoShow) {
            show()
        }
        initBroadcastView()
        initPinShowStatus()
        Logger.info(TAG, "PinCodeView init hash: ${this.hashCode()}")
        // Replays PIN and network info already cached in the app, so a view created after they
        // were reported still shows them.
        val pinNetInfo = AppContext.getApp().getPinNetInfo()
        if (pinNetInfo != null) {
            setPinCode(pinNetInfo.pinCode)
            onNetworkEnable(pinNetInfo.networkName, pinNetInfo.netType)
        }
    }

    override fun destroy() {
        destroy(false)
    }

    override fun destroy(forRestart: Boolean) {
        // A restart inside the accessibility service keeps this window, its lifecycle and its
        // presenter alive.
        if (forRestart && context is WindowAccessibilityService) {
            return
        }
        dismiss()
        // LifecycleRegistry rejects a move from INITIALIZED straight to DESTROYED, so a view that
        // was never shown passes through CREATED first.
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
        // DESTROYED removes every LiveData observer registered with this owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED

        mPinSettingView.dismiss()
        mPresenter.stop()
        mDisposable?.dispose()
    }

    private fun changeRootViewSize() {
        val isStatusBarShow = SystemUtil.isStatusBarShown()
        Logger.info(TAG, "changeRootViewSize isStatusBarShow: $isStatusBarShow")
        // Only when the status bar is shown does the root get the taller height and larger bottom
        // padding from resources; otherwise the layout values stay.
        if (isStatusBarShow) {
            mRootView.layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.pin_code_view_height_with_status_bar)
            mRootView.setPaddingRelative(
                    mRootView.paddingStart,
                    mRootView.paddingTop,
                    mRootView.paddingEnd,
                    resources.getDimensionPixelSize(R.dimen.pin_code_padding_vertical_with_status_bar))
        }
    }

    private fun formatPinShowStatus() {
        Logger.info(TAG, "formatPinShowStatus pinShowStatus:$mLastPinShowStatus")
        // Example: status 1 shows the icon and hides the PIN text; status 4 takes the same path as
        // 2; status 3 hides the whole view without touching its children.
        when (mLastPinShowStatus) {
            0 -> {
                onStatusShow()
            }
            1 -> {
                onStatusMinimize()
            }
            2, 4 -> {
                onStatusClose()
            }
            else -> {
                setVisibility(View.GONE)
            }
        }
        // Posted so width is measured. At the top (zone 0) past the right edge, or snapped right
        // in collage mode, the window is pinned to the right edge: screen 1920, width 300, x 1700
        // gives x 1620.
        post {
            if (isExceedScreenRight()) {
                mWmParams.x = SystemUtil.getScreenWidth() - width
                mWindowManager.updateViewLayout(this, mWmParams)
            }
        }
        // Delayed so the touch area is registered after the relayout above has settled.
        postDelayed({ addNoTouchArea() }, 500)
    }

    private fun formatPosition() {
        // Example on a 1920-px screen: y 0 gives zone 0 whatever x is; y 40 with x 960 gives 1; y
        // 40 with x 1200 gives 2.
        val rangeScreen = SystemUtil.getScreenWidth() / 2
        var state = 0
        if (mWmParams.y > 0) {
            state = if (mWmParams.x <= rangeScreen) 1 else 2
        }
        mPosition = state
        Logger.info(TAG, "formatPosition: $state")
    }

    override fun getLayoutId() = R.layout.layout_pin

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private fun getMarkPositionView(): View {
        return this
    }

    override fun getMoveType(): MoveType? {
        // Collage mode lets the window stick to the top, left or right edge; otherwise it only
        // slides horizontally.
        if (mPresenter.isCollage()) {
            return MoveType.ANY_STICK_TOP_LEFT_RIGHT
        }
        return MoveType.X
    }

    override fun getStickyBottomOffset(): Int {
        return resources.getDimensionPixelOffset(R.dimen.restricted_area_height)
    }

    /**
     * GONE marks a hide by show status, so a temporary hide leaves it alone; INVISIBLE keeps the
     * layout space, and disabling blocks input until showTemp.
     */
    override fun hideTemp() {
        if (visibility == View.GONE) {
            return
        }
        visibility = INVISIBLE
        isEnabled = false
    }

    /**
     * Hides, then after 3 seconds shows again on the main thread; the subscription is kept in
     * mDisposable so destroy can cancel a pending restore.
     */
    private fun hideTemporary() {
        visibility = INVISIBLE
        mDisposable =
                Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { visibility = VISIBLE }
    }

    override fun init(context: Context) {
        super.init(context)
        hidePinUI = !AppContext.getApp().isMasteringTipEnabled()
        initPresenter()

        // Accessibility overlay type when supported; otherwise mWmParams.type stays as it was set
        // before.
        if (AppConfig.isAccessibilityPinSupported()) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        }
        // Not focusable, so the window never takes key focus from what lies below it.
        mWmParams.flags = mWmParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // Starts at 30% of screen width in integer math, e.g. 1920 / 10 * 3 = 576. In landscape a
        // positive pin_qr_code_left dimension replaces it.
        mWmParams.x = SystemUtil.getScreenWidth() / 10 * 3
        if (!AppConfig.isPortrait(context)) {
            context.resources?.let {
                val pinLeft = it.getDimension(R.dimen.pin_qr_code_left).toInt()
                if (pinLeft > 0) {
                    mWmParams.x = pinLeft
                }
            }
        }
        mWmParams.y = 0
        mRootView = findViewById(R.id.pin_layout_root)
        pinUI = findViewById(R.id.ll_pin_code)
        if (hidePinUI) {
            Logger.info(TAG, "hidePinUI")
            pinUI.visibility = View.GONE
        }
        mPinCodeTextView = findViewById(R.id.pin_code_textView)
        mMinimizeView = findViewById(R.id.pin_minimize_view)
        mDashView = findViewById(R.id.pin_dash_view)
        mMarkView = findViewById(R.id.pin_mark)
        mTopDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_pin_top)!!
        if (mPresenter.isCollage()) {
            setStickyListener(this)
            mLeftDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_pin_left)!!
            mRightDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_pin_right)!!
            mMiddleDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_pin_middle)!!
        }
        mRootView.background = mTopDrawable
        // The tag holds a Boolean read in onTouchMove: false means an edge background is set, true
        // means the middle one already is.
        mRootView.tag = false
        // Created before the network and mode calls below, which forward to it.
        mPinSettingView = PinSettingView(this.context, this)
        mPinSettingView.visibility = View.GONE
        mGestureDetector = GestureDetector(this.context, GestureListener())
        // Shows the empty-PIN placeholder until setPinCode brings a real code.
        onNetworkDisable(21)
        onPinCodeModeChanged(PinCodeUtils.isAdvancedPinMode(this.context))
        if (!AppContext.getMirroringHelper().isScreenCaptureAllowed()) {
            onDesktopMirroringStart()
        }
        // The status-bar resize applies only to non-accessibility windows.
        if (!AppConfig.isAccessibilityPinSupported()) {
            changeRootViewSize()
        }
    }

    private fun initBroadcastView() {
        mBroadcastView = findViewById(R.id.id_broadcast_view)
        // Initial states come from the current LiveData values, with null counted as false; the
        // observers keep them in sync once the lifecycle is STARTED.
        mBroadcastView.visibility =
                if (mBroadcastInfoViewModel.isBroadcastEnabled.value == true) View.VISIBLE
                else View.GONE
        mBroadcastInfoViewModel.isOneClickBroadcastEnable.observe(this, Observer {
            Logger.info("ScreenGroup", "oneClickBroadcastEnable: $it")
            mBroadcastView.setOneClickBroadcast(it)
        })

        // Turning the broadcast view on always shows the whole window, even while the PIN is
        // closed (2 or 4), where only its dash is hidden; turning it off hides the window only in
        // those closed statuses.
        mBroadcastInfoViewModel.isBroadcastViewEnabled.observe(this, Observer {
            Logger.info("ScreenGroup", "isBroadcastViewEnabled: $it")
            if (it) {
                visibility = View.VISIBLE
                if (mLastPinShowStatus == 2
                        || mLastPinShowStatus == 4) {
                    mBroadcastView.setDashViewVisibility(View.GONE)
                }
                mBroadcastView.visibility =  View.VISIBLE
            } else {
                if (mLastPinShowStatus == 2
                        || mLastPinShowStatus == 4) {
                    visibility = View.GONE
                }
                mBroadcastView.visibility =  View.GONE
            }
        })

        mBroadcastView.setEnabled(mBroadcastInfoViewModel.isBroadcastEnabled.value == true)
        mBroadcastInfoViewModel.isBroadcastEnabled.observe(this, Observer {
            Logger.info("ScreenGroup", "isBroadcastEnabled: $it")
            mBroadcastView.setEnabled(it)
        })

        mBroadcastView.setBroadcastStarted(
                mBroadcastInfoViewModel.isBroadcastStarted.value == true)
        mBroadcastInfoViewModel.isBroadcastStarted.observe(this, Observer {
            Logger.info("ScreenGroup", "isBroadcastStarted: $it")
            mBroadcastView.setBroadcastStarted(it)
        })
    }

    private fun initPinShowDefaultConfig() {
        //已经同步过默认设置
        if (PreferenceStore.getBoolean2("key_is_sync_system_config", false)) {
            return
        }
        val contentResolver = context.contentResolver
        // The property's default "3" is also the default of the Global setting, and 3 means no
        // stored choice.
        val defaultShowPinCodeStatus = SystemPropertyUtils
                .getStringPropertyOrDefault("persist.sys.bs.code",
                        "3")
                .toInt()
        val pinStatus = Settings.Global.getInt(contentResolver,
                "default_show_ssp_code",
                defaultShowPinCodeStatus)
        Logger.info(TAG, "load default pin show status: $pinStatus")
        // Any other value is stored as is. With 3, only the default_is_pin_mini resource stores 1
        // (minimized); otherwise the sync flag stays unset and this read repeats at the next
        // start.
        if (pinStatus != 3) {
            setConfig(pinStatus)
        } else {
            if (context.resources.getBoolean(R.bool.default_is_pin_mini)) {
                setConfig(1)
            }
        }
    }

    private fun initPinShowStatus() {
        // Runs first so the stored status read below already reflects the system defaults.
        initPinShowDefaultConfig()

        mLastPinShowStatus =
                PreferenceStore.getInt("pin_show_status", 0)
        formatPinShowStatus()
        // The popup gets the same status so its state matches the window.
        mPinSettingView.onPinCodeShowStatusChanged(mLastPinShowStatus)

        //截屏分享时置灰
        MarkBarViewManager.getInstance()
                .getVisibleState()
                .observe(this,
                        Observer {
                            // Grayed out while the mark bar window is showing, restored when it
                            // closes.
                            Logger.info(TAG, "showingMarkWindow: $it")
                            if (it) {
                                hideTemp()
                            } else {
                                showTemp()
                            }
                        })
        //锁定时置灰
        AppGlobalViewModel.deviceLocked
                .observe(this,
                        Observer {
                            // Same temporary hide while the device is locked.
                            Logger.info(TAG, "deviceLocked: $it")
                            if (it) {
                                hideTemp()
                            } else {
                                showTemp()
                            }
                        })
    }

    private fun initPresenter() {
        mPresenter = AppContext.getUIPresenterProvider().getPinCodeViewPresenter()
        mPresenter.attachView(this)
        mPresenter.start()
    }

    private fun isExceedScreenRight(): Boolean {
        if (mPosition == 0 && mWmParams.x > SystemUtil.getScreenWidth() - width) {
            return true
        }
        return mPosition == 2 && mPresenter.isCollage()
    }

    /**
     * 更新 UI 状态
     * */
    private fun onStatusMinimize() {
        mRootView.addOnLayoutChangeListener(object : OnLayoutChangeListener{
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                mRootView.removeOnLayoutChangeListener(this)
            }

        })

        val rect = Rect()
        mRootView.getLocalVisibleRect(rect)
        // Minimized: the icon stays and the PIN text is removed.
        visibility = View.VISIBLE
        mPinCodeTextView.visibility = View.GONE
        mMinimizeView.visibility = View.VISIBLE

        // The broadcast view's dash appears only while that view is visible beside the PIN.
        if (mBroadcastView.visibility == View.VISIBLE) {
            mBroadcastView.setDashViewVisibility(View.VISIBLE)
        }

        FridayUtil.trackEventWithValue("server_pin_status", "pin_show_status", "minimize")

        // Restores a broadcast view that onStatusClose switched off, but only while
        // PreferenceStore.isCreateGroup(); otherwise the memory of it is cleared.
        if (FlavorUtils.isK()) {
            Logger.info(TAG, "smart customized minimize pin status minize isBroadcastViewEnabledBeforeClosePin: $isBroadcastViewEnabledBeforeClosePin")
            if (isBroadcastViewEnabledBeforeClosePin) {
                if (PreferenceStore.isCreateGroup()) {
                    mBroadcastInfoViewModel.setBroadcastViewEnabled(true)
                } else {
                    isBroadcastViewEnabledBeforeClosePin = false
                }
            }
        }
    }

    /**
     * 更新 UI 状态
     * */
    private fun onStatusShow() {
        mRootView.addOnLayoutChangeListener(object : OnLayoutChangeListener{
            override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
            ) {
                mRootView.removeOnLayoutChangeListener(this)
            }

        })

        val rect = Rect()
        mRootView.getLocalVisibleRect(rect)
        // Shown: both the icon and the PIN text are visible.
        visibility = View.VISIBLE
        mMinimizeView.visibility = View.VISIBLE
        mPinCodeTextView.visibility = View.VISIBLE

        if (mBroadcastView.visibility == View.VISIBLE) {
            mBroadcastView.setDashViewVisibility(View.VISIBLE)
        }

        FridayUtil.trackEventWithValue("server_pin_status", "pin_show_status", "show")

        // Same restore rule as in onStatusMinimize.
        if (FlavorUtils.isK()) {
            Logger.info(TAG, "smart customized minimize pin status show isBroadcastViewEnabledBeforeClosePin: $isBroadcastViewEnabledBeforeClosePin")
            if (isBroadcastViewEnabledBeforeClosePin) {
                if (PreferenceStore.isCreateGroup()) {
                    mBroadcastInfoViewModel.setBroadcastViewEnabled(true)
                } else {
                    isBroadcastViewEnabledBeforeClosePin = false
                }
            }

        }
    }

    /**
     * 更新 UI 状态
     * */
    private fun onStatusClose() {
        Logger.info(TAG, "onStatusClose: " + mBroadcastView.visibility)
        // With FlavorUtils.isK(), closing always hides the whole window and also switches off the
        // shared broadcast view, remembering that for the next show or minimize.
        if (FlavorUtils.isK()) {
            visibility = View.GONE
            mPinCodeTextView.visibility = View.GONE
            mMinimizeView.visibility = View.GONE
            if (mBroadcastInfoViewModel.isBroadcastViewEnabled.value == true) {
                mBroadcastInfoViewModel.setBroadcastViewEnabled(false)
                Logger.info(TAG, "smart customized close pin broadcast view is enabled")
                isBroadcastViewEnabledBeforeClosePin = true
            } else {
                isBroadcastViewEnabledBeforeClosePin = false
            }
        } else {
            // Otherwise a visible broadcast view keeps the window up on its own, with its dash
            // hidden since no PIN sits beside it.
            if (mBroadcastView.visibility == View.VISIBLE) {
                visibility = View.VISIBLE
                mPinCodeTextView.visibility = View.GONE
                mMinimizeView.visibility = View.GONE
                mBroadcastView.setDashViewVisibility(View.GONE)
            } else {
                visibility = View.GONE
                mPinCodeTextView.visibility = View.GONE
                mMinimizeView.visibility = View.GONE
            }
        }
    }

    private fun postHorizontalRightRefresh() {
        // Posted so width holds the size measured after the text changed.
        post { horizontalRightRefresh() }
    }

    private fun horizontalRightRefresh() {
        //位置在右侧且不在顶部，需要重新定位
        if (mWmParams.x >= SystemUtil.getScreenWidth() / 2 && mWmParams.y != 0) {
            // Example: screen 1920, width 320, x 1000, y 40 gives x 1600; at y 0 nothing moves.
            mWmParams.x = SystemUtil.getScreenWidth() - width
            mWindowManager.updateViewLayout(this, mWmParams)
            addNoTouchArea()
        }
    }

    /**
     *用来记录上一次pin code的展示模式
     */
    private fun setConfig(pingShowStatus: Int) {
        // Every write also sets the sync flag, so any stored status ends the default sync in
        // initPinShowDefaultConfig.
        PreferenceStore.putValue("pin_show_status", pingShowStatus)
        PreferenceStore.putValue("key_is_sync_system_config", true)
    }

    private fun showSettingView() {
        // No popup while the window is hidden by status.
        if (visibility == View.GONE) {
            return
        }
        BluetoothPrecheck.check()
        // The popup is placed from the snap zone and the window's current position and size.
        mPinSettingView.showView(mPosition, mWmParams.x, mWmParams.y, width, height)
    }

    private fun updatePinCodePosition() {
        val localLocation = IntArray(2)
        mMinimizeView.getLocationOnScreen(localLocation)
        // A negative x means the hint location is not known yet, for example before the first
        // layout, so this retries every 500 ms until it is.
        val hintLocationInView = mMinimizeView.getHintLocationInView()
        if (hintLocationInView.x < 0) {
            postDelayed({ updatePinCodePosition() }, 500)
            return
        }
        // Screen position of the icon plus the hint offset inside it.
        localLocation[0] += hintLocationInView.x
        localLocation[1] += hintLocationInView.y
        // App.setScreenSize stores it as the PIN view's position ("update pin code view position").
        AppContext.getApp()
                .setScreenSize(Point(localLocation[0], localLocation[1]))
    }

    // 设置pin不被遮挡点击区域
    override fun addNoTouchArea() {
        // Both removal and addition are posted, so on the main queue the old rect is deleted
        // before the new one is added.
        removeNoTouchArea()
        // 隐藏模式不用设置
        if (mLastPinShowStatus == 2 || mLastPinShowStatus == 4) {
            return
        }
        post {
            val helper = OsdHelper.getInstance(context)
            // Registers this whole window's rect, and passes the same view to MarkHelper as the
            // mark position.
            helper.addNoTouchAreaForView(WIDGET_ID, this)
            MarkHelper.getInstance().notifyMarkViewPosition(WIDGET_ID.toString(), getMarkPositionView())
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getLastPinShowStatus() = mLastPinShowStatus

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePinCodePosition()
    }

    override fun onDesktopMirroringRelease() {
        // With the PIN row hidden the window exists only for mirroring, so it goes away with it.
        if (hidePinUI) {
            visibility = View.GONE
        }
        mDashView.visibility = View.GONE
        mMarkView.visibility = View.GONE
        MarkBarViewManager.getInstance().release()
    }

    override fun onDesktopMirroringStart() {
        // Nothing is shown for mirroring when isX0Supported.
        if (AppConfig.isX0Supported()) {
            return
        }
        if (hidePinUI) {
            visibility = View.VISIBLE
        }
        // The dash separates the PIN row from the mark, so it appears only when the row is
        // visible.
        if (pinUI.visibility == View.VISIBLE) {
            mDashView.visibility = View.VISIBLE
        }
        mMarkView.visibility = View.VISIBLE
        // Brings back a mark bar that is still showing.
        if (MarkBarViewManager.getInstance().isShowing()) {
            MarkBarViewManager.getInstance().restoreState()
        }
    }

    override fun onDetachedFromWindow() {
        removeNoTouchArea()
        super.onDetachedFromWindow()
    }

    override fun onMarkScreenshotFinish() {
        visibility = View.VISIBLE
    }

    override fun onNetworkDisable(type: Int) {
        mPinCodeTextView.text = PinCodeUtils.formatPinCode(PinCodeUtils.getPinCodeNullText(context))
        mPinSettingView.onNetworkDisableFormatView(type)
        postHorizontalRightRefresh()
        addNoTouchArea()
    }

    override fun onNetworkEnable(extraInfo: String?, mNetworkType: Int) {
        mPinSettingView.onNetworkEnableFormatView(extraInfo)
        onNetworkTypeChange(mNetworkType)
    }

    override fun onNetworkTypeChange(type: Int) {
        mPinSettingView.onNetworkTypeChange(type)
    }

    override fun onPinCodeModeChanged(isAdvancedMode: Boolean) {
        mPinSettingView.onPinCodeModeChanged(isAdvancedMode)
    }

    override fun onPinShowStatusChanged(pinShowStatus: Int) {
        Logger.info(TAG, " onPinShowStatusChanged, mLastPinShowStatus:$mLastPinShowStatus, pinShowStatus:$pinShowStatus")
        // Duplicate statuses are ignored, so no relayout or touch-area refresh happens.
        if (mLastPinShowStatus == pinShowStatus) {
            return
        }
        mLastPinShowStatus = pinShowStatus

        mPinSettingView.onPinCodeShowStatusChanged(pinShowStatus)
        formatPinShowStatus()
    }

    fun onSizeChange(normal: Boolean) {
        // Only updates the status field and the PIN text; nothing is persisted,
        // formatPinShowStatus is not run and the touch area stays as it was.
        Logger.info(TAG, "onSizeChange normal: $normal")
        if (normal) {
            mLastPinShowStatus = 0
            mPinCodeTextView.visibility = View.VISIBLE
        } else {
            mLastPinShowStatus = 1
            mPinCodeTextView.visibility = View.GONE
        }
    }

    override fun onTouch(event: MotionEvent) {
        // Taps are not processed at all when isX0Supported.
        if (!AppConfig.isX0Supported()) {
            mGestureDetector.onTouchEvent(event)
        }
    }

    override fun onTouchMove(event: MotionEvent) {
        if (mPresenter.isCollage()) {
            // Swaps to the middle background once per drag; sticky() resets the flag when the drag
            // ends at an edge. The cast fails if the tag is ever set to a non-Boolean.
            val tag = mRootView.tag
            if (!(tag as Boolean)) {
                mRootView.background = mMiddleDrawable
                mRootView.tag = true
            }
        }
    }

    override fun onTouchUp(click: Boolean, event: MotionEvent?) {
        // Recomputes the snap zone and the touch area after every release.
        formatPosition()
        addNoTouchArea()
        val array = IntArray(2)
        getLocationOnScreen(array)
        // Left edge as a percentage of screen width, in integer math: x 960 on a 1920-px screen
        // gives 50.
        val position = array[0] * 100 / SystemUtil.getScreenWidth()
        FridayUtil.trackEventWithValue("server_pin_stay", "number", position)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Logger.info(TAG, "onVisibilityChanged visibility:$visibility")
    }

    override fun removeNoTouchArea() {
        // Cleared by posting so it runs after pending layout; an empty Rect tells MarkHelper the
        // mark has no position.
        post {
            val helper = OsdHelper.getInstance(context)
            helper.deleteNoTouchArea(WIDGET_ID)
            MarkHelper.getInstance().notifyMarkPositionChanged(WIDGET_ID.toString(), Rect())
        }
    }

    override fun runOnUIThread(function: () -> Unit) {
        super.runOnUIThread(function)
    }

    override fun setPinCode(pinCode: String?) {
        mPinCodeTextView.text = PinCodeUtils.formatPinCode(pinCode)
        // A null pinCode still sets the formatted text, then throws at the non-null assertion.
        mPinSettingView.setPinCode(pinCode!!)
        postHorizontalRightRefresh()
        addNoTouchArea()
    }

    override fun setViewVisibility(visible: Int) {
        this.visibility = visible
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        Logger.info(TAG, "setVisibility visibility:$visibility")
    }

    override fun show() {
        super.show()
        // CREATED then STARTED, in that order, so LiveData observers begin receiving.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // A locked device hides the window temporarily from the start.
        if (SystemUtil.isDeviceLocked()) {
            hideTemp()
        }
    }

    override fun showMessage(message: String?) {
        Logger.info(TAG, "message: $message")
    }

    override fun showTemp() {
        // Undoes hideTemp only; a view hidden by status (GONE) stays hidden.
        if (visibility == View.GONE) {
            return
        }

        visibility = View.VISIBLE
        isEnabled = true
    }

    override fun sticky(stickyType: StickyType?) {
        // Edge backgrounds apply only in collage mode; resetting the tag lets the next drag switch
        // to the middle background again.
        if (mPresenter.isCollage()) {
            when (stickyType) {
                StickyType.TOP -> {
                    mRootView.background = mTopDrawable
                }
                StickyType.LEFT -> {
                    mRootView.background = mLeftDrawable
                }
                StickyType.RIGHT -> {
                    mRootView.background = mRightDrawable
                }
                else -> {
                    mRootView.background = mMiddleDrawable
                }
            }
            mRootView.tag = false
        }
    }

    fun updatePosition() {
        Logger.info(TAG, "updatePosition: " + isShowing())
        // Re-snaps the window to an edge, only while it is showing.
        if (isShowing()) {
            moveStickyTopLeftRight(this)
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Forwards to PinSettingView.onGoto and tracks the double click.
            mPinSettingView.onGoto()
            FridayUtil.trackEvent("server_pin_double_click")
            return super.onDoubleTap(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Left empty when the mark is not visible, so contains() is false and the tap falls
            // through to the settings branch.
            val markRect = Rect()
            if (mMarkView.visibility == View.VISIBLE) {
                mMarkView.getHitRect(markRect)
            }
            Logger.info(TAG,
                    "onSingleTapConfirmed: $markRect e.x: ${e.x} e.y: ${e.y}"
                            + "markRect.contains(e.x.toInt(), e.y.toInt()): "
                            + "${markRect.contains(e.x.toInt(),
                                            e.y.toInt())}")
            if (markRect.contains(e.x.toInt(), e.y.toInt())) {
                // A mark bar that is already open takes the tap.
                if (MarkBarViewManager.getInstance().isShowing()) {
                    Logger.error(TAG, "MarkBarView is showing.")
                    return super.onSingleTapConfirmed(e)
                }
                // Hidden so the mark bar can take over; the MarkBarViewManager observer calls
                // showTemp when its visible state turns false.
                hideTemp()

                //移动位置同步给barView
                val action: BaseAction = InfoAction("DesktopMirroringLogic.action_start_mark")
                val array = IntArray(2)
                val offsetX = DensityUtils.dip2px(context, 10f)
                val offsetY = SystemUtil.getStatusBarHeight(context)
                Logger.info(TAG, "onSingleTapConfirmed offsetX: $offsetX offsetY: $offsetY")
                mMarkView.getLocationOnScreen(array)
                // Bar anchor: right of the mark by the minimized width plus 10 dp, and below it by
                // the status bar height. Example: mark at (600, 0), width 80, 10 dp = 20 px,
                // status bar 48 gives (700, 48).
                action.arg1 =
                        array[0] + context.resources.getDimensionPixelSize(R.dimen.pin_code_view_minimize_width) + offsetX
                action.arg2 = array[1] + offsetY
                EventBus.getInstance().post(action)
            } else {
                // A single tap anywhere else toggles the settings popup.
                if (mPinSettingView.visibility == View.VISIBLE) {
                    mPinSettingView.visibility = View.GONE
                } else {
                    showSettingView()
                }
                FridayUtil.trackEvent("server_pin_single_click")
            }
            return super.onSingleTapConfirmed(e)
        }

    }
}
