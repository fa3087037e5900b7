/*
 * Adds fixed headers to every request on the Retrofit API client: a JSON content type plus three
 * x-auth headers.
 */
package com.obvenia.logreporter.api

import com.obvenia.logreporter.Reporter
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CommonParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Config is read on each request, so changes take effect from the next call. A null
        // mAppCode is sent as an empty header.
        val config = Reporter.getInstance().getConfig()
        val requestBuilder = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("x-auth-app", config.mAppCode ?: "")
            .addHeader("x-auth-refer", config.mAuthRefer)
            .addHeader("x-auth-brand", config.mBrand)
        return chain.proceed(requestBuilder.build())
    }
}
