/*
 * Shows a floating window notice for one device's file upload, driven by a flow of upload states.
 * showNoticeView looks up the device, stores its identifier and restarts a coroutine that collects
 * that device's upload states. Each state rewrites the icon, texts and buttons and is kept in
 * handlingWindowState. Accept and reject clicks, including those from performAccept and
 * performReject, act on that kept state by sending a reply, aborting the upload or hiding the
 * window. The view drives its own LifecycleRegistry so that lifecycleScope runs the collector, and
 * hideNoticeView cancels the collector before dismissing.
 */
package com.renvivex.obvara.server.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.AppContext
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.ViewUtil
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.res.window.BaseWindowView
import app.screen.state.ScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import log.Logger
import pin.ToastUtils2
import java.text.NumberFormat

class FloatNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWindowView(
    context,
    attrs,
    defStyleAttr
), FloatNoticeViewContract.View, LifecycleOwner, View.OnClickListener {
    companion object {
        /**
         * Milliseconds a shown result stays on screen before the window is hidden; results that
         * only hide skip this wait.
         */
        private const val AUTO_DISMISS_DELAY = 3000L
    }

    /**
     * Stepped by hand: INITIALIZED in init, CREATED in initView, STARTED then RESUMED on attach,
     * and DESTROYED in destroy. lifecycleScope is cancelled once DESTROYED is reached, which also
     * ends the collector.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Coroutine collecting the current device's upload states. Each initViewStateReceiver call
     * cancels and replaces it, and hideNoticeView cancels it.
     */
    private var viewStateJob: Job? = null
    private val viewModel: FloatNoticeViewContract.ViewModel =
        AppContext.presenterProvider.getFloatNoticeViewModel(AppContext.getApp().viewModelStoreOwner)

    private lateinit var noticeIcon: ImageView
    private lateinit var noticeTitle: TextView
    private lateinit var noticeContent: TextView
    private lateinit var noticeOptionView: View
    private lateinit var noticeOptionAccept: TextView
    private lateinit var noticeOptionReject: TextView
    private lateinit var noticeUnRead: TextView
    private lateinit var deviceInfo: ScreenState
    /**
     * Null until showNoticeView finds device info for it; the collector and the Progress branch of
     * onReject rely on it being set.
     */
    private var identifier: String? = null
    /**
     * Last state received from the upload flow, starting as Idle. onAccept, onReject and
     * getHandlingViewState all read it.
     */
    private lateinit var handlingWindowState: FloatNoticeViewContract.FloatNoticeViewState

    override fun getLayoutId(): Int {
        return R.layout.ui_default_layout_notice_view
    }

    init {
        this.handlingWindowState = FloatNoticeViewContract.FloatNoticeViewState.Idle
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // Window offset: y is four fifths of the screen height (a 2400 px screen gives 1920), and
        // x is 30 dp in from the end edge because gravity is END or TOP.
        mWmParams.apply {
            y = SystemUtil.getScreenHeight() * 4 / 5
            x = SystemUtil.dpToPx(30)
            gravity = Gravity.END or Gravity.TOP
        }

        // Runs after the fields above are set. Its collector launch ends at once here because
        // identifier is still null.
        initView()
    }

    /**
     * Maps a device type code to a tip icon; codes without a case, such as 0 or 14, fall back to
     * the phone icon.
     */
    private fun getDeviceResId(deviceType: Int): Int {
        return when (deviceType) {
            1, 2, 7 -> R.drawable.icon_device_phone_tip
            3, 4 -> R.drawable.icon_device_pc_tip
            5, 6, 11 -> R.drawable.icon_device_dongle_tip
            8, 9 -> R.drawable.icon_device_chromecast_tip
            10 -> R.drawable.icon_device_airplay_tip
            12 -> R.drawable.icon_device_selvirel_tip
            15 -> R.drawable.icon_device_webcast_tip
            13 -> R.drawable.icon_device_ifp
            else -> R.drawable.icon_device_phone_tip
        }
    }

    /**
     * Only request type 1 fills the views; any other type leaves the previous texts in place. The
     * file count is read from params under fileCount as an Int.
     */
    private fun handleRequestUI(requestType: Int, params: ArrayMap<String, Any>? = null) {
        // 1: upload request
        if (requestType == 1) {
            noticeIcon.setImageResource(getDeviceResId(deviceInfo.retryCount))
            noticeTitle.text = deviceInfo.deviceName
            noticeContent.text =
                context.getString(R.string.string_request_upload_files, params?.get("fileCount") as Int)
            noticeOptionAccept.text = context.getString(R.string.accept)
            noticeOptionReject.text = context.getString(R.string.reject)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleResultUI(result: Int, params: ArrayMap<String, Any>? = null) {
        Logger.c(TAG, "handleResultUI result: $result")
        // 1: upload succeeded
        val icon =
            if (result == 1) R.drawable.icon_file_upload_success
            else R.drawable.icon_file_upload_failed
        val title =
            if (result == 1) context.getString(R.string.string_upload_success_title)
            else context.getString(R.string.string_upload_failed_title)
        // The hint takes the file count as text and uses an empty device name when the name is
        // null.
        val content = context.getString(
            R.string.string_uploading_file_hint,
            "${params?.get("fileCount") as Int}",
            deviceInfo.deviceName ?: ""
        )

        noticeIcon.setImageResource(icon)
        noticeTitle.text = title
        noticeContent.text = content
        noticeOptionAccept.text = context.getString(R.string.common_string_ok)
        noticeOptionReject.visibility = GONE
    }

    /**
     * Binds the layout's views from mRootView and routes both option buttons to onClick before the
     * collector starts, since the collector writes to these views.
     */
    private fun initView() {
        noticeIcon = mRootView.findViewById(R.id.id_notice_icon)
        noticeTitle = mRootView.findViewById(R.id.id_notice_title)
        noticeContent = mRootView.findViewById(R.id.id_notice_content)
        noticeOptionView = mRootView.findViewById(R.id.id_notice_option)
        noticeOptionAccept = mRootView.findViewById(R.id.id_notice_accept)
        noticeOptionReject = mRootView.findViewById(R.id.id_notice_reject)
        noticeUnRead = mRootView.findViewById(R.id.id_notice_unread)

        noticeOptionAccept.setOnClickListener(this)
        noticeOptionReject.setOnClickListener(this)

        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        initViewStateReceiver()
    }

    @SuppressLint("SetTextI18n")
    private fun initViewStateReceiver() {
        viewStateJob?.cancel()
        // Launched in lifecycleScope so the upload flow is collected on the view's own lifecycle.
        // collectLatest cancels an unfinished block when a newer state arrives.
        viewStateJob = lifecycleScope.launch {
            // With no identifier yet, as during init, the job ends without collecting anything.
            val id = identifier ?: return@launch
            val numFormat = NumberFormat.getNumberInstance()
            AppContext.getApp().getFileShareLogic().getUploadState(id)
                .collectLatest { windowState ->
                    handlingWindowState = windowState
                    updateNoticeTitleWidth(windowState)
                    when (windowState) {
                        is FloatNoticeViewContract.FloatNoticeViewState.Idle -> {
                            // Idle only re-shows the option row; the texts of the previous state
                            // stay.
                            noticeOptionView.visibility = View.VISIBLE

                        }

                        is FloatNoticeViewContract.FloatNoticeViewState.Request -> {
                            resetOptionView()
                            handleRequestUI(windowState.type, windowState.params)
                        }

                        is FloatNoticeViewContract.FloatNoticeViewState.Progress -> {
                            resetOptionView()
                            noticeOptionAccept.text = context.getString(R.string.string_uploading_option_hide)
                            noticeOptionReject.text = context.getString(R.string.string_uploading_option_abort)

                            val origin = context.getString(
                                R.string.string_uploading_file_progress,
                                windowState.progress
                            )
                            val progressText = SpannableString(origin)
                            val progress = "%"
                            val progressNum = numFormat.format(windowState.progress) + progress

                            // progressNum is searched for in origin so that only the percentage is
                            // colored. For progress 42, if origin held "42%" at index 10, the span
                            // would run from 10 to 13.
                            val start = origin.indexOf(progressNum)
                            val end = origin.indexOf(progressNum) + progressNum.length
                            // In right-to-left layouts the last match is colored and in others the
                            // first; the two differ only when the text appears more than once.
                            if (ViewUtil.isRtl(context)) {
                                val rtlStart = origin.lastIndexOf(progressNum)
                                val rtlEnd = origin.lastIndexOf(progressNum) + progressNum.length
                                progressText.setSpan(
                                    ForegroundColorSpan(
                                        context.getColor(R.color.base_color_theme_main)
                                    ), rtlStart, rtlEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            } else  {
                                progressText.setSpan(
                                    ForegroundColorSpan(
                                        context.getColor(R.color.base_color_theme_main)
                                    ), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }

                            noticeTitle.text = progressText
                            // The content repeats the file count and device name under the colored
                            // progress title.
                            noticeContent.text = context.getString(
                                R.string.string_uploading_file_hint,
                                "${windowState.fileCount}",
                                deviceInfo.deviceName
                            )
                        }

                        is FloatNoticeViewContract.FloatNoticeViewState.Result -> {
                            resetOptionView()
                            // Results that only hide close the window at once, skipping the result
                            // UI and its timed dismiss.
                            if(isHideNoticeViewOnly(windowState)) {
                                hideNoticeView()
                                return@collectLatest
                            }

                            handleResultUI(windowState.result, windowState.params)
                            // A later state (a new upload's request or progress) cancels this
                            // wait, so only a result still shown is hidden after 3000 ms.
                            delay(AUTO_DISMISS_DELAY)
                            hideNoticeView()
                        }

                        else -> Logger.e(TAG, "unknown state: $windowState")
                    }
                }

        }
    }

    /**
     * Missing params or a non-Int abortFrom value counts as not aborted.
     */
    private fun isAbortFromIFP(result: FloatNoticeViewContract.FloatNoticeViewState.Result): Boolean {
        // 4: the upload was aborted from the IFP side
        return (result.params?.get("abortFrom") as? Int) == 4
    }

    /**
     * Result code 5, or an abort marked 4 in abortFrom, means the window is hidden with no result
     * shown.
     */
    private fun isHideNoticeViewOnly(result: FloatNoticeViewContract.FloatNoticeViewState.Result): Boolean {
        return result.result == 5 ||
                isAbortFromIFP(result)
    }

    /**
     * For Result and Progress, accept only hides the window. For a type 1 Request it looks up the
     * sender's session by identifier and the original message's command type, accepts through it
     * when one is found, and hides either way. Other request types leave the window open, and Idle
     * only logs.
     */
    private fun onAccept() {
        when (val state = handlingWindowState) {
            is FloatNoticeViewContract.FloatNoticeViewState.Result -> hideNoticeView()
            is FloatNoticeViewContract.FloatNoticeViewState.Progress -> hideNoticeView()
            is FloatNoticeViewContract.FloatNoticeViewState.Request -> {
                if (state.type == 1) {
                    val message = state.params?.get("originMessage") as Message
                    val target = AppContext.deviceManager.getDeviceSession(state.identifier, message.commandType)
                    if (target != null) {
                        AppContext.messageSender.acceptRequest(
                            context,
                            state.identifier,
                            target,
                            "popup"
                        )
                    }
                    hideNoticeView()
                }
            }

            else -> Logger.e(TAG, "unknown state: $handlingWindowState")
        }
    }

    /**
     * Reject on a type 1 Request sends a rejection with the original message and hides the window.
     * During Progress it asks the file share logic to abort the current upload with code 4 and
     * leaves the window to the states that follow.
     */
    private fun onReject() {
        when (val state = handlingWindowState) {
            is FloatNoticeViewContract.FloatNoticeViewState.Request -> {
                if (state.type == 1) {
                    val message = state.params?.get("originMessage") as Message
                    AppContext.messageSender.rejectRequest(state.identifier, message, "popup")
                    hideNoticeView()
                }
            }

            is FloatNoticeViewContract.FloatNoticeViewState.Progress -> {
                AppContext.getApp().getFileShareLogic().abortUpload(
                    identifier!!,
                    4
                )
            }

            // Idle, Result and UploadReady have nothing to reject.
            else -> {}
        }
    }

    /**
     * Undoes the hiding done by showNoticeView when several devices are waiting and by
     * handleResultUI for the reject button.
     */
    private fun resetOptionView() {
        noticeOptionView.visibility = View.VISIBLE
        noticeOptionAccept.visibility = View.VISIBLE
        noticeOptionReject.visibility = View.VISIBLE
    }

    /**
     * Progress gets a fixed title width from resources; every other state wraps its content.
     */
    private fun updateNoticeTitleWidth(state: FloatNoticeViewContract.FloatNoticeViewState) {
        val width = when (state) {
            is FloatNoticeViewContract.FloatNoticeViewState.Progress -> {
                resources.getDimension(R.dimen.notice_view_title_progress_width).toInt()
            }

            else -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Layout is requested only when the width changes, so repeated progress states do not
        // trigger a relayout.
        if (noticeTitle.layoutParams.width != width) {
            noticeTitle.layoutParams.width = width
            noticeTitle.requestLayout()
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Calling again for the device already on screen does nothing.
     */
    override fun showNoticeView(identifier: String) {
        Logger.c(TAG, "showNoticeView identifier: $identifier")
        if (identifier == this.identifier && isShowing()) {
            return
        }

        // The identifier is kept as it is when this returns. Without device info nothing is
        // shown.
        val info = AppContext.deviceManager.getDeviceInfo(identifier) ?: return
        // The identifier and device info are set before initViewStateReceiver, which reads both.
        this.identifier = identifier
        this.deviceInfo = info
        initViewStateReceiver()

        // The icon is set only when the window first appears; a window already shown keeps its
        // icon until a Request state sets it.
        if (!isShowing()) {
            show()
            noticeIcon.setImageResource(getDeviceResId(this.deviceInfo.retryCount))
        }

        // getMaxDeviceCount(): devices with an unanswered request (DeviceManager counts pending commands).
        val unReadCount = AppContext.deviceManager.getMaxDeviceCount()
        // More than one waiting device shows the count badge and hides the option row. A later
        // state that calls resetOptionView shows the row again.
        if (unReadCount > 1) {
            noticeUnRead.visibility = VISIBLE
            noticeUnRead.text = unReadCount.toString()
            noticeOptionView.visibility = GONE
        } else {
            noticeUnRead.visibility = GONE
        }
    }

    /**
     * Cancelling first stops the collector, including a pending auto-dismiss delay, before the
     * window is dismissed.
     */
    override fun hideNoticeView() {
        viewStateJob?.cancel()
        dismiss()
    }

    override fun getHandlingViewState(): FloatNoticeViewContract.FloatNoticeViewState {
        return handlingWindowState
    }

    /**
     * Moving to DESTROYED cancels lifecycleScope and with it the collector; the window itself is
     * not dismissed here.
     */
    override fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Attaching to the window moves the lifecycle through STARTED straight to RESUMED.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_notice_accept -> onAccept()
            R.id.id_notice_reject -> onReject()
        }
    }

    /**
     * Clicks the button in code, so the same onClick path and state checks apply as for a tap.
     */
    override fun performAccept() {
        noticeOptionAccept.performClick()
    }

    override fun performReject() {
        noticeOptionReject.performClick()
    }

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    /**
     * Null messages are dropped; any other message is shown as a toast on the UI thread.
     */
    override fun showMessage(message: String?) {
        if (message != null) {
            runOnUIThread {
                ToastUtils2.showToastText(context, message)
            }
        }
    }
}
