/*
 * Holds the success code, plus the keys and string values of the init options for sync mode and
 * chat mode.
 */
package com.renvivex.imsdk.common

object IMConstants {
    const val SUCCESS = 0

    const val KEY_INIT_SYNC_MODE = "syncMode"
    const val VALUE_INIT_SYNC_MODE_DEFAULT = "1"// 默认值
    const val VALUE_INIT_SYNC_MODE_LOCAL = "2"// 本地缓存
    const val VALUE_INIT_SYNC_MODE_MULTI = "3"// 多端漫游

    const val KEY_INIT_CHAT_MODE = "chatType"// 聊天方式
    const val VALUE_INIT_CHAT_MODE_SINGLE_ONLY = "1"// 只支持单聊
    const val VALUE_INIT_CHAT_MODE_GROUP_ONLY = "2"// 只支持群聊
    const val VALUE_INIT_CHAT_MODE_ALL = "3"// 全部支持

    /**
     * No value constants are defined for this key.
     */
    const val KEY_INIT_COMMAND_ONLY = "commandOnly"// 是否只解析 command 指令
}
