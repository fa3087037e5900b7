/*
 * Collects WorkManager one-time requests at startup and enqueues them as a single batch. What goes
 * into the batch depends on whether a preinstalled receiver package is present. prepareTask starts
 * everything: it first adds a property-setting request unless a secure setting reads "1", then
 * branches on installed packages and board type. When the receiver is installed and the SDK is
 * ready, a non-cancelable dialog asks the user; confirming adds a shell request that deletes the
 * apps from /system and reboots, and dismissal enqueues the list. Every other branch enqueues
 * right away.
 */
package com.renvivex.obvara.server.module.additional

import android.provider.Settings
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.AppContext
import com.renvivex.obvara.server.module.additional.task.SetPropertyTask
import com.renvivex.obvara.server.module.additional.task.ShellTask
import com.renvivex.obvara.server.module.base.component.action.GlobalAction
import com.renvivex.obvara.server.module.base.component.action.SettingsAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.PackageUtil
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.res.CommonDialog
import action.EventBus
import log.Logger
import board.BoardInfo

object OnceTaskManager {

    private const val TAG = "OnceTaskManager"

    private const val PACKAGE_MAXHUB_SCREEN_SHARE_RECEIVER = "com.maxhub.screenshare.server"

    private const val PACKAGE_ANDROID_DISPLAY = "com.renvivex.uwsd"

    // Removes the preinstalled receiver apps and reboots the device
    private fun getRemoveCommand() = arrayOf(
        "rm -rf /system/app/MaxhubScreenShare*",
        "rm -rf /system/app/ScreenShareReceiver*",
        "reboot"
    )

    /**
     * Requests are only ever added to this list and never removed, so a second call to prepareTask
     * would enqueue earlier requests again.
     */
    private val taskList = mutableListOf<WorkRequest>()

    fun prepareTask() {
        Logger.i(TAG, "prepareTask first query is maxhub receiver package is exist")
        preparePropertiesTask()
        prepareDongleTask()
    }

    private fun preparePropertiesTask() {
        val overlayState = Settings.Secure.getString(
            AppContext.getApp().context.contentResolver,
            "secure_overlay_settings"
        )
        // A value of "1" skips the property request entirely; any other value, including null,
        // adds it.
        if ("1" == overlayState) {
            return
        }

        val setPropertyTask = OneTimeWorkRequest
            .Builder(SetPropertyTask::class.java)
            .addTag("SetPropertyTask")
            .build()

        taskList.add(setPropertyTask)
    }

    private fun prepareDongleTask() {
        // Branches are tried in order. An installed receiver wins even on a board that would also
        // match the second branch.
        when {
            PackageUtil.isPackageInstalled(
                AppContext.getApp().context,
                PACKAGE_MAXHUB_SCREEN_SHARE_RECEIVER
            ) -> {
                // In this case the dialog is skipped, and only the requests already in the list
                // (at most the property request) are enqueued.
                if (!AppConfig.isOpenSdkReady() || BoardTypeUtils.isMtk9950()) {
                    Logger.e(TAG, "open sdk not connected, cannot remove")
                    executeTasks()
                    return
                }

                Logger.i(TAG, "maxhub receiver exist")
                val dialog = CommonDialog.Builder(AppContext.getApp().context)
                    .apply {
                        mDialogTitle = AppContext.getApp().context.getString(R.string.additional_operation_dialog_title)
                        mDialogContent = AppContext.getApp().context.getString(R.string.additional_operation_dialog_content)
                        // Because the dialog cannot be cancelled, the user has to press one of the
                        // two buttons to close it.
                        mCancelable = false
                    }
                    .setNegativeButton(
                        R.string.additional_operation_dialog_negative
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(
                        R.string.additional_operation_dialog_positive
                    ) { _, _ ->
                        buildShellTask()
                    }
                    .setOnDissmissListener {
                        Logger.i(TAG, "dialog dismiss")
                        executeTasks()
                    }
                    .create()

                // The GlobalAction(0) event is posted before the dialog is shown.
                EventBus.getInstance().post(GlobalAction(0))
                dialog.show()
            }

            BoardTypeUtils.isHisiV551() &&
                PackageUtil.isPackageInstalled(
                    AppContext.getApp().context,
                    PACKAGE_ANDROID_DISPLAY
                ) -> {
                Logger.i(TAG, "551 machine and Android display exist===, not enable dongle service")
                executeTasks()
            }

            else -> {
                // Here tasks are enqueued first, and only afterwards is the dongle setting posted.
                Logger.i(TAG, "maxhub receiver not exist, no need to remove")
                executeTasks()

                val setting = SettingsAction("DongleLogic.action_enable_mh_dongle")
                // arg1 is 2 on the two listed boards when BoardInfo reports support. Otherwise it
                // is 1 if the user is in the foreground, and 2 if not.
                if (
                    (BoardTypeUtils.isHisiV811() ||
                    BoardTypeUtils.isMsd8386()) &&
                    BoardInfo.isSupported()
                ) {
                    setting.arg1 = 2
                } else {
                    if (SystemUtil.isUserForeground()) {
                        setting.arg1 = 1
                    } else {
                        setting.arg1 = 2
                    }
                }
                EventBus.getInstance().post(setting)
            }
        }
    }

    private fun buildShellTask() {
        // This input packages the removal commands, operation code 1 and the receiver package name
        // for ShellTask.
        val inputData = Data.Builder()
            .putStringArray("key_commands", getRemoveCommand())
            .putInt("key_operation", 1)
            .putString("key_package_name", PACKAGE_MAXHUB_SCREEN_SHARE_RECEIVER)
            .build()
        val task = OneTimeWorkRequest.Builder(ShellTask::class.java)
            .setInputData(inputData)
            .addTag("ShellTask")
            .build()
        taskList.add(task)
    }

    private fun executeTasks() {
        // An empty list causes no WorkManager call at all; otherwise the whole list is enqueued in
        // one call.
        if (taskList.isEmpty()) {
            Logger.i(TAG, "task list is empty, no need to execute")
            return
        }
        Logger.i(TAG, "execute task---begin")
        WorkManager.getInstance(AppContext.getApp().context)
            .enqueue(taskList)
    }
}
