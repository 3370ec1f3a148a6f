/*
 * Supplies one shared OkHttpClient: a client passed to setOkHttpClient is returned as-is,
 * otherwise the first getOkHttpClient call builds a default with logging, JsonInterceptor, long
 * timeouts and connection retry; setting null makes the next get build a new one.
 */
package com.norravio.librequest

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object OkHttpClientManger {

    private var okHttpClient: OkHttpClient? = null

    fun setOkHttpClient(okHttpClient: OkHttpClient?) {
        this.okHttpClient = okHttpClient
    }

    fun getOkHttpClient(): OkHttpClient? {
        if (okHttpClient == null) {
            synchronized(OkHttpClientManger::class.java) {
                if (okHttpClient == null) {
                    val builder = OkHttpClient.Builder()
                    val loggingInterceptor = HttpLoggingInterceptor()
                    // BASIC logs only request and response lines, not headers or bodies.
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                    builder.addInterceptor(loggingInterceptor)
                    // Interceptors run in the order they are added, so logging sees the request
                    // before JsonInterceptor does.
                    builder.addInterceptor(JsonInterceptor())

                    // All three timeouts are in minutes: a connect may wait 600 seconds, a read or
                    // write 1200, before failing.
                    builder.connectTimeout(10, TimeUnit.MINUTES)//设置链接超时时间
                    builder.readTimeout(20, TimeUnit.MINUTES)//设置读取超时时间
                    builder.writeTimeout(20, TimeUnit.MINUTES)//设置写的超时时间
                    builder.retryOnConnectionFailure(true)//设置失败后重新连接
                    okHttpClient = builder.build()

                }
            }
        }
        return okHttpClient
    }
}
