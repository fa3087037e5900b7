/*
 * Holds the activation logic's action names, each built by prefixing LOGIC_KEY, and two distinct
 * integer result-type codes.
 */
package com.renvivex.obvara.server.module.base.component.action

class ActiveAction(action: String) : BaseAction(action) {
    companion object {
        const val LOGIC_KEY: String = "ActiveLogic."
        const val ACTION_REGISTER_STATUS: String = LOGIC_KEY + "action_register_status"
        const val ACTION_ACTIVATE_CHECK: String = LOGIC_KEY + "action_activate_check"
        const val ACTION_ACTIVE: String = LOGIC_KEY + "active"
        const val RESULT_TYPE_ACTIVE: Int = 1
        const val RESULT_TYPE_CHECK: Int = 2
    }
}
