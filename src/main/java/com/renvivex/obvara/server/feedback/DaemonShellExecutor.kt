/*
 * Runs shell commands through the daemon service from AppContext and turns its replies into the
 * log reporter's executor results, logging each command with its raw reply; one lazily built
 * instance serves every caller.
 */
package com.renvivex.obvara.server.feedback

import app.AppContext
import com.obvenia.logreporter.executor.IShellExecutor
import com.obvenia.logreporter.model.CommandResult
import log.Logger

class DaemonShellExecutor private constructor() : IShellExecutor {

    companion object {
        private const val TAG = "DaemonShellExecutor"

        val INSTANCE: DaemonShellExecutor by lazy {
            DaemonShellExecutor()
        }
    }

    override fun exec(cmd: String): Boolean {
        val exec = AppContext.getDaemonService().executeShellCommand(cmd)
        Logger.info(TAG, "exec: cmd=$cmd result=$exec")
        // A null reply counts as failure, and only result code 0 counts as success.
        return exec != null && exec.result == 0
    }

    override fun execForResult(cmd: String): CommandResult? {
        val result = AppContext.getDaemonService().executeShellCommand(cmd)
        Logger.info(TAG, "execForResult: cmd=$cmd result=$result")
        return if (result == null) {
            null
        } else {
            CommandResult(result.result, result.message)
        }
    }
}
