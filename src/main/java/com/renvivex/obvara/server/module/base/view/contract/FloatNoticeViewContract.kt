/*
 * Defines how a floating notice is driven through one file-upload request: a request, a ready
 * state, progress, a result and idle. The view shows or hides the notice, reports the state it is
 * handling, and accepts or rejects it. The view model only asks for the notice to be shown by
 * identifier. The companion holds the request type, the result codes and the keys read from the
 * params maps.
 */
package com.renvivex.obvara.server.module.base.view.contract

import androidx.collection.ArrayMap

interface FloatNoticeViewContract {

    companion object {

        /**
         * The only request type defined here; it is the value Request.type is compared against.
         */
        const val REQUEST_TYPE_FILE_UPLOAD = 1

        /**
         * Codes carried in Result.result: 1 is success, and 2 to 5 each name a different failure
         * cause.
         */
        const val RESULT_SUCCESS = 1
        const val RESULT_FAIL_FOR_EXCEPTION = 2
        const val RESULT_FAIL_FOR_ABORT = 3
        const val RESULT_FAIL_FOR_SENDER_CANCEL = 4
        const val RESULT_FAIL_FOR_RECEIVER_CANCEL = 5

        /**
         * Keys into the optional params maps of Request, UploadReady and Result; the values are
         * typed Any, so readers must cast them.
         */
        const val KEY_REQUEST_UPLOAD_TOTAL_SIZE = "totalSize"
        const val KEY_REQUEST_UPLOAD_FILE_COUNT = "fileCount"
        const val KEY_REQUEST_ORIGIN_MESSAGE = "originMessage"
        const val KEY_UPLOAD_FILES = "uploadFiles"
        const val KEY_ABORT_FROM = "abortFrom"
    }

    interface View: IBaseView {

        fun isShowing(): Boolean

        fun showNoticeView(identifier: String)

        fun hideNoticeView()

        fun setClickListener(listener: android.view.View.OnClickListener)

        fun getHandlingViewState(): FloatNoticeViewState

        fun performAccept()

        fun performReject()
    }

    /**
     * The class is sealed, so a when over it can be exhaustive. Idle is a single object compared
     * by identity, while the data classes compare all fields, params included.
     */
    sealed class FloatNoticeViewState {
        data class Request(
            val identifier: String,
            val type: Int,
            val params: ArrayMap<String, Any>? = null
        ) : FloatNoticeViewState()

        data class UploadReady(
            val identifier: String,
            val params: ArrayMap<String, Any>? = null
        ) : FloatNoticeViewState()

        data class Progress(
            val identifier: String,
            val progress: Int,
            val fileCount: Int
        ) : FloatNoticeViewState()

        data class Result(
            val identifier: String,
            val result: Int,
            val params: ArrayMap<String, Any>? = null
        ) : FloatNoticeViewState()

        object Idle : FloatNoticeViewState()
    }

    abstract class ViewModel: BaseViewModel() {

        abstract fun showNoticeView(identifier: String)
    }
}
