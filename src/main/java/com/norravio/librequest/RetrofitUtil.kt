/*
 * Each call resolves the base URL and returns the cached service, or builds one with its own Gson,
 * the shared OkHttp client and the RxJava2 call adapter.
 */
package com.norravio.librequest

import com.google.gson.GsonBuilder
import com.norravio.qihuo.constant.AppConstant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds and caches one Retrofit service per (class, base URL); an empty base URL means AppConstant.HTTP_URL.
 */
class RetrofitUtil private constructor() {
    companion object {
        private val retrofitUtil by lazy { RetrofitUtil() }

        @JvmStatic
        fun getInstance(): RetrofitUtil = retrofitUtil
    }

    private val services = HashMap<String, Any>()

    /**
     * Synchronized, so two threads asking for the same key get one instance.
     */
    @Synchronized
    fun getServices(cls: Class<*>, baseUrl: String): Any {
        val url = baseUrl.ifEmpty { AppConstant.HTTP_URL }
        // The key is the class name followed by the URL, so one interface gets a separate service
        // per base URL.
        return services.getOrPut(cls.name + url) {
            val gson = GsonBuilder()
                .registerTypeAdapter(Double::class.javaObjectType, InfinityDeserializer())
                .registerTypeAdapter(Double::class.javaPrimitiveType, InfinityDeserializer())
                .create()
            // Retrofit requires the base URL to end in a slash and throws otherwise.
            Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClientManger.getOkHttpClient()!!)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(cls)
        }
    }
}
