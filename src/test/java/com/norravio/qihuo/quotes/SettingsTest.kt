/*
 * Tests two settings screens. In 行情设置 two numbers are read from the server for the logged-in user
 * and saved back there. In 表头设置 the switches and drag order rewrite the main list's header and row
 * columns while the list is alive. The second test builds the tab first, so MainStrengthFragment
 * is there to follow the changes.
 */
package com.norravio.qihuo.quotes

import androidx.appcompat.widget.SwitchCompat
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.ui.tab1.HangQingSetActivity
import com.norravio.qihuo.ui.tab1.TabHeadSetActivity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After fun tearDown() = Quotes.tearDown()

    /** 行情设置: the loss/profit times come from the server, an edit is saved there and shows on the next visit. */
    @Test
    fun quoteSettingsReadAndSave() {
        Quotes.logIn()
        val first = Quotes.start<HangQingSetActivity>()
        TestServer.waitUntil { first.binding.etSunNum.text.isNotEmpty() && first.binding.etYingNum.text.isNotEmpty() }
        // Picking a value unlike the current one makes the reload prove a save: 3 becomes 1,
        // anything else becomes 3.
        val next = if (first.binding.etSunNum.text.toString() == "3") "1" else "3"
        // No save button is pressed; setting the text is enough for the next start to read the new
        // value.
        first.binding.etSunNum.setText(next)
        // A fresh activity reads the value from the server again.
        val again = Quotes.start<HangQingSetActivity>()
        TestServer.waitUntil { again.binding.etSunNum.text.toString() == next }
    }

    /** 表头设置: hiding a column and dragging one to another place change the list's header and rows at once. */
    @Test
    fun headColumnsHideAndReorder() {
        val main = Quotes.main(Quotes.tab1())
        val a = Quotes.start<TabHeadSetActivity>()
        val rv = a.binding.rvList
        // Row 1 starts as 涨跌, the second default column after 最新价; its switch hides it.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.switch_show).performClick()
        // Dragging row 0 onto row 2 turns 最新价, 涨跌, 涨跌幅 into 涨跌, 涨跌幅, 最新价, so the hidden 涨跌 lands
        // in slot 1, whose header cell is GONE.
        Quotes.drag(rv, 0, 2)
        val b = main.binding
        assertEquals(listOf("涨跌", "涨跌幅", "最新价", "成交量", "持仓量", "昨收盘", "昨结算"),
            listOf(b.tvTab1, b.tvTab2, b.tvTab3, b.tvTab4, b.tvTab5, b.tvTab6, b.tvTab7).map { it.text })
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.rlTab1.visibility, b.rlTab2.visibility))
        // Rows rebind later than the header, so the first row's item1 cell is polled.
        TestServer.waitUntil { b.contentRecyclerView.getChildAt(0).findViewById<View>(R.id.rl_item1).visibility == View.GONE }
    }
}
