package com.renvivex.obvara.server.module.additional.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.AppContext
import log.Logger

/**
 * Runs the shell commands in "key_commands", in order, through the daemon's shell (OnceTaskManager
 * queues it to remove the old receiver package and reboot). A command that fails stops the list,
 * so a reboot after a failed removal does not run.
 */
class ShellTask(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private const val TAG = "ShellTask"
    }

    override fun doWork(): Result {
        val commands = inputData.getStringArray("key_commands") ?: return Result.failure()
        Logger.log(TAG, "run ${commands.size} commands for ${inputData.getString("key_package_name")}")
        for (command in commands) {
            val result = AppContext.getDaemonService().executeShellCommand(command)
            Logger.log(TAG, "$command -> ${result?.result}: ${result?.message}")
            if (result == null || result.result != 0) {
                return Result.failure()
            }
        }
        return Result.success()
    }
}
