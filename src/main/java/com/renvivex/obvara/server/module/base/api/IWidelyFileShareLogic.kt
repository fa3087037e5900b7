/*
 * Sends files to a list of devices and lets callers abort shares and uploads, answer upload
 * requests and watch share and upload progress through StateFlows keyed by identifier. abortUpload
 * and answerUploadRequest take an Int from code, and the companion holds the Int result and source
 * codes. runOnUIThread queues work on the main looper.
 */
package com.renvivex.obvara.server.module.base.api

import android.os.Handler
import android.os.Looper
import app.screen.state.ScreenState
import com.renvivex.obvara.protocol.file.wildshare.FileInfo
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import kotlinx.coroutines.flow.StateFlow

interface IWidelyFileShareLogic {

    /**
     * fileCount and filesOriginSize are passed in alongside the files list rather than worked out
     * from it.
     */
    fun sendFilesToDevices(
        devices: List<ScreenState>,
        files: List<FileInfo>,
        fileCount: Int,
        filesOriginSize: Long
    )

    fun abortShare(identifier: String)

    fun getDownloadBaseDir(): String

    /**
     * Each identifier has its own flow. Because a StateFlow always holds a current value, a new
     * collector gets the latest ShareViewState straight away.
     */
    fun getShareState(identifier: String): StateFlow<ShareViewState>

    fun getUploadState(identifier: String): StateFlow<FloatNoticeViewContract.FloatNoticeViewState>

    fun abortUpload(identifier: String, from: Int)

    fun answerUploadRequest(identifier: String, accept: Boolean, from: Int)

    fun runOnUIThread(action: () -> Unit) {
        // Like IByodLogic, this posts through a new main-looper Handler, so the action never runs
        // inline.
        Handler(Looper.getMainLooper()).post {
            action.invoke()
        }
    }

    companion object {

        const val RESULT_SUCCESS = 1

        const val RESULT_FAIL_FOR_EXCEPTION = 2

        /**
         * 中断取消
         */
        const val RESULT_FAIL_FOR_ABORT = 3

        /**
         * 接收端主动取消
         */
        const val RESULT_FAIL_FOR_RECEIVER_CANCEL = 5


        const val ACCEPT_FROM_FLOAT_NOTICE = 1
        const val ACCEPT_FROM_DEVICE_LIST = 2
        const val ABORT_FROM_ADMIN = 3
        const val ABORT_FROM_IFP = 4

    }

    /**
     * Share states sent through getShareState. Waiting and Idle are singletons with no data; the
     * other three carry a total size, a progress value or a result code.
     */
    sealed class ShareViewState {

        /**
         * 等待接收
         */
        object Waiting : ShareViewState()

        /**
         * 接收进度
         */
        data class FileShareProgress(val progress: Long) : ShareViewState()

        /**
         * 接收结果
         */
        data class FileShareResult(val result: Int) : ShareViewState()

        /**
         * 接收开始
         */
        data class FileShareStart(val totalSize: Long) : ShareViewState()

        /**
         * 闲置状态
         */
        object Idle : ShareViewState()
    }
}
