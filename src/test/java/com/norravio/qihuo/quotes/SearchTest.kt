/*
 * Tests SearchActivity's matching over the stored instruments. It searches first before any
 * exchanges are stored, then after the quotes tab has loaded them and a favourite is known. The
 * local rows helper reads each result row as name, code, exchange and a 自选 or - mark taken from
 * the heart icon's resource. Typing into etSearch drives the results, and tapping a row opens the
 * contract screen with the bean as an extra.
 */
package com.norravio.qihuo.quotes

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.contract.ContractTestData
import com.norravio.qihuo.ui.tab1.SearchActivity
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After fun tearDown() = Quotes.tearDown()

    /** Search by name or code shows the exchange and whether it is a favourite, each contract once; a tap opens the contract screen. */
    @Test
    fun searchByNameOrCode() {
        fun rows(a: SearchActivity) = TestServer.waitUntil { true }.let { (0 until a.binding.rvList.childCount).map { i -> a.binding.rvList.getChildAt(i).let { v ->
            listOf(R.id.tv_name, R.id.tv_code, R.id.tv_bourse).joinToString(" ") { v.findViewById<TextView>(it).text } +
                if (shadowOf(v.findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId == R.mipmap.search_exist) " 自选" else " -" } } }
        // before the exchanges were ever stored, a row's exchange reads 主力
        TestServer.start()
        // Instruments are seeded directly, without the tab, so no exchange records exist yet.
        ContractTestData.seedInstruments()
        val early = Quotes.start<SearchActivity>()
        // Matching works on the code: ix finds ix2512.
        early.binding.etSearch.setText("ix")
        assertEquals(listOf("股指2512 ix2512 主力 -"), rows(early))

        Quotes.logIn()
        val tab1 = Quotes.tab1()
        tab1.binding.rlOptional.performClick()
        // The favourites list must show au2512, which the search row below then marks as 自选.
        TestServer.waitUntil { Quotes.optional(tab1).contentAdapter.data.any { it.instrumentId == "au2512" } }
        tab1.binding.ivSearch.performClick()
        // ivSearch only records an intent; the test builds SearchActivity from it.
        val a = org.robolectric.Robolectric.buildActivity(SearchActivity::class.java, shadowOf(tab1.requireActivity()).nextStartedActivity).setup().get()
        val rv = a.binding.rvList
        a.binding.etSearch.setText("黄金")
        assertEquals(listOf("黄金2512 au2512 甲商品交易所 自选"), rows(a))
        a.binding.etSearch.setText("2601")
        // A partial code matches several instruments, each listed once and in this order.
        assertEquals(listOf("rb2601", "i2601", "m2601", "c2601"), rows(a).map { it.split(" ")[1] })
        a.binding.etSearch.setText("ix")
        assertEquals(listOf("股指2512 ix2512 丙金融交易所 -"), rows(a))
        rv.getChildAt(0).performClick()
        // The tap may start the screen later; peek leaves the intent queued for the read below.
        TestServer.waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val open = shadowOf(a).nextStartedActivity
        assertEquals(SingleContractActivity::class.java.name, open.component!!.className)
        val bean = open.getSerializableExtra("data_instrument_details") as InstrumentValueBean
        assertEquals(listOf("ix2512", "股指2512"), listOf(bean.instrumentId, bean.instrumentName))
        a.binding.etSearch.setText("zzz")
        // No match shows the empty-state view.
        assertEquals(View.VISIBLE, a.binding.llNoSearch.visibility)
    }
}
