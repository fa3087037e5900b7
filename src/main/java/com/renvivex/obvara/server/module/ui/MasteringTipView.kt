/*
 * Shows a floating tip window for requests arriving from connected devices and for result and
 * error notices, and lets the user accept or reject a pending request. The presenter calls
 * notifyMasteringTip, which goes to onUpdateTip. onUpdateTip dispatches on the update type to a
 * builder that fills the icon, title and content, decides whether the accept/reject row or the
 * device-count text is visible, and then calls showTip. Tips with neither visible hide themselves
 * after TipHandler.DELAY_HIDE milliseconds. mIP and mMessage hold the current request.
 * mLastRequestIp and mLastRequestMessage remember the previous type 0 request, so it can be
 * rejected when superseded or used as a fallback when accepting. Over-limit and device-change
 * requests are handed to a lazily created ScreenControllerView. init must run first, because it
 * attaches the presenter and assigns the lateinit views.
 */
package com.renvivex.obvara.server.module.ui

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppContext
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.connect.ConnectRequest
import com.renvivex.obvara.server.module.base.component.action.ConfigAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.StateAction
import com.renvivex.obvara.server.module.base.util.FridayUtil
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.ShareTypeNames
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.MasteringTipViewContract
import com.renvivex.obvara.server.module.device.view.ScreenControllerView
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback
import com.renvivex.obvara.server.module.res.window.BaseWindowView
import com.renvivex.obvara.server.module.ui.renvivex.R
import app.screen.state.ScreenState
import app.screen.state.ScreenInfo
import action.EventBus
import java.lang.ref.WeakReference
import log.Logger

/**
 * Acts as the presenter's view and as the click listener for both option buttons, so every accept
 * and reject flows through onAccept and onReject.
 */
class MasteringTipView(context: Context) : BaseWindowView(context), MasteringTipViewContract.View, View.OnClickListener {

    /**
     * Set only by notifyMasteringTip for type 2 updates and cleared by onReceiveChooseShut and
     * onReject. It decides whether onReceiveChooseShut posts a stop action or accepts the request.
     */
    private var isServerOverLimit = false

    /**
     * Used only to post HIDE_DIALOG, immediately or delayed, and every path that hides or shows
     * the tip clears it first.
     */
    private var mHandler: Handler = TipHandler(this)

    private lateinit var mFocusBorder: FocusCallback
    private lateinit var mIcon: ImageView
    private lateinit var mTitleTextView: TextView
    private lateinit var mContentTextView: TextView
    private lateinit var mUnAuthorizedTextView: TextView
    private lateinit var mOptionView: View
    private lateinit var mAcceptView: View
    /**
     * -1 means nothing is recorded. Otherwise it holds the offsetX of the last type 2 update,
     * which onReceiveChooseShut maps to a show type.
     */
    private var mDeviceType: Int = -1

    private lateinit var mPresenter: MasteringTipViewContract.Presenter
    /**
     * Replaced on each update only when the update carries a Message, so non-message updates keep
     * the previous one.
     */
    private var mMessage: Message? = null
    private var mIP: String? = null
    /**
     * Written only for type 0 updates and only after that update's handler has run, so during
     * onRequest they still describe the request before the current one.
     */
    private var mLastRequestIp: String? = null
    private var mLastRequestMessage: Message? = null
    private var mLastType = 0
    /**
     * Null until onOverLimit or onChromeCastDeviceChangeRequest creates it. Until then the
     * no-touch-area setters do nothing.
     */
    private var mScreenControllerView: ScreenControllerView? = null

    override fun getLayoutId(): Int {
        return R.layout.ui_default_layout_mastering_tip
    }

    private fun getString(resId: Int): String {
        return context.getString(resId)
    }

    private fun getString(resId: Int, arg: String?): String {
        return context.getString(resId, arg)
    }

    /**
     * Maps device type codes to tip icons. For example, 3 or 4 gives the pc icon, and any unlisted
     * code such as 14 falls back to the phone icon.
     */
    private fun getDeviceResId(deviceType: Int): Int {
        var iconRes = 0
        when (deviceType) {
            1, 2,
            7 -> iconRes = R.drawable.icon_device_phone_tip
            3,
            4 -> iconRes = R.drawable.icon_device_pc_tip
            5, 6, 11 -> iconRes = R.drawable.icon_device_dongle_tip
            8, 9 -> iconRes = R.drawable.icon_device_chromecast_tip
            10 -> iconRes = R.drawable.icon_device_airplay_tip
            12 -> iconRes = R.drawable.icon_device_selvirel_tip
            13 -> iconRes = R.drawable.icon_device_ifp
            15 -> iconRes = R.drawable.icon_device_webcast_tip
            else -> iconRes = R.drawable.icon_device_phone_tip
        }
        return iconRes
    }

    /**
     * Requires mMessage to be non-null and picks the text by its command type. deviceType matters
     * only for command 4 (13 selects the copy-screen text) and command 18 (1 selects the camera
     * word, any other value the microphone word). For example, command 18 with deviceType 1 yields
     * fun_byod_sync_title formatted with the camera string. Unlisted commands fall back to
     * request_mirroring_to_server.
     */
    private fun getRequestContent(deviceType: Int): String? {
        val contentRes: String
        when (mMessage!!.commandType.toInt()) {
            9 -> contentRes = getString(R.string.request_photo)
            8 -> contentRes = getString(R.string.request_media)
            7 -> contentRes = getString(R.string.request_camera)
            4 -> contentRes = if (deviceType == 13) {
                getString(R.string.request_copy_screen)
            } else {
                getString(R.string.request_mirroring_to_client)
            }
            11 -> contentRes = getString(R.string.request_file)
            3 -> contentRes = getString(R.string.request_control)
            5, 6,
            13 -> contentRes =
                    getString(R.string.request_mirroring_to_server)
            16 -> contentRes = getString(R.string.request_webcast)
            15 -> contentRes = getString(R.string.request_selvirel)
            18 -> {
                var byodContentRes: String = if (deviceType == 1) {
                    getString(R.string.common_string_camera)
                } else {
                    getString(R.string.common_string_microphone)
                }
                contentRes = getString(R.string.fun_byod_sync_title, byodContentRes)
            }
            else -> contentRes = getString(R.string.request_mirroring_to_server)
        }
        return contentRes
    }

    override fun init(context: Context?) {
        // super.init runs first because it supplies mWmParams and mRootView, which the following
        // lines and initView dereference.
        super.init(context)
        initPresenter()
        // Places the window at four fifths of the screen height, so a 1080 px screen gives y =
        // 864. With END gravity, x is a 30 dp inset from the end edge.
        mWmParams!!.y = SystemUtil.getScreenHeight() * 4 / 5
        mWmParams!!.x = SystemUtil.dpToPx(30)
        mWmParams!!.gravity = Gravity.TOP or Gravity.END
        initView()
    }

    private fun initFocusBorder() {
        // Passes three times the focus border width, negated, as the proxy's size argument.
        mFocusBorder = ColorFocusBorderProxy(context, this, -context.resources.getDimension(R.dimen.focus_border_width) * 3)
    }

    private fun initPresenter() {
        mPresenter = AppContext.getUIPresenterProvider().getMasteringTipPresenter()
        mPresenter!!.attachView(this)
        mPresenter!!.start()
    }

    /**
     * The window itself never takes focus. On X0-supported builds, showTip moves focus to the
     * accept button instead.
     */
    private fun initView() {
        isFocusable = false
        isFocusableInTouchMode = false
        mIcon = mRootView.findViewById<View>(R.id.img_icon) as ImageView
        mTitleTextView = mRootView.findViewById<View>(R.id.title_textView) as TextView
        mContentTextView = mRootView.findViewById<View>(R.id.content_textView) as TextView
        mUnAuthorizedTextView = mRootView.findViewById<View>(R.id.unauthorized_textView) as TextView
        mOptionView = mRootView.findViewById(R.id.view_option)
        mAcceptView = mRootView.findViewById(R.id.id_notice_accept)
        mAcceptView.setOnClickListener(this)
        mRootView.findViewById<View>(R.id.id_notice_reject).setOnClickListener(this)
        // Runs last so that mFocusBorder is assigned before the attach and detach callbacks or
        // showTip use it.
        initFocusBorder()
    }

    override fun isNeedSetTouchArea(): Boolean {
        return true
    }

    override fun destroy() {
        // Pending hide messages are dropped first, so a queued HIDE_DIALOG cannot fire after the
        // window is torn down.
        mHandler.removeCallbacksAndMessages(null)
        dismiss()
    }

    fun getCurrentMessage(): Message? {
        return mMessage
    }

    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinds the global focus listener that onAttachedToWindow bound under the same X0
        // condition, keeping the two calls paired.
        if (AppConfig.isX0Supported()) {
            mFocusBorder.unBindGlobalFocusListener()
        }
    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (AppConfig.isX0Supported()) {
            mFocusBorder.bindGlobalFocusListener()
        }
    }

    override fun onDeviceSizeChanged(deviceAction: StateAction) {
        // Rebuilds the request tip for a still-pending client session after a size change. If the
        // device snapshot holds none, nothing changes.
        val requestInfo: RequestInfo = getResetRequestDeviceIp() ?: return
        onResetRequest(requestInfo)
    }

    override fun onCastStart() {
        // While the accept/reject row is shown, a request awaits an answer, so the tip stays.
        // Otherwise any delayed hide is replaced by an immediate one.
        if (mOptionView.visibility == View.VISIBLE) {
            return
        }
        mHandler.removeMessages(TipHandler.HIDE_DIALOG)
        mHandler.sendEmptyMessage(TipHandler.HIDE_DIALOG)
    }

    override fun notifyMasteringTip(configAction: ScreenSettingAction) {
        // The action fields map to type, ip, data, deviceName, deviceOutOfLimit and
        // isMonopolyWindow, in that order.
        onUpdateTip(configAction.posX, configAction.identifier, configAction.message, configAction.label, configAction.offsetX, configAction.enabled)
        // The over-limit flags are set after onUpdateTip, so they first affect the next
        // onReceiveChooseShut rather than the handling of this update.
        if (configAction.posX == 2) {
            isServerOverLimit = true
            mDeviceType = configAction.offsetX
        }
    }

    /**
     * Both no-touch-area setters forward to the controller view and then let it propagate the
     * flag.
     */
    override fun setOtherViewMarkNoTouchArea(isAdd: Boolean) {
        if (mScreenControllerView == null) {
            return
        }
        if (isAdd) {
            mScreenControllerView!!.addMarkNoTouchArea()
        } else {
            mScreenControllerView!!.removeMarkNoTouchArea()
        }
        mScreenControllerView!!.setOtherViewMarkNoTouchArea(isAdd)
    }

    override fun setOtherViewNoteNoTouchArea(isAdd: Boolean) {
        if (mScreenControllerView == null) {
            return
        }
        if (isAdd) {
            mScreenControllerView!!.addNoteNoTouchArea()
        } else {
            mScreenControllerView!!.removeNoteNoTouchArea()
        }
        mScreenControllerView!!.setOtherViewNoteNoTouchArea(isAdd)
    }

    private fun onUpdateTip(type: Int, ip: String, data: Any?, deviceName: String?, deviceOutOfLimit: Int, isMonopolyWindow: Boolean) {
        Logger.debug(TAG, "onUpdateTip type: $type")
        // The ip is always replaced, even for updates whose handler ignores it.
        mIP = ip
        if (data is Message) {
            mMessage = data
        }
        when (type) {
            0 -> onRequest(isMonopolyWindow, deviceOutOfLimit)
            1 -> onOption(deviceOutOfLimit)
            2 -> onOverLimit(deviceOutOfLimit, ip)
            3 -> oRequestCanceled()
            4 -> onClientOldVersionConnect()
            5 -> onClientOldVersionAuthority()
            6 -> onClientOldVersionMirroring()
            7 -> onSystemNotSupportCastDirectly()
            8 -> onRejectView()
            9 -> onFailure()
            10 -> onChromeConnectFailure()
            11 -> onClientNotSupportMutiDesktopUnderAdvanceMode(deviceName)
            12 -> onChromeCastDeviceChangeRequest(ip)
            else -> {
            }
        }
        // Recorded after the handler runs, so onOption sees the type of the previous update rather
        // than the current one.
        mLastType = type
        // A type 0 request becomes the remembered last request only after onRequest has compared
        // it against the older one.
        if (type == 0) {
            mLastRequestIp = ip
            if (data is Message) {
                mLastRequestMessage = data
            }
            Logger.debug(TAG, "onUpdateTip last request ip:$ip")
        }
    }

    private fun onRequest(isMonopolyWindow: Boolean = false, byodDeviceType: Int = 0) {
        Logger.debug(TAG, "onRequest:$isMonopolyWindow")
        // Runs before anything is shown. A true result means a pending BYOD request was just
        // rejected, which skips the device-count branch below.
        val isProcessByodRequest: Boolean = handlePreviousRequest()
        // An unknown device ends the request silently, without showing a tip.
        val deviceInfo: ScreenState = AppContext.getDeviceManager().getDeviceInfo(mIP) ?: return
        deviceInfo.setTipText("")
        mTitleTextView.text = deviceInfo!!.getDeviceName()
        mIcon.setImageResource(getDeviceResId(deviceInfo!!.getRetryCount()))
        // Command 18 takes its content device type from the caller's byodDeviceType, which is the
        // update's offsetX. Other commands use the device info's value.
        val targetDeviceType: Int = if (mMessage!!.commandType.toInt() == 18) {
            byodDeviceType
        } else {
            deviceInfo!!.getRetryCount()
        }
        mContentTextView.text = getRequestContent(targetDeviceType)
        val deviceMaxCount: Int = AppContext.getDeviceManager().getMaxDeviceCount()
        // When more than one device is allowed, the build lacks X0 support and no BYOD request was
        // rejected, the count text replaces the option row. showTip then schedules no auto-hide,
        // because the count text is visible.
        if (deviceMaxCount > 1 && !AppConfig.isX0Supported() && !isProcessByodRequest) {
            mUnAuthorizedTextView.text = "" + deviceMaxCount
            mUnAuthorizedTextView.visibility = View.VISIBLE
            mOptionView.visibility = View.GONE
            showTip()
        } else {
            mUnAuthorizedTextView.visibility = View.GONE
            val isOverLimit: Boolean = AppContext.getMasteringHelper().isScreenLimitReached()
            val isLimitPathValid: Boolean = AppContext.getMasteringHelper().isExemptFromLimit(mMessage)
            val isDeviceOverLimitExcept: Boolean = AppContext.getMasteringHelper().isSameTypeAsModule(AppContext.getScreenHelper().getModuleByName(mIP), mMessage)
            // Over the screen limit, the request goes to onOverLimit unless the message is exempt,
            // the window is monopoly, or the device matches its module type.
            if (isOverLimit && !isLimitPathValid && !isMonopolyWindow && !isDeviceOverLimitExcept) {
                mOptionView.visibility = View.GONE
                onOverLimit(0, mIP)
            } else {
                mOptionView.visibility = View.VISIBLE
                showTip()
                // Called after the new tip is shown. It rejects the request remembered from the
                // previous type 0 update, but only on X0 builds that allow more than one device.
                rejectLastRequest()
            }
        }
    }

    //上一个请求或当前请求为BYOD同步且上一个仍待确认时拒绝上一个请求，返回是否已拒绝
    private fun handlePreviousRequest(): Boolean {
        Logger.debug(TAG, "handlePreviousByodRequest====== " + mLastRequestIp + " message: " + (mLastRequestMessage == null || mMessage == null))
        if (mLastRequestMessage != null && mMessage != null) {
            // Without a session for the previous request, nothing is rejected.
            val session: ScreenInfo = AppContext.getDeviceManager().getDeviceSession(mLastRequestIp, mLastRequestMessage!!.commandType) ?: return false
            val isByodRequest: Boolean = mLastRequestMessage!!.commandType.toInt() == 18 || mMessage!!.commandType.toInt() == 18
            // State 0 is the same state that getResetRequestDeviceIp looks for when it picks a
            // request to show again.
            val shouldReject: Boolean = isByodRequest && session.getState() == 0
            Logger.debug(TAG, "last deviceMessageInfo: $session should reject: $shouldReject")
            if (shouldReject) {
                // Passes true, so the previous request is rejected even without X0 support, still
                // only when more than one device is allowed.
                rejectLastRequest(true)
                mLastRequestMessage = null
                mLastRequestIp = null
                return true
            }
        }
        return false
    }

    private fun onResetRequest(requestInfo: RequestInfo) {
        // The cast throws if the device lookup returns null or a type other than ScreenState.
        val deviceInfo = AppContext.getDeviceManager().getDeviceInfo(requestInfo.ip) as ScreenState
        // Unlike onRequest, this skips previous-request handling and uses the device info type for
        // the content text. When over limit and not exempt, or when that type is 9, nothing is
        // shown and there is no over-limit redirect.
        mIP = requestInfo.ip
        mMessage = requestInfo.message
        mTitleTextView.text = deviceInfo!!.getDeviceName()
        mIcon.setImageResource(getDeviceResId(deviceInfo!!.getRetryCount()))
        mContentTextView.text = getRequestContent(deviceInfo!!.getRetryCount())
        val deviceMaxCount: Int = AppContext.getDeviceManager().getMaxDeviceCount()
        if (deviceMaxCount > 1 && !AppConfig.isX0Supported()) {
            mUnAuthorizedTextView.text = "" + deviceMaxCount
            mUnAuthorizedTextView.visibility = View.VISIBLE
            mOptionView.visibility = View.GONE
            showTip()
        } else {
            mUnAuthorizedTextView.visibility = View.GONE
            val isOverLimit: Boolean = AppContext.getMasteringHelper().isScreenLimitReached()
            val isLimitPathValid: Boolean = AppContext.getMasteringHelper().isExemptFromLimit(mMessage)
            if ((!isOverLimit || isLimitPathValid) && deviceInfo!!.getRetryCount() != 9) {
                mOptionView.visibility = View.VISIBLE
                showTip()
                rejectLastRequest()
            }
        }
    }

    private fun oRequestCanceled() {
        // Every notice builder from here on shows the error icon with both the option row and the
        // count text hidden, so showTip schedules the automatic hide.
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.request_accept_unable)
        mContentTextView.text = getString(R.string.request_canceled)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onFailure() {
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.module_failure_title)
        mContentTextView.text = getString(R.string.module_failure_message)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onSystemNotSupportCastDirectly() {
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.string_system_not_support_mirror_automatic_title)
        mContentTextView.text = getString(R.string.string_system_not_support_mirror_automatic_content)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onClientOldVersionConnect() {
        mIcon.setImageResource(R.drawable.icon_error)
        // mMessage must be a ConnectRequest. A null value makes !! throw, and another Message type
        // makes the cast throw.
        mTitleTextView.text = getString(R.string.connect_mastering_mode_error, (mMessage as ConnectRequest?)!!.deviceName)
        mContentTextView.text = getString(R.string.client_version_too_old)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onClientOldVersionAuthority() {
        // Both old-version builders return without showing anything when the device is unknown.
        val deviceInfo: ScreenState = AppContext.getDeviceManager().getDeviceInfo(mIP) ?: return
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.authority_failed, deviceInfo!!.getDeviceName())
        mContentTextView.text = getString(R.string.client_version_too_old)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onClientOldVersionMirroring() {
        val deviceInfo: ScreenState = AppContext.getDeviceManager().getDeviceInfo(mIP) ?: return
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.mirroring_failed, deviceInfo!!.getDeviceName())
        mContentTextView.text = getString(R.string.client_version_too_old)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onOverLimit(deviceType: Int, ip: String?) {
        Logger.debug(TAG, "onOverLimit:$deviceType ip:$ip")
        // Created on first use and reused afterwards.
        if (mScreenControllerView == null) {
            mScreenControllerView = ScreenControllerView(context)
        }
        // In mastering mode on X0 builds, no window is shown. The request is answered with code
        // -101 to the given ip.
        if (mPresenter!!.isMasteringMode() && AppConfig.isX0Supported()) {
            AppContext.getScreenHelper().sendMessage(mMessage, ip, -101, "")
            return
        }
        // This check uses mIP rather than the ip argument. A device already mastering gets an
        // immediate onReject.
        if (mPresenter!!.isMasteringMode() && AppContext.getDeviceManager().isDeviceMastering(mIP)) {
            onReject()
            return
        }
        // The request info is updated even when the controller view is already showing, and
        // showRequest is only called if it is not.
        mScreenControllerView!!.setRequestInfo(ip, mMessage)
        if (!mScreenControllerView!!.isShowing) {
            mScreenControllerView!!.showRequest(deviceType, true)
        }
        val info: ScreenState = AppContext.getDeviceManager().getDeviceInfo(ip) ?: return
        // The limit text comes from AppConfig.getMaxScreens and is stored on the device's info, so
        // that ip must be known.
        info.setTipText(AppContext.getApp().getContext().getString(R.string.request_over_limit, AppConfig.getMaxScreens()))
    }

    private fun onOption(deviceType: Int) {
        val deviceMaxCount: Int = AppContext.getDeviceManager().getMaxDeviceCount()
        // Types 9 and 10 are ignored while more than one device is allowed.
        if ((deviceType == 9 || deviceType == 10) && deviceMaxCount > 1) {
            return
        }
        Logger.debug(TAG, "onOption: mLastRequestIp:$mLastRequestIp, curIp:$mIP, mLastType:$mLastType")
        // Hides only when the option concerns the remembered request ip or follows a type 2
        // update. Otherwise it returns before clearing anything.
        if (mLastRequestIp == mIP || mLastType == 2) {
            hideTip()
            mLastRequestMessage = null
            mLastRequestIp = null
        } else {
            return
        }
        if (mScreenControllerView != null && mScreenControllerView!!.isShowing) {
            mScreenControllerView!!.dismiss()
        }
    }

    override fun onReceiveChooseShut() {
        // After a type 2 update, device types 2 or 7 map to show type 5, 8 maps to 10, and
        // anything else, including -1, maps to 6. That value is posted as the codec byte of a stop
        // action for mIP.
        if (isServerOverLimit) {
            var showType: Int
            showType = when (mDeviceType) {
                2, 7 -> {
                    5
                }
                8 -> {
                    10
                }
                else -> {
                    6
                }
            }

            // The flags are reset before posting, so a repeated call acts as an accept.
            mDeviceType = -1
            isServerOverLimit = false
            val stopAction = ConfigAction("ConnectLogic.action_view_client", mIP)
            stopAction.setCodec(showType.toByte())
            EventBus.getInstance().post(stopAction)
        } else {
            onAccept()
        }
    }

    private fun onAccept() {
        hideTip()
        var targetIP: String? = mIP
        // Looks up the session for the current request first and falls back to the remembered last
        // request. That needs mLastRequestMessage to be non-null, and targetIP follows whichever
        // session was found.
        var info: ScreenInfo? = AppContext.getDeviceManager().getDeviceSession(mIP, mMessage!!.commandType)
        if (info == null) {
            Logger.error(TAG, "onAccept deviceMessageInfo（ip:$mIP, message:+$mMessage is null")
            targetIP = mLastRequestIp
            info = AppContext.getDeviceManager().getDeviceSession(mLastRequestIp, mLastRequestMessage!!.commandType)
            if (info == null) {
                Logger.error(TAG, "onAccept deviceMessageInfo（mLastRequestIp:$mLastRequestIp, mLastRequestMessage:+$mLastRequestMessage）is null")
                return
            }
        }
        mPresenter!!.onAccept(context, targetIP, info, "popup")
        // Tracks the command type of the session actually accepted, which may come from the
        // fallback request.
        onFridayEvent(info!!.getMessage().commandType, true)
    }

    override fun onReject() {
        hideTip()
        // Clears the over-limit state so that a later onReceiveChooseShut falls through to
        // onAccept.
        mDeviceType = -1
        isServerOverLimit = false
        mPresenter!!.onReject(mIP, mMessage, "popup")
        onFridayEvent(mMessage?.commandType, false)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither button.
        val id: Int? = v?.id
        if (id == R.id.id_notice_accept) {
            onAccept()
        } else if (id == R.id.id_notice_reject) {
            onReject()
        }
    }

    private fun onChromeCastDeviceChangeRequest(identifier: String?) {
        if (mScreenControllerView == null) {
            mScreenControllerView = ScreenControllerView(context)
        }
        // Always shown with type 9 and false. It does not pass through showTip, so there is no
        // auto-hide or focus handling.
        mScreenControllerView!!.setRequestInfo(identifier, mMessage)
        if (!mScreenControllerView!!.isShowing) {
            mScreenControllerView!!.showRequest(9, false)
        }
    }

    private fun onChromeConnectFailure() {
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.chrome_connect_failure_title)
        mContentTextView.text = getString(R.string.chrome_connect_failure_content)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onClientNotSupportMutiDesktopUnderAdvanceMode(deviceName: String?) {
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.desktop_sync_not_support_title)
        // An empty or null name selects the already_old_version_connect text, and any other name
        // selects the advance-mode text. Both are formatted with deviceName.
        if (TextUtils.isEmpty(deviceName)) {
            mContentTextView.text = getString(R.string.desktop_sync_already_old_version_connect, deviceName)
        } else {
            mContentTextView.text = getString(R.string.desktop_sync_not_support_old_client_version_in_advance_mode, deviceName)
        }
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    private fun onRejectView() {
        mIcon.setImageResource(R.drawable.icon_error)
        mTitleTextView.text = getString(R.string.remote_refused_title)
        mContentTextView.text = getString(R.string.remote_refused_content)
        mUnAuthorizedTextView.visibility = View.GONE
        mOptionView.visibility = View.GONE
        showTip()
    }

    fun hideTip() {
        // Cancelling the pending hide first keeps a stale HIDE_DIALOG from dismissing a tip shown
        // later.
        mHandler.removeMessages(TipHandler.HIDE_DIALOG)
        dismiss()
    }

    /**
     * 显示视图
     */
    private fun showTip() {
        //判断是否有其他弹窗显示 若有 则优先其他弹窗消失
        val floatNoticeView: FloatNoticeViewContract.View? = AppContext.getUiProvider().getFloatNoticeView()
        // Any visible float notice is hidden before this tip appears.
        if (floatNoticeView != null) {
            floatNoticeView.hideNoticeView()
        }
        // Clearing first leaves at most one scheduled hide, and showing a request cancels an
        // earlier notice's timer.
        mHandler.removeMessages(TipHandler.HIDE_DIALOG)
        if (mOptionView.visibility != View.VISIBLE && mUnAuthorizedTextView.visibility != View.VISIBLE) {
            //无可选操作时延时自动隐藏
            mHandler.sendEmptyMessageDelayed(TipHandler.HIDE_DIALOG, TipHandler.DELAY_HIDE)
        }
        show()
        // A keep-screen-on action is posted on every show.
        EventBus.getInstance().post(ConfigAction("ConnectLogic.action_keep_screen_on"))
        // Only on X0 builds when not in touch mode. The border is drawn in a later post, after the
        // accept view has taken focus.
        if (!mAcceptView.isInTouchMode && AppConfig.isX0Supported()) {
            mAcceptView.requestFocus()
            post { mFocusBorder.onFocus(mAcceptView) }
        }
    }

    private fun rejectLastRequest(ignoreTouchDevice: Boolean = false) {
        // Without ignoreTouchDevice, rejection happens only on X0 builds. In all cases it needs a
        // device maximum above one and a remembered ip and message.
        if (!ignoreTouchDevice && !AppConfig.isX0Supported()) {
            return
        }
        if (AppContext.getDeviceManager().getMaxDeviceCount() <= 1) {
            return
        }
        if (!TextUtils.isEmpty(mLastRequestIp) && mLastRequestMessage != null) {
            Logger.debug(TAG, "reject last request===")
            mPresenter!!.onReject(mLastRequestIp, mLastRequestMessage, "popup")
        }
    }

    override fun showMessage(message: String?) {
        Logger.debug(TAG, "showMessage:$message")
    }

    /**
     * Pairs a device ip with a pending session's message for onResetRequest.
     */
    private class RequestInfo(var ip: String, var message: Message) {
        override fun toString(): String {
            return "RequestInfo: ip=" + ip + "message=" + message
        }

    }

    /**
     * Holds the view weakly so a delayed message does not keep it alive. The no-argument Handler
     * constructor binds to the looper of the thread that creates it.
     */
    private class TipHandler(view: MasteringTipView) : Handler() {

        companion object {
            /**
             * HIDE_DIALOG is the message code, and DELAY_HIDE is the auto-hide delay in
             * milliseconds (6000 ms = 6 s).
             */
            const val HIDE_DIALOG = 300
            const val DELAY_HIDE = 6000L
        }

        var weakReference: WeakReference<MasteringTipView> = WeakReference<MasteringTipView>(view)

        override fun handleMessage(msg: android.os.Message) {
            // If the view has already been collected, the message is dropped.
            if (weakReference.get() == null) {
                return
            }
            when (msg.what) {
                HIDE_DIALOG -> {
                    weakReference.get()?.dismiss()
                }
            }
        }
    }

    /**
     * Scans every device's client sessions for state 0. The break leaves only the inner loop, so a
     * later device with a matching session overwrites an earlier one, and the result comes from
     * the last such device in snapshot order. A null or empty list yields null.
     */
    private fun getResetRequestDeviceIp(): RequestInfo? {
        @Suppress("UNCHECKED_CAST")
        val deviceList: List<ScreenState>? = AppContext.getDeviceManager().getDeviceSnapshot() as List<ScreenState>?
        var requestInfo: RequestInfo? = null
        if (deviceList != null && deviceList.isNotEmpty()) {
            for (device: ScreenState in deviceList) {
                @Suppress("UNCHECKED_CAST")
                val messages: List<ScreenInfo>? = device.getClients() as List<ScreenInfo>?
                if (messages != null && messages.isNotEmpty()) {
                    for (message: ScreenInfo in messages) {
                        if (message.getState() == 0) {
                            requestInfo = RequestInfo(device.ip, message.getMessage())
                            Logger.debug(TAG, requestInfo.toString())
                            break;
                        }
                    }
                }
            }
        }
        return requestInfo
    }

    private fun onFridayEvent(commandType: Byte?, isAccept: Boolean) {
        // Nothing is tracked when the command type is null.
        val byte: Byte = commandType ?: return
        val info: ScreenState? = AppContext.getDeviceManager().getDeviceInfo(mIP)
        // The device type passed on is null when mIP has no device info.
        val name = ShareTypeNames.getTypeName(byte, info?.getRetryCount())
        val paramMap = HashMap<String, String>(2)
        // Reports Agree or Reject together with the type name as the source of the mirror-request
        // event.
        paramMap["result_str"] = if (isAccept) "Agree" else "Reject"
        paramMap["source"] = name
        Logger.debug(TAG, "onFridayEvent==name:" + name + " attr: " + paramMap)
        FridayUtil.trackEventMap("server_message_mirror_request", paramMap)
    }
}
