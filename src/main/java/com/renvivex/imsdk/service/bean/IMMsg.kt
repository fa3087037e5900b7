/*
 * Holds integer code constants inside source-retained annotation classes, so callers write
 * IMMsg.TargetType.SINGLE or IMMsg.MsgType.TEXT instead of raw numbers.
 */
package com.renvivex.imsdk.service.bean

import kotlin.annotation.AnnotationRetention

internal class IMMsg {

    /** 消息目标类型 */
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class TargetType {
        companion object {
            const val UNKNOWN = 0 // 未知
            const val SINGLE = 1 // 单聊
            const val GROUP = 2 // 群聊
            const val CHAT_ROOM = 3 // 聊天室
            const val NOTIFY = 4 // 系统通知
        }
    }

    /** 消息类型 */
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class MsgType {
        companion object {
            /**
             * Codes 10 and 11 sit outside the 0 to 5 content range, and MsgType.NOTIFY is 11 while
             * TargetType.NOTIFY is 4, so the enclosing class must be named.
             */
            const val CONVERSATION = 10 // 会话通知
            const val NOTIFY = 11 // 通知
            const val ALL = 0 // 所有信息
            const val TEXT = 1 // 文本
            const val IMAGE = 2 // 图片
            const val FILE = 3 // 文件
            const val CUSTOM = 4 // 自定义
            const val VOICE = 5 // 语音类型
        }
    }

}
