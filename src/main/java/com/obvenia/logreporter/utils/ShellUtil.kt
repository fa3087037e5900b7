package com.obvenia.logreporter.utils

import com.obvenia.logreporter.model.CommandResult

/**
 * Runs one command through sh (or su for root) and gives its exit code and output.
 */
object ShellUtil {

    @JvmStatic
    fun execCommand(command: String, isRoot: Boolean): CommandResult {
        return try {
            val process = ProcessBuilder(if (isRoot) "su" else "sh", "-c", command)
                .redirectErrorStream(true)
                .start()
            val output = process.inputStream.bufferedReader().use { it.readText() }
            CommandResult(process.waitFor(), output)
        } catch (e: Exception) {
            CommandResult(-1, e.message)
        }
    }
}
