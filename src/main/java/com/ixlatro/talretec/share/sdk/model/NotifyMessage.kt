package com.ixlatro.talretec.share.sdk.model

import a7.c_2
import com.ixlatro.talretec.share.sdk.MESSAGE_TYPE_NOTIFY

/**
 * type defaults to MESSAGE_TYPE_NOTIFY, 1003, unless a caller passes another value.
 */
class NotifyMessage(
    @c_2("requestId")
    val requestId: Int,
    @c_2("message")
    val message: String,
    @c_2("type")
    val type: Int = MESSAGE_TYPE_NOTIFY,
)
