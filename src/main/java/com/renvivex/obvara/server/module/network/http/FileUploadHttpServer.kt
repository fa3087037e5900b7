/*
 * Runs a Netty HTTP server whose pipeline decodes requests, encodes responses and passes them to
 * FileUploadHandler with a shared map of upload params keyed by identifier. Start and stop are
 * counted in a companion-level refCount under the companion lock, shared by every instance, so the
 * underlying server stops only when the count reaches zero. Params are created or reused per
 * identifier, and stop(identifier) removes them and releases one reference.
 */
package com.renvivex.obvara.server.module.network.http

import app.AppContext

import com.renvivex.obvara.server.module.network.BaseServer
import io.netty.channel.socket.SocketChannel
import io.netty.handler.codec.http.HttpRequestDecoder
import io.netty.handler.codec.http.HttpResponseEncoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import log.Logger

class FileUploadHttpServer(private val uploadBaseDir: String) :
    BaseServer() {
    /**
     * The same map instance goes to every FileUploadHandler built in addHandler.
     */
    private val uploadParamsMap = ConcurrentHashMap<String, UploadParams>()

    fun stop(identifier: String) {
        // Only a registered identifier releases a reference, so a second stop for it does nothing.
        if (uploadParamsMap.containsKey(identifier)) {
            removeUploadParams(identifier)
            stop()
        }
    }

    override fun stop() {
        synchronized(Companion) {
            refCount--
            Logger.info(TAG, "try to stop http server refCount: $refCount")

            // With refCount 1, one stop brings it to 0 and shuts the server; resetting to 0 stops
            // an extra stop from leaving the count negative.
            if (refCount <= 0) {
                Logger.info(TAG, "truly stop upload server")

                super.stop()
                refCount = 0
            }
        }
    }

    private fun generalToken(identifier: String): String {
        val bytes = ByteArray(TOKEN_BYTES)
        secureRandom.nextBytes(bytes)
        // 16 random bytes become 32 lowercase hex characters, two per byte.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    override fun addHandler(channel: SocketChannel) {
        channel.pipeline()
            .addLast(HttpRequestDecoder())
            .addLast(HttpResponseEncoder())
            .addLast(FileUploadHandler(uploadBaseDir, uploadParamsMap))
    }

    fun generateUploadParams(identifier: String): UploadParams {
        return if (uploadParamsMap.containsKey(identifier)) {
            uploadParamsMap[identifier]!!
        } else {
            val token = generalToken(identifier)
            // The key is the first 6 hex characters of a second random value.
            val key = generalToken(token).substring(0, 6)
            UploadParams(token, key).apply { uploadParamsMap[identifier] = this }
        }
    }

    fun getUploadUrl() = "http://${app.AppContext.getApp().getPinNetInfo()
        .ip}:$mCurrentPort${HttpConstants.URI_PREFIX_FILE_UPLOAD}"

    fun increaseRefCount() {
        synchronized(Companion) {
            refCount++
            Logger.info(TAG, "increase http server refCount: $refCount")
        }
    }

    fun removeUploadParams(identifier: String) {
        uploadParamsMap.remove(identifier)
    }

    override fun start() {
        synchronized(Companion) {
            super.start()
            refCount++
            Logger.info(TAG, "start http server refCount: $refCount")
        }
    }

    companion object {
        private const val TAG = "FileUploadHttpServer"
        private const val TOKEN_BYTES = 16
        private val secureRandom = SecureRandom()
        var refCount = 0
    }
}
