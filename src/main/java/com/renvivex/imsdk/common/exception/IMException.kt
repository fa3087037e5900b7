/*
 * IOException carrying a numeric code and optional trace id, built from a plain reason or copied
 * from one of three response types.
 */
package com.renvivex.imsdk.common.exception

import com.renvivex.rtmq.base.jni.BaseResponse
import com.renvivex.rtmq.im.jni.BaseCmdRsp
import com.renvivex.rtmq.im.jni.RoomCmdRsp

import java.io.IOException

class IMException : IOException {

    constructor(reason: String) : super(reason) {
        // Reason-only errors get code -99.
        code = -99
    }

    /**
     * A null response yields message NULL Response, code -100 and no trace id.
     */
    constructor(response: BaseResponse?) : super(response?.toString() ?: "NULL Response") {
        code = response?.code ?: -100
        traceId = response?.traceId
    }

    constructor(response: BaseCmdRsp?) : super(response?.toString() ?: "NULL Response") {
        code = response?.code ?: -100
        traceId = response?.traceId
    }

    constructor(response: RoomCmdRsp?) : super(response?.toString() ?: "NULL Response") {
        code = response?.code ?: -100
        traceId = response?.traceId
    }

    val code: Int
    var traceId: String? = null
        private set

}
