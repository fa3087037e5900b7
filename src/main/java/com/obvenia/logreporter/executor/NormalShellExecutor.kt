package com.obvenia.logreporter.executor

import com.obvenia.logreporter.model.CommandResult
import com.obvenia.logreporter.utils.ShellUtil

/**
 * Runs commands in this app's own shell.
 */
class NormalShellExecutor : IShellExecutor {

    override fun exec(cmd: String): Boolean = ShellUtil.execCommand(cmd, false).result == 0

    override fun execForResult(cmd: String): CommandResult? = ShellUtil.execCommand(cmd, false)
}
