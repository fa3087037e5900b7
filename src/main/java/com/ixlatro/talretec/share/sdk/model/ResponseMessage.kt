package com.ixlatro.talretec.share.sdk.model

import a7.c_2

/**
 * type defaults to 1002, distinct from the RequestMessage default of 1001.
 */
data class ResponseMessage(
    @c_2("requestId")
    val requestId: Int,
    @c_2("result")
    val result:String,
    @c_2("responseTo")
    val responseTo:String,
    @c_2("type")
    val type: Int = 1002,
)
