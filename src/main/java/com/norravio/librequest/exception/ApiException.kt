/*
 * handleException maps any throwable to this type and keeps the original as the cause.
 */
package com.norravio.librequest.exception

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Error handed to SimpleHttpCallBack.onError; its message is what the screens show or compare.
 */
class ApiException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        @JvmStatic
        fun handleException(e: Throwable): ApiException {
            // HTTP errors get a fixed text with their status code, connection and unknown-host
            // failures share one text, and timeouts get another; anything else keeps its own
            // message, which may be null.
            val message = when (e) {
                is HttpException -> "网络错误(${e.code()})"
                is ConnectException, is UnknownHostException -> "网络连接失败"
                is SocketTimeoutException -> "网络连接超时"
                else -> e.message
            }
            return ApiException(message, e)
        }
    }
}
