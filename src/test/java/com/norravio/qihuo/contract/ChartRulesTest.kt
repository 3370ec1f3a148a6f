/*
 * Checks two chart computations on hand-built data, with no server involved. The first is the
 * moving and volume averages over bars that end in flag-1 zero padding. The second is the minute
 * chart's index for times across a night session that runs past midnight. The bar helper sets only
 * a close, a turnover and a flag.
 */
package com.norravio.qihuo.contract

import com.blankj.utilcode.util.TimeUtils
import com.norravio.qihuo.bean.MinuteParent
import com.norravio.qihuo.bean.MinuteTime
import com.norravio.qihuo.view.chart.MinuteChartView
import com.norravio.qihuo.view.kChart.kChart.Index
import com.norravio.qihuo.view.kChart.volume.volume
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the charts rest on: averages skip the padding bars; the minute axis follows the sessions across midnight. */
@RunWith(RobolectricTestRunner::class)
class ChartRulesTest {
    private fun bar(close: Float, turnover: Double, flag: Int = 0) = MinuteParent().apply {
        closePrice = close
        this.turnover = turnover
        this.flag = flag
    }

    @Test
    fun averagesOverPaddedBars() {
        // six real bars, then the padding the K-line tab adds (flag 1, all zero)
        val bars = (1..6).map { bar(it.toFloat(), it * 100.0) } + List(3) { bar(0f, 0.0, 1) }
        // MA5 at index 4 is (1+2+3+4+5)/5 = 3, and at index 5 it is (2+…+6)/5 = 4. The first four
        // bars lack five values and the padding bars get none.
        val (ma1, ma5) = Index.MA("1,5", "均线", 0, "1m").calculate(bars)
        assertEquals(listOf(1f, 2f, 3f, 4f, 5f, 6f, null, null, null), ma1)
        assertEquals(listOf(null, null, null, null, 3f, 4f, null, null, null), ma5)

        val (value, vol5, vol10) = volume { _, _ -> "" }.calculate(bars)
        // The first volume series follows turnover. vol5 at index 5 averages 200 through 600 to
        // 400, and vol10 stays all null because only six bars are real.
        assertEquals(listOf(100f, 200f, 300f, 400f, 500f, 600f, null, null, null), value)
        assertEquals(400f, vol5[5])
        assertEquals(List(9) { null }, vol10)
    }

    @Test
    fun minuteAxisRunsAcrossMidnight() {
        val hm = { s: String -> TimeUtils.string2Date(s, "HH:mm") }
        val times = "21:00-02:30,09:00-10:15,10:30-11:30,13:30-15:00".split(",").map {
            MinuteTime().apply { start = hm(it.substringBefore("-")); end = hm(it.substringAfter("-")) }
        }
        val chart = MinuteChartView(RuntimeEnvironment.getApplication())
        // One opening minute before the first session makes 20:59 index 0.
        chart.setOpenMinute(1)
        chart.initData(arrayListOf(), times, 560f)
        // the auction minute, 330 night minutes, then 75 + 60 + 90 by day
        assertEquals(556, chart.totalMinutes())
        // A session's end minute takes its own last slot, so 02:30 is 330 and 09:00 starts at 331.
        // 00:30 is 1 + 210 = 211, 15:00 is the last index, 555, and 12:00, in the midday break,
        // gives -1.
        assertEquals(listOf(0, 1, 211, 330, 331, 555, -1),
            listOf("20:59", "21:00", "00:30", "02:30", "09:00", "15:00", "12:00").map { chart.indexOf(hm(it)) })
    }
}
