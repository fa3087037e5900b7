package com.renvivex.imsdk.common.bean

import com.renvivex.library.mc.common.json.JsonBean
import com.renvivex.rtmq.im.jni.SingleCmdReq
import com.renvivex.rtmq.im.jni.SingleCmdRsp

/**
 * The outcome of a single command sent without waiting (CommandApi.sendSingleCommandAsync): the
 * request, the server's answer, the send status and the sequence number the send returned.
 */
class SingleCommandResult(
    val req: SingleCmdReq?,
    val rsp: SingleCmdRsp?,
    val status: Int,
    val sequenceNumber: Long,
) : JsonBean()
