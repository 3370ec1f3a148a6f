package com.norravio.qihuo.trading

import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.bean.ReceiveBean2
import com.norravio.qihuo.webSocket.WebSocketDealClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.trading.Deal.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val deal = DealTab()

    /** The account line shows equity, available funds and usage; choosing a contract adds the margin per lot. */
    @Test
    fun showsTheAccountAndTheMarginPerLot() {
        val tab = deal.open()
        assertEquals("800001", text(tab, R.id.account))
        assertTrue(text(tab, R.id.totalEquity).toDouble() > 0)
        assertTrue(text(tab, R.id.balanceUsageRate).endsWith("%"))
        Deal.choose(tab, "rb2601")
        TestServer.waitUntil { text(tab, R.id.earnestMoney).startsWith("保证金") }
    }

    /** Funds pushes update the account line at most once per 300 ms. */
    @Test
    fun fundsPushesAreThrottled() {
        val tab = deal.open()
        WebSocketDealClient.logout() // the server's own pushes stop; the test pushes its own
        Thread.sleep(300)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(300))
        fun push(equity: String) = LiveEventBus.get("ACCOUNT_FUNDS_CHANGED", ReceiveBean2::class.java)
            .post(ReceiveBean2("{\"dynamicEquity\":$equity,\"availableBalance\":1,\"balanceUsageRate\":0.5}", "ACCOUNT_FUNDS_CHANGED"))
        push("111.5")
        looper.idle()
        assertEquals(listOf("111.50", "1.00", "50.00%"), listOf(R.id.totalEquity, R.id.availableBalance, R.id.balanceUsageRate).map { text(tab, it) })
        push("222")
        looper.idle()
        assertEquals("111.50", text(tab, R.id.totalEquity))
        looper.idleFor(Duration.ofMillis(300))
        push("333")
        looper.idle()
        assertEquals("333.00", text(tab, R.id.totalEquity))
    }
}
