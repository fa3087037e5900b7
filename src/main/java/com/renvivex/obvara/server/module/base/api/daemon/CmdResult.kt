/*
 * Pairs an integer result code with a message; executeShellCommand returns it.
 */
package com.renvivex.obvara.server.module.base.api.daemon

data class CmdResult(
    val result: Int,
    val message: String
)
