/*
 * Shows one device's file-transfer control as either a choose-file button or a progress area,
 * driven by an integer state. switchState records the requested state at once and posts the
 * visible change, the listener callbacks and a file_state_update event to the view's message
 * queue. Once a ScreenState is attached, two coroutines collect the upload and share state flows
 * for its password and turn each emitted state into switchState or progress calls; the
 * SendCallback methods feed the same path. The view is its own LifecycleOwner so these collectors
 * can run in lifecycleScope, and they are cancelled on detach and relaunched on attach.
 */
package com.renvivex.obvara.server.module.device.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.AppContext
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.base.api.IWidelyFileShareLogic
import com.renvivex.obvara.server.module.base.component.action.NameAction
import com.renvivex.obvara.server.module.base.component.action.WidelyFileShareAction
import com.renvivex.obvara.server.module.base.model.FileState
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract.FloatNoticeViewState
import com.renvivex.obvara.server.module.device.R
import com.renvivex.obvara.server.module.res.view.CustomToast
import action.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import log.Logger
import socket.SendCallback

/**
 * States used here: 1 and 4 show the choose button, 2 and 6 the waiting text, 3, 5 and 7 the
 * progress bar; onClick further separates 5 (aborted through abortUpload) from 6 and 7 (aborted
 * through abortShare).
 */
class FileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, SendCallback, LifecycleOwner {

    private lateinit var fileChooseView: AppCompatImageView
    /**
     * Besides taking clicks, onSendComplete and onSendError pass this view to onInterruptSend, so
     * its tags carry the device info.
     */
    lateinit var interruptSendView: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressContainer: FrameLayout
    private var fileStateText: TextView? = null
    private var fileSendListener: FileSendListener? = null

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var uploadStateJob: Job? = null
    private var shareStateJob: Job? = null
    private var attacheFileState: FileState? = null
    private var attachedDeviceInfo: ScreenState? = null
    /**
     * Set synchronously in switchState while currentState changes only when the posted block runs,
     * so in between it holds the newer value; the upload Progress branch reads it to avoid
     * queueing repeated switches to 5.
     */
    private var requestedState = 1
    /**
     * The value last applied on the UI thread; onClick and onTransferringState branch on it, and
     * it is copied into the attached fileState.
     */
    var currentState = 1
        private set

    init {
        // The layout is inflated into this FrameLayout and must exist before initView looks up its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_file_view, this, true)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        initView()
    }

    @JvmOverloads
    fun switchState(state: Int, runnable: Runnable? = null) {
        requestedState = state
        // Calls from collectors and SendCallback are applied in queue order; switchState(2) then
        // switchState(5) leave currentState at 5 once both have run.
        post {
            currentState = state
            attachedDeviceInfo?.fileState?.currentState = state
            // Values outside 1 to 7 still update currentState and fileState but change no
            // visibility.
            when (state) {
                1, 4 -> resetState()
                2, 6 -> onWaitingClientState()
                3, 5, 7 -> onTransferringState()
            }
            // The runnable runs after the layout change and any listener callback, before the
            // event is posted.
            runnable?.run()

            // Posted on every applied switch, including a repeat of the same state.
            EventBus.getInstance()
                .post(WidelyFileShareAction("WidelyFileShareLogic.file_state_update"))
        }
    }


    private fun initShareStateReceiver() {
        // Cancelling first keeps at most one share collector per view when the device changes or
        // the view is reattached.
        shareStateJob?.cancel()
        Logger.info(TAG, "initShareStateReceiver===")
        shareStateJob = lifecycleScope.launch {
            attachedDeviceInfo?.run {
                // Idle and FileShareResult map to 1, Waiting to 6, FileShareStart to 7;
                // FileShareProgress only moves the bar, truncating its value with toInt. With no
                // device attached the coroutine ends at once.
                AppContext.getApp()
                    .getFileShareLogic()
                    .getShareState(password)
                    .collectLatest { state ->
                        when (state) {
                            is IWidelyFileShareLogic.ShareViewState.Idle -> switchState(1)

                            is IWidelyFileShareLogic.ShareViewState.Waiting -> switchState(6)

                            is IWidelyFileShareLogic.ShareViewState.FileShareStart -> switchState(7)

                            is IWidelyFileShareLogic.ShareViewState.FileShareProgress -> updateProgress(
                                state.progress.toInt()
                            )

                            is IWidelyFileShareLogic.ShareViewState.FileShareResult ->
                                switchState(1)
                        }
                    }
            }
        }
    }


    private fun initView() {
        fileChooseView = findViewById(R.id.id_choose_file)
        fileChooseView.setOnClickListener(this)
        progressContainer = findViewById(R.id.id_progress_container)
        progressBar = findViewById(R.id.id_progress_bar)
        interruptSendView = findViewById(R.id.id_interrupt_file_send)
        interruptSendView.setOnClickListener(this)
        fileStateText = findViewById(R.id.id_file_state_text)

        // Posted like any switch, so it runs after work already queued and before switches queued
        // later.
        switchState(1)

        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private fun initViewStateReceiver() {
        // Same single-collector rule as the share receiver, for the upload flow.
        uploadStateJob?.cancel()
        Logger.info(TAG, "initViewStateReceiver===")
        uploadStateJob = lifecycleScope.launch {
            // Request maps to 2, UploadReady to 5, Result to 1; Idle changes nothing.
            attachedDeviceInfo?.run {
                AppContext.getApp()
                    .getFileShareLogic()
                    .getUploadState(password)
                    .collectLatest { state ->
                        when (state) {
                            is FloatNoticeViewState.Request -> switchState(2)

                            is FloatNoticeViewState.UploadReady -> switchState(5)
                            is FloatNoticeViewState.Progress -> {
                                // This shows the progress view even if UploadReady was not seen.
                                // Because switchState is posted, the last requested state is
                                // checked so only one switch to 5 is queued.
                                if (requestedState != 5) {
                                    switchState(5)
                                }
                                // Applied directly to the bar; ProgressBar clamps values outside 0
                                // to the max set by setMaxProgress.
                                updateProgress(state.progress)
                            }

                            is FloatNoticeViewState.Result -> switchState(1)
                            FloatNoticeViewState.Idle -> {}
                        }
                    }
            }
        }
    }

    private fun onChooseFileClicked(v: View) {
        Logger.info("FILE_SHARE", "onChooseFileClicked===")
        if (fileSendListener != null) {
            // The clicked view carries the device info as a tag so the listener gets it with the
            // view.
            v.setTag(R.id.tag_device_info, attachedDeviceInfo)
            fileSendListener!!.onChooseFile(v, this)
        }
    }

    private fun onInterruptFileSendClicked(view: View) {
        if (fileSendListener != null) {
            view.setTag(R.id.tag_device_info, attachedDeviceInfo)
            fileSendListener!!.onInterruptSend(view, this)
        }
    }

    private fun onTransferringState() {
        fileChooseView.visibility = GONE
        progressContainer.visibility = VISIBLE
        progressBar.visibility = VISIBLE
        fileStateText!!.visibility = GONE

        // TODO 状态变化应放在接收到状态信号的地方
        if (currentState == 5) {
            // Only upload state 5 reports onReceiveStart; share states 3 and 7 use the same layout
            // without this callback.
            attachedDeviceInfo?.let {
                if (fileSendListener != null) {
                    fileSendListener!!.onReceiveStart(it, this)
                }
            }
        }
    }

    private fun onWaitingClientState() {
        fileChooseView.visibility = GONE
        progressContainer.visibility = VISIBLE
        progressBar.visibility = GONE
        fileStateText!!.visibility = VISIBLE
    }

    private fun resetState() {
        fileChooseView.visibility = VISIBLE
        // The progress bar and state text keep their last visibility inside the hidden container.
        progressContainer.visibility = GONE

        // TODO 状态变化应放在接收到状态信号的地方
        if (fileSendListener != null) {
            // Sent on every switch to 1 or 4 while a device is attached, so it can repeat, for
            // example on a FileShareResult and again on a following Idle.
            attachedDeviceInfo?.let { fileSendListener!!.onReceiveFinished(it, this) }
        }
    }

    fun onAgreeShare() {
        switchState(3)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // The registry ends at STARTED. It never reaches DESTROYED here, so the collectors are
        // cancelled on detach and started again here on attach.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // Without a device there is no password to collect on, so attach stops after the lifecycle
        // change.
        val deviceInfo = attachedDeviceInfo ?: return
        // Detach cancels both jobs, so each reattach relaunches them here.
        if (uploadStateJob?.isActive != true) initViewStateReceiver()
        if (shareStateJob?.isActive != true) initShareStateReceiver()
        // 如果此时不是初始状态，执行 recovery 动作
        if (deviceInfo.fileState?.currentState != 1) {
            Logger.info("FILE_SHARE", "share state not initial, recovery it ")
            // The recovery event carries the attached ScreenState as its obj.
            val action = NameAction("FileShareAction.recovery_file_share_state")
            action.obj = attachedDeviceInfo
            EventBus.getInstance().post(action)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.id_choose_file) {
            onChooseFileClicked(v)
        } else if (id == R.id.id_interrupt_file_send) {
            when (currentState) {
                5 -> {
                    // These abort branches read the password of the attached device, which must be
                    // present in states 5, 6 and 7.
                    AppContext.getApp().getFileShareLogic()
                        .abortUpload(attachedDeviceInfo!!.password, 4)
                }
                6, 7 -> {
                    AppContext.getApp().getFileShareLogic()
                        .abortShare(attachedDeviceInfo!!.password)
                }
                else -> {
                    // States without a direct abort, such as 2 or 3, hand the click to the
                    // listener.
                    onInterruptFileSendClicked(v)
                }
            }
        } else {
            // Any other view using this as its click listener throws.
            throw IllegalArgumentException("unknown clicked view id: $id")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        uploadStateJob?.cancel()
        shareStateJob?.cancel()
    }

    override fun onProgressUpdated(progress: Int, total: Int) {
        Logger.info("FILE_SHARE", "onProgressUpdate===$progress total: $total")
        // The total is only logged; the bar's max comes from setMaxProgress.
        updateProgress(progress)
    }

    fun onRefuseShare() {
        // The toast uses the application context and is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            CustomToast.Builder(AppContext.getApp().getContext())
                .setIconRes(R.drawable.icon_tips_error)
                .setTextResource(R.string.device_file_share_reject).show()
        }
        switchState(1)
    }

    override fun onSendComplete() {
        Logger.info("FILE_SHARE", "onSendComplete===")
        switchState(1)
        if (fileSendListener != null) {
            // The listener gets the same call as a user interruption, but with tag_write_complete
            // set to true.
            interruptSendView.setTag(R.id.tag_device_info, attachedDeviceInfo)
            // 标记结束状态
            interruptSendView.setTag(R.id.tag_write_complete, true)
            fileSendListener!!.onInterruptSend(interruptSendView, this)
        }
    }

    override fun onSendError() {
        Logger.info("FILE_SHARE", "onSendError===")
        // The interrupt handling runs only after the reset to 1 has been applied; without a
        // listener it does nothing.
        switchState(1) { onInterruptFileSendClicked(interruptSendView) }
    }


    override fun onSendStarted() {
        switchState(3)
    }

    fun setAttachedDeviceInfo(deviceInfo: ScreenState?) {
        // A null device or one with the same password is ignored; a different password replaces
        // the device and restarts both collectors.
        if (deviceInfo == null || attachedDeviceInfo != null && attachedDeviceInfo!!.password == deviceInfo.password) {
            return
        }
        this.attachedDeviceInfo = deviceInfo
        Logger.info("FileView", "setAttachedDeviceInfo: $deviceInfo")
        attachedDeviceInfo?.run {
            // Restores state, max and progress from the stored fileState before the collectors
            // start emitting.
            switchState(fileState.currentState)
            setMaxProgress(fileState.maxProgress)
            updateProgress(fileState.currentProgress)
            attacheFileState = fileState
            initViewStateReceiver()
            initShareStateReceiver()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the choose button follows enabled; the interrupt button stays clickable.
        fileChooseView.isEnabled = enabled
    }

    fun setFileSendListener(fileSendListener: FileSendListener?) {
        this.fileSendListener = fileSendListener
    }

    internal fun updateProgress(progress: Int) {
        // Unlike switchState this is not posted and takes effect at once.
        progressBar.progress = progress
    }

    fun setMaxProgress(maxProgress: Int) {
        Logger.info("FILE_SHARE", "setMaxProgress: $maxProgress")
        progressBar.max = maxProgress
        // Copied into fileState so setAttachedDeviceInfo can restore the max when the device is
        // attached again.
        attachedDeviceInfo?.fileState?.maxProgress = maxProgress
    }


    /**
     * onChooseFile and onInterruptSend receive the clicked view tagged with the device info; the
     * receive callbacks get the ScreenState directly.
     */
    interface FileSendListener {
        fun onChooseFile(view: View?, v: FileView?)
        fun onInterruptSend(view: View?, v: FileView?)
        fun onReceiveStart(deviceInfo: ScreenState, v: FileView?)
        fun onReceiveFinished(deviceInfo: ScreenState, v: FileView?)
    }

    companion object {
        private const val TAG = "FileView"
    }
}
