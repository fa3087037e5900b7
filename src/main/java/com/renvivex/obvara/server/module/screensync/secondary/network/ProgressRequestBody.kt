/*
 * Wraps another request body, reporting its length and type unchanged, and counts bytes on their
 * way to the network sink so the listener gets running totals.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: ProgressListener
) : RequestBody() {

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Each writeTo builds a new counter, so a repeated write starts again from zero.
        val countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // Flushing pushes the bytes still held in the buffer through CountingSink; without it the
        // last callback, the one that can report done, would be lost.
        bufferedSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // done is true only when the count reaches the length exactly; a length of -1, meaning
            // unknown, never gives true.
            listener.onProgress(bytesWritten, contentLength(), bytesWritten == contentLength())
        }
    }
}
