/*
 * Forwards each message to an IHandler held only through a weak reference. The IHandler can
 * therefore be collected while messages are still queued, and after that the messages are silently
 * dropped.
 */
package com.renvivex.obvara.server.module.base.util.handler

import android.os.Handler
import android.os.Message

import java.lang.ref.WeakReference

/**
 * [WeakReference] 包装handler，消息转发给 IHandler 的 handleMessage()。
 *
 * @see IHandler
 */
class SafeHandler<H : IHandler>(handler: H) : Handler() {
    private val mReference: WeakReference<H> = WeakReference(handler)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val handler = mReference.get()
        handler?.handleMessage(msg)
    }
}
