/*
 * Declares top-level cast action names and a data class that pairs an action name with a cast
 * count defaulting to zero.
 */
package com.renvivex.obvara.server.module.base.component.action

/**
 * There is no trailing dot here; the templates add it, giving for example CastAction.add_module.
 */
const val LOGIC_KEY = "CastAction"
/**
 * 添加模块
 */
const val ACTION_ADD_MODULE = "${LOGIC_KEY}.add_module"
/**
 * 移除模块
 */
const val ACTION_REMOVE_MODULE = "${LOGIC_KEY}.remove_module"

const val ACTION_ENTER_SCREEN_ACTIVITY = "${LOGIC_KEY}.enter_screen_activity"
const val ACTION_EXIT_SCREEN_ACTIVITY = "${LOGIC_KEY}.exit_screen_activity"
const val ACTION_FINISH_SCREEN_ACTIVITY = "${LOGIC_KEY}.finish_screen_activity"
data class CastAction(
    val action: String,
    var currentCastCount: Int = 0
)
