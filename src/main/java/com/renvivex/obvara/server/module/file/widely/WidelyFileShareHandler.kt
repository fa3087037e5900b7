/*
 * Runs file sharing with one peer, keyed by identifier, in both directions. An incoming
 * FileShareMessage (commandId 1) is checked for storage and device file state. It may then wait
 * for the user through a continuation that answerUploadRequest resumes, and the reply carries the
 * upload server's token, params key and URL; UploadCallbackImpl then drives uploadState. sendFiles
 * starts the download server, registers each file and sends the list, and DownloadCallbackImpl
 * drives shareState. Aborts, peer answers and device status 3 end either side through
 * resetLastUpload or resetLastShare. channelIp must be set by handleCommand or sendFiles before
 * either abort method runs.
 */
package com.renvivex.obvara.server.module.file.widely

import android.text.TextUtils
import android.util.Log
import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope
import app.AppContext
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import com.renvivex.obvara.protocol.file.wildshare.FileShareCommand
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage
import com.renvivex.obvara.protocol.file.wildshare.FileShareResponse
import com.renvivex.obvara.protocol.file.wildshare.FileShareUploadResponse
import com.renvivex.obvara.server.module.base.api.IWidelyFileShareLogic
import app.common.FileUtils2
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.ZipUtils
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract.FloatNoticeViewState
import com.renvivex.obvara.server.module.network.BaseServer
import com.renvivex.obvara.server.module.network.http.DownloadCallback
import com.renvivex.obvara.server.module.network.http.FileDownloadHttpServer
import com.renvivex.obvara.server.module.network.http.FileUploadHttpServer
import com.renvivex.obvara.server.module.network.http.UploadCallback
import com.renvivex.obvara.server.module.network.http.UploadParams
import com.renvivex.obvara.server.module.network.model.LocalFile
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import log.Logger
import socket.ChannelServer
import socket.CompletionListener
import java.io.File
import kotlin.coroutines.resume

/**
 * One instance serves one peer: identifier is passed as the key to the device manager, the notice
 * view model and both HTTP servers.
 */
class WidelyFileShareHandler(
    private val identifier: String,
    private val floatNoticeViewModel: FloatNoticeViewContract.ViewModel,
    private val httpDownloadHttpServer: FileDownloadHttpServer,
    private val httpUploadHttpServer: FileUploadHttpServer,
) {
    companion object {
        private const val TAG = "WidelyFileShareHandler"

        // 可用存储空间乘以该系数不小于文件总大小时，才允许接收文件
        private const val MIN_FREE_STORAGE_FACTOR = 0.85f
    }

    /**
     * Resolved on first use, and sendMessage returns before touching it when the address is empty,
     * so AppContext's server manager is read only when a message really goes out.
     */
    private val commandServer: ChannelServer by lazy {
        AppContext.getServerManager().commandServer
    }

    /**
     * The request being handled. It is cleared at the start of each upload request, so a refused
     * one leaves null. Every upload UI state reads it as the fallback fileCount.
     */
    internal var fileShareMessage: FileShareMessage? = null

    /**
     * Receiving-side UI state. resetLastUpload treats Idle as nothing in progress and never sets
     * Idle itself.
     */
    private val _uploadState = MutableStateFlow<FloatNoticeViewContract.FloatNoticeViewState>(FloatNoticeViewContract.FloatNoticeViewState.Idle)
    val uploadState = _uploadState.asStateFlow()

    /**
     * Sending-side UI state. resetLastShare returns early while it is Idle and always ends by
     * setting Idle.
     */
    private val _shareState = MutableStateFlow<IWidelyFileShareLogic.ShareViewState>(IWidelyFileShareLogic.ShareViewState.Idle)
    val shareState = _shareState.asStateFlow()

    /**
     * Set while handleUploadRequest is suspended waiting for the user. answerUploadRequest resumes
     * it and then clears it.
     */
    private var uploadRequestContinuation: CancellableContinuation<Boolean>? = null
    private val uploadCallbackImpl = UploadCallbackImpl()
    private val downloadCallbackImpl = DownloadCallbackImpl()
    /**
     * Channel of the upload in progress, held from onUploadStart until onUploadChannelInactive.
     * abortUpload closes it.
     */
    private var uploadingContext: ChannelHandlerContext? = null

    /**
     * Send Receiver
     */
    private lateinit var channelIp: String

    /**
     * Builds the reply to an upload request. handleUploadRequest passes 100 on accept, 101 when
     * refused, 102 for low storage and 103 for an unexpected device file state.
     */
    private fun buildFileShareUploadResponse(result: Int): FileShareUploadResponse {
        val msg = SystemUtil.buildMessageWithType(FileShareUploadResponse::class.java, 0, 20, 101)
        msg.result = result
        return msg
    }

    /**
     * Command 1 ends the receiving side with result 4, and command 2 ends the sending side with
     * result 5. Any other command is ignored. abortUpload sends command 1 and abortShare sends
     * command 2.
     */
    private fun handleFileShareCommand(message: FileShareCommand) {
        Logger.i("WidelyFile", "$identifier handleOperationCommand: $message")
        when {
            message.command == 1 -> {
                resetLastUpload(4)
            }

            message.command == 2 -> {
                resetLastShare(identifier, result = 5)
            }
        }
    }

    /**
     * Only agree keeps the share running, and it then waits for the download callbacks. Reject,
     * timeout and low space all end it with result 5. Unknown codes are ignored.
     */
    private fun handleShareResponse(fileShareResponse: FileShareResponse) {
        Logger.i("WidelyFile", "$identifier handleShareResponse: $fileShareResponse")
        when (fileShareResponse.result) {
            100 -> {
                Logger.record("WidelyFile", "$identifier handleShareResponse: agree")
            }

            101 -> {
                Logger.record("WidelyFile", "$identifier handleShareResponse: reject")
                resetLastShare(identifier, result = 5)
            }

            102 -> {
                Logger.record("WidelyFile", "$identifier handleShareResponse: timeout")
                resetLastShare(identifier, result = 5)
            }

            103 -> {
                Logger.record("WidelyFile", "$identifier handleShareResponse: space not enough")
                resetLastShare(identifier, result = 5)
            }
        }
    }

    /**
     * Runs on the caller's coroutine and can stay suspended as long as the prompt is open.
     * handleCommand sends the reply only after this returns, so the sender hears nothing until the
     * user answers.
     */
    private suspend fun handleUploadRequest(message: FileShareMessage): FileShareUploadResponse {
        fileShareMessage = null
        Logger.i("WidelyFile", "$identifier handleUploadRequest: $message at thread ${Thread.currentThread().name}")
        val record = SystemUtil.getAvailableSdSize()
        // Worked example: with 1000 free and totalSize 900, 1000 × 0.85 = 850 < 900, so the
        // request is refused with 102. A totalSize of 850 would pass.
        if (record * MIN_FREE_STORAGE_FACTOR < message.totalSize) {
            // 可用存储空间不足，拒绝接受
            Logger.record(TAG, "$identifier handleUploadRequest: disk space is not enough fileSize: ${message.totalSize} freeSpace: $record")
            return buildFileShareUploadResponse(102)
        }
        // 文件状态异常时拒绝接收
        val deviceInfo = AppContext.getDeviceManager().getDeviceInfo(identifier)
        // An unknown device (null info) skips this check and proceeds.
        if (deviceInfo != null && deviceInfo.fileState.currentState != 1) {
            Logger.record(TAG, "$identifier handleUploadRequest: fileState illegal. deviceInfo: $deviceInfo")
            return buildFileShareUploadResponse(103)
        }

        // Stored only after both checks pass, so the prompt and the later callbacks read this
        // request.
        fileShareMessage = message
        AppContext.getDeviceManager().addDeviceMessage(identifier, message)
        // The user is asked only in mastering mode and when the sender is not the mastering
        // device; otherwise the request is accepted at once.
        val isAccept = if (AppContext.getApp().isMasteringTipEnabled() && !AppContext.getDeviceManager().isDeviceMastering(identifier)) {
            floatNoticeViewModel.showNoticeView(identifier)
            _uploadState.value = FloatNoticeViewState.Request(
                identifier,
                1,
                arrayMapOf<String, Any>(
                    "fileCount" to (fileShareMessage?.fileCount ?: 0),
                    "totalSize" to (fileShareMessage?.totalSize ?: 0L),
                    "originMessage" to message,
                )
            )
            // Suspends until answerUploadRequest resumes with the user's choice. The continuation
            // is kept in a field because the answer arrives through a separate call.
            suspendCancellableCoroutine<Boolean> { continuation ->
                uploadRequestContinuation = continuation
            }
        } else {
            true
        }
        Logger.record("WidelyFile", "$identifier handleUploadRequest: isAccept: $isAccept")
        // A refusal marks the receiving UI with result 5 before replying 101.
        if (!isAccept) {
            _uploadState.value = FloatNoticeViewState.Result(identifier, 5)
            // 拒绝发送
            return buildFileShareUploadResponse(101)
        }

        AppContext.getDeviceManager().modifyDeviceMessageState(identifier, 20, 2, true)

        // A running server is shared: its reference count is raised instead of starting it again.
        // Otherwise startAwait suspends until the server reports its bound port.
        val port = if (httpUploadHttpServer.port != 0) {
            httpUploadHttpServer.increaseRefCount()
            httpUploadHttpServer.port
        } else {
            startAwait(httpUploadHttpServer)
        }
        Logger.record("WidelyFile", "$identifier handleUploadRequest: start upload server at port $port")

        // The params bind this peer to the upload callback and to the announced file list. Their
        // token and paramsKey are copied into the reply together with the server's URL.
        val map: UploadParams = httpUploadHttpServer.generateUploadParams(identifier)
        map.uploadCallback = uploadCallbackImpl
        map.files = message.fileInfoList
        return buildFileShareUploadResponse(100).apply {
            this.token = map.token
            this.paramsKey = map.paramsKey
            this.url = httpUploadHttpServer.getUploadUrl()
        }
    }

    /**
     * update applies the change atomically. An existing progress state is copied so its other
     * fields survive, and any other state is replaced by a fresh progress state.
     */
    private fun notifyShareProgress(progress: Long) {
        _shareState.update {
            if (it is IWidelyFileShareLogic.ShareViewState.FileShareProgress) {
                it.copy(progress = progress)
            } else {
                IWidelyFileShareLogic.ShareViewState.FileShareProgress(progress)
            }
        }
    }

    private fun notifyShareState(state: IWidelyFileShareLogic.ShareViewState) {
        Logger.record(TAG, "$identifier notifyShareState: $state")
        _shareState.value = state
    }

    /**
     * Idle means the share has already ended, so repeated calls from abort, peer answer, status
     * change and channel close do nothing. When a result is given, the UI first gets
     * FileShareResult and then Idle.
     */
    private fun resetLastShare(
        identifier: String,
        fileInfo: FileInfo? = null,
        result: Int? = null,
    ) {
        if (_shareState.value is IWidelyFileShareLogic.ShareViewState.Idle) {
            // 已经结束了，不往下执行
            return
        }
        httpDownloadHttpServer.removeDownloadParams(identifier, fileInfo)
        if (result != null) {
            notifyShareState(IWidelyFileShareLogic.ShareViewState.FileShareResult(result))
        }
        notifyShareState(IWidelyFileShareLogic.ShareViewState.Idle)
    }

    /**
     * Stops this peer's upload server and drops its device message with 20. A result is shown only
     * if no Result is on screen yet, so a success or failure already posted by the callbacks is
     * kept. Calls with a null result only clean up.
     */
    private fun resetLastUpload(result: Int? = null) {
        Log.i(TAG, "resetLastUpload: result->$result, ${_uploadState.value}")
        if (_uploadState.value is FloatNoticeViewState.Idle) {
            // 已经结束了，不往下执行
            return
        }
        val fileCount = fileShareMessage?.fileCount ?: 0
        httpUploadHttpServer.stop(identifier)
        if (result != null && _uploadState.value !is FloatNoticeViewState.Result) {
            floatNoticeViewModel.showNoticeView(identifier)
            _uploadState.value = FloatNoticeViewState.Result(
                identifier,
                result,
                arrayMapOf<String, Any>(
                    "fileCount" to fileCount
                )
            )
        }
        AppContext.getDeviceManager().removeDeviceMessage(identifier, 20)
    }

    /**
     * An empty address only logs, so share and abort flows still make their state changes without
     * a connection. The write is asynchronous, and its outcome is only logged.
     */
    private fun sendMessage(message: Message, channelIP: String) {
        if (TextUtils.isEmpty(channelIP)) {
            // 本地测试专用
            Logger.record("WidelyFile", "mock send $message")
            return
        }
        Logger.record("WidelyFile", "send $message channelIp: $channelIP")
        commandServer.writeToClient(channelIP, message) { operationComplete: ChannelFuture? ->
            val isSuccess = operationComplete?.isSuccess
            val cause = operationComplete?.cause()
            Logger.record(TAG, "$identifier sendMessage: operationComplete: $isSuccess $cause")
        }
    }

    /**
     * The listener is added before start so the port report cannot be missed. The coroutine
     * resumes with whatever port the listener receives.
     */
    private suspend fun startAwait(server: BaseServer) = suspendCancellableCoroutine<Int> { continuation ->
        server.addSocketAddressListener(object : CompletionListener {
            override fun onComplete(port: Int) {
                continuation.resume(port)
            }
        })
        server.start()
    }

    /**
     * Tells the peer with command 2 and then ends the local share with result 3, without waiting
     * for delivery.
     */
    fun abortShare() {
        Logger.i(TAG, "$identifier abortShare")
        val abortMessage = SystemUtil.buildMessageWithType(FileShareCommand::class.java, 0, 20, 2)
        abortMessage.command = 2
        abortMessage.why = 11
        sendMessage(abortMessage, channelIp)
        resetLastShare(identifier, result = 3)
    }

    /**
     * Sends command 1 to the peer and then closes the upload channel. Result 3 is set only in the
     * close listener, so with no active channel nothing changes locally. abortFrom 4 skips showing
     * the notice view, and abortFrom is passed on in the state map.
     */
    fun abortUpload(abortFrom: Int) {
        Logger.i("WidelyFile", "$identifier abortUpload")
        val abortMessage = SystemUtil.buildMessageWithType(FileShareCommand::class.java, 0, 20, 2)
        abortMessage.command = 1
        abortMessage.why = 11
        sendMessage(abortMessage, channelIp)
        uploadingContext?.close()?.addListener {
            if (abortFrom != 4) {
                // 非sender主动取消
                floatNoticeViewModel.showNoticeView(identifier)
            }
            _uploadState.value = FloatNoticeViewState.Result(
                identifier,
                3,
                arrayMapOf<String, Any>(
                    "fileCount" to (fileShareMessage?.fileCount ?: 0),
                    "abortFrom" to abortFrom
                )
            )
        }
    }

    /**
     * Resumes the suspended handleUploadRequest with the answer. With nothing pending it does
     * nothing, and clearing the field turns a second answer into a no-op.
     */
    fun answerUploadRequest(isAccept: Boolean, acceptFrom: Int) {
        Logger.i("WidelyFile", "$identifier acceptUpload: acceptFrom: $acceptFrom")
        uploadRequestContinuation?.resume(isAccept)
        uploadRequestContinuation = null
    }

    /**
     * Records the sender's address for later replies and aborts, then dispatches on commandId: 1
     * is an upload request, 2 an abort command and 4 the answer to our share. Other ids are
     * ignored. Each cast assumes commandId matches the message class.
     */
    suspend fun handleCommand(message: Message, channelIp: String) {
        this.channelIp = channelIp
        when (message.commandId.toInt()) {
            1 -> {
                val response: FileShareUploadResponse = handleUploadRequest(message as FileShareMessage)
                Logger.i("WidelyFile", "$identifier handle request upload: response: $response")
                // 给receiver发沟通协议
                sendMessage(response, channelIp)
            }

            2 -> handleFileShareCommand(message as FileShareCommand)
            4 -> handleShareResponse(message as FileShareResponse)
            else -> {}
        }
    }

    /**
     * Status 3 ends both directions for this peer with result 5. Other statuses are only logged.
     */
    fun onDeviceStatusChanged(deviceStatus: Int) {
        Logger.i(TAG, "$identifier onDeviceStatusChanged: $deviceStatus")
        if (deviceStatus == 3) {
            val receiveType = 5
            resetLastUpload(receiveType)
            resetLastShare(identifier, result = 5)
        }
    }

    /**
     * The address is re-read from the device manager. An unknown device yields an empty string,
     * and sendMessage then only logs.
     */
    suspend fun sendFiles(files: List<FileInfo>, fileCount: Int) {
        // 首先刷新下ip地址
        channelIp = AppContext.getDeviceManager().getDeviceInfo(identifier)?.ip.orEmpty()
        Logger.i("WidelyFile", "$identifier sendFiles: $files")
        notifyShareState(IWidelyFileShareLogic.ShareViewState.Waiting)

        // A running download server is reused. Otherwise it is started and its port awaited.
        val port = if (httpDownloadHttpServer.port != 0) {
            httpDownloadHttpServer.port
        } else {
            startAwait(httpDownloadHttpServer)
        }
        Logger.record("WidelyFile", "$identifier sendFiles: start download server at port $port")

        // 开启下载服务失败
        if (port == 0) {
            // A port of 0 means no usable port was reported. The UI gets result 2 and then Idle,
            // and no message is sent to the peer.
            Logger.e(TAG, "$identifier sendFiles: start download server failed")
            notifyShareState(IWidelyFileShareLogic.ShareViewState.FileShareResult(2))
            notifyShareState(IWidelyFileShareLogic.ShareViewState.Idle)
            return
        }

        // Each file gets download params for this peer, and all of them share one callback so
        // progress is summed across files.
        files.forEach { fileInfo ->
            httpDownloadHttpServer.generateDownloadParams(identifier, fileInfo).also {
                it.downloadCallback = downloadCallbackImpl
            }
        }

        // Worked example: files of 3 MB and 5 MB give totalSize 8 MB, which is also stored in the
        // callback for FileShareStart. fileCount comes from the caller and is not derived from
        // files.
        val obj = SystemUtil.buildMessageWithType(FileShareMessage::class.java, 0, 20, 102).run {
            this.fileCount = fileCount
            this.totalSize = files.sumOf { it.fileSize }
            downloadCallbackImpl.totalSizeToShare = this.totalSize
            fileInfoList = files
            this
        }
        sendMessage(obj, channelIp)
    }

    /**
     * 文件上传接收到的信息回调，用来控制UI显示
     */
    inner class UploadCallbackImpl : UploadCallback {
        /**
         * Keeps the channel so abortUpload can close it, and shows the notice in the UploadReady
         * state.
         */
        override fun onUploadStart(ctx: ChannelHandlerContext) {
            Logger.i(TAG, "$identifier onUploadStart==== ")
            uploadingContext = ctx
            floatNoticeViewModel.showNoticeView(identifier)
            _uploadState.value = FloatNoticeViewState.UploadReady(
                identifier, arrayMapOf<String, Any>(
                    "fileCount" to (fileShareMessage?.fileCount ?: 0)
                )
            )
        }

        /**
         * A fileCount of 0 falls back to the request's count, or to 0 if there is no request.
         */
        private fun notifyUploadResult(files: List<LocalFile>, fileCount: Int = 0) {
            val uploadFileCount = if (fileCount == 0) {
                fileShareMessage?.fileCount ?: 0
            } else {
                fileCount
            }
            floatNoticeViewModel.showNoticeView(identifier)
            _uploadState.value = FloatNoticeViewState.Result(
                identifier,
                1,
                arrayMapOf<String, Any>(
                    "fileCount" to uploadFileCount,
                    "uploadFiles" to files
                )
            )
        }

        override fun onUploadSuccess(downloadDir: String, files: List<LocalFile>) {
            Logger.record(TAG, "$identifier onUploadSuccess: $files")
            // A single file with action 2 is treated as an archive. It is unpacked on the IO
            // dispatcher in the view model's scope, so this callback returns before unpacking
            // ends.
            if (files.size == 1 && files[0].action == 2) {//压缩文件
                floatNoticeViewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        ZipUtils.unzipFile(
                            File(files[0].filePath),
                            File(downloadDir),
                            object : ZipUtils.ZipListener {
                                override fun onProgress(progress: Int) {
                                    // Unzip progress fills the last tenth of the bar: 0 gives 90,
                                    // 55 gives 95 by integer division, and 100 gives 100.
                                    val uploadFileProgress = progress / 10 + 90
                                    _uploadState.update {
                                        if (it is FloatNoticeViewState.Progress) {
                                            it.copy(progress = uploadFileProgress)
                                        } else {
                                            FloatNoticeViewState.Progress(
                                                identifier,
                                                uploadFileProgress,
                                                fileShareMessage?.fileCount ?: 0
                                            )
                                        }
                                    }
                                }

                                override fun onCompleted() {
                                    Logger.record(TAG, "unzip completed")
                                    // The result is posted before resetLastUpload, which then
                                    // keeps it because a Result is already set. The archive is
                                    // deleted only after the result is posted.
                                    notifyUploadResult(files)
                                    File(files[0].filePath).delete()
                                    resetLastUpload()
                                    AppContext.let { app ->
                                        FileUtils2.openDirectory(app.getApp().getContext(), downloadDir)
                                    }
                                }

                                override fun onError(error: String) {
                                    Logger.e(TAG, "$identifier onUploadSuccess: unzip error: $error")
                                    // An unzip failure ends the upload with result 2, unless a
                                    // Result is already shown.
                                    resetLastUpload(2)
                                }
                            })
                    }
                }
            } else {
                // A non-archive upload finishes at once: success result, cleanup, then the
                // download directory is opened.
                notifyUploadResult(files)
                resetLastUpload()
                AppContext.let { app ->
                    FileUtils2.openDirectory(app.getApp().getContext(), downloadDir)
                }
            }
        }

        /**
         * Same merge as notifyShareProgress: an existing Progress keeps its other fields, and any
         * other state becomes a new Progress.
         */
        override fun onUploadProgress(progress: Int) {
            _uploadState.update {
                if (it is FloatNoticeViewState.Progress) {
                    it.copy(progress = progress)
                } else {
                    FloatNoticeViewState.Progress(
                        identifier,
                        progress,
                        fileShareMessage?.fileCount ?: 0
                    )
                }
            }
        }

        /**
         * Clearing the context first keeps a later abortUpload from closing this channel again.
         * resetLastUpload without a result only cleans up.
         */
        override fun onUploadChannelInactive(ctx: ChannelHandlerContext) {
            Logger.record(TAG, "$identifier onUploadChannelInactive: ")
            uploadingContext = null
            resetLastUpload()
        }

        /**
         * Result 2 is set before resetLastUpload, so the reset keeps it and only stops the server
         * and removes the device message.
         */
        override fun onUploadFail(ctx: ChannelHandlerContext, msg: String) {
            Logger.e(TAG, "$identifier onUploadFail: $msg")
            floatNoticeViewModel.showNoticeView(identifier)
            _uploadState.value = FloatNoticeViewState.Result(
                identifier,
                2,
                arrayMapOf<String, Any>(
                    "fileCount" to (fileShareMessage?.fileCount ?: 0)
                )
            )
            resetLastUpload()
        }
    }

    /**
     * Shared by every file of one sendFiles call. Every read and write of the progress map goes
     * through lock.
     */
    inner class DownloadCallbackImpl : DownloadCallback {

        /**
         * Set by sendFiles before the message is sent, and reported by onDownloadStart.
         */
        var totalSizeToShare: Long = 0L

        private val lock = Any()
        /**
         * Latest progress per file, keyed by md5sum. Two files with the same md5sum share one
         * entry.
         */
        private val progressMap = arrayMapOf<String, Long>()

        private fun notifyProgress() {
            synchronized(lock) {
                // The sum is taken under the lock, so it never sees a half-written map. Example:
                // file A at 40 of 100 and a skipped file B of 60 give 100.
                notifyShareProgress(progressMap.values.sum())
            }
        }

        override fun onDownloadStart(fileInfo: FileInfo) {
            Logger.record(TAG, "onDownloadStart: $fileInfo totalSizeToShare: $totalSizeToShare")
            notifyShareState(IWidelyFileShareLogic.ShareViewState.FileShareStart(totalSizeToShare))
        }

        /**
         * Replaces the file's previous value rather than adding to it, so the value passed must be
         * the running total for that file.
         */
        override fun onDownloadProgress(fileInfo: FileInfo, progress: Long) {
            synchronized(lock) { progressMap[fileInfo.md5sum] = progress }
            notifyProgress()
        }

        /**
         * A skipped file counts as fully done with its whole size.
         */
        override fun onDownloadSkip(fileInfo: FileInfo) {
            Logger.record(TAG, "onDownloadSkip: $fileInfo")
            synchronized(lock) { progressMap[fileInfo.md5sum] = fileInfo.fileSize }
            notifyProgress()
        }

        /**
         * Failure reports result 2 but does not return the state to Idle. The map is emptied for
         * the next share.
         */
        override fun onDownloadFail(ctx: ChannelHandlerContext, msg: String) {
            Logger.record(TAG, "onDownloadFail: $msg")
            notifyShareState(IWidelyFileShareLogic.ShareViewState.FileShareResult(2))
            synchronized(lock) { progressMap.clear() }
        }

        /**
         * Each success reports result 1 and empties the whole map, so progress for files still
         * running starts again from their next update.
         */
        override fun onDownloadSuccess(fileInfo: FileInfo) {
            Logger.record(TAG, "onDownloadSuccess")
            notifyShareState(IWidelyFileShareLogic.ShareViewState.FileShareResult(1))
            synchronized(lock) { progressMap.clear() }
        }

        /**
         * A dropped connection ends the share without a result and removes this file's download
         * params.
         */
        override fun onDownloadChannelInactive(ctx: ChannelHandlerContext, fileInfo: FileInfo) {
            Logger.record(TAG, "onDownloadChannelInactive")
            resetLastShare(identifier, fileInfo)
            synchronized(lock) { progressMap.clear() }
        }
    }
}
