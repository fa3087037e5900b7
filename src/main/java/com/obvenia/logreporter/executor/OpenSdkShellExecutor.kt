/*
 * Runs shell commands through ShellCommandApi and turns its results into a boolean or a
 * CommandResult, with result code 0 as the only success value.
 */
package com.obvenia.logreporter.executor

import android.util.Log

import com.obvenia.logreporter.model.CommandResult
import com.renvivex.sdk.ShellCommandApi
import com.renvivex.sdk.model.SDKShellResult

import java.io.IOException

class OpenSdkShellExecutor : IShellExecutor {

    @Throws(InterruptedException::class, IOException::class)
    override fun exec(cmd: String): Boolean {
        val result: SDKShellResult? = ShellCommandApi.instance.execShellCommand(cmd)
        // A null SDK result yields null here, not 0, so it counts as failure and is logged.
        val flag = result?.result == 0
        if (!flag) {
            Log.e("AdbUtils", "exec shell command [$cmd] failed: ${result?.message}")
        }
        return flag
    }

    override fun execForResult(cmd: String): CommandResult? {
        val result: SDKShellResult = ShellCommandApi.instance.execShellCommand(cmd)
                ?: return CommandResult(
                        -1,
                        "execute shell failed"
                )

        // Every nonzero code collapses to -1, while the SDK message is copied in both branches, so
        // callers see only success or failure plus text.
        return CommandResult().apply {
            if (result.result == 0) {
                this.result = 0
                this.responseMsg = result.message
            } else {
                this.result = -1
                this.responseMsg = result.message
            }
        }
    }
}
