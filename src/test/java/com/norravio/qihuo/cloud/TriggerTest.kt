/*
 * Runs one end-to-end check against TestServer. It logs in, seeds an instrument and a long
 * position, and connects the trade socket. It waits for the socket's subscription event before it
 * opens the two manage screens and places a condition order and a stop-loss that both hold at
 * once. It then polls until the first row of each list reads 暂停, which these screens only show
 * after a pushed trigger reloads them. The orders must go in after authorization so their trigger
 * events reach this socket, and the finally block stops the socket so no connection outlives the
 * test.
 */
package com.norravio.qihuo.cloud

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab2.cloud.CloudManageActivity
import com.norravio.qihuo.ui.tab2.stop.StopLossProfitManageActivity
import com.norravio.qihuo.webSocket.WebSocketDealClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The server triggers a condition and a stop order; the trade socket's events reload both manage lists. */
@RunWith(RobolectricTestRunner::class)
class TriggerTest {
    @Test
    fun triggeredOrdersReloadTheLists() {
        Cloud.login()
        Cloud.instrument("rb2601", "螺纹钢2601", "1", 10)
        val pos = Cloud.position("rb2601", "LONG")
        var authorized = false
        // The subScribe event marks the trade socket as authorized; the wait after connecting
        // polls this flag.
        LiveEventBus.get("subScribe", Boolean::class.java).observeForever { authorized = true }
        // as Tab2Fragment.resetJYSocket connects the trade socket
        WebSocketDealClient.logout()
        WebSocketDealClient.start()
        WebSocketDealClient.initConnectAndHeart()
        TestServer.waitUntil { authorized }
        try {
            val cloud = Robolectric.buildActivity(CloudManageActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
            val stop = Robolectric.buildActivity(StopLossProfitManageActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_list)
            // This is a fixed one-second wait, not a condition, because the first loads of the two
            // lists give nothing to poll.
            val loaded = System.currentTimeMillis() + 1000
            TestServer.waitUntil { System.currentTimeMillis() > loaded } // their first loads are in
            // both conditions already hold: the last price is >= 1, and a long's stop-loss far above the price
            val c = (Cloud.call<Any> { HttpRequest.getInstance().conditionAddOrder(hashMapOf("instrumentId" to "rb2601",
                "conditionType" to "PRICE", "priceLimit" to "GREATER_EQUAL", "triggerPrice" to "1", "priceType" to "MARKET_PRICE", "price" to "0",
                "quantity" to "1", "direction" to "LONG", "tradeAction" to "OPEN", "prescription" to "PERMANENT"), it) } as Map<*, *>)["id"]
            // The stop price is twice the average opening price, truncated to a whole number. For
            // an average of 3500 it is 7000, so the current price already sits below a long
            // position's stop-loss.
            val p = (Cloud.call<Any> { HttpRequest.getInstance().profitLossAddOrder(hashMapOf("profitLossType" to "STOP_LOSS",
                "price" to (pos.averageOpeningPrice.toDouble() * 2).toInt().toString(), "quantity" to "1", "instrumentId" to "rb2601",
                "direction" to "LONG"), it) } as Map<*, *>)["id"]
            // Gives the status text of the first row, or null while that row is not laid out.
            fun RecyclerView.status() = findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.inservice)?.text?.toString()
            // only the pushed trigger events reload these lists
            TestServer.waitUntil { cloud.status() == "暂停" && stop.status() == "暂停" }
            // The server's own records must also show TRIGGERED, not just the screens.
            assertEquals("TRIGGERED", Cloud.conditionOrders().first { it.id == c }.status)
            assertEquals("TRIGGERED", Cloud.profitLossOrders().first { it.id == p }.status)
        } finally {
            // Stopping in finally keeps a failed wait from leaving the socket running into the
            // next test.
            WebSocketDealClient.stop()
        }
    }
}
