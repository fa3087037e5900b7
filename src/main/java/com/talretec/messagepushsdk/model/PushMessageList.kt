package com.talretec.messagepushsdk.model

/** The remote configuration's push message value: a count and the messages. */
class PushMessageList {
    val count: Int = 0
    val messages: List<PushMessage>? = null
}
