/*
 * Tests the main list of the quotes tab. They cover reference data loading, reloading when the
 * server's trading day moves, and how the category strip, the screen dialog and the exchange popup
 * choose which instruments the list shows. Each test gets its tab from Quotes.tab1, which returns
 * only once the first list has loaded. tearDown destroys the host and stops the ticks before the
 * next test. codes reads the instrument code from each bound row, and pick drives the header
 * popup, then waits until those codes match.
 */
package com.norravio.qihuo.quotes

import com.norravio.qihuo.TestServer
import com.norravio.qihuo.dao.BourseBeanDao
import com.norravio.qihuo.dao.InstrumentDao
import androidx.recyclerview.widget.RecyclerView
import com.norravio.qihuo.R
import com.norravio.qihuo.ui.tab1.Tab1Fragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuoteListTest {
    @After fun tearDown() = Quotes.tearDown()

    /**
     * Quotes.rows joins name, code and seven columns with single spaces, so field 1 is the code
     * whenever the name has no space; e.g. "铜2512 cu2512 ..." gives cu2512.
     */
    private fun codes(tab1: Tab1Fragment) = Quotes.rows(Quotes.main(tab1).binding.contentRecyclerView).map { it.split(" ")[1] }

    /** Picks exchange [exchange] in the header's popup and waits for the list to show [shown]. */
    private fun pick(tab1: Tab1Fragment, exchange: Int, shown: List<String>) {
        tab1.binding.ivMainPower.performClick()
        val exchanges = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
        // The popup's list binds its rows after the dialog shows, so clicking at once could find
        // no child; exchange is then an index among those three rows, 0 to 2.
        TestServer.waitUntil { exchanges.childCount == 3 }
        exchanges.getChildAt(exchange).performClick()
        TestServer.waitUntil { codes(tab1) == shown }
    }

    /** The tab loads exchanges, categories and instruments from the two files, also on a later start of the same trading day, and loads them
     *  again when the server's trading day moves (back to the first exchange, in the header and the popup too). */
    @Test
    fun referenceDataLoadsAndReloadsOnNewDay() {
        val tab1 = Quotes.tab1()
        // Loading runs asynchronously, so the test polls until both the instrument table holds
        // ix2512 and a trading day is stored.
        TestServer.waitUntil { InstrumentDao.queryOneOfNull("ix2512") != null && BourseBeanDao.queryDay().isNotEmpty() }
        // The stored order is the popup's order, which is why pick(tab1, 1, ...) means the second
        // exchange here.
        assertEquals(listOf("甲商品交易所", "乙商品交易所", "丙金融交易所"), BourseBeanDao.queryBourseBean()!!.detail!!.map { it.name })
        val strip = Quotes.main(tab1).binding.rvType
        // The strip's children are TextViews, one per category of the exchange selected at start,
        // which is the first.
        assertEquals(listOf("有色金属", "贵金属"), (0 until strip.childCount).map { (strip.getChildAt(it) as android.widget.TextView).text })
        assertEquals("铜2512", InstrumentDao.queryOneOfNull("cu2512")!!.instrumentName)
        // Kept so the wait below can check that the reload writes the server's day back.
        val day = BourseBeanDao.queryDay()
        // Moving off the first exchange first makes the reload's return to it visible.
        pick(tab1, 1, listOf("rb2601", "i2601"))
        // Every stored BourseBean row gets a trading day that cannot equal the server's, so the
        // next resume sees a new day.
        org.litepal.LitePal.updateAll(com.norravio.qihuo.bean.BourseBean::class.java, androidx.core.content.contentValuesOf("tradingDay" to "20000101"))
        Quotes.hostController!!.pause().resume()
        // Both must hold: the stored day equals the server's again, and the list shows the first
        // exchange's first category, which holds only cu2512.
        TestServer.waitUntil { BourseBeanDao.queryDay() == day && codes(tab1) == listOf("cu2512") }
        assertEquals("甲商品交易所", tab1.binding.tvMainPower.text)
        // The popup still offers all three exchanges after the reload, and picking the second
        // works as before.
        pick(tab1, 1, listOf("rb2601", "i2601"))
    }

    /** 主力: the strip, the bottom dialog and the exchange popup pick what the list shows; rows show the seven columns and follow the ticks. */
    @Test
    fun categoryListPicksAndFollowsTicks() {
        val tab1 = Quotes.tab1()
        val main = Quotes.main(tab1)
        val rv = main.binding.contentRecyclerView
        // Only name and code are compared, because the price columns change with ticks.
        assertEquals(listOf("铜2512 cu2512"), Quotes.rows(rv).map { it.split(" ").take(2).joinToString(" ") })
        val first = Quotes.rows(rv)[0]
        // Splitting on single spaces leaves an empty field for any blank text, so exactly nine
        // non-empty fields means name, code and all seven columns hold a value.
        assertEquals(9, first.split(" ").count { it.isNotEmpty() })
        // A change in the first row's text shows that a tick reached the list.
        TestServer.waitUntil { Quotes.rows(rv)[0] != first }

        main.binding.rvType.getChildAt(1).performClick()
        TestServer.waitUntil { Quotes.rows(rv).map { it.split(" ")[1] } == listOf("au2512", "ag2512") }

        // flScreenType opens a bottom dialog whose grid has one cell per category; cell 0 returns
        // to the first category, cu2512.
        main.binding.flScreenType.performClick()
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
        TestServer.waitUntil { grid.childCount == 2 }
        grid.getChildAt(0).performClick()
        TestServer.waitUntil { Quotes.rows(rv).map { it.split(" ")[1] } == listOf("cu2512") }

        pick(tab1, 1, listOf("rb2601", "i2601"))
        assertEquals("乙商品交易所", tab1.binding.tvMainPower.text)
    }

    /** Sort by a header column, descending then ascending, then cancel; the header and the rows scroll sideways together. */
    @Test
    fun sortCancelAndScrollTogether() {
        val main = Quotes.main(Quotes.tab1())
        val b = main.binding
        b.rvType.getChildAt(1).performClick()
        TestServer.waitUntil { main.instrumentAdapter.data.map { it.instrumentId } == listOf("au2512", "ag2512") }
        // The host is paused so no tick changes prices between clicks and the sorted orders
        // asserted below stay fixed.
        Quotes.quiet()
        // The first click on a column sorts it descending and shows its arrow.
        b.rlTab1.performClick()
        assertEquals(listOf("ag2512", "au2512"), main.instrumentAdapter.data.map { it.instrumentId })
        assertEquals(android.view.View.VISIBLE, b.ivTab1Sort.visibility)
        // A second click on the same column reverses the order.
        b.rlTab1.performClick()
        assertEquals(listOf("au2512", "ag2512"), main.instrumentAdapter.data.map { it.instrumentId })
        // Another column starts from descending again, so ag2512 comes first once more.
        b.rlTab5.performClick()
        assertEquals(listOf("ag2512", "au2512"), main.instrumentAdapter.data.map { it.instrumentId })
        // back to a column left ascending: descending again, with the down arrow
        b.rlTab1.performClick()
        // createdFromResId gives the resource the arrow image was set from.
        assertEquals(R.mipmap.icon_down_sort, org.robolectric.Shadows.shadowOf(b.ivTab1Sort.drawable).createdFromResId)
        // Cancel restores the unsorted order and hides the cancel button.
        b.tvCancelSort.performClick()
        assertEquals(listOf("au2512", "ag2512"), main.instrumentAdapter.data.map { it.instrumentId })
        assertEquals(android.view.View.GONE, b.tvCancelSort.visibility)

        // Each row scrolls its columns in its own scroller, found by id in the bound child.
        fun rowScroll(i: Int) = b.contentRecyclerView.getChildAt(i).findViewById<android.view.View>(R.id.stockScrollView)
        // Scrolling the header moves every bound row to the same offset.
        b.headScrollView.scrollTo(120, 0)
        assertEquals(listOf(120, 120), listOf(rowScroll(0).scrollX, rowScroll(1).scrollX))
        // Syncing also runs from a row: the header and the other row follow it to 40.
        rowScroll(1).scrollTo(40, 0)
        assertEquals(40, b.headScrollView.scrollX)
        assertEquals(40, rowScroll(0).scrollX)
    }
}
