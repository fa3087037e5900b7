/*
 * Receives one HTTP upload per connection over Netty and writes it to disk, accepting either a
 * multipart/form-data body or a raw application/octet-stream body. The first HttpRequest is
 * checked for method, path, token and identifier against the shared uploadParamMap, and the
 * matching entry's uploadCallback is told of start, progress, success or failure. Body chunks then
 * go either to an HttpPostRequestDecoder or to a buffered file stream, and LastHttpContent
 * finishes the upload and closes the connection. Request state lives in instance fields, so each
 * channel needs its own handler, and after any error response every later message is dropped.
 */
package com.renvivex.obvara.server.module.network.http

import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import app.common.FileUtils2
import com.renvivex.obvara.server.module.network.model.LocalFile
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.HttpContent
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpMethod
import io.netty.handler.codec.http.HttpObject
import io.netty.handler.codec.http.HttpRequest
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.LastHttpContent
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory
import io.netty.handler.codec.http.multipart.DiskAttribute
import io.netty.handler.codec.http.multipart.DiskFileUpload
import io.netty.handler.codec.http.multipart.FileUpload
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder
import log.Logger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * uploadParamMap is keyed by the identifier header; each entry supplies the expected token, the
 * announced files, the multipart field name (paramsKey) and the callback.
 */
class FileUploadHandler(private val uploadBaseDir: String, private val uploadParamMap: ConcurrentHashMap<String, UploadParams>) : SimpleChannelInboundHandler<HttpObject>() {

    companion object {
        private const val TAG = "FileUploadHandler"
        /**
         * Shared by every handler instance; in Netty's mixed mode, multipart parts up to 16 KiB
         * stay in memory and larger ones are written to disk files.
         */
        private val factory = DefaultHttpDataFactory(16 * 1024L)
    }

    private var identifier: String? = null
    private var token: String? = null
    private var decoder: HttpPostRequestDecoder? = null
    private var contentType: String = ""
    private var contentLength = 0L
    private var fileMd5sum: String = ""
    private var fileName: String = ""
    private var receivingFileInfo: FileInfo? = null

    private var outputStream: OutputStream? = null
    private var rejected = false
    /**
     * Counts body bytes read so far; it drives the progress percentage and becomes the reported
     * size of an octet-stream file.
     */
    private var totalReadyBytes = 0f
    /**
     * For a base of "/data/up" this gives "/data/up.tmp/", a sibling of the base directory rather
     * than a child, used for octet-stream files whose action is 2.
     */
    private var uploadTmpDir = "$uploadBaseDir.tmp${File.separator}"

    init {
        Logger.debug(TAG, "uploadBaseDir: $uploadBaseDir is exists: ${File(uploadBaseDir).exists()} tmpDir: $uploadTmpDir is exists: ${File(uploadTmpDir).exists()}")
        if (!File(uploadBaseDir).exists()) {
            val result = FileUtils2.ensureDirectory(File(uploadBaseDir))
            Logger.debug(TAG, "create uploadBaseDir result: $result")
        }
        if (!File(uploadTmpDir).exists()) {
            val result = FileUtils2.ensureDirectory(File(uploadTmpDir))
            Logger.debug(TAG, "create uploadTmpDir result: $result")
        }
        // These are static settings on Netty's disk classes, so each new handler rewrites them for
        // every decoder in the process, placing disk-backed parts under uploadBaseDir.
        DiskFileUpload.deleteOnExitTemporaryFile = true
        DiskFileUpload.baseDirectory = uploadBaseDir
        DiskAttribute.deleteOnExitTemporaryFile = true
        DiskAttribute.baseDirectory = uploadBaseDir
    }

    override fun channelRead0(ctx: ChannelHandlerContext, msg: HttpObject) {
        // Only sendErrorResponse sets this flag, so once an error response is sent, the rest of
        // that request is ignored.
        if (rejected) return
        if (msg is HttpRequest) {
            Logger.debug(TAG, "receive request: $msg")
            // 检查请求方法
            if (msg.method() != HttpMethod.POST && msg.method() != HttpMethod.PUT) {
                Logger.error(TAG, "method not allowed: ${msg.method()}")
                sendErrorResponse(ctx, HttpResponseStatus.METHOD_NOT_ALLOWED)
                return
            }

            // 检查请求路径
            if (!msg.uri().startsWith("/api/localshare/v1/upload")) {
                Logger.error(TAG, "uri not allowed: ${msg.uri()}")
                sendErrorResponse(ctx, HttpResponseStatus.NOT_FOUND)
                return
            }

            // Both headers must be present and the token must equal the one registered under this
            // identifier.
            val token = msg.headers().get("token")
            val identifier = msg.headers().get("identifier")
            Logger.info(TAG, "receive token: ${if (token.isNullOrEmpty()) token else "***"} identifier: $identifier uploadParamMap: $uploadParamMap")
            if (token.isNullOrEmpty() || identifier.isNullOrEmpty() || uploadParamMap[identifier]?.token != token) {
                Logger.error(TAG, "token or identifier is null or not match token: ${if (token.isNullOrEmpty()) token else "***"} identifier: $identifier")
                // The failure callback can only fire when the identifier maps to a registered
                // entry.
                if (!identifier.isNullOrEmpty()) {
                    uploadParamMap[identifier]?.uploadCallback?.onUploadFail(ctx, "token or identifier is null or not match token: $token identifier: $identifier")
                }
                sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
                return
            }
            this.identifier = identifier;
            this.token = token
            this.contentType = msg.headers().get(HttpHeaderNames.CONTENT_TYPE)
            // A missing or non-numeric Content-Length becomes 0, which the check below rejects, so
            // a body without a declared length is refused.
            this.contentLength = msg.headers().get(HttpHeaderNames.CONTENT_LENGTH)?.toLongOrNull() ?: 0L
            if (isOctetStream(contentType)) {
                this.fileMd5sum = msg.headers().get("md5sum")
                this.fileName = URLDecoder.decode(msg.headers().get("fileName"), "UTF-8");
                val fileTransportList = uploadParamMap[this.identifier]?.files
                this.receivingFileInfo = if (fileTransportList != null) {
                    // Takes the first announced file whose name and md5sum both equal the header
                    // values.
                    fileTransportList.filter { it.fileName == this.fileName && it.md5sum == fileMd5sum }[0]
                } else null
            }
            Logger.debug(TAG, "contentType: $contentType contentLength: $contentLength fileMd5sum: $fileMd5sum fileName: $fileName receivingFileInfo: $receivingFileInfo")
            // Since && binds tighter than ||, this rejects a type that is neither multipart nor
            // octet-stream, and also any request with zero length.
            if (!isMultipart(contentType) && !isOctetStream(contentType) || contentLength == 0L) {
                Logger.error(TAG, "content type not allowed: $contentType contentLength: $contentLength")
                uploadParamMap[this.identifier]?.uploadCallback?.onUploadFail(ctx, "content type not allowed: $contentType contentLength: $contentLength")
                sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
                return
            }
            // 初始化 decoder
            if (isMultipart(contentType)) {
                Logger.debug(TAG, "multipart/form-data")
                try {
                    decoder = HttpPostRequestDecoder(factory, msg)
                } catch (e: Exception) {
                    Logger.error(TAG, "create decoder failed", e)
                    uploadParamMap[this.identifier]?.uploadCallback?.onUploadFail(ctx, "create decoder failed")
                    sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR)
                    return
                }
            }
            // Fires once per request, only after every header check has passed.
            uploadParamMap[this.identifier]?.uploadCallback?.onUploadStart(ctx)
        }

        // This runs for every message, so a multipart request without a decoder ends here.
        if (decoder == null && isMultipart(contentType)) {
            Logger.error(TAG, "decoder is null")
            uploadParamMap[this.identifier]?.uploadCallback?.onUploadFail(ctx, "decoder is null")
            sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
            return
        }

        // A FullHttpRequest is both an HttpRequest and an HttpContent, so one message can pass
        // through the header checks and this body branch in the same call.
        if (msg is HttpContent) {
            try {
                // Progress is bytes read as a share of Content-Length, scaled to 90 for
                // octet-stream and 100 for multipart; for 500 of 1000 bytes that reports 45 and 50
                // respectively.
                val percent = if (isOctetStream(contentType)) 90 else 100
                totalReadyBytes += msg.content().readableBytes().toFloat()
                // The identifier was stored by the request branch before any body chunk is
                // accepted.
                notifyUploadProgress(identifier!!, (totalReadyBytes * percent / contentLength).toInt())
                if (isMultipart(contentType)) {
                    decoder?.offer(msg)
                } else {
                    // The file stream is opened lazily on the first chunk; action 2 writes into
                    // the temporary directory and any other action into the base directory,
                    // truncating an existing file of the same name.
                    if (outputStream == null) {
                        outputStream = if (receivingFileInfo?.action == 2) {
                            val file = fileInside(uploadTmpDir, "$uploadTmpDir$fileName")
                            val fos = FileOutputStream(file)
                            if (fos is BufferedOutputStream) {
                                fos
                            } else {
                                BufferedOutputStream(fos, 256 * 1024)
                            }
                        } else {
                            val file = fileInside(uploadBaseDir, uploadBaseDir + File.separator + fileName)
                            val fos = FileOutputStream(file)
                            if (fos is BufferedOutputStream) {
                                fos
                            } else {
                                BufferedOutputStream(fos, 256 * 1024)
                            }
                        }
                    }
                    // Copies every readable byte of the chunk into the stream and advances the
                    // buffer's reader index.
                    msg.content().readBytes(outputStream, msg.content().readableBytes())
                }
            } catch (e: Exception) {
                Logger.error(TAG, "offer content failed", e)
                // The stream is closed and cleared here so channelInactive does not try to close
                // it again.
                runCatching { outputStream?.close() }
                outputStream = null
                uploadParamMap[this.identifier]?.uploadCallback?.onUploadFail(ctx, "offer content failed")
                sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR)
                return
            }
            if (msg is LastHttpContent) { // 文件上传完成
                if (isOctetStream(contentType)) {
                    // The octet-stream path reports the received byte count as the size and falls
                    // back to action 1 when no announced file matched.
                    outputStream?.flush()
                    outputStream?.close()
                    val savedPath = if (receivingFileInfo?.action == 2) "$uploadTmpDir$fileName" else uploadBaseDir + File.separator + fileName
                    uploadParamMap[this.identifier]?.uploadCallback?.onUploadSuccess(uploadBaseDir, mutableListOf(LocalFile(fileName, totalReadyBytes.toLong(), savedPath, receivingFileInfo?.action ?: 1)))
                    sendSuccessResponse(ctx)
                    return
                }
                // Returns only the parts named by the entry's paramsKey, or null when no part has
                // that name.
                val allFiles = decoder!!.getBodyHttpDatas(uploadParamMap[this.identifier]?.paramsKey)
                if (allFiles == null) {
                    Logger.error(TAG, "allFiles is null may be paramsKey is not match")
                    // Draining the decoder releases each remaining part before the error response
                    // goes out.
                    while (decoder!!.hasNext()) {
                        val data = decoder!!.next()
                        Logger.error(TAG, "data: $data")
                        data.release()
                    }
                    sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
                    return
                }
                val localFileList = mutableListOf<LocalFile>()
                for (data in allFiles) {
                    if (data is FileUpload) {
                        try {
                            val fileUpload: FileUpload = data
                            // FileUtils2 picks the stored name inside uploadBaseDir from the
                            // client's filename, and that name is what gets reported back.
                            val uniqueName = FileUtils2.generateUniqueName(uploadBaseDir, fileUpload.filename)
                            val destinationPath = uploadBaseDir + File.separator + uniqueName
                            val destinationFile = fileInside(uploadBaseDir, destinationPath)
                            // Works for both in-memory and disk-backed parts; in-memory data is
                            // written out to the destination file.
                            fileUpload.renameTo(destinationFile)
                            Logger.info(TAG, "save file success: ${destinationFile.absolutePath}")
                            localFileList.add(LocalFile(uniqueName, fileUpload.length(), destinationFile.absolutePath, 1))
                        } catch (e: Exception) {
                            Logger.error(TAG, "save file failed", e)
                            sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR)
                            return
                        }
                    } else { // Attribute or Unknown
                        // Any non-file part under paramsKey rejects the whole request, even if
                        // earlier files in the loop were already saved.
                        sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST)
                        return
                    }
                }
                uploadParamMap[this.identifier]?.uploadCallback?.onUploadSuccess(uploadBaseDir, localFileList)
                sendSuccessResponse(ctx)
                // Destroys the decoder after a multipart success; identifier, token and the output
                // stream are not cleared.
                reset()
            }
        }
    }

    /**
     * Comparing canonical paths resolves "..", "." and symbolic links first, and the trailing
     * separator stops a sibling such as "/data/up2" from matching a base of "/data/up". The
     * IOException it throws is caught by each caller and turned into a 500 response.
     */
    private fun fileInside(baseDir: String, path: String): File {
        val basePath = File(baseDir).canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val file = File(path)
        if (!file.canonicalPath.startsWith(prefix)) {
            throw IOException("path outside upload directory: $path")
        }
        return file
    }

    /**
     * A substring test, so a value such as "multipart/form-data; boundary=xyz" still matches.
     */
    private fun isMultipart(contentType: String): Boolean {
        return contentType.contains("multipart/form-data")
    }

    private fun isOctetStream(contentType: String): Boolean {
        return contentType.contains("application/octet-stream")
    }

    private fun notifyUploadProgress(identifier: String, progress: Int) {
        uploadParamMap[identifier]?.uploadCallback?.onUploadProgress(progress)
    }

    private fun reset() {
        totalReadyBytes = 0f
        decoder?.destroy()
        decoder = null
    }

    /**
     * Sets rejected before writing, and the listener closes the channel once the response is
     * flushed.
     */
    private fun sendErrorResponse(ctx: ChannelHandlerContext, status: HttpResponseStatus) {
        rejected = true
        val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status)
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE)
    }

    private fun sendSuccessResponse(ctx: ChannelHandlerContext) {
        val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK)
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE)
    }

    /**
     * Runs however the connection ends; it notifies the callback only if the request got past the
     * token check, then closes any open file stream and removes the decoder's temporary files.
     */
    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        identifier?.let { uploadParamMap[it] }?.uploadCallback?.onUploadChannelInactive(ctx)
        runCatching { outputStream?.close() }
        outputStream = null
        decoder?.cleanFiles()
        decoder?.destroy()
    }

    /**
     * The exception is passed on down the pipeline first; the callback only hears of it if the
     * identifier was already accepted.
     */
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        super.exceptionCaught(ctx, cause)
        Logger.error(TAG, "exceptionCaught: ${cause.message}", cause)
        identifier?.let { uploadParamMap[it] }?.uploadCallback?.onUploadFail(ctx, "exceptionCaught: ${cause.message}")
    }
}
