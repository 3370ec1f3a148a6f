/*
 * Tests the quotes tab's 自选 list and the 自选设置 screen against TestServer. opened logs in and waits
 * until the list matches the stored favourites. settings starts the settings activity from the
 * intent that the header click records, and waits until there is one row per favourite. Each test
 * then changes order or membership from the settings side and polls both the favourites list and
 * OptionalBeanDao until they follow.
 */
package com.norravio.qihuo.quotes

import android.content.Intent
import android.view.View
import com.norravio.librequest.callback.SimpleHttpCallBack
import com.norravio.qihuo.R
import com.norravio.qihuo.adapter.OptionalSetAdapter
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.dao.OptionalBeanDao
import com.norravio.qihuo.http.HttpRequest
import com.norravio.qihuo.ui.logo.LoginActivity
import com.norravio.qihuo.ui.tab1.OptionalSettingActivity
import com.norravio.qihuo.ui.tab1.Tab1Fragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tests share favourites through the server and the local table, so manageFavourites re-adds
 * the code it deleted before it ends.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    @After fun tearDown() = Quotes.tearDown()

    /**
     * Instrument codes in the order the list adapter holds them.
     */
    private fun codes(tab1: Tab1Fragment) = Quotes.optional(tab1).contentAdapter.data.map { it.instrumentId }

    /** The favourites list of the logged-in user, in the server's order. */
    private fun opened(): Tab1Fragment {
        Quotes.logIn()
        val tab1 = Quotes.tab1()
        tab1.binding.rlOptional.performClick()
        // Both conditions must hold, so the list already reflects the stored favourites before the
        // test changes anything.
        TestServer.waitUntil { codes(tab1).isNotEmpty() && codes(tab1) == OptionalBeanDao.queryAll().map { it.instrumentId } }
        return tab1
    }

    private fun settings(tab1: Tab1Fragment): OptionalSettingActivity {
        Quotes.optional(tab1).binding.rlName.performClick()
        // Under Robolectric the click only records an intent, so the activity is built from that
        // intent by hand.
        val intent: Intent = shadowOf(tab1.requireActivity()).nextStartedActivity
        val a = Robolectric.buildActivity(OptionalSettingActivity::class.java, intent).setup().get()
        // One laid-out row per favourite means view holders exist for the clicks that follow.
        TestServer.waitUntil { a.binding.rvSet.childCount == codes(tab1).size }
        return a
    }

    /** 自选 logged out opens the login screen; after logging in there the list shows the favourites with live prices. */
    @Test
    fun favouritesAfterLogin() {
        val tab1 = Quotes.tab1()
        tab1.binding.rlOptional.performClick()
        val intent = shadowOf(tab1.requireActivity()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.binding.etPhone.setText("800001")
        login.binding.etPwd.setText("123456")
        login.binding.btnLogin.performClick()
        val rv = Quotes.optional(tab1).binding.rvContent
        // The second space-separated field of each row's text is the code, and the codes must
        // match the stored favourites in order.
        TestServer.waitUntil { Quotes.rows(rv).isNotEmpty() && Quotes.rows(rv).map { it.split(" ")[1] } == OptionalBeanDao.queryAll().map { it.instrumentId } }
        val first = Quotes.rows(rv)
        // A change in the row texts shows that a live price update has arrived.
        TestServer.waitUntil { Quotes.rows(rv) != first }
    }

    /** 自选设置: pin the last row to the top, select all and none, then select it and delete it; the favourites list follows each step. */
    @Test
    fun manageFavourites() {
        val tab1 = opened()
        val before = codes(tab1)
        val a = settings(tab1)
        val last = before.last()
        // fl_top on the last row pins it to the top, so [a, b, c] becomes [c, a, b].
        a.binding.rvSet.findViewHolderForAdapterPosition(before.size - 1)!!.itemView.findViewById<View>(R.id.fl_top).performClick()
        TestServer.waitUntil { codes(tab1) == listOf(last) + before.dropLast(1) }
        a.binding.ivAllCheck.performClick()
        // Select-all puts the count of every favourite into the delete button.
        assertEquals("删除（${before.size}）", a.binding.btnDelete.text)
        a.binding.ivAllCheck.performClick()
        // The second click clears the selection. Idling the main looper lets the list rebind
        // before a single row is clicked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        a.binding.rvSet.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_check).performClick()
        assertEquals("删除（1）", a.binding.btnDelete.text)
        a.binding.btnDelete.performClick()
        // Deleting the pinned first row leaves the original order without its last code.
        TestServer.waitUntil { codes(tab1) == before.dropLast(1) }
        var done = false
        // Adding the deleted code back through the server restores the favourites for the other
        // tests.
        HttpRequest.getInstance().addOptional(hashMapOf<String, Any>("instrumentId" to last!!), object : SimpleHttpCallBack<Any> { override fun onSuccess(t: Any?) { done = true } })
        TestServer.waitUntil { done }
    }

    /** Rule: after a drag in 自选设置 the favourites list and the stored order are the order the user sees. */
    @Test
    fun orderAfterDrag() {
        val tab1 = opened()
        val before = codes(tab1)
        val a = settings(tab1)
        Quotes.drag(a.binding.rvSet, 0, 2)
        // Moving row 0 to position 2 turns [a, b, c, d] into [b, c, a, d].
        val moved = listOf(before[1], before[2], before[0]) + before.drop(3)
        TestServer.waitUntil { codes(tab1) == moved && OptionalBeanDao.queryAll().map { it.instrumentId } == moved }
        assertEquals(moved, (a.binding.rvSet.adapter as OptionalSetAdapter).data.map { it.instrumentId })
    }

    /** Rule: each header column sorts the favourites by the value it shows, descending on the first tap and ascending on the next. */
    @Test
    fun sortOrdersPerColumn() {
        val opt = Quotes.optional(opened())
        Quotes.quiet()
        val b = opt.binding
        val diff = { v: InstrumentValueBean -> v.lastPrice!! - v.preSettlementPrice!! }
        // The keys follow header order: last price, change from pre-settlement, that change as a
        // fraction of pre-settlement, volume, open interest, previous close and pre-settlement.
        val keys = listOf<(InstrumentValueBean) -> Double>({ it.lastPrice!! }, diff, { diff(it) / it.preSettlementPrice!! },
            { it.volume!!.toDouble() }, { it.openInterest!! }, { it.preClosePrice!! }, { it.preSettlementPrice!! })
        listOf(b.rlTab1, b.rlTab2, b.rlTab3, b.rlTab4, b.rlTab5, b.rlTab6, b.rlTab7).forEachIndexed { i, tab ->
            tab.performClick()
            // The order is read right after the click with no wait, so sorting has to finish
            // inside the click.
            val down = opt.contentAdapter.data.map(keys[i])
            assertEquals(down.sortedDescending(), down)
            tab.performClick()
            val up = opt.contentAdapter.data.map(keys[i])
            assertEquals(up.sorted(), up)
        }
        // back to a column left ascending: descending again, with the down arrow
        b.rlTab1.performClick()
        // createdFromResId tells which icon the sort arrow now shows.
        assertEquals(R.mipmap.icon_down_sort, shadowOf(b.ivTab1Sort.drawable).createdFromResId)
    }
}
