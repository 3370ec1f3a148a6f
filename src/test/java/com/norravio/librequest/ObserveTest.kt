/*
 * Checks how Observe.observe2 turns a reply or a failure into callback calls. Each call is
 * recorded as a string and the whole sequence is compared. Before each test the io scheduler is
 * replaced by trampoline, and it is restored afterwards. The main looper is idled so that any
 * delivery posted there has run before the list is read.
 */
package com.norravio.librequest

import android.os.Looper
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reply envelope rules every screen rests on: what reaches the callback for each code. */
@RunWith(RobolectricTestRunner::class)
class ObserveTest {
    /**
     * Work scheduled on the io scheduler now runs at once on the test thread, so the request
     * finishes inside observe2.
     */
    @Before
    fun inline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun events(reply: Observable<Response<String?>>): List<String> {
        val events = mutableListOf<String>()
        Observe.observe2(reply, object : SimpleHttpCallBack<String> {
            override fun onStart() { events += "start" }
            override fun onSuccess(t: String?) { events += "success:$t" }
            override fun onError(e: ApiException?) { events += "error:${e?.message}" }
            override fun onCompleted() { events += "completed" }
        })
        // Anything posted to the main looper only runs when Robolectric idles it. Without this the
        // list would hold only what ran synchronously.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun codeZeroHandsOnTheData() =
        assertEquals(listOf("start", "success:20260105", "completed"), events(Observable.just(Response(0, null, "20260105"))))

    /**
     * Code 2 is reported with a fixed expired-login message, not the server's own text.
     */
    @Test
    fun codeTwoIsAnExpiredLogin() =
        assertEquals(listOf("start", "error:登录状态过期", "completed"), events(Observable.just(Response(2, "token invalid", null))))

    /**
     * Any code other than 0 and 2 passes the server's message through as the error.
     */
    @Test
    fun anotherCodeShowsTheServersMessage() =
        assertEquals(listOf("start", "error:可用资金不足", "completed"), events(Observable.just(Response(7, "可用资金不足", null))))

    /**
     * A connection failure still ends with onCompleted after onError.
     */
    @Test
    fun aNetworkErrorIsReportedThenCompleted() =
        assertEquals(listOf("start", "error:网络连接失败", "completed"), events(Observable.error(ConnectException("refused"))))
}
