/*
 * Single entry point for shell commands: collectors call sInstance, which forwards each call to an
 * executor chosen at call time.
 */
package com.obvenia.logreporter.executor

import com.obvenia.logreporter.Reporter
import com.obvenia.logreporter.model.CommandResult

import java.io.IOException

class ShellExecutors private constructor() : IShellExecutor {

    companion object {
        val NORMAL_EXECUTOR = NormalShellExecutor()
        val OPEN_SDK_EXECUTOR = OpenSdkShellExecutor()

        val sInstance = ShellExecutors()
    }

    private var mExecutor: IShellExecutor? = null

    /**
     * An executor set through setCurrentExecutor wins; otherwise the choice is not stored, so
     * Reporter.config() is read on every call, picking OPEN_SDK_EXECUTOR when mEnableSystemInfo is
     * true and NORMAL_EXECUTOR otherwise.
     */
    private fun ensureExecutor(): IShellExecutor {
        var executor: IShellExecutor? = mExecutor
        if (executor == null) {
            executor = if (Reporter.config().mEnableSystemInfo) {
                OPEN_SDK_EXECUTOR
            } else {
                NORMAL_EXECUTOR
            }
        }
        return executor
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun exec(cmd: String) = ensureExecutor().exec(cmd)

    @Throws(IOException::class, InterruptedException::class)
    override fun execForResult(cmd: String): CommandResult? = ensureExecutor().execForResult(cmd)

    fun setCurrentExecutor(executor: IShellExecutor) {
        mExecutor = executor
    }
}
