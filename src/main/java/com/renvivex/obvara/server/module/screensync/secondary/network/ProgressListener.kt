/*
 * Callback receiving the bytes written so far, the total body length, and whether the two match.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network

interface ProgressListener {
    fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
