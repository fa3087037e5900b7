/*
 * Sends a list of message ids for one uid to the native receipt call on the IO dispatcher.
 */
package com.renvivex.imsdk.api

import com.renvivex.imsdk.common.extend.check
import com.renvivex.rtmq.im.jni.RtmqIM
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendSingleReceipt(msgIds:List<Long>,uid:String) = withContext(Dispatchers.IO) {
    // The TreeSet sorts the ids and drops duplicates, so [3,1,3] arrives as [1,3].
    RtmqIM.SetSingleReceipt(TreeSet(msgIds),uid).check()
}
