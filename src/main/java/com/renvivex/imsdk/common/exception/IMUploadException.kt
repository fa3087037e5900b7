/*
 * IOException keeping the code of a SendMessageResponse or BaseCmdRsp and using its toString as
 * message; neither may be null.
 */
package com.renvivex.imsdk.common.exception

import com.renvivex.rtmq.im.jni.BaseCmdRsp
import com.renvivex.rtmq.im.jni.SendMessageResponse

import java.io.IOException

class IMUploadException : IOException {
    val code: Int

    constructor(response: SendMessageResponse) : super(response.toString()) {
        code = response.code
    }
    constructor(response: BaseCmdRsp) : super(response.toString()) {
        code = response.code
    }
}
