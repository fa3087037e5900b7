/*
 * Deprecated relay that hands the JNI LoginState to every registered callback; LoginStateCallbacks
 * does the same with the common bean LoginState.
 */
package com.renvivex.imsdk.callback.stub

import callback.CommandCallback
import com.renvivex.rtmq.im.jni.LoginState
import java.util.concurrent.ConcurrentHashMap

@Deprecated("不推荐使用")
class LoginCallbacks {
    private val mCallbacks = ConcurrentHashMap<Any, CommandCallback?>()

    fun addCallback(observer: Any, callback: CommandCallback?) {
        // Null removes the observer's entry instead of storing it.
        if (callback == null) mCallbacks.remove(observer) else mCallbacks[observer] = callback
    }

    fun onLoginStatusChanged(isLogin: LoginState) {
        mCallbacks.values.forEach { it?.onCommand(isLogin) }
    }

    fun removeCallback(observer: Any) {
        mCallbacks.remove(observer)
    }
}
