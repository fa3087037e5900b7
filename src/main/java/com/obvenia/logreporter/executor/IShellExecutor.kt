package com.obvenia.logreporter.executor

import com.obvenia.logreporter.model.CommandResult
import java.io.IOException

/**
 * Runs the shell commands the collectors need.
 */
interface IShellExecutor {
    @Throws(InterruptedException::class, IOException::class)
    fun exec(cmd: String): Boolean

    @Throws(InterruptedException::class, IOException::class)
    fun execForResult(cmd: String): CommandResult?
}
