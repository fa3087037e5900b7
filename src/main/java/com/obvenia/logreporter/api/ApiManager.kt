/*
 * Wraps the log report server's HTTP calls in blocking methods that turn network failures and bad
 * server statuses into ReportException. getSimpleFileUploadPolicy returns an UploadPolicy.
 * uploadFile and notifyCStoreUploadResult both take that policy, so it has to be fetched first.
 * Server endpoint calls go through a Retrofit proxy whose client adds the CommonParamsInterceptor
 * headers. The file itself goes to the policy's uploadUrl on a separate client that has 30-second
 * timeouts and no common headers. Both clients are built once in init and shared through
 * sInstance.
 */
package com.obvenia.logreporter.api

import android.os.SystemProperties
import android.text.TextUtils
import com.obvenia.logreporter.Reporter
import com.obvenia.logreporter.error.ReportException
import com.obvenia.logreporter.model.FileInfo
import com.obvenia.logreporter.model.NotifyUploadBody
import com.obvenia.logreporter.model.NotifyUploadResponse
import com.obvenia.logreporter.model.ReportInfoBody
import com.obvenia.logreporter.model.ResponseInfo
import com.obvenia.logreporter.model.UploadPolicy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ApiManager {
    /**
     * Used only for the direct file upload, so requests on it carry no CommonParamsInterceptor
     * headers.
     */
    private val mUploadClient: OkHttpClient
    /**
     * Its client sets no timeouts, so OkHttp's defaults apply to these calls.
     */
    private val mUploadApi: UploadApi

    /**
     * Executes on the calling thread. Any thrown exception, such as a network IOException, becomes
     * a ReportException with code -102. A non-2xx HTTP reply is not thrown here: Retrofit returns
     * it with a null body().
     */
    @Throws(ReportException::class)
    private fun <T> executeRequest(call: Call<ResponseInfo<T>>): Response<ResponseInfo<T>> {
        return try {
            call.execute()
        } catch (e: Exception) {
            throw ReportException(-102, "execute request failed: ${e.message}, cause by ${e.cause}")
        }
    }

    /**
     * The caller owns the returned response and must close it, as uploadFile does with use.
     */
    @Throws(ReportException::class)
    private fun executeRequest(call: okhttp3.Call): okhttp3.Response {
        return try {
            call.execute()
        } catch (e: Exception) {
            throw ReportException(-102, "execute request failed: ${e.message}, cause by ${e.cause}")
        }
    }

    /**
     * Returns the data field, or null when the reply has no body. The status field is not checked
     * here.
     */
    @Throws(ReportException::class)
    fun fetchFeedbackCode(productCode: String, fileKey: String, uid: String?): String? {
        val requestInfo = ReportInfoBody(productCode, fileKey, uid)
        val infoResponse = executeRequest(mUploadApi.report(requestInfo)).body()
        return infoResponse?.data
    }

    @Throws(ReportException::class)
    fun getSimpleFileUploadPolicy(): UploadPolicy? {
        val fileAccessInfo = FileInfo(FILE_SUFFIX, DEFAULT_FILE_ACCESS_TYPE)
        // If the body is null, infoResponse?.status is null, so "0" != null is true and the status
        // check below throws.
        val infoResponse = executeRequest(
            mUploadApi.getSimpleFileUploadPolicy(fileAccessInfo)
        ).body()
        // The server reports success with status "0"
        if ("0" != infoResponse?.status) {
            throw ReportException(-102, "Unable to upload, getSimpleFileUploadPolicy status is not 200: $infoResponse")
        }
        // infoResponse is smart-cast to non-null because a null status would have thrown. data
        // itself may still be null.
        return infoResponse.data
    }

    @Throws(ReportException::class)
    fun notifyCStoreUploadResult(uploadPolicy: UploadPolicy, fileKey: String): NotifyUploadResponse? {
        val requestBody = NotifyUploadBody(fileKey, "", uploadPolicy.headerFields, uploadPolicy.keyInfoFields)
        val headerMap = HashMap<String, String>()
        // Forward only the upload headers the policy asks the server to receive
        if (uploadPolicy.needCallServer == true && uploadPolicy.needExtractHeaderNames != null && uploadPolicy.headerFields != null) {
            // Example: headerFields [A=1, B=2] with needExtractHeaderNames [B] gives headerMap
            // {B=2}. When needCallServer is false or null, the map stays empty and no extra
            // headers are sent.
            for (param in uploadPolicy.headerFields) {
                if (uploadPolicy.needExtractHeaderNames.contains(param.name)) {
                    // If two fields share a name, the later value wins.
                    headerMap[param.name] = param.value
                }
            }
        }
        val infoResponse = executeRequest(mUploadApi.notifyCStoreUploadResult(headerMap, requestBody)).body()
        if ("0" != infoResponse?.status) {
            throw ReportException(-105, "Unable to upload, notifyCStoreUploadResult status is not 200: $infoResponse")
        }
        return infoResponse.data
    }

    @Throws(ReportException::class)
    fun uploadFile(uploadPolicy: UploadPolicy, file: File) {
        // isEmpty is true for both null and "", so the !! in createUploadRequest only sees a
        // non-empty URL.
        if (TextUtils.isEmpty(uploadPolicy.uploadUrl)) {
            throw ReportException(-104, "Unable to upload, uploadUrl is empty")
        }
        val response = executeRequest(createUploadRequest(uploadPolicy, file))
        // use closes the response even when the status check throws.
        response.use {
            if (!response.isSuccessful) {
                throw ReportException(-104, "Upload Failed Unexpected code $response")
            }
        }
    }

    /**
     * Builds the call without executing it. A case-insensitive "put" gives a PUT with the policy
     * headers and a raw body. Any other value, including a null httpMethod, gives a multipart
     * POST.
     */
    private fun createUploadRequest(policyInfo: UploadPolicy, logFile: File): okhttp3.Call {
        val requestBuilder = Request.Builder().url(policyInfo.uploadUrl!!)
        if ("put" == policyInfo.httpMethod?.lowercase()) {
            // Policy headers are sent only for PUT. For POST, the policy's formFields go into the
            // form instead.
            if (policyInfo.headerFields != null) {
                for (param in policyInfo.headerFields) {
                    requestBuilder.addHeader(param.name, param.value)
                }
            }
            requestBuilder.put(createPutRequestBody(logFile))
        } else {
            requestBuilder.post(createPostRequestBody(policyInfo, logFile))
        }

        return mUploadClient.newCall(requestBuilder.build())
    }

    /**
     * The form holds the policy's form fields in order, followed by the file part named "file".
     */
    private fun createPostRequestBody(policyInfo: UploadPolicy, logFile: File): RequestBody {
        val requestBodyBuilder = MultipartBody.Builder()
        requestBodyBuilder.setType(MultipartBody.FORM)
        if (policyInfo.formFields != null) {
            for (param in policyInfo.formFields) {
                requestBodyBuilder.addFormDataPart(param.name, param.value)
            }
        }
        // The file is read from disk when the request body is written, so it must still exist
        // while the call runs.
        requestBodyBuilder.addFormDataPart("file", logFile.name, logFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        return requestBodyBuilder.build()
    }

    private fun createPutRequestBody(logFile: File): RequestBody {
        return logFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    }

    companion object {
        private const val TAG = "ApiManager"
        /** The setting that points the log report upload at a server ("http://host:port"). */
        const val SERVER_URL_PROPERTY = "persist.sys.logreport.server_url"
        private const val FILE_SUFFIX: String = ".zip"
        private const val DEFAULT_FILE_ACCESS_TYPE: String = "b"
        /**
         * Milliseconds, so each timeout is 30 seconds.
         */
        private const val TIMEOUT_TIME: Long = 30000

        /**
         * Created eagerly with the companion object, so init's reads of Reporter.debuggable() and
         * the system property happen at that moment.
         */
        val sInstance = ApiManager()
    }

    init {
        val logger = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies. The logger is attached only when
        // debuggable.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)
        val uploadClientBuilder = OkHttpClient.Builder()
            .addInterceptor(CommonParamsInterceptor())
        // run returns its last expression, and writeTimeout returns the builder, so uploadBuilder
        // is the configured builder.
        val uploadBuilder = OkHttpClient.Builder().run {
            callTimeout(TIMEOUT_TIME, TimeUnit.MILLISECONDS)
            connectTimeout(TIMEOUT_TIME, TimeUnit.MILLISECONDS)
            readTimeout(TIMEOUT_TIME, TimeUnit.MILLISECONDS)
            writeTimeout(TIMEOUT_TIME, TimeUnit.MILLISECONDS)
        }
        val debuggable = Reporter.debuggable()
        if (debuggable) {
            // The same logger instance is shared by both clients.
            uploadBuilder.addInterceptor(logger)
            uploadClientBuilder.addInterceptor(logger)
        }
        mUploadClient = uploadBuilder.build()
        // SERVER_URL_PROPERTY overrides the default chosen by debuggable. Retrofit rejects a base
        // URL that has a path not ending in "/".
        mUploadApi = Retrofit.Builder()
            .baseUrl(SystemProperties.get(SERVER_URL_PROPERTY, if (debuggable) "https://log-test.reporter.example" else "https://log.reporter.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(uploadClientBuilder.build())
            .build()
            .create(UploadApi::class.java)
    }
}
