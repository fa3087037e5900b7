/*
 * Gson-mapped reply keyed by requestId with result and responseTo strings; type defaults to 1002,
 * whereas RequestMessage defaults to 1001.
 */
package com.ixlatro.talretec.share.sdk.model

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("requestId")
    val requestId: Int,
    @SerializedName("result")
    val result:String,
    @SerializedName("responseTo")
    val responseTo:String,
    @SerializedName("type")
    val type: Int = 1002,
)
