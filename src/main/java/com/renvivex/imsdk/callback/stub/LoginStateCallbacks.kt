/*
 * Keeps one callback per observer and forwards each login state change to all of them.
 */
package com.renvivex.imsdk.callback.stub

import callback.CommandCallback
import com.renvivex.imsdk.common.bean.LoginState
import java.util.concurrent.ConcurrentHashMap

/** 登录状态回调 */
class LoginStateCallbacks {
    private val mCallbacks = ConcurrentHashMap<Any, CommandCallback?>()

    fun addCallback(observer: Any, callback: CommandCallback?) {
        if (callback == null) mCallbacks.remove(observer) else mCallbacks[observer] = callback
    }

    fun onLoginStatusChanged(state: LoginState) {
        // Iteration is weakly consistent, so a callback added or removed during dispatch may or
        // may not be called.
        mCallbacks.values.forEach { it?.onCommand(state) }
    }

    fun removeCallback(observer: Any) {
        mCallbacks.remove(observer)
    }
}
