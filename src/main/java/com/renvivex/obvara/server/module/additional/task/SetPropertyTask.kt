/*
 * WorkManager worker that asks the daemon service to store "1" under the secure overlay settings
 * key. When the daemon reports CTS enabled, doWork returns success without writing; otherwise the
 * worker's result follows the boolean returned by the write.
 */
package com.renvivex.obvara.server.module.additional.task

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.AppContext
import log.Logger
import java.io.IOException

class SetPropertyTask(context: Context, worksParams: WorkerParameters) :
    Worker(context, worksParams) {

    companion object {

        private const val TAG = "SetPropertyTask"

        const val PROPERTIES_SECURE_OVERLAY_SETTINGS_KEY = "secure_overlay_settings"

    }

    /**
     * The varargs are never read, and doWork calls this with none, so every call writes the same
     * key and value.
     */
    fun execute(vararg params: String): Boolean {
        Logger.log(TAG, "execute write security settings")
        return AppContext.getDaemonService().writeSecuritySettings(PROPERTIES_SECURE_OVERLAY_SETTINGS_KEY, "1")
    }

    @Throws(IOException::class)
    override fun doWork(): Result {
        if (AppContext.getDaemonService().isCtsEnabled()) {
            return Result.success()
        }

        return if (execute()) {
            return Result.success()
        } else {
            Result.failure()
        }
    }

}
