package com.talretec.messagepushsdk.interceptor

import com.talretec.messagepushsdk.model.PushMessage

/** Decides that a message is not shown here. */
interface Interceptor {
    fun intercept(message: PushMessage): Boolean
}
