/*
 * Covers the 分时 tab of the contract screen against TestServer, and the market socket's stop. The
 * first test waits for the trade list and the 556-point chart, then posts a closed minute and a 双开
 * tick on EventBus. It binds one row by hand to read its label, opens the more-quote popup and
 * collapses the list. The second test reads the client's private isConnected and webSocket fields
 * by reflection, to see that stop leaves no socket after the reconnect delay.
 */
package com.norravio.qihuo.contract

import android.view.View
import android.widget.TextView
import com.example.libbase.bean.EventBean
import com.norravio.qihuo.App
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.TransactionDetailsAdapter
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.bean.TimeSharingChartBean
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract1Fragment
import com.norravio.qihuo.utils.coverItem2
import com.norravio.qihuo.webSocket.MarketWebSocketClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 分时: the quote strip, the more-quote popup, the trade list, the minute chart, collapsing the list, live ticks. */
@RunWith(RobolectricTestRunner::class)
class MinuteTabTest {
    @Test
    fun minuteTab() {
        val screen = ContractTestData.open("au2512")
        val bean = screen.intent.getSerializableExtra("data_instrument_details") as InstrumentValueBean
        // Tag 0 is the 分时 tab that the screen shows first.
        val fragment = screen.supportFragmentManager.findFragmentByTag("0") as TabContract1Fragment
        val b = fragment.binding

        // the trade list (rows with onHand > 0) and the chart over au's sessions: 1 + 330 + 75 + 60 + 90 minutes
        TestServer.waitUntil(70_000) { b.rvList.adapter!!.itemCount > 0 && b.minuteChartView.points.isNotEmpty() }
        assertEquals(556, b.minuteChartView.points.size)
        // a closed minute (BAR_DATA_1m) goes on the axis at its time (posted until it stays: the first show loads the chart twice)
        val closed = TimeSharingChartBean(instrumentId = "au2512",
            dateTime = "2026-01-05 09:30:00", closePrice = bean.lastPrice, settlement = bean.lastPrice, volume = 7)
        TestServer.waitUntil {
            EventBus.getDefault().post(EventBean("action_hq_bar_data_type", closed))
            // 09:30 is 30 minutes into the day session, which follows the opening minute and 330
            // night minutes, so its index is 361.
            b.minuteChartView.points[1 + 330 + 30]?.volume == "7"
        }

        // live ticks add rows and refresh the strip
        val rows = b.rvList.adapter!!.itemCount
        TestServer.waitUntil { b.rvList.adapter!!.itemCount > rows }
        val adapter = b.rvList.adapter as TransactionDetailsAdapter
        // The strip's first value equals the newest row's last price passed through coverItem2.
        assertEquals(coverItem2(adapter.data.last().lastPrice!!, "0.02"), b.tvValue1.text.toString())
        // a 双开 tick (both sides open) as the market socket hands it on
        EventBus.getDefault().post(EventBean("action_hq_tick_data", bean.copy(openCloseType = "DOUBLE_OPEN", onHand = 3)))
        TestServer.waitUntil { adapter.data.any { it.openCloseType == "DOUBLE_OPEN" } }
        // The row is built and bound by hand, so its label can be read whether or not the list has
        // laid that row out.
        val row = adapter.createViewHolder(b.rvList, 0)
        adapter.bindViewHolder(row, adapter.data.indexOfFirst { it.openCloseType == "DOUBLE_OPEN" })
        assertEquals("双开", row.getView<TextView>(R.id.tv_name).text.toString())

        // the more-quote popup: 昨结 among its 19 fields
        b.ivUnfold.performClick()
        TestServer.waitUntil { fragment.isDialog }
        // tvValue12 holds 昨结, compared with the quote's preSettlementPrice formatted the same way.
        assertEquals(coverItem2(bean.preSettlementPrice!!, "0.02"), fragment.tvValue12!!.text.toString())

        b.rlShrink.performClick()
        assertEquals(View.GONE, b.llList.visibility)
        // The list hides, while the static isShrink flag reads false.
        assertFalse(SingleContractActivity.isShrink)
    }

    /** The main screen's onDestroy stops the market socket for good: no reconnect opens a new one. */
    @Test
    fun stoppedMarketSocketStaysClosed() {
        val client = (ContractTestData.open("au2512").application as App).marketWebSocketClient
        fun field(name: String) = MarketWebSocketClient::class.java.getDeclaredField(name).apply { isAccessible = true }.get(client)
        // Reflection reads private fields here, so renaming either field in MarketWebSocketClient
        // breaks this test.
        TestServer.waitUntil { field("isConnected") == true }
        client.stop()
        Thread.sleep(6500) // past the first reconnect's 5 s wait
        // A null webSocket after the delay means that after stop no connection was left or
        // reopened.
        assertNull(field("webSocket"))
    }
}
