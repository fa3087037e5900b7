/*
 * Holds shared values for the screen-sync module: negative result codes for timeouts, group exit
 * and network checks, service registration states, and the reasons a share session ended. It also
 * holds password lengths and the settings of a length-prefixed message frame.
 */
package com.renvivex.obvara.server.module.screensync.utils

object Constants {
    const val CODE_SCREEN_COPY_TIMEOUT = -1001
    const val CODE_CONNECT_TIMEOUT = -1002
    const val CODE_EXIT_GROUP = -1003
    const val MSG_REMOTE_DESKTOP_TIMEOUT = 274
    const val DEVICE_ID = "android_sender_id"
    const val CODE_NOT_IN_SAME_NETWORK = -130
    const val CODE_OLD_BOARD_RECEIVER = -131

    object ServiceStatus {
        const val SERVICE_REGISTER = 1
        const val SERVICE_UNREGISTER = 2
        const val SERVICE_REGISTER_ERROR = 11
    }

    object EndReason {
        const val END_FOR_CLIENT_CLICK = 1
        const val END_FOR_SERVER_CLOSE = 2
        const val END_FOR_CONNECT_TIMEOUT = 3
        const val END_SHARE_FOR_SERVER_DISCONNECT = 4
        const val END_FOR_CAST_OCCUPY = 5
        const val END_FOR_LOCAL_NET_DISABLED = 6
        const val END_FOR_SERVER_DENY = 7
        const val END_FOR_REMOVE_DEVICE = 8
        const val END_NORMAL = 9
    }
    /**
     * Password lengths for the normal and advanced modes.
     */
    const val NORMAL_PASSWORD_COUNT = 6
    const val ADVANCE_PASSWORD_COUNT = 9


    const val MAX_FRAME_LENGTH = 65536 //设置最大扩展消息的长度
    /**
     * The length prefix takes four bytes starting at the first byte of a message.
     */
    const val LENGTH_FIELD_LENGTH = 4
    const val LENGTH_FIELD_OFFSET = 0 //消息长度属性值所在消息的起始位置
    const val LENGTH_ADJUSTMENT = 7
    const val MESSAGE_VERSION_MASTERING: Byte = 0x02

}
