/*
 * header() replaces any Accept value already on the request; everything else is copied unchanged
 * before the chain proceeds.
 */
package com.norravio.librequest

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as accepting JSON.
 */
class JsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
