/*
 * Declares the server's three POST endpoints, with paths relative to ApiManager's base URL. Bodies
 * are serialized to JSON by the Gson converter. Each call returns a ResponseInfo wrapper, which
 * ApiManager executes synchronously.
 */
package com.obvenia.logreporter.api

import com.obvenia.logreporter.model.FileInfo
import com.obvenia.logreporter.model.NotifyUploadBody
import com.obvenia.logreporter.model.NotifyUploadResponse
import com.obvenia.logreporter.model.ReportInfoBody
import com.obvenia.logreporter.model.ResponseInfo
import com.obvenia.logreporter.model.UploadPolicy
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UploadApi {
    @POST("api/v1/log/report")
    fun report(@Body reportInfo: ReportInfoBody): Call<ResponseInfo<String>>

    @POST("api/v1/fileStore/getSimpleFileUploadPolicy")
    fun getSimpleFileUploadPolicy(@Body fileInfo: FileInfo?): Call<ResponseInfo<UploadPolicy>>

    /**
     * Each map entry becomes a request header. An empty map adds none.
     */
    @POST("api/v1/fileStore/notifyCstoreUploadResult")
    fun notifyCStoreUploadResult(@HeaderMap headers: Map<String, String>?, @Body requestInfo: NotifyUploadBody?): Call<ResponseInfo<NotifyUploadResponse>>
}
