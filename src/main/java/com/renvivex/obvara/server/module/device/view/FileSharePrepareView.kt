/*
 * A FrameLayout panel for sharing files: the user picks files, the copy progress is shown, target
 * devices are chosen, and then the user sends. An outside caller drives the file side by calling
 * updateFileSelect, then updateFileCopyProgress, then copyFinished, or it calls
 * updateSpaceNotEnough, updateFileOverSize or cancelCopy instead. The device list reports
 * selections through onDeviceSelect. Both paths meet in the copyFinished flag and the
 * selectedDevice list, which together decide whether Send is enabled. Clicks are handled here
 * first and then passed on to outerOnClickListener.
 */
package com.renvivex.obvara.server.module.device.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.screen.state.ScreenState
import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import com.renvivex.obvara.server.module.device.R
import log.Logger

class FileSharePrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val outerOnClickListener: View.OnClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, FileShareDeviceSelectView.DeviceSelectListener {
    companion object {
        private const val TAG = "FileSharePrepareView"
    }

    /**
     * This is true only after copyFinished() runs. cancelCopy, both error updates and a new file
     * selection set it back to false.
     */
    private var copyFinished = false
    /**
     * Each onDeviceSelect call replaces the whole contents of this list.
     */
    private val selectedDevice: MutableList<ScreenState> = mutableListOf()

    /**
     * This is read in full during construction, because maxSizeHintString below is an eager
     * property that uses it. For example, 2048 gives "2 GB" and 1500 gives "1500 MB".
     */
    private val maxShareFileSize by lazy {
        resources.getInteger(R.integer.default_share_file_max_size)
    }

    // Size limit in MB, shown in GB when it is a whole number of GB
    private val maxSizeHintString: String =
        if (maxShareFileSize % 1024 == 0) "${maxShareFileSize / 1024} GB"
        else "${maxShareFileSize} MB"

    private lateinit var actionSend: AppCompatButton
    private lateinit var actionCancel: AppCompatButton

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so
     * maxSizeHintString already holds its value when initView formats the limit hint.
     */
    init {
        initView()
    }

    private fun initView() {
        // View.inflate with a non-null root attaches the layout to this view and returns that
        // root, so rootView is this FrameLayout.
        rootView = inflate(context, R.layout.layout_file_share_prepare, this)
        fileSelectLayout = rootView.findViewById(R.id.id_share_prepare_first_step_layout)
        // When an outer listener is supplied, clicks on the file-select area go straight to it and
        // never pass through onClick.
        fileSelectLayout.setOnClickListener(outerOnClickListener ?: this)

        fileSelectTitle = rootView.findViewById(R.id.id_share_prepare_action_select_files)
        fileShareSizeHint = rootView.findViewById(R.id.id_share_file_size_hint)

        fileReselectTitle = rootView.findViewById(R.id.id_share_prepare_action_reselect)

        fileChooseResult = rootView.findViewById(R.id.id_choose_file_result)

        fileCopyProgress = rootView.findViewById(R.id.id_copy_file_progress)

        fileCopyActionCancel = rootView.findViewById(R.id.id_copy_file_action_cancel)
        // The copy-cancel button has no local handling in onClick, so it only reaches the outer
        // listener.
        fileCopyActionCancel.setOnClickListener(this)

        fileCopyErrorHint = rootView.findViewById(R.id.id_copy_file_error_hint)

        deviceActionSelect = rootView.findViewById(R.id.id_share_prepare_action_handle_device_select)
        deviceActionSelect.setOnClickListener(this)
        deviceList = rootView.findViewById(R.id.id_share_prepare_device_list)

        actionCancel = rootView.findViewById(R.id.id_share_prepare_action_cancel)
        actionCancel.setOnClickListener(this)
        actionSend = rootView.findViewById(R.id.id_share_prepare_action_send)
        actionSend.setOnClickListener(this)

        // The string resource has a placeholder that takes the "N GB" or "N MB" text. It is
        // formatted in the default locale.
        val fileShareLimitHint =
            String.format(resources.getString(R.string.string_share_prepare_size_limit_hint), maxSizeHintString)
        fileShareSizeHint.text = fileShareLimitHint

        // From now on, selection changes in the list arrive in onDeviceSelect.
        deviceList.setDeviceSelectListener(this)
    }

    /**
     * Puts the file area back in its pre-selection look: the select title and limit hint are shown
     * and everything else is hidden. INVISIBLE keeps the space each view takes in the layout.
     */
    fun cancelCopy() {
        copyFinished = false
        fileSelectTitle.visibility = View.VISIBLE
        fileShareSizeHint.visibility = View.VISIBLE
        fileCopyProgress.visibility = View.INVISIBLE
        fileCopyActionCancel.visibility = View.INVISIBLE
        fileCopyErrorHint.visibility = View.INVISIBLE
        fileChooseResult.visibility = View.INVISIBLE
        fileReselectTitle.visibility = View.INVISIBLE
    }

    /**
     * isSelectAll tells the toggle button what its next press will do: when every device is
     * already selected, the label offers to deselect all.
     */
    override fun onDeviceSelect(deviceInfos: List<ScreenState>, isSelectAll: Boolean) {
        if (isSelectAll) {
            deviceActionSelect.text = resources.getString(R.string.string_share_prepare_action_deselect_all)
        } else {
            deviceActionSelect.text = resources.getString(R.string.string_share_prepare_action_select_all)
        }
        selectedDevice.clear()
        selectedDevice.addAll(deviceInfos)
        handleSendButtonState()
    }

    /**
     * Returns the backing mutable list itself, so a caller's reference changes when the next
     * onDeviceSelect call refills it.
     */
    fun getSelectDevices(): List<ScreenState> = selectedDevice

    /**
     * Uses the same unit as the max set in updateFileSelect. ProgressBar clamps values above max.
     */
    fun updateFileCopyProgress(copiedSize: Int) {
        fileCopyProgress.progress = copiedSize
    }

    /**
     * The flag is set for both outcomes; success only decides whether the error hint appears. The
     * result shows copiedCount as a number, even when it is 1.
     */
    fun copyFinished(success: Boolean, copiedCount: Int) {
        copyFinished = true
        fileSelectTitle.visibility = View.INVISIBLE

        fileChooseResult.visibility = View.VISIBLE
        fileChooseResult.text = String.format(resources.getString(R.string.string_share_prepare_file_number), copiedCount)

        fileShareSizeHint.visibility = View.INVISIBLE
        fileCopyProgress.visibility = View.INVISIBLE
        fileReselectTitle.visibility = View.VISIBLE
        fileCopyActionCancel.visibility = View.INVISIBLE
        // On success the error hint is left alone, because updateFileSelect already hid it when
        // the copy started.
        if (!success) {
            fileCopyErrorHint.visibility = View.VISIBLE
            fileCopyErrorHint.text =
                resources.getString(R.string.string_share_upload_failed_for_unknown_reason)
        }
        handleSendButtonState()
    }

    /**
     * The three values are only logged. The view shows the file count and a fixed low-space
     * message and does not recompute the Send state.
     */
    fun updateSpaceNotEnough(fileCount: Int, fileSize: Long, freeSpace: Long) {
        Logger.e(
            TAG,
            "updateSpaceNotEnough, fileCount:$fileCount, fileSize:$fileSize, freeSpace:$freeSpace"
        )
        copyFinished = false

        fileSelectTitle.visibility = View.INVISIBLE

        fileChooseResult.visibility = View.VISIBLE
        fileChooseResult.text = String.format(resources.getString(R.string.string_share_prepare_file_number), fileCount)

        fileShareSizeHint.visibility = View.INVISIBLE
        fileCopyProgress.visibility = View.INVISIBLE
        fileReselectTitle.visibility = View.VISIBLE
        fileCopyErrorHint.visibility = View.VISIBLE
        fileCopyErrorHint.text =
            resources.getString(R.string.string_share_prepare_failed_for_space_not_enough)
    }

    /**
     * allowSize and totalSize are only logged. The message the user sees uses the limit from
     * resources, maxSizeHintString.
     */
    fun updateFileOverSize(fileCount: Int, allowSize: Int, totalSize: Long) {
        Logger.e(
            TAG,
            "updateFileOverSize: fileCount: $fileCount, allowSize: $allowSize, totalSize: $totalSize"
        )
        copyFinished = false
        fileSelectTitle.visibility = View.INVISIBLE

        fileChooseResult.visibility = View.VISIBLE
        fileChooseResult.text = String.format(resources.getString(R.string.string_share_prepare_file_number), fileCount)

        fileShareSizeHint.visibility = View.INVISIBLE
        fileCopyProgress.visibility = View.INVISIBLE
        fileReselectTitle.visibility = View.VISIBLE
        fileCopyErrorHint.visibility = View.VISIBLE
        fileCopyErrorHint.text = String.format(
            resources.getString(R.string.string_share_upload_failed_for_size_hint),
            maxSizeHintString
        )
    }

    /**
     * Enters the copying state. Calling handleSendButtonState after clearing the flag disables
     * Send for as long as the copy runs.
     */
    fun updateFileSelect(fileInfos: List<FileInfo>, totalSize: Long) {
        // 显示传输进度条
        copyFinished = false
        handleSendButtonState()
        fileSelectTitle.visibility = View.INVISIBLE

        fileChooseResult.visibility = View.VISIBLE
        // Three files show the count text, and so does an empty list, which shows 0. Exactly one
        // file shows that file's name.
        if (fileInfos.size != 1) {
            fileChooseResult.text = String.format(
                resources.getString(R.string.string_share_prepare_file_number),
                fileInfos.size
            )
        } else {
            fileChooseResult.text = fileInfos[0].fileName
        }

        fileReselectTitle.visibility = View.INVISIBLE
        fileShareSizeHint.visibility = View.INVISIBLE
        fileCopyErrorHint.visibility = View.INVISIBLE
        fileCopyProgress.visibility = View.VISIBLE
        // toInt keeps only the low 32 bits, so max equals totalSize only while totalSize fits in
        // an Int.
        fileCopyProgress.max = totalSize.toInt()
        fileCopyActionCancel.visibility = View.VISIBLE
    }

    private fun handleSendButtonState() {
        // Send needs at least one selected device and a finished copy. Only onDeviceSelect,
        // copyFinished and updateFileSelect call this, so the other state changes leave the button
        // as it was until one of them runs.
        actionSend.isEnabled = selectedDevice.isNotEmpty() && copyFinished
    }

    /**
     * Delegates to the device list, which owns which devices are selected.
     */
    fun deSelectAllDevice() {
        deviceList.deselectAllDevice()
    }

    /**
     * The toggle reads the list's current state at the moment of the click. After local handling,
     * every click is forwarded, including the toggle, cancel, send and copy-cancel.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_share_prepare_action_handle_device_select -> {
                if (deviceList.isSelectAll()) {
                    deviceList.deselectAllDevice()
                } else {
                    deviceList.selectAllDevice()
                }
            }
        }
        outerOnClickListener?.onClick(v)
    }

    /**
     * After initView this is the same object as this view.
     */
    private lateinit var rootView: View
    private lateinit var fileSelectLayout: ViewGroup
    private lateinit var fileSelectTitle: AppCompatTextView
    private lateinit var fileShareSizeHint: AppCompatTextView
    private lateinit var fileReselectTitle: AppCompatTextView
    private lateinit var fileChooseResult: AppCompatTextView
    private lateinit var fileCopyProgress: ProgressBar
    private lateinit var fileCopyActionCancel: AppCompatButton
    private lateinit var fileCopyErrorHint: AppCompatTextView
    private lateinit var deviceActionSelect: AppCompatButton
    private lateinit var deviceList: FileShareDeviceSelectView
}
