/*
 * Drives the K线 tab end to end against TestServer. It waits for the 1m load, watches the
 * trade-detail list grow from live ticks and posts a closed bar and a live bar from another
 * thread. It then switches to the daily period and drags the chart until the server has nothing
 * older. bars is the chart's own list, so each step polls it instead of assuming when a load
 * lands. drag feeds the chart a synthetic down, three moves and an up.
 */
package com.norravio.qihuo.contract

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.blankj.utilcode.util.TimeUtils
import com.norravio.qihuo.bean.DynamicBarBean
import com.example.libbase.bean.EventBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.SimpleBarBean
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.shell.Shell
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import kotlin.concurrent.thread
import org.robolectric.RobolectricTestRunner

/** K线: candles, volume, MACD and time bar from kline/list plus the forming bar; live trade rows; a bar close; periods; dragging left loads older bars. */
@RunWith(RobolectricTestRunner::class)
class KLineTabTest {
    private fun drag(view: View, dx: Float) {
        // All events share one down time. With a dx of 100000, each move runs far past the view's
        // width.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 100f, 0))
        // past the touch slop, to the left end of the bars, then on past it
        for (i in 1..3) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10f + i * dx, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 4, MotionEvent.ACTION_UP, 10f + 3 * dx, 100f, 0))
    }

    @Test
    fun kLineTab() {
        val screen = ContractTestData.open("au2512")
        val fragment = ContractTestData.kLine(screen)
        val b = fragment.binding
        val bars = fragment.stockChartConfig.getKEntities()
        TestServer.waitUntil { bars.isNotEmpty() }
        // 1m: three days of closed bars, then the forming bar; the K chart, volume, MACD and time bar show them
        assertTrue(bars.size > 60)
        assertEquals("1m", (bars.last() as MinuteParent).inr)
        // The stock chart has four children: candles, volume, MACD and the time bar.
        assertEquals(4, b.stockChart.childCount)

        // ticks add rows to the trade details
        val details = b.rvList.adapter!!
        TestServer.waitUntil { details.itemCount > 0 }
        val loaded = details.itemCount
        // A second wait for more rows shows that ticks keep arriving after the first load.
        TestServer.waitUntil { details.itemCount > loaded }

        // a bar closes as the socket delivers it, on its own thread: the closed bar, then the next minute's live bar
        ContractTestData.stopTicks(screen)
        val live = bars.last() as MinuteParent
        val p = live.closePrice
        fun bar(dt: String) = SimpleBarBean(i = "au2512", inr = "1m", o = p, h = p, l = p, c = p, v = 0, t = 0.0, a = p.toDouble(), oi = 0.0, dt = dt)
        val next = bar(TimeUtils.millis2String(live.time + 60_000, "yyyy-MM-dd HH:mm"))
        val size = bars.size
        // Posting on a worker thread and joining it makes the events arrive off the main thread.
        // The closed bar uses the forming bar's own dateTime.
        thread {
            EventBus.getDefault().post(EventBean("1m", MinuteParent.convertData(bar(live.dateTime))))
            EventBus.getDefault().post(EventBean("action_hq_bar_data_dynamic", DynamicBarBean(i = "au2512", ds = arrayListOf(next))))
        }.join()
        // The closed bar takes the forming bar's place and the live bar adds one, so the list
        // grows by exactly one.
        TestServer.waitUntil { bars.size == size + 1 }
        assertEquals(listOf(live.time, live.time + 60_000), bars.takeLast(2).map { it.time })

        b.rl1Day.performClick()
        // The chosen period shows its label in the main colour and makes its underline visible.
        assertEquals(ContextCompat.getColor(screen, R.color.main), b.tv1Day.currentTextColor)
        assertEquals(View.VISIBLE, b.view1Day.visibility)
        TestServer.waitUntil { bars.isNotEmpty() }
        assertEquals("1d", (bars.last() as MinuteParent).inr)

        // live bars replace the forming bar
        val forming = bars.last()
        // This compares identity, so it passes once any new object replaces the last bar, even one
        // with equal values.
        TestServer.waitUntil { bars.last() !== forming }

        // dragging past the left end loads older days, down to the first day of the contract's history
        var first = bars.first().time
        // Each pass drags, then waits for either older bars or the end toast. The loop ends once
        // the server has nothing earlier.
        while (Shell.lastToast() != "没有更多数据了！") {
            drag(b.stockChart, 100_000f)
            TestServer.waitUntil { bars.first().time < first || Shell.lastToast() == "没有更多数据了！" }
            first = bars.first().time
        }
        val createDate = InstrumentDao.queryOneOfNull("au2512")!!.createDate
        // The earliest bar's trading day equals the contract's createDate, which shows that paging
        // reached the start of its history.
        assertEquals(createDate, (bars.first() as MinuteParent).tradingDay)
    }
}
