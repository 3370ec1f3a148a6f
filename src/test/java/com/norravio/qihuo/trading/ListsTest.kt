package com.norravio.qihuo.trading

import android.view.View
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.trading.Deal.cell
import com.norravio.qihuo.trading.Deal.names
import com.norravio.qihuo.trading.Deal.table
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @get:Rule val deal = DealTab()

    /** An order shows under 委托 and its fill under 成交 with the total row; the trade push lands on a list that has a total row. */
    @Test
    fun ordersAndTradesListTheNewFill() {
        val tab = deal.open()
        val orders = Deal.page(tab, "委托")
        val trades = Deal.page(tab, "成交")
        TestServer.waitUntil { names(trades).lastOrNull()?.startsWith("合计") == true }
        val before = names(trades).size

        Deal.choose(tab, "m2601")
        Deal.view(tab, R.id.sell).performClick()
        (ShadowDialog.getLatestDialog() as DealOperateDialog).findViewById<View>(R.id.confirm).performClick()
        TestServer.waitUntil { names(trades).size == before + 1 && names(orders).firstOrNull() == "豆粕2601" }
        TestServer.waitUntil { deal.saw("成交(m2601，卖开1手") || deal.saw("委托成功(m2601，卖开1手") }

        assertEquals(listOf("全部成交", "空", "卖开", "1", "1"), listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv5, R.id.tv6).map { cell(table(orders)[0], it) })
        val rows = table(trades)
        assertEquals("豆粕2601", names(trades)[0])
        assertEquals(listOf("空", "卖开", "1"), listOf(R.id.tv1, R.id.tv2, R.id.tv4).map { cell(rows[0], it) })
        assertEquals("合计(${rows.size - 1})", names(trades).last())
        assertEquals(rows.dropLast(1).sumOf { cell(it, R.id.tv4).toInt() }.toString(), cell(rows.last(), R.id.tv4))
        // the trade push went through every handler (the bus logs an observer's exception instead of throwing it)
        assertEquals(emptyList<Throwable>(), ShadowLog.getLogsForTag("[LiveEventBus]").mapNotNull { it.throwable })
    }
}
