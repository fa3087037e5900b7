package com.talretec.messagepushsdk

import com.talretec.messagepushsdk.model.PushMessage

/** A fetch's messages; isUpdate is true when they are new since the last fetch. */
interface FetchCallback {
    fun onMessageFetch(msgList: List<PushMessage>, isUpdate: Boolean)
}
