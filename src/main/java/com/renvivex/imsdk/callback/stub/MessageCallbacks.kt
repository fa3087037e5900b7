/*
 * Receives IM messages and forwards each one to every registered observer's callback; passing a
 * null callback at registration removes the observer.
 */
package com.renvivex.imsdk.callback.stub

import callback.CommandCallback
import com.renvivex.rtmq.im.jni.IMMessage
import im.callback.MessageListener
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息回调
 */
class MessageCallbacks : MessageListener {
    private val mMessageCallbacks = ConcurrentHashMap<Any, CommandCallback?>()

    fun addMessageCallback(observer: Any, callback: CommandCallback?) {
        if (callback == null) mMessageCallbacks.remove(observer) else mMessageCallbacks[observer] = callback
    }

    override fun onReceived(message: IMMessage) {
        // With an empty map the message is dropped, because nothing here stores it for observers
        // registered later.
        mMessageCallbacks.values.forEach { it?.onCommand(message) }
    }

    fun removeMessageCallback(observer: Any) {
        mMessageCallbacks.remove(observer)
    }
}
