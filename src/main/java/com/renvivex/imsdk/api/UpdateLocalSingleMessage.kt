/*
 * Passes a message and its id to the native local update on the IO dispatcher, returning its
 * result.
 */
package com.renvivex.imsdk.api

import com.renvivex.rtmq.im.jni.IMMessage
import com.renvivex.rtmq.im.jni.RtmqIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateLocalSingleMessage(msgId:Long,message: IMMessage) = withContext(Dispatchers.IO) {
    RtmqIM.UpdateLocalSingleMessage(msgId,message)
}
