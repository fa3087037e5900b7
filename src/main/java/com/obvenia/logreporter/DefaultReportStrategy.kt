/*
 * Names the zip archive and, in onReport, uploads it under a policy fetched from ApiManager,
 * resolves the stored file key, notifies the server when the policy asks for it, and requests a
 * feedback code. The steps run in sequence, and an empty key ends in ReportException -104 before
 * any feedback request.
 */
package com.obvenia.logreporter

import android.text.TextUtils
import com.obvenia.logreporter.api.ApiManager
import com.obvenia.logreporter.error.ReportException
import com.obvenia.logreporter.model.UploadPolicy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DefaultReportStrategy private constructor() : IReportStrategy {
    override fun generateLogFileName(
        saveDir: String,
        issue: Issue?
    ): String {

        // With an issue the name is title_reporter_<14-digit timestamp>.zip, otherwise
        // <timestamp>_logs.zip; a null title or reporter appears as the text null.
        val currentTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
        return issue?.let {
            it.title + Constants.FILE_NAME_SEPARATOR + it.reporter + Constants.FILE_NAME_SEPARATOR + currentTime + Constants.ZIP_FILE_EXTENSION
        } ?: (currentTime + Constants.FILE_NAME_SEPARATOR + Constants.DEFAULT_ZIP_FILE_NAME)
    }

    @Throws(ReportException::class)
    override fun onReport(issue: Issue?, annex: File?): ReportResult {
        val uploadPolicy = ApiManager.sInstance.getSimpleFileUploadPolicy()

        // With no annex there is nothing to upload, so the result is success with a null message
        // and a null feedback code.
        if (annex == null) {
            return ReportResult(Constants.STATUS_SUCCESS, null, null)
        }
        if (uploadPolicy == null) {
            return ReportResult(Constants.ERROR_UNKNOWN, null, null)
        }
        ApiManager.sInstance.uploadFile(uploadPolicy, annex)
        var fileKey = getFileKey(uploadPolicy)
        uploadPolicy.keyInfoFields?.let { fields ->
            for (param in fields) {
                if ("fileKey" == param.name) {
                    fileKey = param.value
                    break
                }
            }
        }
        if (TextUtils.isEmpty(fileKey)) {
            throw ReportException(-104, "empty file key")
        }
        // needCallServer is nullable, so only an explicit true sends the notification.
        if (uploadPolicy.needCallServer == true) {
            ApiManager.sInstance
                .notifyCStoreUploadResult(uploadPolicy, fileKey)
        }
        val result = ApiManager.sInstance.fetchFeedbackCode(
            Reporter.getInstance().getProductCode(),
            fileKey,
            issue?.reporter
        )
        // The message is empty rather than null on this path.
        return ReportResult(Constants.STATUS_SUCCESS, "", result)
    }

    @Throws(ReportException::class)
    private fun getFileKey(policy: UploadPolicy): String {
        var fileKey = ""
        policy.keyInfoFields?.let { fields ->
            for (param in fields) {
                if ("fileKey" == param.name) {
                    fileKey = param.value
                    break
                }
            }
        }
        // Fall back to the form's "key" field when no file key was found
        if (TextUtils.isEmpty(fileKey)) {
            policy.formFields?.let { fields ->
                for (param in fields) {
                    if ("key" == param.name) {
                        fileKey = param.value
                        break
                    }
                }
            }
        }
        if (TextUtils.isEmpty(fileKey)) {
            throw ReportException(-104, "empty file key")
        }
        return fileKey
    }

    companion object {
        /**
         * Builds a new instance on each call; the instances share no state.
         */
        fun getInstance(): IReportStrategy = DefaultReportStrategy()
    }
}
