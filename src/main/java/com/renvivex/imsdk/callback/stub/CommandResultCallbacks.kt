/*
 * Relays the results of single commands to registered observers. It wraps the request, response,
 * status and sequence number into a SingleCommandResult before delivery.
 */
package com.renvivex.imsdk.callback.stub

import callback.CommandCallback
import com.renvivex.imsdk.common.bean.SingleCommandResult
import com.renvivex.rtmq.im.jni.SingleCmdReq
import com.renvivex.rtmq.im.jni.SingleCmdRsp
import im.callback.SingleCommandResultListener
import java.util.concurrent.ConcurrentHashMap

/**
 * 指令结果回调 lister
 */
class CommandResultCallbacks : SingleCommandResultListener {
    private val mCommandResultCallbacks = ConcurrentHashMap<Any, CommandCallback?>()

    fun addSingleCommandResultCallback(observer: Any, callback: CommandCallback?) {
        // Null unregisters the observer, and a second add for the same observer replaces its
        // callback.
        if (callback == null) mCommandResultCallbacks.remove(observer) else mCommandResultCallbacks[observer] = callback
    }

    override fun onSingleCommandResult(
        req: SingleCmdReq,
        rsp: SingleCmdRsp,
        status: Int,
        sequenceNumber: Long
    ) {
        mCommandResultCallbacks.values.forEach {
            // A fresh SingleCommandResult is built for each callback, so none is created when the
            // map is empty.
            it?.onCommand(
                SingleCommandResult(
                    req,
                    rsp,
                    status,
                    sequenceNumber
                )
            )
        }
    }

    fun removeSingleCommandResultCallback(observer: Any) {
        mCommandResultCallbacks.remove(observer)
    }
}
