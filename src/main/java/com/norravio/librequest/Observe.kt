/*
 * Runs an Observable of Response objects on the IO scheduler, delivers results on the Android main
 * thread and turns each Response into calls on a SimpleHttpCallBack. A subscription calls onStart
 * first, then onSuccess with data when code is 0 or onError otherwise, and ends with onCompleted
 * whether the stream completes or fails. observe2 gives code 2 a fixed login-expired message;
 * observe3 and observe4 log every Response and use its msg for any nonzero code.
 */
package com.norravio.librequest

import com.alibaba.fastjson.JSON
import android.util.Log
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object Observe {

    /** Plain-call form of observe2, as HttpRequest calls it; also takes replies whose data type is nullable. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("observeReply")
    fun <T> observe2(observable: Observable<out Response<out T?>>, callBack: SimpleHttpCallBack<T>) =
        (observable as Observable<Response<T>>).observe2(callBack)

    infix fun <T> Observable<Response<T>>.observe2(callBack: SimpleHttpCallBack<T>) {
        this.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<T>> {

                    // RxJava delivers onSubscribe on the thread that subscribes, not through
                    // observeOn, so onStart runs on the caller's thread before the request starts.
                    override fun onSubscribe(d: Disposable) {
                        callBack.onStart()
                    }

                    override fun onNext(t: Response<T>) {
                        if (t.code == 0) {
                            callBack.onSuccess(t.data)
                        } else if (2 == t.code) {
                            callBack.onError(
                                    ApiException.handleException(Throwable("登录状态过期"))
                            )
                        } else {
                            // Any other code, for example 5, wraps the server's msg in a Throwable
                            // for ApiException to convert.
                            callBack.onError(
                                    ApiException.handleException(Throwable(t.msg))
                            )
                        }
                    }

                    // Rx ends a stream with either onError or onComplete, never both, so
                    // onCompleted runs once per subscription; a nonzero code only calls onError,
                    // so onCompleted still follows when the stream completes.
                    override fun onError(e: Throwable) {
                        callBack.onError(
                                ApiException.handleException(e)
                        )
                        callBack.onCompleted()
                    }

                    override fun onComplete() {
                        callBack.onCompleted()
                    }

                })
    }
    infix fun <T> Observable<Response<T>>.observe3(callBack: SimpleHttpCallBack<T>) {
        this.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<T>> {

                    override fun onSubscribe(d: Disposable) {
                        callBack.onStart()
                    }

                    override fun onNext(t: Response<T>) {
                        // Logs each full Response as JSON at error level under tag PayResult, on
                        // the main thread, before dispatching; unlike observe2, code 2 gets no
                        // special message.
                        Log.e("PayResult", JSON.toJSONString(t))
                        if (t.code == 0) {
                            callBack.onSuccess(t.data)
                        } else{
                            callBack.onError(
                                    ApiException.handleException(Throwable(t.msg))
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(
                                ApiException.handleException(e)
                        )
                        callBack.onCompleted()
                    }

                    override fun onComplete() {
                        callBack.onCompleted()
                    }

                })
    }
    /**
     * Performs the same steps as observe3: log the Response, then send code 0 to onSuccess and any
     * other code to onError with t.msg.
     */
    infix fun <T> Observable<Response<T>>.observe4(callBack: SimpleHttpCallBack<T>) {
        this.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<T>> {

                    override fun onSubscribe(d: Disposable) {
                        callBack.onStart()
                    }

                    override fun onNext(t: Response<T>) {
                        Log.e("PayResult", JSON.toJSONString(t))
                        if (t.code == 0) {
                            callBack.onSuccess(t.data)
                        } else{
                            callBack.onError(
                                    ApiException.handleException(Throwable(t.msg))
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        callBack.onError(
                                ApiException.handleException(e)
                        )
                        callBack.onCompleted()
                    }

                    override fun onComplete() {
                        callBack.onCompleted()
                    }

                })
    }

}
