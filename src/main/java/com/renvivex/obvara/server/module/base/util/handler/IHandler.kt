/*
 * Receives the messages that SafeHandler forwards.
 */
package com.renvivex.obvara.server.module.base.util.handler

import android.os.Message

/**
 * @see SafeHandler
 */
interface IHandler {
    fun handleMessage(msg: Message?)
}
