/*
 * Lifecycle hooks and an entry point for encoded data with its length and timestamp.
 */
package com.renvivex.obvara.server.module.base.api

interface IWebcastMirroringModule {

    fun onCreate()

    fun onDestroy()

    fun onEncodeData(encodeData: ByteArray, length: Int, timestamp: Long)
}
