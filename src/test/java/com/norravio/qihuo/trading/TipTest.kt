package com.norravio.qihuo.trading

import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.http.HttpRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TipTest {
    @get:Rule val deal = DealTab()

    /** A triggered condition order, its fill and a triggered stop-profit each show in the tip bar, which hides after 3 s. */
    @Test
    fun conditionTradeAndStopProfitEventsShowInTheTipBar() {
        val tab = deal.open()
        Deal.choose(tab, "ix2512")
        val seen = mutableListOf<String>()
        (Deal.view(tab, R.id.tv_tip_content) as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {}
            override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) { seen += s.toString() }
        })
        val low = Deal.text(tab, R.id.tv_dt_value)
        val ids = mutableListOf<Any?>()
        val sent = object : SimpleHttpCallBack<Any> { override fun onSuccess(t: Any?) { ids += (t as? Map<*, *>)?.get("id") } }
        // always true at the next price step: buy-open 1 lot once the price is at or above the lower limit
        HttpRequest.getInstance().conditionAddOrder(hashMapOf("instrumentId" to "ix2512", "conditionType" to "PRICE",
            "priceLimit" to "GREATER_EQUAL", "triggerPrice" to low, "priceType" to "MARKET_PRICE", "price" to "0", "quantity" to 1,
            "direction" to "LONG", "tradeAction" to "OPEN", "prescription" to "PERMANENT"), sent)
        TestServer.waitUntil { seen.any { it.startsWith("委托成功(ix2512，买开1手") } && seen.any { it.startsWith("成交(ix2512，买开1手") } }

        // the long just opened takes profit at once when its stop is at the lower limit
        HttpRequest.getInstance().profitLossAddOrder(hashMapOf("instrumentId" to "ix2512", "profitLossType" to "STOP_PROFIT",
            "direction" to "LONG", "price" to low, "quantity" to 1), sent)
        TestServer.waitUntil { seen.any { it.startsWith("止盈触发(ix2512，买平1手") || it.startsWith("止盈触发(ix2512，卖平1手") } }
        assertEquals(View.VISIBLE, Deal.view(tab, R.id.ll_tip).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, Deal.view(tab, R.id.ll_tip).visibility)
        // leave the condition and stop lists as they were for the screens that list them
        HttpRequest.getInstance().deleteOrder(hashMapOf("id" to ids[0]!!), sent)
        HttpRequest.getInstance().deleteOrder2(hashMapOf("id" to ids[1]!!), sent)
        TestServer.waitUntil { ids.size == 4 }
    }
}
