package com.norravio.qihuo.trading

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.ReceiveBean2
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.trading.Deal.rows
import com.norravio.qihuo.trading.Deal.text
import com.norravio.qihuo.ui.tab2.Tab2Fragment
import com.norravio.qihuo.ui.tab2.dialog.DealFanShouDialog
import com.norravio.qihuo.ui.tab2.dialog.DealOperateDialog
import com.norravio.qihuo.ui.tab2.fragment.ChiCangFragment
import com.norravio.qihuo.webSocket.WebSocketDealClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PositionsTest {
    @get:Rule val deal = DealTab()

    private fun lists(tab: Tab2Fragment): Pair<ListView, RecyclerView> {
        val v = tab.childFragmentManager.fragments.filterIsInstance<ChiCangFragment>().first().requireView()
        return v.findViewById<ListView>(R.id.lv_left) to v.findViewById(R.id.lv_data_recycler)
    }

    private fun cell(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Positions list with a total row; a row tap picks its contract and lots, and 反手 reverses it. */
    @Test
    fun aPositionRowPicksTheContractAndReverses() {
        val tab = deal.open()
        Deal.choose(tab, "ag2512")
        Deal.view(tab, R.id.buy).performClick()
        (ShadowDialog.getLatestDialog() as DealOperateDialog).findViewById<View>(R.id.confirm).performClick()
        TestServer.waitUntil { text(tab, R.id.buy2) == "加多" } // the new long is in both position lists
        val (left, right) = lists(tab)
        val names = rows(left).map { cell(it, R.id.tv_left) }
        assertEquals("合计(${names.size - 1})", names.last())
        val i = names.indexOf("白银2512")
        val row = rows(right)[i]
        assertEquals("多", cell(row, R.id.tv1))

        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, rows(right)[i].findViewById<View>(R.id.bottom).visibility)
        assertEquals("白银2512 ag2512", text(tab, R.id.instrumentName))
        assertEquals(cell(row, R.id.tv2), text(tab, R.id.shouTv))

        rows(right)[i].findViewById<View>(R.id.tab3).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DealFanShouDialog
        dialog.findViewById<View>(R.id.confirm).performClick()
        TestServer.waitUntil { Shell.lastToast() == "反手成功" }
        TestServer.waitUntil { rows(left).map { cell(it, R.id.tv_left) }.indexOf("白银2512").let { j -> j >= 0 && cell(rows(right)[j], R.id.tv1) == "空" } }
    }

    /** The total row sums the rows shown above it, also after live P&L pushes merged into the rows. */
    @Test
    fun totalRowSumsTheRowsAndPushesUpdateThem() {
        val tab = deal.open()
        val (left, right) = lists(tab)
        TestServer.waitUntil { rows(left).lastOrNull()?.let { cell(it, R.id.tv_left).startsWith("合计") } == true }
        WebSocketDealClient.logout() // no more server pushes: the test pushes its own
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1100) // the rows take at most one push pass a second
        val first = tab.childFragmentManager.fragments.filterIsInstance<ChiCangFragment>().first().list[0]
        val push = com.google.gson.Gson().toJson(first.apply { floatingProfits = "1234.56" })
        LiveEventBus.get("POSITION_FUNDS_CHANGED", ReceiveBean2::class.java).post(ReceiveBean2(push, "POSITION_FUNDS_CHANGED"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = rows(right)
        assertEquals("1234", cell(shown[0], R.id.tv5))
        val body = shown.dropLast(1)
        assertEquals(body.sumOf { cell(it, R.id.tv2).toInt() }.toString(), cell(shown.last(), R.id.tv2))
        assertEquals(body.sumOf { cell(it, R.id.tv5).toInt() }.toString(), cell(shown.last(), R.id.tv5))
        assertEquals(body.sumOf { cell(it, R.id.tv10).toInt() }.toString(), cell(shown.last(), R.id.tv10))
    }
}
