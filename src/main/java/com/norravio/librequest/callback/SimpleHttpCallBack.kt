/*
 * Only onSuccess has no default body; the in variance lets a callback for a supertype accept a
 * narrower result type.
 */
package com.norravio.librequest.callback

import com.norravio.librequest.exception.ApiException

/**
 * Callback of one request, called on the main thread by Observe: onStart, then onSuccess or onError, then onCompleted.
 */
interface SimpleHttpCallBack<in T> {
    fun onStart() {}

    fun onSuccess(t: T?)

    fun onError(e: ApiException?) {}

    fun onCompleted() {}
}
