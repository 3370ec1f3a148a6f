/*
 * Tests the actions on a row of the quotes tab's main list after a login: the long-press popup's
 * favourite toggle, its trade shortcut, and a tap that opens the contract screen. popup() presses
 * row 0 past the long-press timeout, checks that no activity started, and returns the favourite
 * button of the popup just shown. The effects show in the sibling favourites fragment, in a
 * LiveEventBus observer and in the started intent.
 */
package com.norravio.qihuo.quotes

import android.view.ViewConfiguration
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.bean.InstrumentValueBean
import com.norravio.qihuo.ui.tab1.contract.SingleContractActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RowActionsTest {
    @After fun tearDown() = Quotes.tearDown()

    /** A long press opens the row's popup (and nothing else): add to favourites, remove again, go to trading; a tap opens the contract screen. */
    @Test
    fun longPressPopupAndTap() {
        // The login comes before the tab is built, so the tab starts with a user.
        Quotes.logIn()
        val tab1 = Quotes.tab1()
        val rv = Quotes.main(tab1).binding.contentRecyclerView
        val opt = Quotes.optional(tab1)
        val activity = shadowOf(tab1.requireActivity())
        fun popup(): TextView? {
            Quotes.press(rv, 0, ViewConfiguration.getLongPressTimeout() + 200L)
            // nextStartedActivity also removes what it returns; null means the long press started
            // no screen.
            assertNull(activity.nextStartedActivity)
            // latestPopupWindow is the last popup shown in the app, so it is the one this press
            // opened.
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_add_select)
        }
        val add = popup()!!
        assertEquals("添加到自选", add.text)
        add.performClick()
        // Row 0 of the main list is cu2512, so the favourites list must gain it.
        TestServer.waitUntil { opt.contentAdapter.data.any { it.instrumentId == "cu2512" } }
        // The same row's popup now offers removal instead.
        val remove = popup()!!
        assertEquals("取消自选", remove.text)
        remove.performClick()
        TestServer.waitUntil { opt.contentAdapter.data.none { it.instrumentId == "cu2512" } }

        var toDeal: InstrumentValueBean? = null
        // observeForever needs no lifecycle owner; the observer keeps the last instrument posted
        // under this key.
        LiveEventBus.get("action_jump_to_tab_deal", InstrumentValueBean::class.java).observeForever { toDeal = it }
        // The returned button is not needed; the trade entry is read from the same popup below.
        popup()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_take_order).performClick()
        TestServer.waitUntil { toDeal?.instrumentId == "cu2512" }

        // 50 ms is well under the long-press timeout, so this is a tap.
        Quotes.press(rv, 0, 50)
        val open = activity.nextStartedActivity
        assertEquals(SingleContractActivity::class.java.name, open.component!!.className)
        assertEquals("cu2512", (open.getSerializableExtra("data_instrument_details") as InstrumentValueBean).instrumentId)
    }
}
