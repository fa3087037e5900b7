/*
 * Gets the download URL of a thumbnail for one file key at a given width and height. fetch builds
 * the JSON body and getCall posts it with the sign header. OkHttp's async callback resumes the
 * suspended coroutine. getParseResponse turns a failed HTTP status, a blank body or a non-zero
 * service code into an UploadException, which fetch rethrows. Otherwise fetch returns the first
 * item's URL, which may be null.
 */
package com.renvivex.imsdk.upload

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renvivex.imsdk.upload.bean.CStoreThumbnailResponse
import com.renvivex.imsdk.upload.exception.UploadException
import log.Logger
import com.welrinor.nfclib.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 *<p>
 * 资源缩略图下载地址信息获取
 *</p>
 */
internal class ThumbnailUrlFetcher(appId: String, baseUrl: String, private val sign: String) {

    /**
     * Created on first use with default builder settings, then reused for every call this instance
     * makes.
     */
    private val mOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.build()
    }

    /**
     * baseUrl should have no trailing slash, because the path is added after a slash of its own.
     */
    private val mUrl = "$baseUrl/file/v1/thumbnail/$appId"

    internal fun getCall(requestBody: RequestBody): Call {
        Logger.log("fetch thumbnail url = $mUrl")
        val request: Request = Request.Builder().url(mUrl).addHeader("sign", sign).post(requestBody).build()
        return mOkHttpClient.newCall(request)
    }

    internal fun getParseResponse(response: Response): CStoreThumbnailResponse.Item? {
        // The body is never read on this path, so the response is closed before throwing.
        if (!response.isSuccessful) {
            response.close()
            throw UploadException(response.code, "Fetch thumbnail failed! Bad response!")
        }
        // string() uses up the body. A missing or blank body becomes null and is reported below
        // with code -1.
        val cStoreResponse = response.body?.string().run {
            if (isNullOrBlank()) null else JsonUtils.fromJson(this, CStoreThumbnailResponse::class.java)
        }
        if (cStoreResponse == null || !cStoreResponse.isSuccess()) {
            throw UploadException(cStoreResponse?.code ?: -1, cStoreResponse?.message ?: "CStoreResponse is null!")
        }
        // Only one file key is sent, so only the first item is used. An empty or missing list
        // gives null.
        return cStoreResponse.data?.firstOrNull()
    }

    suspend fun fetch(fileKey: String, width: Int, height: Int) = withContext(Dispatchers.IO) {
        val requestBody = JsonObject().apply {
            val fileKeys = JsonArray().apply { add(fileKey) }
            add("fileKeys", fileKeys)
            addProperty("width", width)
            addProperty("height", height)
        }.toString().let {
            RequestBody.create("application/json".toMediaTypeOrNull(), it)
        }
        // Each callback path resumes exactly once. A network or parse failure resumes with that
        // exception, so fetch throws it.
        suspendCoroutine<String?> { continuation ->
            getCall(requestBody).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val result = getParseResponse(response)?.downloadUrl
                        continuation.resume(result)
                    } catch (throwable: Throwable) {
                        continuation.resumeWithException(throwable)
                    }
                }

            })
        }
    }
}
