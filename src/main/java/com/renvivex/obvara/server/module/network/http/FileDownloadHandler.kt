/*
 * Serves one registered file per HTTP GET through Netty, reporting the transfer to a per-download
 * callback. channelRead0 decodes the URI and looks up DownloadParams by the identifier and fileMd5
 * query values. It then maps the last path segment onto baseDir, checks that the result stays
 * under baseDir and equals the registered file name, and handles If-Modified-Since. Finally it
 * writes the headers and then the body, as a zero-copy region on plain channels or as chunks when
 * TLS is present. Every error reply goes through sendAndCleanupConnection, which reads the request
 * field; channelRead0 stores that field before any reply is sent.
 */
package com.renvivex.obvara.server.module.network.http

import android.webkit.MimeTypeMap
import log.Logger
import io.netty.buffer.Unpooled
import io.netty.buffer.Unpooled.copiedBuffer
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelProgressiveFuture
import io.netty.channel.ChannelProgressiveFutureListener
import io.netty.channel.DefaultFileRegion
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.DefaultHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.HttpChunkedInput
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpHeaderValues
import io.netty.handler.codec.http.HttpMethod
import io.netty.handler.codec.http.HttpResponse
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpResponseStatus.BAD_REQUEST
import io.netty.handler.codec.http.HttpResponseStatus.FORBIDDEN
import io.netty.handler.codec.http.HttpResponseStatus.FOUND
import io.netty.handler.codec.http.HttpResponseStatus.INTERNAL_SERVER_ERROR
import io.netty.handler.codec.http.HttpResponseStatus.METHOD_NOT_ALLOWED
import io.netty.handler.codec.http.HttpResponseStatus.NOT_FOUND
import io.netty.handler.codec.http.HttpResponseStatus.NOT_MODIFIED
import io.netty.handler.codec.http.HttpResponseStatus.OK
import io.netty.handler.codec.http.HttpUtil
import io.netty.handler.codec.http.HttpVersion.HTTP_1_0
import io.netty.handler.codec.http.HttpVersion.HTTP_1_1
import io.netty.handler.codec.http.LastHttpContent
import io.netty.handler.codec.http.QueryStringDecoder
import io.netty.handler.ssl.SslHandler
import io.netty.handler.stream.ChunkedFile
import io.netty.util.CharsetUtil
import io.netty.util.ResourceLeakDetector
import java.io.File
import java.io.RandomAccessFile
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

class FileDownloadHandler(
    private val baseDir: String,
    private val downloadParamsMap: ConcurrentHashMap<String, DownloadParams>
) : SimpleChannelInboundHandler<FullHttpRequest>() {
    companion object {
        private const val TAG = "FileDownloadHandler"
        private const val HTTP_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz"
        private const val HTTP_DATE_GMT_TIMEZONE = "GMT"
        private const val HTTP_CACHE_SECONDS = 60

        private val INSECURE_URI = Pattern.compile(".*[<>&\"].*")
        /**
         * Under matches() the optional leading class can be skipped, so a name passes when every
         * character after its first avoids <, >, & and the double quote; "a.txt" and ".cfg" pass,
         * "a<b" fails.
         */
        private val ALLOWED_FILE_NAME = Pattern.compile("[^-\\._]?[^<>&\\\"]*")
    }

    /**
     * These three fields stay null until channelRead0 runs. The progress listener, channelInactive
     * and exceptionCaught read them later.
     */
    private var identifier: String? = null
    private var request: FullHttpRequest? = null
    private var downloadParam: DownloadParams? = null

    init {
        // Sets Netty's process-wide leak detection level, so every buffer allocation is tracked,
        // not just a sample.
        ResourceLeakDetector.setLevel(ResourceLeakDetector.Level.PARANOID)
    }

    override fun channelRead0(ctx: ChannelHandlerContext, request: FullHttpRequest) {
        this.request = request
        Logger.info(TAG, "request: $request")
        // Decoding happens before every check below, so percent-encoded characters are compared
        // and split in their plain form.
        var uri = URLDecoder.decode(request.uri(), "UTF-8")

        // Drops one leading slash, so "//api/localshare/v1/download" still passes the prefix check
        // below.
        if (uri.startsWith("//")) {
            uri = uri.substring(1)
        }
        Logger.info(TAG, "uri: $uri")

        if (!request.decoderResult().isSuccess) {
            sendError(ctx, BAD_REQUEST)
            return
        }

        if (request.method() != HttpMethod.GET) {
            sendError(ctx, METHOD_NOT_ALLOWED)
            return
        }

        if (!uri.startsWith("/api/localshare/v1/download")) {
            sendError(ctx, NOT_FOUND)
            return
        }

        // Taken from the Connection header and protocol version; it decides both the reply's
        // Connection header and whether the channel closes after the last write.
        val keepAlive = HttpUtil.isKeepAlive(request)

        // The map key is the two values joined with no separator; identifier "abc" and fileMd5
        // "123" give "abc123". A missing value becomes the text "null" in the key, but the check
        // below rejects missing or empty values anyway.
        val parameters = QueryStringDecoder(uri).parameters()
        identifier = parameters["identifier"]?.get(0)
        val fileMd5 = parameters["fileMd5"]?.get(0)
        downloadParam = downloadParamsMap[identifier + fileMd5]
        if (identifier.isNullOrEmpty() || fileMd5.isNullOrEmpty() || downloadParam == null) {
            Logger.info(TAG, "identifier or fileMd5 is empty")
            sendError(ctx, BAD_REQUEST)
            return
        }

        // Only the segment before the query string reaches the file system; the download prefix is
        // dropped.
        val path = sanitizeUri(uri)
        Logger.info(TAG, "identifier: $identifier fileMd5: $fileMd5 path: $path")

        val file = File(path)
        // Both rules must hold: the canonical path lies under baseDir, and the name equals the one
        // registered for this identifier and hash.
        if (!isInsideBaseDir(file) || file.name != downloadParam!!.fileInfo.fileName) {
            Logger.info(TAG, "path is outside of base dir or not the registered file")
            downloadParam?.downloadCallback?.onDownloadFail(ctx, "file is not exist")
            sendError(ctx, FORBIDDEN)
            return
        }
        if (file.isHidden || !file.exists()) {
            Logger.info(TAG, "file is not exist")
            downloadParam?.downloadCallback?.onDownloadFail(ctx, "file is not exist")
            sendError(ctx, NOT_FOUND)
            return
        }

        // A directory is only listed when the URI ends in "/"; otherwise the client is redirected
        // to the same URI with the slash added.
        if (file.isDirectory) {
            if (uri.endsWith("/")) {
                sendListing(ctx, file, uri)
            } else {
                sendRedirect(ctx, "$uri/")
            }
            return
        }

        if (!file.isFile) {
            Logger.info(TAG, "file is not file")
            downloadParam?.downloadCallback?.onDownloadFail(ctx, "file is not file")
            sendError(ctx, FORBIDDEN)
            return
        }

        // The comparison uses whole seconds, since HTTP dates carry no milliseconds; a header of
        // 1700000000000 ms and a lastModified of 1700000000999 ms both give 1700000000, so a 304
        // is sent. A header that cannot be parsed throws, and Netty routes that to
        // exceptionCaught.
        val ifModifiedSince = request.headers()[HttpHeaderNames.IF_MODIFIED_SINCE]
        if (!ifModifiedSince.isNullOrEmpty()) {
            val dateFormatter = SimpleDateFormat(HTTP_DATE_FORMAT, Locale.US)
            val ifModifiedSinceDate = dateFormatter.parse(ifModifiedSince)
            if (ifModifiedSinceDate.time / 1000 == file.lastModified() / 1000) {
                Logger.info(TAG, "File not modified since $ifModifiedSinceDate: ${file.path}")
                downloadParam?.downloadCallback?.onDownloadSkip(downloadParam!!.fileInfo)
                sendNotModified(ctx)
                return
            }
        }

        // Any failure to open the file for reading is reported as 404.
        var raf: RandomAccessFile
        try {
            raf = RandomAccessFile(file, "r")
        } catch (ignore: Exception) {
            sendError(ctx, NOT_FOUND)
            return
        }
        // The length is read once and used for both Content-Length and the body range, so both
        // describe the same byte count.
        val fileLength = raf.length()

        val response = DefaultHttpResponse(HTTP_1_1, OK)
        HttpUtil.setContentLength(response, fileLength)
        setContentTypeHeader(response, file)
        setDateAndCacheHeaders(response, file)
        // HTTP/1.1 keeps connections open by default and HTTP/1.0 closes them, so only the
        // non-default case gets an explicit header.
        if (!keepAlive) {
            response.headers()[HttpHeaderNames.CONNECTION] = HttpHeaderValues.CLOSE
        } else if (request.protocolVersion() == HTTP_1_0) {
            response.headers()[HttpHeaderNames.CONNECTION] = HttpHeaderValues.KEEP_ALIVE
        }

        // The header is only queued here; it is flushed together with the body by the
        // writeAndFlush calls below.
        ctx.write(response)
        downloadParam?.downloadCallback?.onDownloadStart(downloadParam!!.fileInfo)

        val sendFileFuture: ChannelFuture
        val lastContentFuture: ChannelFuture
        // Without TLS the file region is sent straight from the file channel, and a separate empty
        // last-content message ends the response. With an SslHandler the bytes must pass through
        // encryption, so HttpChunkedInput reads 8192-byte chunks and emits the last content
        // itself; the body future then also marks the end. Writing HttpChunkedInput needs a
        // ChunkedWriteHandler in the pipeline.
        if (ctx.pipeline().get(SslHandler::class.java) == null) {
            sendFileFuture = ctx.write(DefaultFileRegion(raf.channel, 0, fileLength), ctx.newProgressivePromise())
            lastContentFuture = ctx.writeAndFlush(LastHttpContent.EMPTY_LAST_CONTENT)
        } else {
            sendFileFuture = ctx.writeAndFlush(
                HttpChunkedInput(ChunkedFile(raf, 0, fileLength, 8192)),
                ctx.newProgressivePromise()
            )
            lastContentFuture = sendFileFuture
        }

        sendFileFuture.addListener(object : ChannelProgressiveFutureListener {
            override fun operationProgressed(future: ChannelProgressiveFuture, progress: Long, total: Long) {
                // Guards the division; progress 4096 of total 16384 reports 25.
                if (total == 0L) return
                val progressPercent = (progress * 100 / total)
                downloadParam?.downloadCallback?.onDownloadProgress(downloadParam!!.fileInfo, progressPercent)
            }

            // Runs once the body write ends, with success or failure, and sends the matching
            // callback.
            override fun operationComplete(future: ChannelProgressiveFuture) {
                Logger.info(TAG, "${future.channel()} Transfer complete.")
                if (future.isSuccess) {
                    downloadParam?.downloadCallback?.onDownloadSuccess(downloadParam!!.fileInfo)
                } else {
                    downloadParam?.downloadCallback?.onDownloadFail(ctx, future.cause()?.message ?: "")
                }
            }
        })

        // Closes only after the final content is written, so the client receives the whole body
        // first.
        if (!keepAlive) {
            lastContentFuture.addListener(ChannelFutureListener.CLOSE)
        }
    }

    /**
     * Builds the disk path from the segment between the last '/' and the '?'. With baseDir
     * "/data/share", "/api/localshare/v1/download/photo.jpg?identifier=a&fileMd5=b" becomes
     * "/data/share/photo.jpg". Without a '?', the whole normalised path is appended to baseDir.
     */
    private fun sanitizeUri(uri: String): String {
        var fileName = File(uri).path
        // Keep only the file name between the last '/' and the query string
        val queryStartIndex = fileName.indexOf('?')
        if (queryStartIndex >= 0) {
            val start = fileName.lastIndexOf('/', queryStartIndex) + 1
            fileName = fileName.substring(start, queryStartIndex)
        }
        Logger.info(TAG, "fileName: $fileName")
        return baseDir +
                (if (baseDir.endsWith(File.separatorChar)) "" else File.separator) +
                fileName
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the parent chain is walked upward. A
     * match at any level, including baseDir itself, returns true; reaching the root without a
     * match returns false.
     */
    private fun isInsideBaseDir(file: File): Boolean {
        val base = File(
            baseDir + (if (baseDir.endsWith(File.separatorChar)) "" else File.separator)
        ).canonicalFile
        var current: File? = file.canonicalFile
        while (current != null) {
            if (current == base) return true
            current = current.parentFile
        }
        return false
    }

    /**
     * Content-Length comes from the buffer's readable bytes, and the Connection handling mirrors
     * channelRead0, closing after the flush when keep-alive is off.
     */
    private fun sendAndCleanupConnection(ctx: ChannelHandlerContext, response: FullHttpResponse) {
        val keepAlive = HttpUtil.isKeepAlive(request)
        HttpUtil.setContentLength(response, response.content().readableBytes().toLong())

        if (!keepAlive) {
            response.headers()[HttpHeaderNames.CONNECTION] = HttpHeaderValues.CLOSE
        } else if (request!!.protocolVersion() == HTTP_1_0) {
            response.headers()[HttpHeaderNames.CONNECTION] = HttpHeaderValues.KEEP_ALIVE
        }

        val flushPromise: ChannelFuture = ctx.writeAndFlush(response)

        if (!keepAlive) {
            flushPromise.addListener(ChannelFutureListener.CLOSE)
        }
    }

    /**
     * The body is plain text such as "Failure: 404 Not Found".
     */
    private fun sendError(ctx: ChannelHandlerContext, status: HttpResponseStatus) {
        val response = DefaultFullHttpResponse(
            HTTP_1_1, status, copiedBuffer("Failure: $status\r\n", CharsetUtil.UTF_8)
        )
        response.headers()[HttpHeaderNames.CONTENT_TYPE] = "text/plain; charset=UTF-8"
        sendAndCleanupConnection(ctx, response)
    }

    /**
     * Builds an HTML list with a ".." link first, then one link per entry. Hidden or unreadable
     * entries are skipped, as are names the pattern rejects. A null from listFiles is treated as
     * an empty directory.
     */
    private fun sendListing(ctx: ChannelHandlerContext, dir: File, dirPath: String) {
        val buf = StringBuilder()
        buf.append("<!DOCTYPE html>\r\n")
        buf.append("<html><head><meta charset='utf-8' />")
        buf.append("<title>")
        buf.append("Listing of: ")
        buf.append(dirPath)
        buf.append("</title></head><body>\r\n")
        buf.append("<h3>Listing of: ")
        buf.append(dirPath)
        buf.append("</h3>\r\n")
        buf.append("<ul>")
        buf.append("<li><a href=\"../\">..</a></li>\r\n")
        for (f in dir.listFiles() ?: emptyArray()) {
            Logger.info(TAG, "file: " + f.name)
            if (f.isHidden || !f.canRead()) {
                Logger.info(TAG, "1")
                continue
            }

            val name = f.name
            if (!ALLOWED_FILE_NAME.matcher(name).matches()) {
                Logger.info(TAG, "1")
                continue
            }

            buf.append("<li><a href=\"")
            buf.append(name)
            buf.append("\">")
            buf.append(name)
            buf.append("</a></li>\r\n")
        }
        buf.append("</ul></body></html>\r\n")
        // The capacity counts chars, not bytes; the buffer grows when UTF-8 needs more bytes than
        // that.
        val buffer = ctx.alloc().buffer(buf.length)
        buffer.writeCharSequence(buf.toString(), CharsetUtil.UTF_8)

        val response = DefaultFullHttpResponse(HTTP_1_1, OK, buffer)
        response.headers()[HttpHeaderNames.CONTENT_TYPE] = "text/html; charset=UTF-8"
        sendAndCleanupConnection(ctx, response)
    }

    /**
     * A 304 carries no body, only a Date header.
     */
    private fun sendNotModified(ctx: ChannelHandlerContext) {
        val response = DefaultFullHttpResponse(HTTP_1_1, NOT_MODIFIED, Unpooled.EMPTY_BUFFER)
        setDateHeader(response)
        sendAndCleanupConnection(ctx, response)
    }

    /**
     * A 302 with the new URI in Location and an empty body.
     */
    private fun sendRedirect(ctx: ChannelHandlerContext, newUri: String) {
        val response = DefaultFullHttpResponse(HTTP_1_1, FOUND, Unpooled.EMPTY_BUFFER)
        response.headers()[HttpHeaderNames.LOCATION] = newUri
        sendAndCleanupConnection(ctx, response)
    }

    /**
     * Looks up the text after the last '.', so "report.pdf" gives "pdf". With no dot, lastIndexOf
     * returns -1 and the whole path is looked up. Any unknown result falls back to
     * application/octet-stream.
     */
    private fun setContentTypeHeader(response: HttpResponse, file: File) {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        response.headers()[HttpHeaderNames.CONTENT_TYPE] =
            mimeTypeMap.getMimeTypeFromExtension(
                file.path.substring(file.path.lastIndexOf('.') + 1)
            ) ?: "application/octet-stream"
    }

    /**
     * Formats in GMT: Date is now, Expires is now plus 60 seconds with max-age 60, and
     * Last-Modified is the file's modification time. If-Modified-Since later compares against that
     * value.
     */
    private fun setDateAndCacheHeaders(response: HttpResponse, fileToCache: File) {
        val dateFormatter = SimpleDateFormat(HTTP_DATE_FORMAT, Locale.US)
        dateFormatter.timeZone = TimeZone.getTimeZone(HTTP_DATE_GMT_TIMEZONE)

        // Date header
        val time = GregorianCalendar()
        response.headers()[HttpHeaderNames.DATE] = dateFormatter.format(time.time)

        // Add cache headers
        time.add(Calendar.SECOND, HTTP_CACHE_SECONDS)
        response.headers()[HttpHeaderNames.EXPIRES] = dateFormatter.format(time.time)
        response.headers()[HttpHeaderNames.CACHE_CONTROL] = "private, max-age=$HTTP_CACHE_SECONDS"
        response.headers()[HttpHeaderNames.LAST_MODIFIED] =
            dateFormatter.format(Date(fileToCache.lastModified()))
    }

    private fun setDateHeader(response: FullHttpResponse) {
        val dateFormatter = SimpleDateFormat(HTTP_DATE_FORMAT, Locale.US)
        dateFormatter.timeZone = TimeZone.getTimeZone(HTTP_DATE_GMT_TIMEZONE)

        val time = GregorianCalendar()
        response.headers()[HttpHeaderNames.DATE] = dateFormatter.format(time.time)
    }

    /**
     * The callback fires only when a request on this channel found its DownloadParams.
     */
    override fun channelInactive(ctx: ChannelHandlerContext?) {
        super.channelInactive(ctx)
        downloadParam?.downloadCallback?.onDownloadChannelInactive(ctx!!, downloadParam!!.fileInfo)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        cause.printStackTrace()
        downloadParam?.downloadCallback?.onDownloadFail(ctx, cause.message ?: "")
        if (ctx.channel().isActive) {
            sendError(ctx, INTERNAL_SERVER_ERROR)
        }
    }
}
