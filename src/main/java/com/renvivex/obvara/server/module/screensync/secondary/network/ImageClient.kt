/*
 * Uploads a JPEG byte array as a multipart form with one "file" part, wrapped in
 * ProgressRequestBody so a listener hears about each write. uploadImage blocks the calling thread
 * until the response arrives and throws IOException for any non-success status.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network

import java.io.IOException
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ImageClient {

    private val progressListener = object : ProgressListener {
        override fun onProgress(
            bytesWritten: Long,
            contentLength: Long,
            done: Boolean
        ) {
            // contentLength covers the whole multipart body, boundaries and part headers included.
            // 1f forces float division, so 512 of 2048 bytes prints 25.00.
            val percentage: String = String.format("%.2f", 1f * bytesWritten / contentLength * 100)
            println("Upload progress: $percentage%")
        }
    }

    /**
     * ".jpg" is always appended to fileName in the form part, so callers pass the name without an
     * extension.
     */
    fun uploadImage(
        postUrl: String,
        imageBytes: ByteArray,
        fileName: String = UUID.randomUUID().toString(),
        listener: ProgressListener = progressListener
    ) {
        val requestBody = ProgressRequestBody(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    "$fileName.jpg",
                    imageBytes.toRequestBody(
                        "image/jpeg".toMediaTypeOrNull(), 0, imageBytes.size
                    )
                )
                .build(),
            listener
        )
        val request: Request = Request.Builder()
            .url(postUrl)
            .post(requestBody)
            .build()
        // A new OkHttpClient is built per call; use closes the response even when the status check
        // throws.
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected HTTP response: ${response.code}")
        }
    }
}
