/*
 * Checks the K-line tab's rules against the server and against events posted straight onto
 * EventBus. The window test clicks each period tab and compares startTs and endTs. It then fetches
 * the raw 5m bars itself and matches them to the shown bars to check the closing-time labels, and
 * posts one closed bar. The two short-history tests rebuild the tab through loadLastData with a
 * cut list, call stopTicks, then post ticks or bars. bars is the chart's own list, re-read after
 * each change.
 */
package com.norravio.qihuo.contract

import com.blankj.utilcode.util.TimeUtils
import com.example.libbase.bean.EventBean
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.DynamicBarBean
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.SimpleBarBean
import com.norravio.qihuo.dao.InstrumentDao
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.tab1.contract.fragment.TabContract2Fragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The K-line window per period, and 5m/15m/30m bars labelled with their closing time (loaded and live);
 * a daily tick on a short history, padded to 30 bars; live and closed minute bars on a short history.
 */
@RunWith(RobolectricTestRunner::class)
class KLineRulesTest {
    @Test
    fun windowPerPeriodAndClosingTimes() {
        val screen = ContractTestData.open("au2512")
        val fragment = ContractTestData.kLine(screen)
        val b = fragment.binding
        val bars = fragment.stockChartConfig.getKEntities()
        // bars is the very list the chart keeps, so it fills as loads land.
        TestServer.waitUntil { bars.isNotEmpty() }
        // the window starts at midnight, 3/5/10/15/120 days before today, and ends now
        for ((tab, days) in listOf(b.rl1Minute to 3L, b.rl15Minute to 10L, b.rl30Minute to 15L, b.rl1Day to 120L, b.rl5Minute to 5L)) {
            tab.performClick()
            TestServer.waitUntil { bars.isNotEmpty() }
            assertEquals("${LocalDate.now().minusDays(days)} 00:00:00", fragment.startTs)
            assertEquals(LocalDate.now().toString(), fragment.endTs.substring(0, 10))
        }

        // 5m: each closed bar takes the time of the bar after it, the last of a day the session's close (15:00)
        var raw: ArrayList<MinuteParent>? = null
        HttpRequest.getInstance().queryKLineList(
            hashMapOf("instrumentId" to "au2512", "startTs" to fragment.startTs, "endTs" to fragment.endTs, "interval" to "5m"),
            object : SimpleHttpCallBack<ArrayList<MinuteParent>> {
                override fun onSuccess(t: ArrayList<MinuteParent>?) { raw = t }
            })
        TestServer.waitUntil { raw != null }
        val r = raw!!
        // There is one more shown bar than raw bars: the forming bar added at the end.
        assertEquals(r.size + 1, bars.size)
        for (i in 0 until r.size - 1) {
            // Between two raw bars of one trading day, the first takes the second's time. Across a
            // day change it keeps its own date at 15:00.
            val closing = if (r[i].tradingDay == r[i + 1].tradingDay) r[i + 1].dateTime else r[i].dateTime.substring(0, 10) + " 15:00"
            assertEquals(closing, (bars[i] as MinuteParent).dateTime)
        }
        val live = bars.last().time
        // The forming bar sits one 5m period after the last closed bar.
        assertEquals(5 * 60_000L, live - bars[bars.size - 2].time)

        // a bar that closes live (BAR_DATA_5m, its opening time) goes in before the forming bar, at its closing time
        val closed = MinuteParent().apply {
            instrumentId = "au2512"
            inr = "5m"
            // The closed bar's event carries its opening time, one period before the forming bar's
            // time.
            time = live - 5 * 60_000L
            turnover = 1.0
        }
        val size = bars.size
        EventBus.getDefault().post(EventBean("5m", closed))
        TestServer.waitUntil { bars.size == size + 1 }
        // The closed bar goes in just before the forming bar with time live, and the forming bar
        // moves one index on.
        assertEquals(live, bars[size - 1].time)
    }

    @Test
    fun dailyTickOnAShortHistoryFillsThePadding() {
        val screen = ContractTestData.open("au2512")
        val fragment = ContractTestData.kLine(screen)
        val bars = fragment.stockChartConfig.getKEntities()
        TestServer.waitUntil { bars.isNotEmpty() } // the 1m load has landed, so no late reply of it joins the 1d one
        fragment.binding.rl1Day.performClick()
        // More than 30 bars whose last bar has inr 1d means the daily load has replaced the 1m
        // load.
        TestServer.waitUntil { bars.size > 30 && (bars.last() as MinuteParent).inr == "1d" }
        ContractTestData.stopTicks(screen)
        // a contract with 20 days of history: 20 bars, then 10 padding slots
        fragment.loadLastData(InstrumentDao.queryOneOfNull("au2512"), 1, ArrayList(bars.takeLast(20).map { it as MinuteParent }))
        assertEquals(listOf(0, 1), listOf(bars[19].getFlag(), bars[20].getFlag()))
        val day = (bars[19] as MinuteParent).tradingDay
        // Each tick is a fresh quote with only its trading day replaced.
        fun tick(tradingDay: String) = EventBus.getDefault().post(EventBean("action_hq_tick_data", ContractTestData.quote("au2512").apply { this.tradingDay = tradingDay }))

        // a tick of the last bar's day adds no bar
        tick(day)
        // Nothing should change here, so the test waits a fixed time and runs the queue before it
        // checks.
        Thread.sleep(500)
        TestServer.waitUntil { true }
        assertEquals(30, bars.size)
        assertEquals(1, bars[20].getFlag())

        // a tick of a later day fills the first padding slot
        val next = LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE).plusDays(1)
        tick(next.format(DateTimeFormatter.BASIC_ISO_DATE))
        TestServer.waitUntil { bars[20].getFlag() == 0 }
        assertEquals(30, bars.size)
        // The filled slot takes the tick's day at 00:00, and the size stays at 30.
        assertEquals("$next 00:00", (bars[20] as MinuteParent).dateTime)
        assertEquals(1, bars[21].getFlag())
    }

    @Test
    fun minuteBarsOnAShortHistoryKeepTheirOrder() {
        val screen = ContractTestData.open("au2512")
        val fragment = ContractTestData.kLine(screen)
        val bars = fragment.stockChartConfig.getKEntities()
        // More than 60 bars means the first 1m load has landed, so its reply cannot arrive after
        // the rebuild.
        TestServer.waitUntil { bars.size > 60 }
        val bean = InstrumentDao.queryOneOfNull("au2512")
        val t = bars.last().time
        // Each bar sits at t plus min minutes. Its open, high, low and close all equal c, so the
        // close identifies the bar.
        fun bar(min: Int, c: Float) = SimpleBarBean(i = "au2512", inr = "1m", o = c, h = c, l = c, c = c, v = 0, t = 0.0, a = c.toDouble(),
            oi = 0.0, dt = TimeUtils.millis2String(t + min * 60_000L, "yyyy-MM-dd HH:mm"))

        // one real bar, then padding: a live update takes its slot
        fragment.loadLastData(bean, 1, arrayListOf(MinuteParent.convertData(bar(-2, 1f))))
        ContractTestData.stopTicks(screen)
        EventBus.getDefault().post(EventBean("action_hq_bar_data_dynamic", DynamicBarBean(i = "au2512", ds = arrayListOf(bar(-1, 2f)))))
        TestServer.waitUntil { (bars[0] as MinuteParent).closePrice == 2f }
        // The live bar replaced index 0 instead of adding a bar. The list still holds 30 slots,
        // and index 1 is still padding.
        assertEquals(listOf(30, 1), listOf(bars.size, bars[1].getFlag()))

        // a closed bar between the last closed bar and the live bar goes in between them
        fragment.loadLastData(bean, 1, arrayListOf(MinuteParent.convertData(bar(-3, 1f)), MinuteParent.convertData(bar(-1, 2f))))
        ContractTestData.stopTicks(screen)
        val size = bars.size
        EventBus.getDefault().post(EventBean("1m", MinuteParent.convertData(bar(-2, 3f))))
        TestServer.waitUntil { bars.size > size }
        // The t-2 bar lands right after the t-3 bar, so the first two times read t-3 and t-2
        // minutes.
        assertEquals(listOf(-3, -2).map { t + it * 60_000L }, bars.take(2).map { it.time })
    }
}
