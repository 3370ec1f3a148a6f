package com.norravio.qihuo.quotes

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.norravio.qihuo.R
import com.norravio.qihuo.TestServer
import com.norravio.qihuo.ui.tab1.HangQingSetActivity
import com.norravio.qihuo.ui.tab1.TabHeadSetActivity
import com.norravio.qihuo.utils.HeadHqUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** 行情设置: the loss/profit times come from the server, an edit is saved there and shows on the next visit. */
    @Test
    fun quoteSettingsReadAndSave() {
        Quotes.logIn()
        val first = Quotes.start<HangQingSetActivity>()
        TestServer.waitUntil { first.binding.etSunNum.text.isNotEmpty() && first.binding.etYingNum.text.isNotEmpty() }
        val next = if (first.binding.etSunNum.text.toString() == "3") "1" else "3"
        first.binding.etSunNum.setText(next)
        val again = Quotes.start<HangQingSetActivity>()
        TestServer.waitUntil { again.binding.etSunNum.text.toString() == next }
    }

    /** 表头设置: hiding a column and dragging one to another place are stored and read back as the lists' header. */
    @Test
    fun headColumnsHideAndReorder() {
        val a = Quotes.start<TabHeadSetActivity>()
        val rv = a.binding.rvList
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.switch_show).performClick()
        Quotes.drag(rv, 0, 2)
        val seq = LinkedHashMap<Int, String>()
        val show = HeadHqUtils.setHeadIsShow(seq)
        assertEquals(listOf("zd", "zdf", "zxj", "cjl", "ccl", "zsp", "zjs"), seq.values.toList())
        assertEquals(false, show["zd"])
        assertEquals(6, show.values.count { it })
    }
}
