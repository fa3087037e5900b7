/*
 * Runs the native local lookup for one message id on the IO dispatcher, returning its result.
 */
package com.renvivex.imsdk.api

import com.renvivex.rtmq.im.jni.RtmqIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun queryLocalSingleMessage(msgId: Long) = withContext(Dispatchers.IO) {
    RtmqIM.QueryLocalSingleMessage(msgId)
}
