package com.solvilin.texturesforminecraftpe.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every response on unchanged, so Retrofit still raises HttpException for a failed one;
 * the callback, where one is given, only hears of it.
 */
class ErrorInterceptor(private val errorCallback: ErrorCallback?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only non-2xx statuses reach the callback. A connection failure throws from proceed and
        // never gets here.
        if (!response.isSuccessful) errorCallback?.onError(response.code, response.message)
        return response
    }
}
