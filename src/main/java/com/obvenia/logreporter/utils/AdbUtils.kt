/*
 * Runs shell commands in two ways. One goes through the ShellCommandApi singleton, returning
 * either a pass/fail flag or the raw result. The other starts an argument array with Runtime.exec,
 * waits up to 20 seconds, then destroys the process and closes its streams.
 */
package com.obvenia.logreporter.utils

import android.util.Log

import com.renvivex.sdk.ShellCommandApi
import com.renvivex.sdk.model.SDKShellResult

import java.io.IOException
import java.util.concurrent.TimeUnit

object AdbUtils {
    const val TAG = "AdbUtils"

    @JvmStatic
    @Throws(InterruptedException::class, IOException::class)
    fun exec(cmd: String): Boolean {
        val result = ShellCommandApi.instance.execShellCommand(cmd)
        // A null result or a non-zero result code is logged with the result's message, if any, and
        // gives false.
        if (result == null || result.result != 0) {
            Log.e(TAG, "exec shell command [$cmd] failed: ${result?.message}")
            return false
        }
        return true
    }

    @JvmStatic
    @Throws(InterruptedException::class, IOException::class)
    fun execByUser(cmd: Array<String>) {
        // The array form passes each element as one argument without shell parsing.
        val process = Runtime.getRuntime().exec(cmd)
        try {
            // Neither output nor exit code is read, so the caller learns only of exceptions.
            waitFor(process)
        } finally {
            // Runs in finally, so the process is destroyed even if it is still running after the
            // timeout or the wait was interrupted.
            process.destroy()
            process.outputStream.close()
            process.inputStream.close()
            process.errorStream.close()
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class, IOException::class)
    fun execForResult(cmd: String): SDKShellResult? {
        return ShellCommandApi.instance.execShellCommand(cmd)
    }

    @Throws(InterruptedException::class)
    private fun waitFor(process: Process) {
        // The boolean result is ignored, so this returns after the process exits or after 20000
        // ms, whichever comes first.
        process.waitFor(20000L, TimeUnit.MILLISECONDS)
    }

}
