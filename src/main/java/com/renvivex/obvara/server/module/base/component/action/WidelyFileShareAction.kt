/*
 * Describes a file-share action: a BaseAction that requires a channel IP, with two action names
 * under the WidelyFileShareLogic prefix.
 */
package com.renvivex.obvara.server.module.base.component.action

import com.renvivex.obvara.protocol.Message

class WidelyFileShareAction(
    action: String,
    identifier: String? = "",
    message: Message? = null,
    val channelIp: String,
) : BaseAction(action, identifier, message) {
    companion object {
        const val LOGIC_KEY = "WidelyFileShareLogic."
        const val ACTION_COMMAND: String = LOGIC_KEY + "action_command"
        const val ACTION_FILE_STATE_UPDATE: String = LOGIC_KEY + "file_state_update"
    }

    /**
     * Used for name-only actions. Identifier and message become null, unlike the primary default
     * of an empty identifier, and channelIp becomes empty.
     */
    constructor(action: String) : this(action, null, null, "")
}
