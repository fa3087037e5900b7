/*
 * Serves files under a base directory over HTTP through a Netty pipeline and records which files
 * are offered to which identifier. generateDownloadParams fills a file's URL and stores its params
 * in a map that FileDownloadHandler also receives. removeDownloadParams drops entries, and once
 * the map is empty it deletes the base directory and stops the server.
 */
package com.renvivex.obvara.server.module.network.http

import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import app.common.FileUtils2
import com.renvivex.obvara.server.module.network.BaseServer
import app.AppContext
import log.Logger
import io.netty.channel.socket.SocketChannel
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpServerCodec
import io.netty.handler.stream.ChunkedWriteHandler
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FileDownloadHttpServer(val downloadBaseDir: String) : BaseServer() {
    // keyed by identifier + md5sum of the file
    private val downloadParamsMap: ConcurrentHashMap<String, DownloadParams> = ConcurrentHashMap()

    private fun getDownloadUrl(fileName: String): String {
        // The path is plain string concatenation, so downloadBaseDir must end with a separator; a
        // missing file yields an empty URL.
        return if (File(downloadBaseDir + fileName).exists()) {
            "http://${AppContext.getApp().getPinNetInfo().ip}:${mCurrentPort}/api/localshare/v1/download/$fileName"
        } else {
            ""
        }
    }

    override fun addHandler(channel: SocketChannel) {
        // Order matters: the codec decodes requests, the aggregator joins them into full requests
        // of at most 65536 bytes, and ChunkedWriteHandler lets the handler stream file bodies.
        channel.pipeline()
                .addLast(HttpServerCodec()) // use a HTTP codec
                .addLast(HttpObjectAggregator(65536))
                .addLast(ChunkedWriteHandler())
                .addLast(FileDownloadHandler(downloadBaseDir, downloadParamsMap))
    }

    /**
     * The file URL is overwritten in the passed FileInfo itself.
     */
    fun generateDownloadParams(identifier: String, fileInfo: FileInfo): DownloadParams {
        fileInfo.fileUrl = getDownloadUrl(fileInfo.fileName)
        val downloadParams = DownloadParams(identifier, fileInfo)
        downloadParamsMap[identifier + fileInfo.md5sum] = downloadParams
        return downloadParams
    }

    fun removeDownloadParams(identifier: String, fileInfo: FileInfo?) {
        if (fileInfo == null) {
            val keys = downloadParamsMap.keys
            for (key in keys) {
                // A null fileInfo removes every key that begins with the identifier.
                if (key.startsWith(identifier)) {
                    downloadParamsMap.remove(key)
                }
            }
        } else {
            downloadParamsMap.remove(identifier + fileInfo.md5sum)
        }
        if (downloadParamsMap.isEmpty()) {
            Logger.i("WidelyFile", "removeDownloadParams: downloadParamsMap is empty," +
                    " stop http download server and delete download base dir")
            FileUtils2.deleteRecursively(File(downloadBaseDir))
            stop()
        }
    }
}
