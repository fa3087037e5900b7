/*
 * Gson-mapped notification tied to a request id, whose type defaults to MESSAGE_TYPE_NOTIFY.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName
import com.ixlatro.talretec.share.sdk.MESSAGE_TYPE_NOTIFY

class NotifyMessage(
    @SerializedName("requestId")
    val requestId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: Int = MESSAGE_TYPE_NOTIFY,
)
