/*
 * Helpers shared by the cloud tests. Every server call goes through call, which waits for its
 * callback by idling the main looper. login starts the server, so it comes before any other call.
 * The other helpers save an instrument row, drive keypads by touch and click, walk view trees, and
 * fetch orders or fetch and create positions.
 */
package com.norravio.qihuo.cloud

import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.EncryptUtils
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.librequest.exception.ApiException
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentBean
import com.norravio.qihuo.bean.UserInfoBean
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.bean.ConditionOrderBean
import com.norravio.qihuo.ui.tab2.bean.DealListBean
import com.norravio.qihuo.utils.UserInfoUtils

/** Set-up for the condition-order tests: a real login, the reference row Tab1 keeps, and plain server calls. */
object Cloud {
    /** Logs in over HTTP as LoginActivity does (AES/CFB password) and keeps the user. */
    fun login() {
        TestServer.start()
        // The password goes out AES/CFB encrypted and then Base64 encoded.
        val enc = EncryptUtils.encryptAES("123456".toByteArray(), "YOUR_AES_KEY2024".toByteArray(),
            "AES/CFB/PKCS7Padding", "3kf93mg02ga56zbb".toByteArray())
        val user = call<UserInfoBean> { HttpRequest.getInstance().login(hashMapOf("account" to "800001",
            "password" to Base64.encodeToString(enc, Base64.DEFAULT), "client" to 2), it) }
        // The stored user is what UserInfoUtils then returns as the logged-in account.
        UserInfoUtils.setUserInfo(user)
    }

    /** The instrument row Tab1 keeps from the server's reference file. */
    fun instrument(id: String, name: String, tick: String, multiple: Int) =
        InstrumentBean(instrumentId = id, instrumentName = name, priceTick = tick, volumeMultiple = multiple).also { it.save() }

    /** Runs one HttpRequest call and returns its data (fails on an error reply). */
    fun <T> call(request: (SimpleHttpCallBack<T>) -> Unit): T? {
        // The callback sets these fields. done ends the wait, and the check afterwards turns an
        // error reply into an IllegalStateException that carries the server's message.
        var done = false
        var result: T? = null
        var error: String? = null
        request(object : SimpleHttpCallBack<T> {
            override fun onSuccess(t: T?) { result = t; done = true }
            override fun onError(e: ApiException?) { error = e?.message; done = true }
        })
        TestServer.waitUntil { done }
        check(error == null) { "server said: $error" }
        // A success with no data returns null, which the callers here unwrap with !!.
        return result
    }

    /** Touches [field] as a finger does (its touch handler opens its keypad), then presses [key] on the [keypad] it shows. */
    fun press(page: View, field: Int, keypad: Int, key: Int) {
        // A raw ACTION_DOWN at 0,0 reaches the field's touch listener, which performClick would
        // not call.
        page.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The key is clicked only when the keypad is visible; otherwise the check fails.
        page.findViewById<View>(keypad).findViewById<View>(key).also { check(it.isShown) { "keypad not shown" } }.performClick()
    }

    /**
     * Walks the tree depth first, parent before children. A view that is not a ViewGroup yields a
     * list holding only itself.
     */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * One page of up to 500 orders is taken as the whole list.
     */
    fun conditionOrders(): List<ConditionOrderBean> =
        call<ConditionOrderBean> { HttpRequest.getInstance().conditionOrderList(hashMapOf("pageNum" to 1, "pageSize" to 500), it) }!!.result

    fun profitLossOrders(): List<ConditionOrderBean> =
        call<ConditionOrderBean> { HttpRequest.getInstance().profitLossOrderList(hashMapOf("pageNum" to 1, "pageSize" to 500), it) }!!.result

    /** The account's position in [id] on [direction], opened with a market order when there is none. */
    fun position(id: String, direction: String): DealListBean {
        // Searches the first 100 positions for the contract and side.
        fun find() = call<List<DealListBean>> { HttpRequest.getInstance().positionsList(hashMapOf("pageNum" to 1, "pageSize" to 100), it) }!!
            .firstOrNull { it.instrumentId == id && it.direction == direction }
        find()?.let { return it }
        // When no position exists, places a 2-lot market open order and reads the list again. The
        // !! fails if there is still none.
        call<Any> { HttpRequest.getInstance().placeOrder(hashMapOf("instrumentId" to id, "direction" to direction, "quantity" to "2",
            "priceType" to "MARKET", "tradeAction" to "OPEN", "price" to 0, "source" to 0), it) }
        return find()!!
    }
}
