/*
 * Builds the main screen: the pin code as text and as an optional QR image, the network name and
 * icon, an activation tip, a notice banner, hints on the menu icon and short connect or disconnect
 * messages. A presenter obtained in the constructor drives the view through the MainViewContract
 * callbacks. Network callbacks record the current IP and network info, post ConfigActions on the
 * EventBus and ask the presenter for a new pin, and onPinCodeRefresh then renders it. A private
 * Handler schedules two delayed jobs: hiding the device message and refreshing the pin
 * periodically. destroy detaches the presenter and drops pending messages.
 */
package com.renvivex.obvara.server.module.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.renvivex.obvara.server.module.base.api.network.PinNetInfo
import com.renvivex.obvara.server.module.base.component.action.BaseAction
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.DebugUtils
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.QrCodeUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.view.LifecycleBaseView
import com.renvivex.obvara.server.module.base.view.contract.MainViewContract
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.res.view.IconTextView
import com.renvivex.obvara.server.module.res.view.focus.DrawableFocusBorder
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback
import com.renvivex.obvara.server.module.ui.renvivex.R
import java.lang.ref.WeakReference
import action.EventBus
import app.AppContext
import log.Logger
import pin.PinCodeUtils

class MainView : LifecycleBaseView, MainViewContract.View {

    companion object {
        /**
         * Handler message code that triggers refreshPIN(3) when the periodic refresh delay
         * expires.
         */
        private const val MSG_REFRESH_PIN = 1
        /**
         * Handler message code that hides the connect or disconnect message and clears
         * mAllDevicesDisconnecting.
         */
        private const val MSG_HIDE_DEVICE = 2
        /**
         * Milliseconds per minute, used to turn mPinCodeRefreshTime (in minutes) into a Handler
         * delay.
         */
        private const val ONE_MINUTE = 60000
        /**
         * Milliseconds a connect or disconnect message stays visible before MSG_HIDE_DEVICE hides
         * it.
         */
        private const val HIDE_DEVICE_INTERVAL = 5000
        /**
         * Duration in milliseconds of the slide animation in slideInWifiPinMsg.
         */
        private const val DURATION = 200
    }

    /**
     * Minutes between automatic pin refreshes; a value of zero or less means
     * sendMessageForRefreshPin schedules nothing.
     */
    private var mPinCodeRefreshTime: Int = 0
    private lateinit var mPresenter: MainViewContract.Presenter
    /**
     * Current IP as an int, reset to 0 when the network goes down; onNetworkEnabled compares it
     * with the new IP to skip repeated callbacks.
     */
    private var mIP: Int = 0
    /**
     * Command server port; 0 makes onNetworkEnabled start the command server instead of refreshing
     * the pin directly.
     */
    private var mPort: Int = 0
    /**
     * Last pin from onPinCodeRefresh; the pin getter turns null or empty into "".
     */
    private var mPin: String? = null
    /**
     * Network name text from the last network-enabled callback, sent with every pin update and
     * compared to skip duplicate callbacks.
     */
    private var mExtraInfo: String? = ""
    /**
     * Net type mapped by onNetworkTypeChange (0 to 3) and sent with each pin update.
     */
    private var mNetType: Int = 0

    private lateinit var mRootLayout: ViewGroup
    private var mMenuView: MenuView? = null
    private lateinit var mPinNumTextView: TextView
    private lateinit var mWifiNameLayout: ViewGroup
    private lateinit var mWifiNameTextView: TextView
    private lateinit var mNullPinCodeView: TextView
    private lateinit var mPinCodeQRCodeView: ImageView
    private lateinit var mPinQrCodeEnlargeView: ImageView
    private lateinit var mNoNetworkMsgTextView: TextView
    private lateinit var mUnactivatedTip: TextView
    private lateinit var mUserGuideEntrance: IconTextView
    private lateinit var mDevicesManagerView: IconTextView
    private lateinit var mMenuViewIcon: IconTextView
    private lateinit var mDeviceNameTextView: TextView
    private lateinit var mWebcastIcon: IconTextView
    private lateinit var mWebcastLine: ImageView
    /**
     * Vertical distance in pixels, read from a dimen, that slideInWifiPinMsg moves the network
     * rows upward.
     */
    private var PIN_SLIDE: Int = 0

    /**
     * Set by onDisconnectAll so that the single disconnects that follow don't replace the
     * "disconnected all" message; onHideDevice clears it.
     */
    private var mAllDevicesDisconnecting: Boolean = false
    internal lateinit var mMainTitleTextView: TextView
    private var mFocusBorder: FocusCallback? = null

    private lateinit var mMainNoticeLayout: ViewGroup
    private lateinit var mMainNoticeClose: ImageView
    private lateinit var mLocalDeviceName: TextView
    private var mShowUpdateHint = false
    /**
     * Starts true, so the first onNetworkEnabled never runs the slide animation; only a disable
     * followed by an enable does.
     */
    private var isNetworkEnable = true
    private lateinit var mWebcastLinkInfoContainer: LinearLayout
    /**
     * Resource flag; when false, the QR views are never shown or cleared by the network and pin
     * handlers.
     */
    private var mIsQrConnectEnabled = false
    /**
     * Resource flag; when false, setNoticeLayoutVisibility ignores every request and the notice
     * stays hidden.
     */
    private var mIsNoticeVisible = true

    /**
     * Posts the delayed hide and refresh messages; removed in destroy so neither fires after
     * teardown.
     */
    private val mHandler: Handler = MainHandle(this)

    constructor(context: Context) : this(context, null)

    /**
     * The presenter must exist before initView, because initView calls mPresenter.updatePinCode;
     * initFocusFrame attaches to the view after it is inflated.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Logger.log(TAG, "MainView construct")
        initPresenter()
        initView()
        initFocusFrame()
    }

    private fun handleCustomerView() {
        // With the customer logo shown, the title is made invisible and the unactivated tip is
        // re-anchored to the logo. The old END_OF and ALIGN_TOP rules are removed first so that
        // the tip no longer follows the hidden title.
        if (context.resources.getBoolean(R.bool.show_customer_main_logo)) {
            val mIvLogo = this.findViewById<ImageView>(R.id.iv_customer_logo)
            mIvLogo.visibility = View.VISIBLE
            mMainTitleTextView.visibility = View.INVISIBLE
            val mUnactivatedTipLayoutParams = mUnactivatedTip.layoutParams
            if (mUnactivatedTipLayoutParams is RelativeLayout.LayoutParams) {
                val layoutParams = mUnactivatedTipLayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_TOP)
                layoutParams.removeRule(RelativeLayout.END_OF)
                layoutParams.addRule(RelativeLayout.END_OF, R.id.iv_customer_logo)
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_customer_logo)
            }
        }
    }

    private fun handleWebcastContainerVisibility() {
        val display = PreferenceStore.isWebcastEnabled()
        if (display) {
            mWebcastLinkInfoContainer.visibility = View.VISIBLE
        } else {
            mWebcastLinkInfoContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the pin text and hides the placeholder; showNullPinCodeTextView does the opposite, so
     * only one of the two is visible at a time.
     */
    private fun hideNullPinCodeTextView() {
        mPinNumTextView.visibility = View.VISIBLE
        mNullPinCodeView.visibility = View.INVISIBLE
    }

    private fun initBgAnimView() {
        val exist = MainBgAnimUtils.isMainBgAnimAvailable(context)
        Logger.log(TAG, "initBgAnimView exist: $exist")
        if (exist) {
            // Inflated with attachToRoot false and then added at index 0, so the animation view is
            // drawn behind every other child of the root layout.
            val bgAnimView =
                LayoutInflater.from(context).inflate(R.layout.main_bg_anim_view, this, false)
            mRootLayout.addView(bgAnimView, 0)
        }
    }

    private fun initDeviceName() {
        // Observing with this view as lifecycle owner keeps the name label in sync with the shared
        // device name LiveData.
        AppGlobalViewModel.deviceName.observe(this) { s: String -> mLocalDeviceName.text = s }
    }

    private fun initFocusFrame() {
        // Without this support flag mFocusBorder stays null, so the focus calls made through ?. on
        // attach and detach do nothing.
        if (!AppConfig.isX0Supported()) {
            return
        }
        mFocusBorder = DrawableFocusBorder.Builder(context)
            .setDrawable(R.drawable.focus_border_main)
            .setPadding(R.dimen.focus_border_padding)
            .setScaleX(1.1f)
            .setScaleY(1.1f)
            .attachTo(this)
    }

    private fun initNoticeLayout() {
        mMainNoticeLayout.visibility = if (mIsNoticeVisible) VISIBLE else GONE
        // Persisting the disabled flag keeps onNetworkEnableFormatView from showing the notice
        // again on later network changes.
        mMainNoticeClose.setOnClickListener {
            AppConfig.setNoticeEnabled(false)
            setNoticeLayoutVisibility(GONE)
        }
    }

    private fun initPresenter() {
        mPresenter = AppContext.component.getMainViewPresenter()
        mPresenter.attachView(this)
        mPresenter.start()
        // Initial port comes from the presenter; if it is 0, the first network-enabled callback
        // starts the command server.
        mPort = mPresenter.commandPort
    }

    private fun initScreenCopyState() {
        // A missing screen sync server counts as not broadcasting.
        val isBroadcasting = AppContext.app.screenSyncServer?.isBroadcasting() ?: false
        Logger.log(TAG, "initScreenCopyState isBroadcasting: $isBroadcasting")
        setMenuIconHintByScreenCopyState(isBroadcasting)
        mMenuView?.setSyncIconHint()
    }

    private fun initUnactivatedTip() {
        Logger.log(TAG, "initUnactivatedTip: " + AppContext.app.activeHelper.registerStatus)
        val statusCode = AppContext.app.activeHelper.registerStatus.auth
        // Auth "04" shows the trial text and "01" hides the tip; any other value, including null,
        // shows the unactivated text.
        if ("04" == statusCode) {
            mUnactivatedTip.setText(R.string.activation_on_trial)
            mUnactivatedTip.visibility = View.VISIBLE
        } else {
            if ("01" == statusCode) {
                mUnactivatedTip.visibility = View.GONE
            } else {
                mUnactivatedTip.setText(R.string.activation_unactivated)
                mUnactivatedTip.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        inflate(context, R.layout.ui_default_layout_main, this)
        mIsQrConnectEnabled = context.resources.getBoolean(R.bool.default_enable_qr_connect)
        mIsNoticeVisible = context.resources.getBoolean(R.bool.default_is_visible_notice)
        mRootLayout = findViewById(R.id.main_root_layout)
        mNullPinCodeView = findViewById(R.id.null_pin_code_text_view)
        mWifiNameLayout = findViewById(R.id.wifi_name_layout)
        mWifiNameTextView = findViewById(R.id.wifi_name_textView)
        mDeviceNameTextView = findViewById(R.id.device_name_textView)
        mPinNumTextView = findViewById(R.id.pin_textView)
        mPinCodeQRCodeView = findViewById(R.id.pin_code_imageView_qr_code)
        mPinQrCodeEnlargeView = findViewById(R.id.pin_qr_code_iv_enlarge)
        mUnactivatedTip = findViewById(R.id.main_unactive_tip)
        mNoNetworkMsgTextView = findViewById(R.id.no_network_msg_textView)
        mMainTitleTextView = findViewById(R.id.main_title_textView)
        // The title shows app_name only when the resource flag allows it, otherwise an empty
        // string, so the view still takes its place in the layout.
        mMainTitleTextView.text =
            if (context.resources.getBoolean(R.bool.default_is_show_app_name_on_main)) context.getString(
                R.string.app_name
            ) else ""
        mUserGuideEntrance = findViewById(R.id.icon_user_guide_entrance)
        mMenuViewIcon = findViewById(R.id.icon_text_menu)
        mDevicesManagerView = findViewById(R.id.icon_text_devices_manager)
        mWebcastIcon = findViewById(R.id.icon_text_webcast)
        mWebcastLine = findViewById(R.id.iv_webcast_line)
        mMainNoticeLayout = findViewById(R.id.mainNoticeLayout)
        mMainNoticeClose = findViewById(R.id.mainNoticeClose)
        mLocalDeviceName = findViewById(R.id.deviceNameText)
        mWebcastLinkInfoContainer = findViewById(R.id.id_web_cast_link_container)
        handleWebcastContainerVisibility()
        PIN_SLIDE = resources.getDimensionPixelOffset(R.dimen.main_pin_slide)
        // Before any network callback the placeholder is shown and the presenter receives the
        // placeholder pin with the IP built from mIP (still 0), type 1 and the empty extra info.
        showNullPinCodeTextView()
        val pinCodeNullText = PinCodeUtils.getPinCodeNullText(context)
        val ip: String = SystemUtil.intToIp(mIP)
        mPresenter.updatePinCode(
            pinCodeNullText,
            ip,
            1,
            mExtraInfo,
            mNetType
        )
        // Seeds the devices manager label and enabled state from the current device count.
        onHaveDevicesConnect(AppContext.deviceManager.deviceCount)
        mPinCodeRefreshTime = PinCodeUtils.getPinRefreshTime(context)
        initUnactivatedTip()
        initDeviceName()
        initNoticeLayout()
        // Under the same flag that adds the focus border, the devices manager entry is hidden
        // entirely.
        if (AppConfig.isX0Supported()) {
            mDevicesManagerView.visibility = View.GONE
        }
        if (!context.resources.getBoolean(R.bool.default_is_visible_webcast)) {
            mWebcastIcon.visibility = View.GONE
            mWebcastLine.visibility = View.GONE
        }
        initBgAnimView()
        handleCustomerView()
    }

    private fun onDisconnectAll() {
        mAllDevicesDisconnecting = true
        showDeviceInfo(
            getString(R.string.disconnected_all),
            R.drawable.icon_connect_tips_error
        )
    }

    private fun onHideDevice() {
        mDeviceNameTextView.visibility = View.GONE
        mAllDevicesDisconnecting = false
    }

    /**
     * Picks the icon and errorType: 2 when the system reports no network at all, 1 when a network
     * exists but the server still failed. Separately, errorCode 21 selects the "not connected"
     * text; any other code selects the port mapping text.
     */
    private fun onNetworkDisableFormatView(errorCode: Int) {
        var errorType: Int
        val networkAvailable: Boolean = SystemUtil.isNetworkAvailable(context)
        if (!networkAvailable) {
            mWifiNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.bg_icon_wifi_no_network,
                0,
                0,
                0
            )
            errorType = 2
        } else {
            mWifiNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.bg_icon_wifi_error,
                0,
                0,
                0
            )
            errorType = 1
        }
        val string: String = if (21 == errorCode) {
            //设备未连接网络
            getString(R.string.network_not_connected)
        } else {
            //端口无法映射
            getString(R.string.network_not_portmap)
        }
        mWifiNameTextView.text = string
        val pinCodeErrorText = PinCodeUtils.getPinCodeNullText(context)
        showNullPinCodeTextView()
        val ip = SystemUtil.intToIp(mIP)
        // Sends the placeholder pin with errorType so the presenter knows why no pin is shown.
        mPresenter.updatePinCode(pinCodeErrorText, ip, errorType, mExtraInfo, mNetType)
        // Clears the QR bitmap and the enlarge icon as well as hiding them, so a stale code can't
        // reappear when the views are shown again.
        if (mIsQrConnectEnabled) {
            mPinCodeQRCodeView.setImageBitmap(null)
            mPinCodeQRCodeView.visibility = View.GONE
            mPinQrCodeEnlargeView.setImageResource(0)
            mPinQrCodeEnlargeView.visibility = View.GONE
        }
        mNoNetworkMsgTextView.visibility = View.VISIBLE
        // The notice is hidden while offline; onNetworkEnableFormatView shows it again if notices
        // are still enabled.
        setNoticeLayoutVisibility(View.GONE)
    }

    private fun onNetworkEnableFormatView(extraInfo: String?, networkType: Int) {
        mWifiNameTextView.text = extraInfo
        onNetworkTypeChange(networkType)
        if (mIsQrConnectEnabled) {
            mPinCodeQRCodeView.visibility = View.VISIBLE
            mPinQrCodeEnlargeView.visibility = View.VISIBLE
        }
        mNoNetworkMsgTextView.visibility = View.INVISIBLE
        // Slides the rows up only when coming back from a disabled state with QR connect on;
        // because the translation is absolute, repeating it has no further effect.
        if (!isNetworkEnable && mIsQrConnectEnabled) {
            slideInWifiPinMsg()
        }
        if (AppConfig.isNoticeEnabled()) {
            setNoticeLayoutVisibility(View.VISIBLE)
        }
    }

    /**
     * Wraps the action name in a ConfigAction carrying the IP string as identifier and the type as
     * arg1, then broadcasts it on the EventBus.
     */
    private fun postNetworkAction(action: String, ip: Int, type: Int) {
        val networkAction: BaseAction = ConfigAction(action)
        networkAction.setIdentifier(SystemUtil.intToIp(ip))
        networkAction.setArg1(type)
        EventBus.getInstance().post(networkAction)
    }

    private fun refreshPIN(type: Int) {
        mPresenter.refreshPin(mIP, type)
    }

    private fun sendMessageForHideDevice() {
        // Removing any pending hide message first restarts the 5000 ms timer, so each new message
        // is shown for a full 5 s.
        mHandler.removeMessages(MSG_HIDE_DEVICE)
        val msg = Message.obtain()
        msg.what = MSG_HIDE_DEVICE
        mHandler.sendMessageDelayed(msg, HIDE_DEVICE_INTERVAL.toLong())
    }

    private fun sendMessageForRefreshPin() {
        mHandler.removeMessages(MSG_REFRESH_PIN)
        val msg = Message.obtain()
        msg.what = MSG_REFRESH_PIN
        // Delay in ms is minutes times 60000; for example 5 minutes gives 300000 ms. A zero or
        // negative time posts nothing, and because pending messages were removed above, automatic
        // refresh stops.
        val interval = mPinCodeRefreshTime * ONE_MINUTE.toLong()
        if (interval > 0) {
            mHandler.sendMessageDelayed(msg, interval)
        }
    }

    private fun setNoticeLayoutVisibility(visibility: Int) {
        // The resource flag overrides callers: with notices disabled, the layout set to GONE in
        // initNoticeLayout is never made visible.
        if (mIsNoticeVisible) {
            mMainNoticeLayout.visibility = visibility
        }
    }

    private fun showNullPinCodeTextView() {
        mPinNumTextView.visibility = View.INVISIBLE
        mNullPinCodeView.visibility = View.VISIBLE
    }

    private fun slideInWifiPinMsg() {
        // translationY is absolute, so repeated calls keep the views PIN_SLIDE pixels up.
        mNoNetworkMsgTextView.animate().translationY((-PIN_SLIDE).toFloat())
            .setDuration(DURATION.toLong()).start()
        mWifiNameLayout.animate().translationY((-PIN_SLIDE).toFloat())
            .setDuration(DURATION.toLong()).start()
        mNullPinCodeView.animate().translationY((-PIN_SLIDE).toFloat())
            .setDuration(DURATION.toLong()).start()
    }

    private fun updatePinCodeQrCodeView(pin: String) {
        // The QR payload is the configured URL followed by the pin query key and the pin; the
        // bitmap is set in the callback passed to generateQrCodeDefault.
        val url = resources.getString(R.string.qr_code_url) + QrCodeUtils.PIN_CODE_QUERY + pin
        QrCodeUtils.generateQrCodeDefault(
            url,
            resources.getDimensionPixelOffset(R.dimen.main_view_qr_code_view_width),
            resources.getDimensionPixelOffset(R.dimen.main_view_qr_code_view_height)
        ) { bitmap: Bitmap? ->
            mPinCodeQRCodeView.setImageBitmap(bitmap)
            mPinQrCodeEnlargeView.setImageResource(R.drawable.icon_pin_qr_enlarge)
        }
    }

    private fun updatePinNetInfo(extraInfo: String?, networkType: Int) {
        var mPinNetInfo: PinNetInfo? = AppContext.app.pinNetInfo
        if (mPinNetInfo == null || mPinNetInfo.ip == "0.0.0.0" && TextUtils.isEmpty(
                mPinNetInfo.networkName
            )
        ) {
            mPinNetInfo = PinNetInfo(SystemUtil.intToIp(mIP), extraInfo ?: "", "", 0, networkType)
            AppContext.app.setPinNetInfo(mPinNetInfo)
            Logger.log(TAG, "updatePinNetInfo: " + SystemUtil.intToIp(mIP))
        }
    }

    override fun cancelVersionHint() {
        // Clears the update hint, then puts the broadcast hint back if the screen sync server is
        // broadcasting.
        mMenuViewIcon.clearHint()
        mShowUpdateHint = false
        val server = AppContext.app.screenSyncServer ?: return
        if (server.isBroadcasting()) {
            mMenuViewIcon.showHint(true)
        }
    }

    override fun changeMode(clientNumber: Int) {
        // A mode change reporting more than one client is shown as "disconnected all", which also
        // suppresses the individual disconnect messages that follow.
        if (clientNumber > 1) {
            onDisconnectAll()
        }
    }

    override fun destroy() {
        mPresenter.detachView()
        mPresenter.stop()
        // Passing null removes every pending hide and refresh message.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun dismiss() {}

    override val pin: String
        get() = if (TextUtils.isEmpty(mPin)) "" else mPin!!

    override fun onActiveStatusChanged() {
        Logger.log(TAG, "onActiveStatusChanged()")
        initUnactivatedTip()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFocusBorder?.bindGlobalFocusListener()
        // Hides any leftover device message and resets the disconnect-all flag each time the view
        // is attached.
        onHideDevice()
    }

    override fun onCommandServerReady(port: Int) {
        Logger.log(TAG, "openSocketSuccess: $port")
        mPort = port
        // Once the command server reports its port, the pin is refreshed with type 1 and the port
        // is passed on to the presenter for notification and discovery.
        refreshPIN(1)
        mPresenter.notifyDonglePort(mPort)
        mPresenter.startDiscover(port)
    }

    override fun onConnect(deviceName: String) {
        showDeviceInfo(
            getString(R.string.connected, deviceName),
            R.drawable.icon_connect_tips_success
        )
    }

    override fun onDetachedFromWindow() {
        mFocusBorder?.bindGlobalFocusListener()
        if (mDeviceNameTextView.visibility == View.VISIBLE) {
            onHideDevice()
        }
        super.onDetachedFromWindow()
    }

    override fun onDisconnect(deviceName: String, isCorrectClose: Boolean) {
        // Only disconnects flagged as correct closes are shown, and none while a disconnect-all
        // message is active.
        if (isCorrectClose && !mAllDevicesDisconnecting) {
            showDeviceInfo(
                getString(R.string.disconnected, deviceName),
                R.drawable.icon_connect_tips_error
            )
        }
    }

    override fun onHaveDevicesConnect(deviceCount: Int) {
        // The entry is disabled at zero devices; the label reads, for 3 devices, the
        // devices_manager string followed by " ( 3 )".
        mDevicesManagerView.isEnabled = deviceCount > 0
        val deviceManager = context.getString(R.string.devices_manager)
        mDevicesManagerView.setText("$deviceManager ( $deviceCount )")
    }

    override fun onNetworkDisabled(type: Int) {
        Logger.log(TAG, "onNetworkDisabled, last ip:" + SystemUtil.intToIp(mIP) + " type:" + type)
        AppGlobalViewModel.setNetworkEnabled(false)
        // The action is posted with the last IP before mIP is reset to 0, so listeners receive the
        // address that was lost.
        postNetworkAction("ConnectLogic.action_network_disabled", mIP, type)
        mIP = 0
        onNetworkDisableFormatView(type)
        // Cancels the pending periodic refresh so no pin is requested while offline; the next
        // enable calls refreshPIN, and onPinCodeRefresh then schedules the timer again.
        mHandler.removeMessages(MSG_REFRESH_PIN)
        isNetworkEnable = false
        AppContext.getCommonViewProvider().getDesktopSyncView(context, false)
            .onNetworkDisabled(type)
    }

    override fun onNetworkEnabled(ip: Int, extraInfo: String?, networkType: Int) {
        AppGlobalViewModel.setNetworkEnabled(true)
        // A repeat callback with the same IP and extra info only refreshes the stored pin network
        // info; no action is posted, the view is not reformatted and no pin is requested.
        if (mIP == ip && mExtraInfo == extraInfo) {
            Logger.log(TAG, "onNetworkEnable return")
            updatePinNetInfo(extraInfo, networkType)
            return
        }
        mIP = ip
        Logger.log(
            TAG,
            "onNetworkEnable ip:" + SystemUtil.intToIp(ip) + " extraInfo:" + extraInfo + " networkType:" + networkType
        )
        updatePinNetInfo(extraInfo, networkType)
        postNetworkAction("ConnectLogic.action_network_enabled", ip, networkType)
        mExtraInfo = extraInfo
        onNetworkEnableFormatView(extraInfo, networkType)
        // With no command port yet, the server is started and onCommandServerReady later refreshes
        // the pin; otherwise the pin is refreshed now with type 2.
        if (mPort == 0) {
            mPresenter.startCommandServer()
            Logger.log(TAG, "onNetworkEnable startCommandServer:")
        } else {
            refreshPIN(2)
        }
        isNetworkEnable = true
        AppContext.getCommonViewProvider().getDesktopSyncView(context, false)
            .onNetworkEnabled(ip, extraInfo, networkType)
    }

    // Picks the network icon and maps the reported type to the net type sent with the pin code
    fun onNetworkTypeChange(type: Int) {
        Logger.log(TAG, "onNetworkTypeChange  type = $type")
        // Type 1 gives net type 1 with the Wi-Fi icon, 3 gives 2 with the Ethernet icon and 13
        // gives 3 with the Wi-Fi icon; any other type gives 0 and leaves the current icon as it
        // is.
        if (type == 1) {
            mWifiNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.bg_icon_wifi_normal,
                0,
                0,
                0
            )
            mNetType = 1
        } else {
            if (type == 3) {
                mWifiNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.bg_icon_ethernet,
                    0,
                    0,
                    0
                )
                mNetType = 2
            } else {
                if (type == 13) {
                    mWifiNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.bg_icon_wifi_normal,
                        0,
                        0,
                        0
                    )
                    mNetType = 3
                } else {
                    mNetType = 0
                }
            }
        }
    }

    override fun onNewVersionFound() {
        Logger.log(TAG, "MainView onNewVersionFound")
        mMenuViewIcon.showHint()
        mShowUpdateHint = true
    }

    fun onPinCodeModeChanged() {
        refreshPIN(0)
    }

    override fun onPinCodeRefresh(pin: String?) {
        Logger.log(TAG, "onPinCodeRefresh: $pin")
        mPin = pin
        val ip = SystemUtil.intToIp(mIP)
        // The pin is forwarded with type 0 before it is checked, so placeholder pins reach the
        // presenter too; a null pin throws here.
        mPresenter.updatePinCode(pin!!, ip, 0, mExtraInfo, mNetType)
        // A pin equal to either placeholder string is treated as no pin: the QR views are hidden
        // and cleared and the placeholder text is shown.
        if (pin != resources.getString(R.string.main_pin_code_null) && pin != resources.getString(
                R.string.main_pin_code_null_advance
            )
        ) {
            if (mIsQrConnectEnabled) {
                updatePinCodeQrCodeView(pin)
            }
            mPinNumTextView.text = PinCodeUtils.formatPinCode(pin)
            mPinNumTextView.isEnabled = true
            // Writes the displayed code, without the spaces added by formatPinCode, to
            // connectCode.txt on a background thread.
            Thread {
                val connectCode = mPinNumTextView.text as String
                val replace = connectCode.replace(" ", "")
                DebugUtils.dumpInfo2(
                    replace.trim(), "connectCode.txt"
                )
            }.start()

            hideNullPinCodeTextView()
        } else {
            mPinCodeQRCodeView.visibility = View.GONE
            mPinCodeQRCodeView.setImageBitmap(null)
            mPinQrCodeEnlargeView.visibility = View.GONE
            mPinQrCodeEnlargeView.setImageResource(0)
            showNullPinCodeTextView()
        }
        // Every refresh, with a real pin or a placeholder, schedules the next periodic refresh.
        sendMessageForRefreshPin()
    }

    override fun onPinCodeRefreshRateChanged() {
        val lastRefreshTime = mPinCodeRefreshTime
        mPinCodeRefreshTime = mPresenter.pinCodeFreshTime
        val newRefreshTime = mPinCodeRefreshTime
        // Reads the new rate from the presenter, but reschedules only when the old or new value is
        // negative; otherwise the next refresh keeps the delay it already has.
        if (lastRefreshTime < 0 || newRefreshTime < 0) {
            sendMessageForRefreshPin()
        }
    }

    override fun onWebcastStateChange(enabled: Boolean) {
        Logger.log(TAG, "onWebcastStateChange: $enabled")
        handleWebcastContainerVisibility()
        // Container visibility follows the stored webcast preference; enabling also asks for the
        // notice, which setNoticeLayoutVisibility may still suppress.
        if (enabled) {
            setNoticeLayoutVisibility(VISIBLE)
        }
    }

    fun setListener(listener: OnClickListener?) {
        mUserGuideEntrance.setOnClickListener(listener)
        mMenuViewIcon.setOnClickListener(listener)
        mDevicesManagerView.setOnClickListener(listener)
        mWebcastIcon.setOnClickListener(listener)
        mWifiNameTextView.setOnClickListener(listener)
        mPinCodeQRCodeView.setOnClickListener(listener)
        mPinQrCodeEnlargeView.setOnClickListener(listener)
        // buffer(3) groups title clicks in threes, so the listener fires once for every third
        // click and receives the title view.
        mMainTitleTextView.clicks()
            .buffer(3)
            .subscribe { listener?.onClick(mMainTitleTextView) }
    }

    fun setMenuIconHintByScreenCopyState(isBroadcasting: Boolean) {
        Logger.log(TAG, "setMenuIconHintByScreenCopyState isBroadcasting: $isBroadcasting")
        // Broadcasting shows the hint with true; otherwise the hint is cleared and shown with
        // false only if a new version was found and not yet cancelled.
        if (isBroadcasting) {
            mMenuViewIcon.showHint(true)
        } else {
            mMenuViewIcon.clearHint()
            if (mShowUpdateHint) {
                mMenuViewIcon.showHint(false)
            }
        }
    }

    fun setMenuView(menuView: MenuView) {
        mMenuView = menuView
    }

    override fun show() {
        // The default background is set only once, on the first show, and is kept if one is
        // already there.
        if (mRootLayout.background == null) {
            mRootLayout.setBackgroundResource(R.drawable.ui_default_bg_main)
        }
        initScreenCopyState()
    }

    override fun showDeviceInfo(deviceName: String?, iconResId: Int) {
        // Runs on the UI thread, so presenter callbacks from other threads can call it; each call
        // restarts the hide timer.
        runOnUIThread {
            mDeviceNameTextView.text = deviceName
            mDeviceNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
            mDeviceNameTextView.visibility = View.VISIBLE
            sendMessageForHideDevice()
        }
    }

    override fun showMessage(message: String?) {
        Logger.log(TAG, "message: $message")
    }

    override fun updateDeviceName(deviceName: String) {
        mLocalDeviceName.text = deviceName
    }

    private class MainHandle internal constructor(view: MainView?) : Handler() {
        /**
         * Holds the view through a WeakReference so that delayed messages left in the queue don't
         * keep the view alive.
         */
        var ref: WeakReference<MainView?> = WeakReference<MainView?>(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages arriving after the view has been collected are dropped.
            if (ref.get() == null) {
                return
            }

            when (msg.what) {
                MSG_HIDE_DEVICE -> {
                    ref.get()?.onHideDevice()
                }

                MSG_REFRESH_PIN -> {
                    ref.get()?.refreshPIN(3)
                }
            }
        }
    }
}
