package com.talretec.messagepushsdk

/** Where push messages come from. */
interface PushService {
    fun fetch(callback: FetchCallback)
}
