/*
 * Decodes notify events by their notifyId and routes them to the matching NotifyCallback method on
 * every registered observer. For ids 6, 7 and 2 the JSON payload is first parsed into a NotifyData
 * type, and any other id passes the raw IMNotify to onOtherNotify.
 */
package com.renvivex.imsdk.callback.stub

import com.renvivex.imsdk.callback.NotifyCallback
import com.renvivex.imsdk.common.notify.NotifyData
import com.renvivex.rtmq.im.jni.IMNotify
import com.welrinor.nfclib.utils.JsonUtils
import im.callback.NotifyListener
import java.util.concurrent.ConcurrentHashMap

/**
 * 该监听器只监听 notify 类型消息
 */
class NotifyCallbacks : NotifyListener {
    private val mCallbacks = ConcurrentHashMap<Any, NotifyCallback>()

    fun addCallback(observer: Any, callback: NotifyCallback) {
        // There is no null-to-remove shortcut here; unregister with removeCallback.
        mCallbacks[observer] = callback
    }

    override fun onNotify(notify: IMNotify) {
        when (notify.notifyId) {
            6 -> {
                val data = notify.notifyData
                // A null or blank payload is not parsed, and callbacks then receive null, so
                // implementations must handle a missing PlatformLogin.
                val login = if (data.isNullOrBlank()) null else JsonUtils.fromJson(
                    data,
                    NotifyData.PlatformLogin::class.java
                )
                mCallbacks.values.forEach { it.onPlatformLogin(login) }
            }

            7 -> {
                val data = notify.notifyData
                val logout = if (data.isNullOrBlank()) null else JsonUtils.fromJson(
                    data,
                    NotifyData.PlatformLogout::class.java
                )
                mCallbacks.values.forEach { it.onPlatformLogout(logout) }
            }

            2 -> {
                val data = notify.notifyData
                val logout = if (data.isNullOrBlank()) null else JsonUtils.fromJson(
                    data,
                    NotifyData.LoginAnomaly::class.java
                )
                mCallbacks.values.forEach { it.onPlatformLoginAnomaly(logout) }
            }

            else -> {
                // Unrecognised ids, for example 3, are not parsed and arrive as the raw IMNotify.
                mCallbacks.values.forEach { it.onOtherNotify(notify) }
            }
        }
    }

    fun removeCallback(observer: Any) {
        mCallbacks.remove(observer)
    }
}
