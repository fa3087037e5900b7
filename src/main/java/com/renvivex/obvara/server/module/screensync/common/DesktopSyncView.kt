/*
 * Runs a screen-sync panel with two modes. In the admin mode this device can broadcast and start
 * or end sync with each connected device. In the join mode it can join another device's group with
 * a six-digit PIN or from a discovered service list. Clicks reach onClick, which reads the
 * function tag on the clicked view and calls a DesktopSyncContract.Presenter. The presenter
 * answers through the View callbacks such as onConnectFailed, onJoinGroupSuccess,
 * onDeviceListUpdate and onServiceListUpdate, which update the lists and layouts. State lives in
 * boolean flags here, in the shared InfoViewModel LiveData and in PreferenceStore keys that
 * remember the last joined receiver and whether a group was created. The presenter is created
 * lazily on attach or when the network comes back, and is torn down in destroy.
 */
package com.renvivex.obvara.server.module.screensync.common

import action.EventBus
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import app.AppContext
import com.chaos.view.PinView
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.contract.DesktopSyncContract
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.view.CustomToast
import com.renvivex.obvara.server.module.res.view.LoadingView
import com.renvivex.obvara.server.module.res.view.MaskedTextTransform
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback
import com.renvivex.obvara.server.module.screensync.R
import com.renvivex.obvara.server.module.screensync.common.view.FunctionCardView
import com.renvivex.obvara.server.module.screensync.main.ScreenGroupServiceManager
import com.renvivex.obvara.server.module.screensync.main.view.DeviceListView
import com.renvivex.obvara.server.module.screensync.secondary.ConnectHelper
import com.renvivex.obvara.server.module.screensync.secondary.view.ServiceListView
import com.renvivex.obvara.server.module.screensync.utils.UnActiveManager
import com.renvivex.obvara.server.module.screensync.utils.Constants
import com.renvivex.obvara.server.module.screensync.viewmodel.InfoViewModel
import com.renvivex.libdiscovery.ActionStatus
import com.renvivex.libdiscovery.ServiceInfo
import com.renvivex.libdiscovery.ServiceInfoDiffCallback
import log.Logger
import pin.ToastUtils2
import java.util.HashMap

/**
 * 桌面同步窗口
 */
class DesktopSyncView(
    context: Context, val fullScreen: Boolean, attrs: AttributeSet?
) :
    BaseView(context, attrs),
    DesktopSyncContract.View,
    View.OnClickListener,
    LifecycleOwner {

    /**
     * Tag values stored under R.id.tag_view_function; onClick compares a clicked view's tag
     * against these strings to pick the action.
     */
    companion object {
        const val TAG_START_SHARING = "START SHARING"
        const val TAG_END_SHARING = "END SHARING"

        const val TAG_END_COPYING = "END COPYING"
        const val TAG_JOIN_SHARING = "JOIN SHARE"
    }

    private lateinit var mAdminItemActionBtn: Button
    private lateinit var mAdminCancelBtn: TextView
    private lateinit var mFunctionTitle: TextView
    private lateinit var mFunctionCardViewContainer: View
    private lateinit var mFunctionAdminView: View
    private lateinit var mFunctionJoinView: View
    /**
     * The two entry cards whose heights alignmentCardHeight equalizes after the first layout pass.
     */
    private lateinit var mFunctionShareCard: FunctionCardView
    private lateinit var mFunctionJoinShareCard: FunctionCardView
    /**
     * The one-click broadcast switch, kept in step with InfoViewModel.isOneClickBroadcastEnable in
     * both directions.
     */
    private lateinit var mOnClickSwitch: Switch

    /**
     * The PIN entry, configured with six cells by updateCodeMode; mPinCodeTextWatcher starts a
     * connection once six characters are present.
     */
    private lateinit var mConnectCodeView: PinView
    private lateinit var mConnectLoadingView: LoadingView
    private lateinit var mPinModuleContainer: ViewGroup
    private lateinit var mServiceModuleContainer: ViewGroup
    private lateinit var mServiceListView: ServiceListView

    private lateinit var mEmptyDeviceView: View
    private lateinit var mEmptyPlaceholderView: View
    private lateinit var mDeviceListView: DeviceListView
    private lateinit var mUnActiveTip: TextView
    private lateinit var mJoinGroupSuccessLayout: View
    private lateinit var mJoinGroupSuccessIcon: ImageView
    private lateinit var mJoinGroupSuccessIconLoading: LoadingView
    private lateinit var mJoinGroupSuccessContent: TextView
    private lateinit var mJoinGroupSuccessDeviceName: TextView
    private lateinit var mJoinGroupSuccessTitle: TextView
    private lateinit var mJoinGroupSuccessExitGroup: TextView
    private lateinit var mFocusBorder: FocusCallback

    /**
     * Stays true until onNetworkDisabled and is set back by onNetworkEnabled;
     * checkAndWarnIfNetworkDisabled reads it before each click that onClick handles.
     */
    private var mIsNetworkEnabled = true // 网络默认可用


    /**
     * Null before the first attach and after destroy; every use goes through ?., so presenter
     * calls made in those windows do nothing.
     */
    private var mPresenter: DesktopSyncContract.Presenter? = null
    /**
     * Broadcast state. Only handleBroadcastStartedStatus writes it; toggleBroadcastStatus inverts
     * it, and list or network events stop broadcasting when it is true.
     */
    private var mIsStartSharing = false

    /**
     * Chooses which analytics event sendJoinFridayEvent sends. onPinCodeFinished sets it;
     * onConnectSuccess and the end of onConnectFailed clear it.
     */
    private var mIsConnectByCode: Boolean = false // 当前是否是通过PIN码连接
    private var mConnectHelper: ConnectHelper? = null
    /**
     * Set by startConnect and cleared when copying starts or ends, so endCopyFromOthers can still
     * tear down an attempt that never reached the copying state.
     */
    private var mIsConnecting = false

    /**
     * Derived at start-up from a non-empty saved receiver name, set by onJoinGroupSuccess and
     * cleared by exitGroup. While it is true, connect failures start a reconnect and the back icon
     * leaves the panel.
     */
    private var mIsJoinedGroup = false // 是否加入过组
    private var mIsJoinViewNow = false // 当前是否是加入屏幕的界面
    /**
     * Device id of the service item being connected; empty when none. onServiceListUpdate uses it
     * to keep that entry marked CONNECTING across discovery refreshes.
     */
    private var mConnectingDeviceId: String = ""
    /**
     * True only while a join is live. mIsJoinedGroup stays true across drops, and the mismatch
     * between the two flags is what drives the connecting layout and auto-reconnect.
     */
    private var mIsJoinGroupSuccess = false
    /**
     * Whether the admin container is showing. It is restored from PreferenceStore.isCreateGroup in
     * initAdminView and rewritten by toggleAdmin.
     */
    private var mIsAdminViewNow = false
    /**
     * Receiver name shown in the join status text and saved under key_last_sync_receiver_name.
     */
    private var mJoinReceiverName = ""
    /**
     * Activation flag, computed by comparing the registration auth value with a fixed code. It is
     * refreshed only in onActiveStatusChanged and gates the unactive tip and the timers in
     * UnActiveManager.
     */
    private var mIsActive =
        AppContext.getApp().getActiveHelper().registerStatus.getAuth() == "01"
    /**
     * Taken from the app-wide ViewModelStoreOwner rather than this view, so its values outlive
     * this view and any code asking the same owner for InfoViewModel gets the same instance.
     */
    private val mInfoViewModel =
        ViewModelProvider(AppContext.getApp().getViewModelStoreOwner()).get(InfoViewModel::class.java)

    /**
     * This view acts as its own lifecycle. Observers registered with observe(this, ...) become
     * active at STARTED, set in onAttachedToWindow, and are removed at DESTROYED, set in destroy.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Fires on every edit. Only a length of exactly six triggers a connect: typing the sixth digit
     * calls onPinCodeFinished once, and clearing with setText("") gives length 0 and does nothing.
     */
    private val mPinCodeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.length == 6) {
                onPinCodeFinished(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Code-only constructor; passes null attributes to the primary constructor.
     */
    constructor(context: Context, fullScreen: Boolean) : this(context, fullScreen, null)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Builds the whole view tree at construction. The presenter is not created here; it waits for
     * attach or a network-enabled event.
     */
    init {
        Logger.info(TAG, "DesktopSyncView init")
        initView()
    }

    /**
     * Runs posted from initView, so both cards are already measured. The shorter card gets the
     * height difference added to its function top margin. For example, heights of 300 and 260 push
     * the join card's margin down by 40; equal heights return at once.
     */
    private fun alignmentCardHeight() {
        val cardHeight = mFunctionShareCard.height
        val joinCardHeight = mFunctionJoinShareCard.height
        Logger.info(
            TAG,
            "alignmentCardHeight cardHeight=$cardHeight joinCardHeight=$joinCardHeight",
        )
        if (cardHeight == joinCardHeight) {
            return
        }
        if (cardHeight > joinCardHeight) {
            mFunctionJoinShareCard.setFunctionMarginTop(
                mFunctionJoinShareCard.getFunctionMarginTop() + (cardHeight - joinCardHeight))
        } else {
            mFunctionShareCard.setFunctionMarginTop(
                mFunctionShareCard.getFunctionMarginTop() + (joinCardHeight - cardHeight))
        }
    }

    /**
     * The start or stop side effects run first, then the button look and mIsStartSharing are
     * updated, and the result is published to the shared view model last.
     */
    private fun changeBroadcastStatus(isStarted: Boolean) {
        Logger.info(
            TAG,
            "handleBroadcastStatus: $isStarted"
        )
        if (isStarted) {
            startBroadcast()
        } else {
            stopBroadcast()
        }
        handleBroadcastStartedStatus(isStarted)
        mInfoViewModel.setBroadcastStarted(isStarted)
    }

    /**
     * Disables PIN entry and dims it to 0.3 alpha while a connection attempt is running; full
     * alpha and input come back on failure or copy start.
     */
    private fun changePINAreaEnableState(isEnable: Boolean) {
        val alpha = if (isEnable) {
            1.0f
        } else {
            0.3f
        }
        mConnectCodeView.isEnabled = isEnable
        mConnectCodeView.alpha = alpha
    }

    /**
     * Returns true when the action must be blocked, after showing the network-disabled dialog;
     * returns false without any UI when the network is up.
     */
    private fun checkAndWarnIfNetworkDisabled(): Boolean {
        Logger.info(TAG, "isNetworkEnabled: $mIsNetworkEnabled")
        if (mIsNetworkEnabled) {
            return false
        }

        val content = getString(R.string.string_desktop_network_disable_content)
        val title = getString(R.string.string_desktop_network_disable_title)
        showErrorDialog(content, title, R.color.base_red_tint_selector)
        return true
    }

    /**
     * Does nothing outside the join view. If no group was joined, the PIN and service modules come
     * back. Otherwise the status layout replaces them, showing a connected icon when the join is
     * live or a loading icon while a reconnect is pending.
     */
    private fun checkJoinGroupSuccessView() {
        Logger.info(
            TAG,
            "checkJoinGroupSuccessView mIsJoinViewNow: $mIsJoinViewNow isJoinGroupSuccess: $mIsJoinGroupSuccess isJoinedGroup: $mIsJoinedGroup"
        )
        if (!mIsJoinViewNow) {
            Logger.warn(TAG, "checkJoinGroupSuccessView Not join view, return")
            return
        }
        if (!mIsJoinedGroup) {
            resetJoinLayout()
            return
        }
        // Built in either branch with the receiver name bolded from its first occurrence to the
        // end of the tip.
        val spannableString: SpannableString?
        var tip: String
        if (mIsJoinGroupSuccess) {
            mJoinGroupSuccessIcon.visibility = View.VISIBLE
            mJoinGroupSuccessIconLoading.visibility = View.INVISIBLE
            mJoinGroupSuccessTitle.text = getString(R.string.connect_connected)
            tip = getString(
                R.string.string_screen_group_join_successed,
                mJoinReceiverName
            )
            spannableString = SpannableString(tip)
            val spanIndex = tip.indexOf(mJoinReceiverName)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                spanIndex,
                tip.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            // 加入屏幕失败，还未收到连接信息，正在尝试重连
            mJoinGroupSuccessIcon.visibility = View.INVISIBLE
            mJoinGroupSuccessIconLoading.visibility = View.VISIBLE
            mJoinGroupSuccessTitle.text = getString(R.string.connect_connecting)
            tip = getString(
                R.string.string_screen_group_join_waiting,
                mJoinReceiverName
            )
            spannableString = SpannableString(tip)
            val spanIndex = tip.indexOf(mJoinReceiverName)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                spanIndex,
                tip.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // The INVISIBLE modules keep their layout space, so resetJoinLayout can swap them back
        // without a relayout shift.
        mJoinGroupSuccessContent.text = spannableString
        mJoinGroupSuccessLayout.visibility = View.VISIBLE
        mPinModuleContainer.visibility = View.INVISIBLE
        mServiceModuleContainer.visibility = View.INVISIBLE
    }

    /**
     * Starts a connection to a discovered service. A missing "pr" key in the text record is passed
     * on as the old-version flag. PIN input and all other list items are disabled first so only
     * one attempt runs at a time.
     */
    private fun connectService(info: ServiceInfo) {
        Logger.info("ScreenSync", "connect service: $info")
        val isOldVersion = !info.textRecord.containsKey("pr")
        // When client connect to service, disable click listener
        changePINAreaEnableState(false)
        // A null deviceId becomes "", here and below, so the list helpers always get a non-null
        // key.
        mServiceListView.changeItemEnableStateExceptFor(info.deviceId ?: "", false)

        val host = info.host
        if (host != null) {
            // Only a resolved host can be connected. On success the item is marked CONNECTING and
            // its id remembered, so the next onServiceListUpdate keeps that mark.
            mPresenter?.onAddressGet(host, info.port, info.deviceId, isOldVersion)
            info.actionStatus = ActionStatus.CONNECTING
            mServiceListView.changeItemStatus(info.deviceId ?: "", ActionStatus.CONNECTING)
            mConnectingDeviceId = info.deviceId ?: ""
        } else {
            ToastUtils2.showToastText(context, "resolve service failed, cannot connect")
        }
    }

    /**
     * Updates only the button text, its background (fullscreen or normal red/blue drawable) and
     * the device-list status code, 16 when started and 17 when stopped. initAdminView calls it
     * with the view-model value to restore the look.
     */
    private fun handleBroadcastStartedStatus(isStarted: Boolean) {
        Logger.info(TAG, "handleBroadcastStartedStatus: $isStarted")
        if (isStarted) {
            mAdminItemActionBtn.text =
                getString(R.string.string_screen_group_stop_broadcast)
            mAdminItemActionBtn.setBackgroundResource(
                if (fullScreen) {
                    R.drawable.fullscreen_button_bg_red
                } else {
                    R.drawable.res_bg_common_button_red
                }
            )
            mDeviceListView.changeListItemStatus(16)
        } else {
            mAdminItemActionBtn.text =
                getString(R.string.string_screen_group_broadcast)
            mAdminItemActionBtn.setBackgroundResource(
                if (fullScreen) {
                    R.drawable.fullscreen_button_bg_blue
                } else {
                    R.drawable.res_bg_common_button_theme
                }
            )
            mDeviceListView.changeListItemStatus(17)
        }

        // The flag is written last, so every caller sees it change only after the UI reflects the
        // new state.
        mIsStartSharing = isStarted
    }

    /**
     * If the device belongs to the current sync session, that session is ended first: end copy
     * when this device is the sync member, otherwise end sharing to main. The device is then
     * disconnected by its password field, which this view also uses as the list item key.
     */
    private fun handleRemoveDevice(info: ScreenState) {
        Logger.info(TAG, "handleRemoveDevice: $info")
        val isCurrentSyncMemberDevice =
            AppContext.getApp().getScreenSyncServerLogic()?.isCurrentSyncMemberDevice(info) ?: false
        if (isCurrentSyncMemberDevice) {
            val isSyncMemberDevice =
                AppContext.getApp().getScreenSyncServerLogic()?.isSyncMemberDevice(false) ?: false
            if (isSyncMemberDevice) {
                endCopyFromOthers(Constants.EndReason.END_FOR_CLIENT_CLICK)
            } else {
                endShareToMain(info, Constants.EndReason.END_FOR_REMOVE_DEVICE)
            }
        }
        AppContext.getDeviceManager().disconnectDevice(info.password)
    }

    /**
     * Restores admin mode from preferences and wires the broadcast button. It builds the empty
     * hint with a clickable cancel-group link and sets up the one-click broadcast switch together
     * with its view-model observer.
     */
    private fun initAdminView() {
        mIsAdminViewNow = PreferenceStore.isCreateGroup()

        Logger.info(TAG, "initAdminView mIsAdminViewNow=$mIsAdminViewNow")

        mAdminItemActionBtn = findViewById(R.id.admin_item_action)
        handleBroadcastStartedStatus(mInfoViewModel.isBroadcastStarted.value == true)
        mAdminItemActionBtn.setOnClickListener {
            toggleBroadcastStatus()
        }

        mAdminCancelBtn = findViewById(R.id.id_admin_empty_hint)

        val emptyHint = getString(R.string.string_screen_group_screen_empty_hint)
        val cancelCreate = getString(R.string.string_screen_group_cancel_create_group)
        // Despite its name this is a plain String. Setting it with BufferType.SPANNABLE makes
        // getText return a Spannable, which the cast below needs.
        val spannableString = emptyHint + cancelCreate

        mAdminCancelBtn.highlightColor = resources.getColor(R.color.base_tip_highlight_color)
        // Without LinkMovementMethod the ClickableSpan added below would not get touch clicks.
        mAdminCancelBtn.movementMethod = LinkMovementMethod.getInstance()
        mAdminCancelBtn.setText(spannableString, TextView.BufferType.SPANNABLE)

        val spanable: Spannable = mAdminCancelBtn.text as Spannable
        // Places the selection over the appended cancel text, from the end of the hint to the end
        // of the whole string.
        Selection.setSelection(spanable, emptyHint.length, spannableString.length)
        // The link covers the first occurrence of the cancel text, which is at emptyHint.length
        // unless the hint itself contains that text.
        val index = spannableString.indexOf(cancelCreate)
        spanable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toggleAdmin(false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, index, index + cancelCreate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        findViewById<TextView>(R.id.admin_item_name).text = getString(
            R.string.string_screen_group_admin_name,
            PreferenceStore.getString("device_name", "")
        )
        // Re-entering a created group runs the full toggleAdmin(true) path again, posting
        // start_sync_this and reloading the device list.
        if (mIsAdminViewNow) {
            toggleAdmin(true)
        }

        // The stored switch value is only a fallback; it is used when the shared view model has no
        // value yet.
        val isFloatBroadcastEnabled = PreferenceStore.getBoolean2(
            "key_float_broadcast_enabled", false
        )
        mInfoViewModel.setBroadcastViewEnabled(mIsAdminViewNow)
        if (mInfoViewModel.isOneClickBroadcastEnable.value == null) {
            // 未初始化过值，此处从sp中取值
            mInfoViewModel.setOneClickBroadcastEnabled(isFloatBroadcastEnabled)
        }
        Logger.info(TAG, "initAdminView isFloatBroadcastEnabled=$isFloatBroadcastEnabled")

        // Keeps the switch in line with the shared value. Because the lifecycle is CREATED until
        // attach, values are only delivered from onAttachedToWindow on.
        mInfoViewModel.isOneClickBroadcastEnable.observe(this, Observer {
            Logger.info(TAG, "DesktopSyncView isBroadcastViewEnabled=$it")
            mOnClickSwitch.isChecked = it
        })

        mOnClickSwitch = findViewById(R.id.admin_item_broadcast_switch)
        // The view model is written only when its value differs, which stops a loop with the
        // observer above. The value is persisted only while the admin view shows; otherwise the
        // key is removed, so the next toggleAdmin(true) treats the entry as the first.
        mOnClickSwitch.setOnCheckedChangeListener { _, isChecked ->
            Logger.info(TAG, "switch click $isChecked")
            if (mInfoViewModel.isOneClickBroadcastEnable.value != isChecked) {
                mInfoViewModel.setOneClickBroadcastEnabled(isChecked)
            }
            if (!mIsAdminViewNow) {
                PreferenceStore.removeKey("key_float_broadcast_enabled")
            } else {
                PreferenceStore.putValue("key_float_broadcast_enabled", isChecked)
            }
        }
    }

    /**
     * The focus border proxy is bound to global focus changes in onAttachedToWindow and unbound in
     * onDetachedFromWindow.
     */
    private fun initFocusFrame() {
        mFocusBorder = ColorFocusBorderProxy(
            context,
            this,
            resources.getDimension(R.dimen.focus_border_padding)
        )
    }

    /**
     * A non-empty saved receiver name means a group was joined before. In that case the join view
     * opens at once, and checkJoinGroupSuccessView later shows its status layout.
     */
    private fun initJoinView() {
        mJoinReceiverName =
            PreferenceStore.getString("key_last_sync_receiver_name", "")
        mIsJoinedGroup = mJoinReceiverName.isNotEmpty()
        if (mIsJoinedGroup) {
            // toggleView only touches views already found in initView, so it can run before the
            // join-success views below are looked up.
            toggleView(true)
        }

        mJoinGroupSuccessLayout = findViewById(R.id.id_join_group_success_layout)
        mJoinGroupSuccessDeviceName = findViewById(R.id.id_join_group_success_device_name)
        mJoinGroupSuccessIcon = findViewById(R.id.id_join_group_success_icon)
        mJoinGroupSuccessIconLoading = findViewById(R.id.id_join_group_success_icon_loading)
        mJoinGroupSuccessTitle = findViewById(R.id.id_join_group_success_title)

        mJoinGroupSuccessDeviceName.text = getString(R.string.string_screen_group_join_title) +
                ": " + PreferenceStore.getString(
            "device_name", ""
        )

        mJoinGroupSuccessContent = findViewById(R.id.id_join_group_success_content)
        mJoinGroupSuccessExitGroup = findViewById(R.id.id_join_group_exit_group)
        mJoinGroupSuccessExitGroup.setOnClickListener {
            showExitGroupDialog()
        }
    }

    /**
     * Attaches and starts the presenter, then builds the ConnectHelper around it so reconnects go
     * through the same presenter. Callers only run it when mPresenter is null.
     */
    private fun initPresenter() {
        mPresenter = DesktopSyncPresenter()
        mPresenter?.attachView(this)
        mPresenter?.start()
        mConnectHelper = ConnectHelper(mPresenter)
    }

    /**
     * Inflates the fullscreen or normal layout and moves the lifecycle to CREATED. initAdminView
     * and initJoinView come last because toggleAdmin and toggleView reach the card container, the
     * admin and join containers, the lists and the unactive tip looked up before them.
     */
    private fun initView() {
        val layoutId = if (fullScreen) {
            R.layout.fullscreen_layout_screen_sync_view
        } else {
            R.layout.layout_screen_sync_view
        }
        inflate(context, layoutId, this)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // Back leaves the whole panel by posting a remove-fragment action. The one exception is
        // the join view with no group joined, where it only returns to the entry cards.
        findViewById<View>(R.id.icon_text_back).setOnClickListener(View.OnClickListener {
            if (!mIsJoinViewNow || mIsJoinedGroup) {
                EventBus.getDefault()
                    .post(ScreenSettingAction("ConfigLogic.action_remove_fragment"))
                return@OnClickListener
            }
            toggleView(false)
        })

        mFunctionShareCard = findViewById(R.id.id_function_share)
        mFunctionShareCard.setFunctionTag(R.id.tag_view_function, TAG_START_SHARING)
        mFunctionShareCard.setFuncListener(this)
        mFunctionJoinShareCard = findViewById(R.id.id_fucntion_join_share)
        mFunctionJoinShareCard.setFunctionTag(R.id.tag_view_function, TAG_JOIN_SHARING)
        mFunctionJoinShareCard.setFuncListener(this)
        mFunctionCardViewContainer = findViewById(R.id.id_screen_copy_menu_container)
        mFunctionAdminView = findViewById(R.id.id_admin_container)
        mFunctionJoinView = findViewById(R.id.id_join_share_container)
        mFunctionTitle = findViewById(R.id.id_function_title)
        mUnActiveTip = findViewById(R.id.screen_group_unactive_tip)

        mConnectCodeView = findViewById(R.id.id_connect_code_view)
        mConnectCodeView.addTextChangedListener(mPinCodeTextWatcher)
        // On X0-supported configurations the soft keyboard is hidden when the PIN view loses
        // focus.
        if (AppConfig.isX0Supported()) {
            mConnectCodeView.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    SystemUtil.hideSoftInput(
                        context, v
                    )
                }
            }
        }

        updateCodeMode()

        mDeviceListView = findViewById(R.id.id_connect_device_list)
        mDeviceListView.setActionListener(this)
        // Device and service list items do not keep focus across layout changes.
        mDeviceListView.setPreserveFocusAfterLayout(false)

        mServiceListView = findViewById(R.id.id_syncable_device_list)
        mServiceListView.setActionListener(this)
        mServiceListView.setPreserveFocusAfterLayout(false)


        mEmptyDeviceView = findViewById(R.id.id_empty_device_view)
        mEmptyPlaceholderView = findViewById(R.id.id_empty_placeholder_view)
        mConnectLoadingView = findViewById(R.id.id_connecting_pin)
        mPinModuleContainer = findViewById(R.id.id_pin_module_container)
        // Tapping or clicking anywhere in the PIN module sends focus to the PIN input.
        mPinModuleContainer.setOnClickListener {
            mConnectCodeView.requestFocus()
        }
        mServiceModuleContainer = findViewById(R.id.id_service_module_container)

        if (AppConfig.isX0Supported()) {
            mServiceModuleContainer.setOnClickListener {
                mServiceListView.requestFocus()
            }
        }

        initFocusFrame()
        // PIN characters are shown through the masked transform rather than as typed.
        mConnectCodeView.transformationMethod = MaskedTextTransform.getInstance()
        initAdminView()
        initJoinView()
        // Posted so both function cards are measured before their heights are compared.
        post {
            alignmentCardHeight()
        }
    }

    /**
     * Posts the entrance-state action with the given selected flag and an empty title.
     */
    private fun notifyMainView(isFunctioning: Boolean) {
        Logger.info(TAG, "notifyMainView: ${isFunctioning}")
        val action = CollectionAction("ScreenSyncLogic.action_change_screen_sync_entrance_state")
        action.setSelected(isFunctioning)
        action.setTitle("")
        EventBus.getDefault().post(action)
    }

    private fun onNotSharing() {
        Logger.info(TAG, "onNotSharing")
        notifyMainView(false)
    }

    /**
     * Marks the attempt as PIN-based for analytics, shows the loading view, locks the PIN area and
     * passes the code to the presenter. The result comes back through onConnectSuccess or
     * onConnectFailed.
     */
    private fun onPinCodeFinished(pinCode: String) {
        Logger.info("ScreenSync", "onPinCodeFinished： $pinCode")

        // When user input PIN code, connect to service by PIN code
        mIsConnectByCode = true
        mConnectCodeView.clearFocus()
        mConnectLoadingView.visibility = View.VISIBLE
        changePINAreaEnableState(false)
        mPresenter?.onPinCodeInput(pinCode, false)
    }

    /**
     * Single-button dialog shown by showWarn for END_SHARE_FOR_SERVER_DISCONNECT.
     */
    private fun onShareFailed() {
        CommonDialog.Builder(context)
            .setTitle(R.string.string_screen_group_share_failed)
            .setContent(R.string.string_screen_group_service_publish_failed)
            .setNegativeButtonColorSelector(R.color.base_red_tint_selector)
            .setNegativeButton(R.string.common_string_ok) { dialogInterface, i ->
                dialogInterface?.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Shows the tip only while inactive. The text is built once, the first time it is empty, from
     * the activation label and the trial-time integer resource, and later calls reuse it.
     */
    private fun refreshUnActiveStatus() {
        Logger.info(TAG, "refreshUnActiveStatus: mIsActive=$mIsActive")

        if (mIsActive) {
            mUnActiveTip.visibility = View.GONE
        } else {
            mUnActiveTip.visibility = View.VISIBLE
        }

        if (mUnActiveTip.text.isEmpty()) {
            mUnActiveTip.text =
                getString(R.string.activation_unactivated) + ": " + getString(
                    R.string.string_screen_group_unactive_tip, resources.getInteger(
                        R.integer.trail_time_for_unactive_app
                    )
                )
        }
    }

    /**
     * Brings back the PIN and service modules in place of the join status layout and hides the
     * loading icon and unactive tip.
     */
    private fun resetJoinLayout() {
        Logger.info(TAG, "resetJoinLayout")
        mJoinGroupSuccessLayout.visibility = View.INVISIBLE
        mPinModuleContainer.visibility = View.VISIBLE
        mServiceModuleContainer.visibility = View.VISIBLE

        mJoinGroupSuccessIconLoading.visibility = View.INVISIBLE
        mUnActiveTip.visibility = View.GONE
    }

    /**
     * PIN attempts send server_joining_input with connect_mode and result_str entries; attempts
     * from the service list send server_joining_search with result_str only.
     */
    private fun sendJoinFridayEvent(success: Boolean) {
        if (mIsConnectByCode) {
            val map: HashMap<String, Any> = HashMap()
            map["connect_mode"] = "6-digit"
            map["result_str"] = if (success) {
                "Success"
            } else {
                "Failure"
            }
            FridayUtil.trackEventMap(
                "server_joining_input",
                map
            )
        } else {
            FridayUtil.trackEventWithValue("server_joining_search",
                "result_str",
                if (success) {
                    "Success"
                } else {
                    "Failure"
                })
        }
    }

    /**
     * 检查是否拦截桌面同步请求，若包括：
     * 1.超过同一时间的同时服务投屏数量上限，且投送到主设备数未达上限
     * 2.投送到主设备数超过最大限制
     *
     * @return true：拦截；false：不拦截
     */
    private fun shouldInterceptSyncStart(): Boolean {
        // Both limits are checked against live counts. For example, if getMaxScreens() returned 4
        // with 4 online and fewer than defaultMaxDevices shared to main, the window-limit toast
        // shows. Reaching defaultMaxDevices shared to main blocks with the to-main toast whatever
        // the online count.
        val sharedToMainDeviceCount = AppContext.getApp().getScreenSyncServerLogic().getSharedToMainDeviceCount()
        val totalSharedCount = AppContext.getScreenHelper().getOnlineCount()

        Logger.info(
            TAG,
            "shouldInterceptSyncStart sharedToMainCount: $sharedToMainDeviceCount totalSharedCount: $totalSharedCount"
        )
        // When both limits are reached this branch falls through, so the to-main warning below is
        // the one shown.
        if (totalSharedCount >= AppConfig.getMaxScreens()) {
            if (sharedToMainDeviceCount < AppConfig.defaultMaxDevices) {
                CustomToast.Builder(AppContext.getApp().getContext())
                    .setIconRes(R.drawable.icon_tips_error)
                    .setText(
                        getString(
                            R.string.string_screen_group_max_window_limit_warn,
                            AppConfig.getMaxScreens()
                        )
                    )
                    .show()
                return true
            }

        }
        if (sharedToMainDeviceCount >= AppConfig.defaultMaxDevices) {
            CustomToast.Builder(AppContext.getApp().getContext())
                .setIconRes(R.drawable.icon_tips_error)
                .setText(
                    getString(
                        R.string.string_screen_group_max_to_main_limit_warn,
                        AppConfig.defaultMaxDevices
                    )
                )
                .show()
            return true
        }

        return false
    }

    /**
     * Two-button dialog whose positive action posts the network-settings ConfigAction.
     */
    private fun showDialogWithAction(content: String?, title: String?, buttonColor: Int) {
        CommonDialog.Builder(context)
            .setTitle(title ?: "")
            .setContent(content ?: "")
            .setPositiveButtonColorSelector(buttonColor)
            .setNegativeButton(R.string.common_string_cancel) { dialog, which -> dialog?.dismiss() }
            .setPositiveButton(R.string.settings_open_wifi_dialog_goto) { dialog, which ->
                EventBus.getDefault().post(ConfigAction("ConnectLogic.action_net_settings"))
                dialog?.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Single OK dialog; null title or content becomes an empty string.
     */
    private fun showErrorDialog(content: String?, title: String?, buttonColor: Int) {
        Logger.info(TAG, "showErrorDialog: $content")
        CommonDialog.Builder(context)
            .setTitle(title ?: "")
            .setContent(content ?: "")
            .setPositiveButtonColorSelector(buttonColor)
            .setPositiveButton(R.string.common_string_ok) { dialog, which -> dialog?.dismiss() }.create()
            .show()
    }

    /**
     * Confirming calls exitGroup with its default argument after the dialog closes.
     */
    private fun showExitGroupDialog() {
        CommonDialog.Builder(context)
            .setTitle(R.string.string_screen_group_exit_group)
            .setContent(R.string.string_screen_group_exit_group_content)
            .setPositiveButtonColorSelector(R.color.base_red_tint_selector)
            .setNegativeButton(R.string.common_string_cancel) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(R.string.menu_exit) { dialog, which ->
                dialog.dismiss()
                exitGroup()
            }
            .create()
            .show()
    }

    /**
     * Confirming runs handleRemoveDevice, which ends any session with that device before
     * disconnecting it.
     */
    private fun showRemoveDeviceDialog(info: ScreenState) {
        CommonDialog.Builder(context)
            .setTitle(R.string.string_screen_group_remove_device)
            .setContent(R.string.string_screen_group_remove_device_content)
            .setPositiveButtonColorSelector(R.color.base_red_tint_selector)
            .setNegativeButton(R.string.common_string_cancel) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(R.string.string_screen_group_remove_device_confirm) { dialog, which ->
                dialog.dismiss()
                handleRemoveDevice(info)
            }
            .create()
            .show()
    }

    /**
     * Each close reason is checked separately; reasons not listed here show nothing. A cast-occupy
     * close only shows its toast when the app is not connected.
     */
    private fun showWarn(closeType: Int) {
        if (closeType == Constants.EndReason.END_SHARE_FOR_SERVER_DISCONNECT) {
            onShareFailed()
        }
        if (closeType == Constants.EndReason.END_FOR_CAST_OCCUPY && !AppContext.getApp().isConnected()) {
            showMessage(getString(R.string.string_desktop_copy_ended))
        }
        if (closeType == Constants.EndReason.END_FOR_LOCAL_NET_DISABLED) {
            val content =
                getString(R.string.string_desktop_network_disable_content)
            val title = getString(R.string.string_desktop_network_disable_title)
            showErrorDialog(content, title, R.color.base_red_tint_selector)
        }
        if (closeType == Constants.EndReason.END_FOR_SERVER_DENY) {
            val content = getString(R.string.string_desktop_sync_server_denied_content)
            val title = getString(R.string.string_desktop_sync_server_denied_title)
            showErrorDialog(content, title, R.color.base_red_tint_selector)
        }
    }

    /**
     * Asks the presenter to sync this device and marks the main entrance as selected.
     */
    private fun startBroadcast() {
        Logger.info("ScreenSync", "startBroadcast")
        mPresenter?.syncThisDevice()
        notifyMainView(true)
    }

    /**
     * Limit checks run first. The item is then marked 13 for an only-to-main start or 11
     * otherwise, and connectedMasterId is set so endCopyFromOthers can later reset that same item.
     */
    private fun startDesktopSync(info: ScreenState, isOnlyToMain: Boolean = false) {
        Logger.info("ScreenSync", "startDesktopSync: $info isOnlyToMain: $isOnlyToMain")
        if (shouldInterceptSyncStart()) {
            return
        }

        mPresenter?.syncTheDeviceOf(info, isOnlyToMain)

        mDeviceListView.changeItemStatus(
            info.password,
            if (isOnlyToMain) 13 else 11
        )
        mDeviceListView.refreshView(null)

        AppContext.getApp().getRemoteScreenSyncClient().connectedMasterId = info.password
    }

    /**
     * The guard keeps a second reconnect loop from starting while one is already running.
     */
    private fun startReconnect() {
        if (mConnectHelper?.isReconnecting() == false) {
            mConnectHelper?.startReconnect()
        }
    }

    /**
     * Posts the stop action, ends copying with the client-click reason and clears the main
     * entrance. With isShowWarn true the server-disconnect failure dialog follows.
     */
    private fun stopBroadcast(isShowWarn: Boolean = false) {
        Logger.info(TAG, "end sharing")

        EventBus.getDefault().post(CollectionAction("ScreenSyncLogic.stop_sync_this"))
        mPresenter?.endCopying(Constants.EndReason.END_FOR_CLIENT_CLICK)
        onNotSharing()

        if (isShowWarn) {
            showWarn(Constants.EndReason.END_SHARE_FOR_SERVER_DISCONNECT)
        }
        mConnectingDeviceId = ""
    }

    /**
     * Only stops when a reconnect is running; destroy and onJoinGroupSuccess rely on this.
     */
    private fun stopReconnect() {
        if (mConnectHelper?.isReconnecting() == true) {
            mConnectHelper?.stopReconnect()
        }
    }

    /**
     * Switches between the admin container and the entry cards. With localRecord false, as in
     * onSwitchUserCancelGroup, the stored create-group flag is left as it was. Both paths end by
     * clearing the main entrance state.
     */
    private fun toggleAdmin(show: Boolean, localRecord: Boolean = true) {
        mIsAdminViewNow = show
        if (show) {
            AppContext.getApp().getScreenSyncServerLogic()
            mFunctionAdminView.visibility = View.VISIBLE
            mFunctionCardViewContainer.visibility = View.INVISIBLE
            EventBus.getDefault().post(CollectionAction("ScreenSyncLogic.start_sync_this"))

            // Loads the current devices right away so the list and the broadcast button reflect
            // them before the next update arrives.
            val deviceList = AppContext.getDeviceManager().getDeviceListAll() as List<ScreenState>
            onDeviceListUpdate(deviceList)
            if (!PreferenceStore.contains("key_float_broadcast_enabled")) {
                // 第一次进创建组界面主动打开
                findViewById<Switch>(R.id.admin_item_broadcast_switch).isChecked = true
            }
        } else {
            mFunctionAdminView.visibility = View.INVISIBLE
            mFunctionCardViewContainer.visibility = View.VISIBLE
            mUnActiveTip.visibility = View.GONE
            ScreenGroupServiceManager.unRegisterService()
            UnActiveManager.stopUnActiveCancelGroup()
            mInfoViewModel.setBroadcastViewEnabled(false)
            // mIsAdminViewNow is already false, so the switch listener removes the key; the
            // removal below repeats that.
            findViewById<Switch>(R.id.admin_item_broadcast_switch).isChecked = false
            PreferenceStore.removeKey("key_float_broadcast_enabled")
        }
        Logger.info("ScreenGroup", "toggleAdmin: $show")

        if (localRecord) {
            PreferenceStore.putValue(
                "key_is_create_group",
                show
            )
        }

        notifyMainView(false)
    }

    /**
     * Entering the join view posts start_sync_another and places focus. Leaving posts
     * stop_sync_another and clears the service list through an empty set, so the empty placeholder
     * shows.
     */
    private fun toggleView(isJoinView: Boolean) {
        if (isJoinView) {
            EventBus.getDefault().post(CollectionAction("ScreenSyncLogic.start_sync_another"))
            mFunctionJoinView.visibility = View.VISIBLE
            mFunctionCardViewContainer.visibility = View.INVISIBLE

            val dummyView = findViewById<View>(R.id.dummy_view)
            // Focus goes to the PIN container only on X0-supported configurations outside touch
            // mode; in every other case dummy_view takes it.
            if (AppConfig.isX0Supported()) {
                // when enter join view, we want to focus on PIN view
                if (!mPinModuleContainer.isInTouchMode) {
                    mPinModuleContainer.requestFocus()
                } else {
                    dummyView.requestFocus()
                }
            } else {
                dummyView.requestFocus()
            }

        } else {
            EventBus.getDefault().post(CollectionAction("ScreenSyncLogic.stop_sync_another"))
            onServiceListUpdate(emptySet())
            mFunctionJoinView.visibility = View.INVISIBLE
            mFunctionCardViewContainer.visibility = View.VISIBLE
            mUnActiveTip.visibility = View.GONE
        }
        mIsJoinViewNow = isJoinView
    }

    /**
     * Reconnects from saved values only when name, IP and a non-zero port are all present; the
     * saved device id may be empty. exitGroup's reset blanks these values, which turns this into a
     * no-op.
     */
    private fun tryConnectLastDevice() {
        val lastSyncDeviceName =
            PreferenceStore.getString("key_last_sync_receiver_name", "")
        var lastSyncDeviceIp = PreferenceStore.getString("key_last_sync_connect_ip", "")
        val lastSyncDevicePort = PreferenceStore.getInt("key_last_sync_connect_port", 0)
        val deviceId = PreferenceStore.getString(
            "key_last_sync_connect_device_id", ""
        )
        Logger.info(
            TAG,
            "tryConnectLastDevice lastSyncDeviceName: $lastSyncDeviceName ip: $lastSyncDeviceIp port: $lastSyncDevicePort deviceId: $deviceId"
        )
        if (lastSyncDeviceName.isNotEmpty()
            && lastSyncDeviceIp.isNotEmpty()
            && lastSyncDevicePort != 0
        ) {
            mPresenter?.onAddressGet(
                lastSyncDeviceIp,
                lastSyncDevicePort,
                deviceId
            )
        }
    }

    /**
     * Clears any typed digits and sets six cells, matching the length that mPinCodeTextWatcher
     * waits for.
     */
    private fun updateCodeMode() {
        mConnectCodeView.setText("")
        mConnectCodeView.setItemCount(6)
    }

    /**
     * DESTROYED removes the LiveData observer. The presenter is then reset, stopped and detached
     * before being dropped, and any reconnect is stopped; a later attach would create a new
     * presenter.
     */
    override fun destroy() {
        Logger.info(TAG, "DesktopSyncView destroy")
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        mPresenter?.reset()
        mPresenter?.stop()
        mPresenter?.detachView()
        mPresenter = null
        stopReconnect()
        mConnectHelper = null
    }

    /**
     * Only hides the view; presenter, observers and flags stay as they are.
     */
    override fun dismiss() {
        Logger.info(TAG, "DesktopSyncView dismiss")
        visibility = View.GONE
    }

    /**
     * Ends copying the screen of another device.
     *
     * @param closeType close type
     */
    override fun endCopyFromOthers(closeType: Int) {
        // The previous master's item is set back to 10 before any check. Teardown runs only while
        // copying or connecting; it then clears the flags and restores the service list, loading
        // view and PIN area.
        Logger.info(
            "ScreenSync",
            "end copy from others closeType: $closeType isCopying: ${isCopying()} mIsConnecting: $mIsConnecting"
        )

        val connectedMasterId = AppContext.getApp().getRemoteScreenSyncClient()
            .connectedMasterId
        mDeviceListView.changeItemStatus(
            connectedMasterId ?: "",
            10
        )

        mDeviceListView.refreshView(null)
        if (isCopying() || mIsConnecting) {
            mPresenter?.endCopying(closeType)
            mInfoViewModel.setIsCopying(false)
            mIsConnecting = false
            mConnectingDeviceId = ""
            notifyMainView(false)


            mServiceListView.resetView()
            mConnectLoadingView.visibility = View.INVISIBLE
            changePINAreaEnableState(true)
            if (!mIsConnecting || closeType == Constants.EndReason.END_FOR_SERVER_DENY) {
                showWarn(closeType)
            }
        }
    }

    /**
     * The item goes to 15, the value onClick maps back to an only-to-main start, so the same item
     * can start again. A warning shows only for a server denial.
     */
    override fun endShareToMain(deviceInfo: ScreenState, closeType: Int) {
        Logger.info(TAG, "endShareToMain: $deviceInfo")
        mDeviceListView.changeItemStatus(
            deviceInfo.password,
            15
        )
        mDeviceListView.refreshView(deviceInfo)
        mPresenter?.endShareToMain(deviceInfo)
        notifyMainView(false)
        if (closeType == Constants.EndReason.END_FOR_SERVER_DENY) {
            showWarn(closeType)
        }
    }

    /**
     * Ends remote copying if desktop sync mode is on, and optionally blanks the saved connection
     * so tryConnectLastDevice and initJoinView find no group. mIsJoinedGroup is cleared before
     * onConnectFailed, so no reconnect starts and the join layout resets. The view returns to the
     * cards only when the network is down.
     */
    override fun exitGroup(resetLocalRecord: Boolean) {
        val isInDesktopSyncMode = AppContext.getApp().isDesktopSyncMode()

        Logger.info(
            TAG,
            "exitGroup: isInDesktopSyncMode=$isInDesktopSyncMode resetLocalRecord=$resetLocalRecord"
        )
        if (isInDesktopSyncMode) {
            AppContext.getApp().getRemoteScreenSyncClient().endCopying()
        }

        if (resetLocalRecord) {
            PreferenceStore.putValue(
                "key_last_sync_receiver_name", ""
            )
            PreferenceStore.putValue(
                "key_last_sync_connect_ip", ""
            )
            PreferenceStore.putValue(
                "key_last_sync_connect_port", 0
            )
            PreferenceStore.putValue(
                "key_last_sync_connect_device_id", ""
            )
        }

        mIsJoinedGroup = false
        onConnectFailed(Constants.CODE_EXIT_GROUP, "")
        EventBus.getDefault()
            .post(CollectionAction("ScreenSyncLogic.action_client_disconnect"))
        UnActiveManager.stopUnActiveExitGroup()
        if (mIsJoinViewNow && !mIsNetworkEnabled) {
            toggleView(false)
        }
    }

    /**
     * From the back icon, pressing down or right in the join view with no group joined moves focus
     * to the PIN container; every other case uses default focus search.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        Logger.info(TAG, "focusSearch  focused: $focused direction: $direction")

        if (focused?.id == R.id.icon_text_back && (direction == View.FOCUS_DOWN || direction == View.FOCUS_RIGHT)) {
            if (mIsJoinViewNow && !mIsJoinedGroup) {
                return mPinModuleContainer
            }
            return super.focusSearch(focused, direction)
        }


        return super.focusSearch(focused, direction)
    }

    /**
     * A null LiveData value counts as not copying.
     */
    override fun isCopying(): Boolean {
        return mInfoViewModel.isCopying.value == true
    }

    override fun isJoinGroupSuccess(): Boolean {
        return mIsJoinGroupSuccess
    }

    /**
     * Activation only hides the unactive tip here; losing activation does not show it again from
     * this method.
     */
    override fun onActiveStatusChanged() {
        mIsActive =
            AppContext.getApp().getActiveHelper().registerStatus.getAuth() == "01"
        if (mIsActive) {
            mUnActiveTip.visibility = View.GONE
        }
    }

    /**
     * Moves the lifecycle to STARTED, binds the focus border and creates the presenter if it is
     * missing. onServiceStatus here only logs. The join status layout is refreshed because flags
     * may have changed while the view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        mFocusBorder.bindGlobalFocusListener()
        if (mPresenter == null) {
            initPresenter()
        }

        if (AppContext.getApp().getScreenSyncServerLogic().isServiceRegistered()) {
            onServiceStatus(Constants.ServiceStatus.SERVICE_REGISTER)
        }

        if (AppConfig.isX0Supported()) {
            mFunctionShareCard.requestFocus()
        }
        checkJoinGroupSuccessView()
    }

    /**
     * Returns true when the back press is handled here. With no focused child it returns false at
     * once. In the PIN or service module it acts like the back icon. From the code view it returns
     * to the PIN container (X0 only) and is consumed either way.
     */
    override fun onBack(): Boolean {
        Logger.info(TAG, "focusedChild: ${findFocus()}")

        val focus = findFocus() ?: return false
        if (focus.id == R.id.id_pin_module_container || focus.id == R.id.id_service_module_container) {
            findViewById<View>(R.id.icon_text_back).performClick()
            return true
        }

        if (focus.id == R.id.id_connect_code_view) {
            if (AppConfig.isX0Supported()) {
                mPinModuleContainer.requestFocus()
            }
            return true
        }

        if (focus.id == R.id.id_action_share_to_all) {
            mServiceModuleContainer.requestFocus()
            return true
        }

        return super.onBack()
    }

    /**
     * The network check comes first, so no action here runs, device removal included, while
     * mIsNetworkEnabled is false. The remove button is matched by view id; the other actions are
     * chosen by the tag under R.id.tag_view_function, which may be a string constant, an
     * ActionStatus value or an integer code.
     */
    override fun onClick(view: View?) {
        val function = view?.getTag(R.id.tag_view_function)
        Logger.info(TAG, "onClick tag: " + function.toString())
        if (checkAndWarnIfNetworkDisabled()) {
            return
        }
        if (view?.id == R.id.item_device_remove) {
            // The clicked view carries its ScreenState under R.id.tag_info; the other branches
            // read their item the same way.
            val info = view?.getTag(R.id.tag_info) as ScreenState
            showRemoveDeviceDialog(info)
            return
        }
        if (function == TAG_START_SHARING) {
            Logger.info(TAG, "click start share")
            toggleAdmin(true)
        } else if (function == TAG_END_SHARING) {
            Logger.info(TAG, "click end share")
            stopBroadcast()
        } else if (function == TAG_JOIN_SHARING) {
            toggleView(true)
            FridayUtil.trackEvent("server_sharing_joining")
        } else if (function == TAG_END_COPYING) {
            endCopyFromOthers(Constants.EndReason.END_FOR_CLIENT_CLICK)
        } else if (function == ActionStatus.WAIT_CONNECT) {
            val info = view?.getTag(R.id.tag_info) as ServiceInfo
            connectService(info)
        } else if (function == 10) {
            val info = view?.getTag(R.id.tag_info) as ScreenState
            startDesktopSync(info)
        } else if (function == 15) {
            val info = view?.getTag(R.id.tag_info) as ScreenState
            startDesktopSync(info, true)
        } else if (function == 12) {
            endCopyFromOthers(Constants.EndReason.END_FOR_CLIENT_CLICK)
        } else if (function == 14) {
            val info = view?.getTag(R.id.tag_info) as ScreenState
            endShareToMain(info, Constants.EndReason.END_FOR_CLIENT_CLICK)
        }
    }

    /**
     * Clears live-join success and refreshes the join layout, then restarts reconnecting if a
     * group is still remembered. PIN input is cleared and re-enabled, and the list items are
     * restored. The message depends on the result code; mIsConnectByCode is cleared last because
     * sendJoinFridayEvent reads it.
     */
    override fun onConnectFailed(result: Int, deviceId: String?) {
        Logger.info(
            TAG,
            "onConnectFailed===result: $result deviceId: $deviceId isViewAttached: ${isViewAttachedToWindow()} connectByCode: $mIsConnectByCode"
        )

        mIsJoinGroupSuccess = false
        checkJoinGroupSuccessView()
        if (mIsJoinedGroup) {
            startReconnect()
        }

        mConnectLoadingView.visibility = View.INVISIBLE
        mConnectCodeView.setText("")
        changePINAreaEnableState(true)
        mConnectCodeView.requestFocus()

        if (!TextUtils.isEmpty(deviceId)) {
            mServiceListView.changeItemStatus(
                deviceId ?: "",
                ActionStatus.WAIT_CONNECT
            )

        }
        mServiceListView.changeItemEnableStateExceptFor(deviceId ?: "", true)

        when (result) {
            -101 -> {
                // The literal 6 is formatted into the max-connect message.
                val content = getString(
                    R.string.string_desktop_sync_connect_max_connect_device,
                    6
                )
                val title = getString(R.string.string_desktop_join_share_fail)
                showErrorDialog(content, title, R.color.color_black_selector)
            }
            Constants.CODE_SCREEN_COPY_TIMEOUT -> {
                endCopyFromOthers(Constants.EndReason.END_FOR_SERVER_CLOSE)
            }
            -110 -> {
                val content = getString(R.string.string_desktop_sync_connect_service_not_enabled)
                showErrorMessage(content)
            }
            Constants.CODE_NOT_IN_SAME_NETWORK -> {
                // 不同网络提示
                val content =
                    getString(R.string.string_screen_group_fail_for_not_in_same_network_warn)
                val title = getString(R.string.string_screen_group_failed_join_group)
                showDialogWithAction(content, title, R.color.color_black_selector)
            }
            Constants.CODE_OLD_BOARD_RECEIVER -> {
                val content =
                    getString(R.string.string_desktop_join_share_fail)
                showErrorMessage(content)
            }
            Constants.CODE_EXIT_GROUP -> {
                if (isCopying()) {
                    endCopyFromOthers(Constants.EndReason.END_FOR_CLIENT_CLICK)
                }
            }
            5 -> {
                if (isCopying()) {
                    endCopyFromOthers(Constants.EndReason.END_FOR_CAST_OCCUPY)
                }
            }
            // Failure analytics and the join-failed toast are skipped while reconnecting. An empty
            // deviceId means a PIN attempt, so the wrong-PIN message shows; otherwise the
            // timed-out service is dropped from the list.
            Constants.CODE_CONNECT_TIMEOUT -> {
                val isReconnecting = mConnectHelper?.isReconnecting() ?: false
                if (!isReconnecting) {
                    sendJoinFridayEvent(false)
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    if (!isReconnecting) {
                        // 加入屏幕失败
                        val tip =
                            getString(R.string.string_desktop_join_share_fail)
                        showErrorMessage(tip)
                    }
                    // A failed removal is logged and the rest of the failure handling goes on.
                    try {
                        mServiceListView.removeItem(deviceId ?: "")
                    } catch (e: Exception) {
                        Logger.error(TAG, "catch exception when removeItem $e")
                    }
                } else {
                    val tip = getString(R.string.string_desktop_sync_wrong_pin_code)
                    showErrorMessage(tip)
                }
            }
            else -> Logger.error(TAG, "unknown connect result: $result")
        }
        mIsConnectByCode = false
    }

    /**
     * Reports a successful join to analytics with the mode chosen by mIsConnectByCode, then clears
     * that flag.
     */
    override fun onConnectSuccess() {
        Logger.info(TAG, "onConnectSuccess: $mIsConnectByCode")
        sendJoinFridayEvent(true)
        mIsConnectByCode = false
    }

    /**
     * Copying has started. The master's device item goes to 14 for only-to-main or 12 otherwise,
     * and its service item goes to CONNECTED. Other items and PIN input are unlocked, and the
     * copying flag is set only for a full copy.
     */
    override fun onDesktopCopyStart(connectedMasterId: String?, onlyToMain: Boolean) {
        Logger.info(TAG, "onDesktopSyncStart: $connectedMasterId onlyToMain: $onlyToMain")
        mIsConnecting = false
        mConnectCodeView.setText("")
        notifyMainView(false)
        mDeviceListView.changeItemStatus(
            connectedMasterId ?: "",
            if (onlyToMain) 14 else 12
        )
        mDeviceListView.refreshView(null)
        mServiceListView.changeItemStatus(
            connectedMasterId ?: "",
            ActionStatus.CONNECTED
        )
        mConnectingDeviceId = ""
        mServiceListView.changeItemEnableStateExceptFor(connectedMasterId ?: "", true)
        mConnectLoadingView.visibility = View.INVISIBLE
        changePINAreaEnableState(true)
        if (!onlyToMain) {
            mInfoViewModel.setIsCopying(true)
        }
        refreshStatus()
    }

    /**
     * The lifecycle stays STARTED when detached; only destroy moves it on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFocusBorder.unBindGlobalFocusListener()
    }

    /**
     * An empty list shows the empty layout and stops any broadcast, since no device is left to
     * sync. setData still runs, so the list never holds stale items.
     */
    override fun onDeviceListUpdate(deviceList: List<ScreenState>) {
        Logger.info("ScreenSync", "onDeviceListUpdate deviceList.size: ${deviceList.size}")
        if (deviceList.isEmpty()) {
            mDeviceListView.visibility = View.GONE
            mEmptyDeviceView.visibility = View.VISIBLE // 也即空布局

            // 若没有设备可以同步则停止共享
            if (mIsStartSharing) {
                Logger.warn("ScreenSync", "list empty and need to stop broadcast")
                changeBroadcastStatus(false)
            }
        } else {
            mDeviceListView.visibility = View.VISIBLE
            mEmptyDeviceView.visibility = View.GONE
        }
        mDeviceListView.setData(deviceList)
        mDeviceListView.refreshView(null)

        refreshStatus()
    }

    /**
     * An empty receiverName keeps the name already stored. The service item goes back to
     * WAIT_CONNECT, reconnecting stops, and an inactive device starts the unactive exit-group
     * timer.
     */
    override fun onJoinGroupSuccess(deviceId: String, receiverName: String) {
        Logger.info(
            TAG,
            "onJoinGroupSuccess: deviceId=$deviceId receiverName=$receiverName"
        )
        mIsJoinedGroup = true
        mIsJoinGroupSuccess = true
        if (receiverName.isNotEmpty()) {
            mJoinReceiverName = receiverName
            PreferenceStore.putValue(
                "key_last_sync_receiver_name", mJoinReceiverName
            )
        }
        if (!TextUtils.isEmpty(deviceId)) {
            mServiceListView.changeItemStatus(
                deviceId,
                ActionStatus.WAIT_CONNECT
            )
        }
        checkJoinGroupSuccessView()
        notifyMainView(false)
        stopReconnect()
        if (!mIsActive) {
            refreshUnActiveStatus()
            UnActiveManager.startUnActiveExitGroup()
        }
    }

    /**
     * Copying ends and any broadcast stops with a warning. A join view without a group is left.
     * When attached, the back icon is then clicked; after the step before, its handler takes the
     * remove-fragment path.
     */
    override fun onNetworkDisabled(type: Int) {
        Logger.info(TAG, "onNetworkDisabled type: $type")
        mIsNetworkEnabled = false

        if (isCopying()) {
            endCopyFromOthers(Constants.EndReason.END_FOR_LOCAL_NET_DISABLED)
        }

        if (mIsStartSharing) {
            // 断网时自动停止投屏
            Logger.info("ScreenSync", "network disabled need to stop broadcast")
            changeBroadcastStatus(false)
            showWarn(Constants.EndReason.END_FOR_LOCAL_NET_DISABLED)
        }

        if (mIsJoinViewNow && !mIsJoinedGroup) {
            toggleView(false)
        }

        if (isAttachedToWindow) {
            findViewById<View>(R.id.icon_text_back).performClick()
        }
    }

    /**
     * Creates the presenter if it is missing, retries the saved connection, and restarts discovery
     * when the join view shows.
     */
    override fun onNetworkEnabled(ip: Int, extraInfo: String?, networkType: Int) {
        Logger.info(
            TAG,
            "onNetworkEnabled ip: $ip extraInfo: $extraInfo networkType: $networkType"
        )

        if (mPresenter == null) {
            initPresenter()
        }
        mIsNetworkEnabled = true
        tryConnectLastDevice()

        if (mIsJoinViewNow) {
            mPresenter?.restartDiscovery()
        }
    }

    /**
     * Copies the set into a list first; if that copy throws, the empty placeholder shows and the
     * update is dropped.
     */
    override fun onServiceListUpdate(serviceList: Set<ServiceInfo>) {
        var serviceLis: List<ServiceInfo>
        try {
            serviceLis = ArrayList(serviceList)
        } catch (e: Exception) {
            Logger.error("ScreenSync", "onServiceListUpdate error: " + e.message)
            mServiceListView.setVisibility(View.GONE)
            mEmptyPlaceholderView.setVisibility(View.VISIBLE)
            return
        }

        Logger.info("ScreenSync", "onServiceListUpdate serviceList.size: ${serviceList.size}")
        if (serviceList.isEmpty()) {
            mServiceListView.visibility = View.GONE
            mEmptyPlaceholderView.visibility = View.VISIBLE
        } else {
            mServiceListView.visibility = View.VISIBLE
            mEmptyPlaceholderView.visibility = View.GONE
        }

        // Re-marks the item being connected, since fresh discovery results would otherwise lose
        // its CONNECTING state.
        for (serviceInfo in serviceList) {
            if (mConnectingDeviceId == serviceInfo.deviceId) {
                serviceInfo.actionStatus = ActionStatus.CONNECTING
            }
        }
        // The diff must be computed while getDataList still returns the old data; dispatching
        // after setData then animates the change from the old list to the new one.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ServiceInfoDiffCallback(
                mServiceListView.getDataList(), serviceLis
            )
        )
        mServiceListView.setData(serviceLis)
        diffResult.dispatchUpdatesTo(mServiceListView.getAdapter()!!)
        // While a remembered group is not connected, the first discovered service whose deviceId
        // matches the saved one is connected automatically.
        if (mIsJoinedGroup && !mIsJoinGroupSuccess) {
            val lastConnectDeviceId =
                PreferenceStore.getString(
                    "key_last_sync_connect_device_id", ""
                )
            var matchedInfo: ServiceInfo? = null
            for (info in serviceLis) {
                val currentDeviceId = info.deviceId
                if (currentDeviceId == lastConnectDeviceId) {
                    matchedInfo = info
                    break
                }
            }

            if (matchedInfo != null) {
                Logger.info("ScreenSync", "find match connect device, connect it: $matchedInfo")
                connectService(matchedInfo)
            }
        } else {
            Logger.warn(
                "ScreenSync",
                "ignore connect device, isJoinedGroup: $mIsJoinedGroup, isJoinGroupSuccess: $mIsJoinGroupSuccess"
            )
        }
    }

    /**
     * Only logs the status; onAttachedToWindow calls it when the service is already registered.
     */
    override fun onServiceStatus(serviceStatus: Int) {
        Logger.info(TAG, "onServicePublished serviceStatus: $serviceStatus")
    }

    /**
     * Stops broadcasting, removes every connected device, then leaves admin mode without rewriting
     * key_is_create_group.
     */
    override fun onSwitchUserCancelGroup() {
        Logger.info(TAG, "onSwitchUserCancelGroup=== toggleAdmin")
        if (mIsStartSharing) {
            Logger.info("ScreenSync", "unActive and need to stop broadcast")
            changeBroadcastStatus(false)
        }

        var deviceList = AppContext.getDeviceManager().getDeviceListAll() as List<ScreenState>

        if (!deviceList.isEmpty()) {
            for (iterator in deviceList) {
                handleRemoveDevice(iterator)
            }
        }

        toggleAdmin(false, localRecord = false)
    }

    /**
     * Same teardown as the user-switch path, but the create-group flag is recorded as false and a
     * dialog explains the cancellation.
     */
    override fun onUnActiveCancelGroup() {
        if (mIsStartSharing) {
            Logger.info("ScreenSync", "unActive and need to stop broadcast")
            changeBroadcastStatus(false)
        }

        var deviceList = AppContext.getDeviceManager().getDeviceListAll() as List<ScreenState>

        if (!deviceList.isEmpty()) {
            for (iterator in deviceList) {
                handleRemoveDevice(iterator)
            }
        }

        toggleAdmin(false)

        CommonDialog.Builder(context)
            .setTitle(R.string.string_screen_group_unactive_cancel_group_title)
            .setContent(R.string.string_screen_group_unactive_cancel_group_content)
            .setPositiveButton(R.string.common_string_ok) { dialog, which ->
                dialog?.dismiss()
            }.create()
            .show()

    }

    /**
     * Exits the group, then shows the unactive exit dialog.
     */
    override fun onUnActiveExitGroup() {
        exitGroup()
        CommonDialog.Builder(context)
            .setTitle(R.string.string_screen_group_unactive_exit_group_title)
            .setContent(R.string.string_screen_group_unactive_exit_group_content)
            .setPositiveButton(R.string.common_string_ok) { dialog, which ->
                dialog?.dismiss()
            }.create()
            .show()
    }

    /**
     * The broadcast button is enabled only when devices are present and this device is not a sync
     * member; the same value goes to the view model. An inactive admin with devices refreshes the
     * tip and starts the unactive cancel-group timer.
     */
    override fun refreshStatus() {
        // 若有访客在连接，则停止广播状态不允许切换
        val deviceList = AppContext.getDeviceManager().getDeviceListAll() as List<ScreenState>
        val isSyncMemberDevice = AppContext.getApp().getScreenSyncServerLogic()?.isSyncMemberDevice(null) ?: false
        Logger.info(
            TAG,
            "refreshStatus: size=${deviceList.size} isSyncMemberDevice=$isSyncMemberDevice mIsAdminViewNow=$mIsAdminViewNow mIsActive=$mIsActive"
        )
        if (!isSyncMemberDevice) {
            mDeviceListView.refreshView(null)
        }

        val enabled = deviceList.isNotEmpty() && !isSyncMemberDevice
        mAdminItemActionBtn.isEnabled = enabled
        mInfoViewModel.setBroadcastEnabled(enabled)

        if (mIsAdminViewNow && !mIsActive) {
            if (deviceList.size > 0) {
                refreshUnActiveStatus()
                UnActiveManager.startUnActiveCancelGroup()
            }
        }
    }

    /**
     * Posts the block even when already on the UI thread, so it runs after the current message.
     */
    override fun runOnUiThread(blockInUiThread: () -> Unit) {
        post {
            blockInUiThread()
        }
    }

    override fun show() {
        Logger.info(TAG, "DesktopSyncView show")
        visibility = View.VISIBLE
    }

    /**
     * Toast built on the application context rather than this view's context.
     */
    override fun showErrorMessage(str: String) {
        Logger.info(TAG, "showErrorMessage str: $str")
        CustomToast.Builder(AppContext.getApp().getContext()).setIconRes(R.drawable.icon_tips_error)
            .setText(str).show()
    }

    override fun showMessage(message: String?) {
        Logger.info(TAG, "DesktopSyncView show message: $message")
        ToastUtils2.showToastText(context, message)
    }

    /**
     * Marks an attempt as in progress so endCopyFromOthers can cancel it before copying starts.
     */
    override fun startConnect() {
        mIsConnecting = true
    }

    /**
     * Inverts the current broadcast state and redraws the device list for the new status code.
     */
    override fun toggleBroadcastStatus() {
        changeBroadcastStatus(!mIsStartSharing)
        mDeviceListView.refreshView(null)
    }

    /**
     * Refreshes the admin name label; initAdminView sets the first value from the stored device
     * name.
     */
    override fun updateDeviceName(deviceName: String) {
        findViewById<TextView>(R.id.admin_item_name).text =
            getString(R.string.string_screen_group_admin_name, deviceName)
    }
}
